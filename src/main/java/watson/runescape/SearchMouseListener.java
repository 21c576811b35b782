package watson.runescape;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/* The search field's MouseListener, which clears the placeholder text on a click */
final class SearchMouseListener implements MouseListener
{
	/**
	 * The viewer whose search field is read and cleared; it is fixed at construction.
	 */
	private MapViewer v;
	
	SearchMouseListener(final MapViewer v) {
		this.v = v;
	}
	
	@Override
	public final void mouseClicked(final MouseEvent e) {
		// Only the placeholder is cleared; any text the user typed stays.
		if(this.v.searchField.getText().equals("Search...")) {
			this.v.searchField.setText("");
		}
	}

	/**
	 * MouseListener needs all five methods, and only a click acts on the field.
	 */
	@Override
	public final void mouseEntered(final MouseEvent e) {
		
	}

	@Override
	public final void mouseExited(final MouseEvent e) {
		
	}

	@Override
	public final void mousePressed(final MouseEvent e) {
		
	}

	@Override
	public final void mouseReleased(final MouseEvent e) {
		
	}
};
