/*
 * Gives each test a fresh viewer window and helpers that drive it the way real input does. Before
 * each test it captures standard output and builds a MapViewer on the event thread. After each
 * test it restores the output and disposes every window, dialogs included. The helpers post
 * keyboard and mouse events to real components, read the map's private offset by reflection, and
 * find entries, dialogs and child components. Most of them wait on the event queue, so results are
 * read only after the events have been handled.
 */
package watson.runescape;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;

/**
 * Builds the viewer as MapLauncher does, on the event thread, and drives its components with the
 * events a person's keyboard and mouse send. Needs a display (Xvfb).
 */
abstract class ViewerTestBase
{
	/**
	 * Set on the event thread in openViewer; subclasses read it once invokeAndWait has returned.
	 */
	MapViewer viewer;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public final void openViewer() throws Exception {
		this.stdout = System.out;
		// Autoflush pushes each println into the buffer at once, so printed() sees the output
		// right after it is written.
		System.setOut(new PrintStream(this.printed, true));
		// navVisible is static; a new viewer starts with its quick-nav panel hidden.
		MapViewer.navVisible = false;
		EventQueue.invokeAndWait(() -> this.viewer = new MapViewer());
	}

	@After
	public final void closeWindows() throws Exception {
		System.setOut(this.stdout);
		EventQueue.invokeAndWait(() -> {
			// Disposing every window, not only the viewer, also closes any dialog a test left
			// open, so the next test cannot find it.
			for(final Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	final String printed() {
		return this.printed.toString();
	}

	/* Types text into the search field and presses Enter; a modal dialog it opens stays open. */
	final void enter(final String text) throws Exception {
		// invokeLater keeps the test thread free if pressing Enter opens a modal dialog. The empty
		// invokeAndWait then waits until the queued work ahead of it has run.
		EventQueue.invokeLater(() -> {
			this.viewer.searchField.setText(text);
			this.viewer.searchField.dispatchEvent(new KeyEvent(this.viewer.searchField, KeyEvent.KEY_PRESSED,
					System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
		EventQueue.invokeAndWait(() -> {});
	}

	final void mouse(final Component c, final int id, final int x, final int y) throws Exception {
		// Each event goes straight to the component with button 1 down, as a single click, at (x,
		// y) relative to the component.
		EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
				MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	final void drag(final int fromX, final int fromY, final int toX, final int toY) throws Exception {
		// Three events in order: press, one drag straight to the end point, then release there.
		mouse(this.viewer.mapPanel, MouseEvent.MOUSE_PRESSED, fromX, fromY);
		mouse(this.viewer.mapPanel, MouseEvent.MOUSE_DRAGGED, toX, toY);
		mouse(this.viewer.mapPanel, MouseEvent.MOUSE_RELEASED, toX, toY);
	}

	/* The map's committed offset, which MapPanel keeps private. */
	final int[] offset() throws Exception {
		final Field x = MapPanel.class.getDeclaredField("offsetX"), y = MapPanel.class.getDeclaredField("offsetY");
		x.setAccessible(true);
		y.setAccessible(true);
		final int[] o = new int[2];
		// The fields are read on the event thread, so events queued earlier have already moved the
		// map.
		EventQueue.invokeAndWait(() -> {
			try {
				o[0] = x.getInt(this.viewer.mapPanel);
				o[1] = y.getInt(this.viewer.mapPanel);
			} catch(final IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		});
		return o;
	}

	static QuestEntry entry(final String name) {
		for(final QuestEntry q : MapViewer.locations) {
			if(q.getName().equals(name)) {
				return q;
			}
		}
		// Throwing here fails the test at the lookup and names the missing entry.
		throw new AssertionError("no entry " + name);
	}

	static JDialog awaitDialog(final String title) throws Exception {
		for(int i = 0; i < 100; i++) {
			for(final Window w : Window.getWindows()) {
				if(w instanceof JDialog && w.isShowing() && title.equals(((JDialog)w).getTitle())) {
					return (JDialog)w;
				}
			}
			Thread.sleep(100);
		}
		// fail throws, so the null return exists only to satisfy the compiler.
		fail("no dialog " + title);
		return null;
	}

	static boolean dialogShowing() {
		for(final Window w : Window.getWindows()) {
			if(w instanceof JDialog && w.isShowing()) {
				return true;
			}
		}
		return false;
	}

	static <T> T find(final Container c, final Class<T> type) {
		// Searches depth first in component order: a child is tested before its descendants and
		// the first match wins; null when nothing matches.
		for(final Component child : c.getComponents()) {
			if(type.isInstance(child)) {
				return type.cast(child);
			}
			if(child instanceof Container) {
				final T t = find((Container)child, type);
				if(t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
