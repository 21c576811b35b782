package watson.runescape;

import java.util.TimerTask;

/**
 * Timer task that alternates between steps. Step 0 scrolls to an entry, and step 1 records the
 * panel centre as that entry's image position, then moves to the next entry.
 */
final class PlacementTask extends TimerTask {
	private int index = 0, step = 0;
	private MapViewer t;
	PlacementTask(final MapViewer t) {
		this.t = t;
	}

	@Override
	public final void run() {
		// There is no bounds check, so a run after the last entry throws from get.
		QuestEntry l = MapViewer.locations.get(this.index);
		switch(step) {
			case 0:
				if(!l.getName().equalsIgnoreCase("Legend")) {
					t.mapPanel.setOffset(l.getX(), l.getY());
				}
				System.out.println("L: " + l);
				step++;
				break;
			case 1:
				if(!l.getName().equalsIgnoreCase("Legend")) {
					t.mapPanel.recordLocation(l);
				}
				index++;
				step = 0;
				break;
		}
	}
};
