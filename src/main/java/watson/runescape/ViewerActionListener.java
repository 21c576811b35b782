package watson.runescape;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* ActionListener that asks the viewer to refresh its combo-box */
final class ViewerActionListener implements ActionListener
{
	private MapViewer v;
	ViewerActionListener(final MapViewer v) {
		this.v = v;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Any action on the source this listener is attached to refreshes the viewer's combo box.
		this.v.refreshCombo();
	}
}
