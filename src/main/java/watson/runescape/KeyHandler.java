/*
 * Runs a map search with the search field's current text when Enter is pressed. Empty text starts
 * no search, and every other key, release and typed event is ignored.
 */
package watson.runescape;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class KeyHandler implements KeyListener
{
	private MapViewer v;
	
	KeyHandler(final MapViewer v) {
		this.v = v;
	}
	
	@Override
	public final void keyPressed(final KeyEvent e) {
		switch(e.getKeyCode()) {
			case KeyEvent.VK_ENTER:
				if(this.v.searchField.getText().length() > 0) {
					MapViewer.search(this.v, this.v.searchField.getText());
				}
				break;
		}
	}

	@Override
	public final void keyReleased(final KeyEvent e) {

	}

	@Override
	public final void keyTyped(final KeyEvent e) {
		
	}
};
