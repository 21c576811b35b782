/*
 * Draws the map image at a scroll offset and lets the user drag it, click placed entries to open
 * their wiki pages, and place entries by turning the current offset into image coordinates.
 * offsetX and offsetY hold the committed scroll. During a drag, dragDeltaX and dragDeltaY hold the
 * pending move, which mouseReleased folds into the offset. Each state change goes through refresh,
 * which repaints and updates the viewer's quick-nav. Entries come from the static
 * MapViewer.locations list, which the other views also read.
 */
package watson.runescape;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public final class MapPanel extends JPanel implements MouseListener, MouseMotionListener
{
	private boolean showDebug = false;

	private int mouseX = 0, mouseY = 0;
	private int offsetX = 0, offsetY = 0, dragDeltaX = 0, dragDeltaY = 0;
	/**
	 * -1 means no press is active, and mouseDragged ignores events until mousePressed sets a real
	 * point.
	 */
	private int pressX = -1, pressY = -1;
	private Image mapImage;
	private MapViewer v;

	public MapPanel(final MapViewer v, final Image image) {
		this.setBackground(new Color(218, 229, 214));
		this.v = v;
		this.mapImage = image;
		this.showDebug = false;
		this.addMouseMotionListener(this);
		this.addMouseListener(this);
	}

	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);
		// While dragging, the pending delta is added here so the image follows the mouse before
		// the offset is committed.
		g.drawImage(this.mapImage, offsetX + dragDeltaX, offsetY + dragDeltaY, this);
		if(this.showDebug) {
			g.setColor(Color.RED);
			// Draw the central-cross
			g.fillRect(497, 372, 3, 3);
			for(QuestEntry c : MapViewer.locations) {
				// Entries with a non-positive image coordinate are unplaced and get no box. Legend
				// gets a 710x350 box and the others 170x170, matching the click areas in
				// mouseClicked.
				if(c.getImageX() > 0 && c.getImageY() > 0) {
					if(c.getName().equalsIgnoreCase("Legend")) {
						g.drawRect(c.getImageX() - 355 + offsetX, c.getImageY() - 175 + offsetY, 710, 350);
					} else {
						g.drawRect(c.getImageX() - 85 + offsetX, c.getImageY() - 85 + offsetY, 170, 170);
					}
				}
			}
			
			drawOutlinedText(g, "Mouse: " + this.mouseX+ ", " + this.mouseY, MapViewer.navVisible ? 215 : 5, 15);
			drawOutlinedText(g, "Offset: " + this.offsetX+ ", " + this.offsetY, MapViewer.navVisible ? 215 : 5, 28);
			// Uses the same derivation as recordLocation, before its sign correction: offsetX
			// -1000 shows 1497, and offsetX 600 shows 103.
			drawOutlinedText(g, "IMG Pos: " + (this.offsetX > 0 ? this.offsetX - 497 : Math.abs(this.offsetX) + 497) + ", " + (this.offsetY > 0 ? this.offsetY - 372 : Math.abs(this.offsetY) + 372), MapViewer.navVisible ? 215 : 5, 40);
		}
		g.setColor(Color.MAGENTA);
		g.drawString("Map made by /u/ExampleMapper", 845, 742);
	}
	
	/* Draws outlined text (text with a 1px black background) */
	private static void drawOutlinedText(final Graphics g, final String text, final int x, final int y) {
		g.setColor(Color.BLACK);
		g.drawString(text, x - 1, y);
		g.drawString(text, x, y - 1);
		g.drawString(text, x + 1, y);
		g.drawString(text, x, y + 1);
		g.setColor(Color.WHITE);
		g.drawString(text, x, y);
	}

	public final Dimension getPreferredSize() {
		return new Dimension(995, 745);
	}

	public final void mouseMoved(final MouseEvent e) {
		this.mouseX = e.getX();
		this.mouseY = e.getY();
		this.refresh();
	}

	public final void mouseDragged(final MouseEvent e) {
		if(pressX < 0 || pressY < 0)
			return;
		this.dragDeltaX = (e.getX() - pressX);
		this.dragDeltaY = (e.getY() - pressY);
		// Clamps the combined offset to -5700..400 horizontally and -7888..300 vertically. For
		// example, offsetX 350 with a 100px drag keeps dragDeltaX at 50.
		if((this.offsetX + dragDeltaX) > 400)
			dragDeltaX = 400 - this.offsetX;
		if((this.offsetY + dragDeltaY) > 300)
			dragDeltaY = 300 - this.offsetY;
		if((this.offsetX + dragDeltaX) < -5700)
			dragDeltaX = -5700 - this.offsetX;
		if((this.offsetY + dragDeltaY) < -7888)
			dragDeltaY = -7888 - this.offsetY;
		this.refresh();
	}

	public final void setOffset(final int x, final int y) {
		// Ends any drag in progress, so later drag events are ignored until a new press and cannot
		// add a stale delta to the new offset.
		this.pressX = -1;
		this.pressY = -1;
		this.offsetX = x;
		this.offsetY = y;
		this.dragDeltaX = 0;
		this.dragDeltaY = 0;
		this.refresh();
	}

	/**
	 * Each state change passes through here, so the viewer's quick-nav is updated along with the
	 * repaint.
	 */
	private void refresh() {
		this.repaint();
		this.v.refreshQuickNav();
	}

	public final void mouseClicked(final MouseEvent e) {
		// Subtracts only the committed offset, which turns the click into map-image pixels. A
		// click at x 500 with offsetX -1000 is image x 1500.
		int mouseXAbs = (e.getX() - this.offsetX);
		int mouseYAbs = (e.getY() - this.offsetY);
		for(QuestEntry c : MapViewer.locations) {
			// A hit on the Legend box opens the Quests page, but the loop keeps scanning, so a
			// placed entry under the same point can open too.
			if(c.getName().equalsIgnoreCase("Legend") && mouseXAbs >= (c.getImageX() - 355) && mouseXAbs < (c.getImageX() + 355) && mouseYAbs >= (c.getImageY() - 175) && mouseYAbs < (c.getImageY() + 175)) {
				openWiki("Quests");
			}
			if(c.getName().equalsIgnoreCase("Legend")) {
				continue;
			}
			// Hit boxes are half-open and reach 85px each way from the entry centre. The first
			// matching entry opens and ends the scan.
			if(c.getImageX() > 0 && c.getImageY() > 0 && mouseXAbs >= (c.getImageX() - 85) && mouseXAbs < (c.getImageX() + 85) && mouseYAbs >= (c.getImageY() - 85) && mouseYAbs < (c.getImageY() + 85)) {
				openWiki(c.getName());
				return;
			}
		}
	}

	public final void mouseEntered(final MouseEvent e) {}

	public final void mouseExited(final MouseEvent e) {}

	public final void mousePressed(final MouseEvent e) {
		this.pressX = e.getX();
		this.pressY = e.getY();
	}

	/**
	 * Commits the already clamped drag delta into the offset and clears it, so the next drag
	 * starts from this position.
	 */
	public final void mouseReleased(final MouseEvent e) {
		this.pressX = -1;
		this.pressY = -1;
		this.offsetX = this.offsetX + this.dragDeltaX;
		this.offsetY = this.offsetY + this.dragDeltaY;
		this.dragDeltaX = 0;
		this.dragDeltaY = 0;
		this.refresh();
	}

	public final void toggleDebug() {
		this.showDebug = !this.showDebug;
		this.refresh();
	}
	
	public final void printPosition() {
		// Prints a template entry line holding the current offsets, with a placeholder name and
		// placeholder filters.
		System.out.println(new StringBuilder().append("QUEST_NAME(").append(this.offsetX).append(", ").append(this.offsetY).append(", Filter.NOVICE_QUESTS, Filter.MEMBER_QUESTS, \"QUEST_NAME\", \"AltName\"),").toString());
	}
	
	private void openWiki(String page) {
		// Spaces become underscores before encoding. If UTF-8 encoding throws, the unencoded name
		// is used.
		page = page.replaceAll(" ", "_");
		try {
			page = URLEncoder.encode(page, "UTF-8");
		} catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(Desktop.isDesktopSupported()) {
			try {
				Desktop.getDesktop().browse(new URI("http://runescape.wikia.com/wiki/" + page));
				return;
			} catch(IOException e) {
				e.printStackTrace();
			} catch(URISyntaxException e) {
				e.printStackTrace();
			}
			// Reached only when browse threw, since a successful browse returns early.
			JOptionPane.showMessageDialog(this, "There was an error opening URL: " + "http://runescape.wikia.com/wiki/" + page, "Error!", JOptionPane.ERROR_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(this, "Could not open url - your computer doesn't support it. URL: " + "http://runescape.wikia.com/wiki/" + page, "Not supported", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	public final void recordLocation(final QuestEntry q) {
		// Treats panel point 497,372 (about half the 995x745 preferred size) as the entry centre.
		// Offset 300 gives -197, stored as 197 below, and offset -1000 gives 1497.
		int imageX = this.offsetX > 0 ? this.offsetX - 497 : Math.abs(this.offsetX) + 497;
		int imageY = this.offsetY > 0 ? this.offsetY - 372 : Math.abs(this.offsetY) + 372;
		if(imageX < 0) {
			imageX = Math.abs(imageX);
		}
		if(imageY < 0) {
			imageY = Math.abs(imageY);
		}
		System.out.println("Setting " + q.getName() + " to: " + imageX + ", " + imageY);
		q.setImageX(imageX);
		q.setImageY(imageY);
		this.refresh();
	}
}
