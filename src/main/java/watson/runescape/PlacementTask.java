/*
 * Walks MapViewer.locations on a timer, taking two runs per entry: one scrolls the map to the
 * entry's stored offset, and the next records that view's centre as its image position. Legend is
 * only logged.
 */
package watson.runescape;

import java.util.TimerTask;

final class PlacementTask extends TimerTask {
	private int index = 0, step = 0;
	private MapViewer v;
	PlacementTask(final MapViewer v) {
		this.v = v;
	}

	@Override
	public final void run() {
		QuestEntry entry = MapViewer.locations.get(this.index);
		switch(step) {
			case 0:
				if(!entry.getName().equalsIgnoreCase("Legend")) {
					this.v.mapPanel.setOffset(entry.getX(), entry.getY());
				}
				System.out.println("L: " + entry);
				step++;
				break;
			case 1:
				if(!entry.getName().equalsIgnoreCase("Legend")) {
					this.v.mapPanel.recordLocation(entry);
				}
				index++;
				step = 0;
				break;
		}
	}
};
