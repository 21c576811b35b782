package watson.runescape;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* ActionListener that shows or hides the viewer's quick-nav panel */
final class ViewerActionListener implements ActionListener
{
	private MapViewer v;
	ViewerActionListener(final MapViewer v) {
		this.v = v;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Any action on the source this listener is attached to toggles the quick-nav list.
		MapViewer.toggleQuickNav(this.v);
	}
}
