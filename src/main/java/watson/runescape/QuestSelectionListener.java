/*
 * Scrolls the map to whichever quest entry is picked in the list, using that entry's stored
 * offset.
 */
package watson.runescape;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/* The ListSelectionListener which handles list selections */
final class QuestSelectionListener implements ListSelectionListener
{
	private MapViewer v;
	private final JList list;

	QuestSelectionListener(final MapViewer v, final JList list) {
		this.v = v;
		this.list = list;
	}

	@Override
	public final void valueChanged(final ListSelectionEvent e) {
		// Skips intermediate events while the selection is still changing.
		if(e.getValueIsAdjusting()) {
			return;
		}
		try {
			QuestEntry cur = (QuestEntry)this.list.getSelectedValue();
			// This is null when the selection is cleared, for example when refreshList swaps in a
			// new model.
			if(cur == null) {
				return;
			}
			this.v.mapPanel.setOffset(cur.getX(), cur.getY());
			this.v.refreshQuickNav();
		} catch(final Exception ex) {
			ex.printStackTrace();
		}
	}
}
