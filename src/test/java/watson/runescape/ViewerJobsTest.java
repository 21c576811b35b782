/*
 * Checks each job of the viewer end to end: dragging, searching, the quick-nav panel, opening wiki
 * pages on a click, and the debug, add, dump, upd and plot commands typed into the search field.
 * Each test acts on the real components on the event thread. It then reads the result back from
 * the map's offset, the entries in MapViewer.locations, a painted pixel, captured standard output
 * or a file on disk. The viewer starts at offset (0, 0), so each expected offset is the total
 * movement the test's actions cause.
 */
package watson.runescape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;

import org.junit.Test;

/* One test for each job of the viewer, driven through its window. */
public final class ViewerJobsTest extends ViewerTestBase
{
	@Test
	public void dragPansTheMap() throws Exception {
		// From (0, 0), moving 120 right and 50 up gives (620 − 500, 350 − 400) = (120, −50).
		drag(500, 400, 620, 350);
		assertArrayEquals(new int[] {120, -50}, offset());
	}

	@Test
	public void searchByAliasMovesTheMapToTheQuest() throws Exception {
		// A lower-case alias without the apostrophe finds the entry named Cook's Assistant; the
		// dump test lists "Cooks assistant" as that entry's alias.
		enter("Cooks assistant");
		assertArrayEquals(new int[] {-2900, -2225}, offset());
		// A search that finds a match must not also open the no-results dialog.
		assertFalse(dialogShowing());
	}

	@Test
	public void quickNavListsEntriesAndItsSelectionMovesTheMap() throws Exception {
		final JButton nav = find(this.viewer.contentPanel, JButton.class);
		// doClick fires the button's action, so the panel opens as if the button were pressed.
		EventQueue.invokeAndWait(nav::doClick);
		final QuestListPanel panel = this.viewer.quickNavPanel;
		assertTrue(panel.isShowing());
		assertEquals(new Rectangle(0, 0, 200, 745), panel.getBounds());
		// A lower z-order index is painted on top, so the panel overlays the map instead of
		// sitting beneath it.
		assertTrue(this.viewer.contentPanel.getComponentZOrder(panel) < this.viewer.contentPanel.getComponentZOrder(this.viewer.mapPanel));
		final JList<?> list = find(panel, JList.class);
		// Unfiltered, the list holds all 237 locations, the Legend included.
		assertEquals(237, list.getModel().getSize());
		// Selecting the entry, with no click, is enough to move the map.
		EventQueue.invokeAndWait(() -> list.setSelectedValue(entry("Biohazard"), false));
		assertArrayEquals(new int[] {-5047, -718}, offset());
		EventQueue.invokeAndWait(nav::doClick);
		// A second click hides the panel and drops the viewer's reference to it.
		assertNull(this.viewer.quickNavPanel);
		assertFalse(panel.isShowing());
	}

	@Test
	public void clickOnAQuestOrTheLegendOpensItsWikiPage() throws Exception {
		// Each URL the viewer opens is looked for in the file named by BROWSER_STUB_LOG. Deleting
		// the file first stops a line left by an earlier run from passing this test.
		final Path log = Paths.get(System.getenv("BROWSER_STUB_LOG"));
		Files.deleteIfExists(log);
		enter("Cook's Assistant");
		// The click at (497, 372) lands on the quest that the search just moved the map to.
		mouse(this.viewer.mapPanel, MouseEvent.MOUSE_CLICKED, 497, 372);
		awaitLine(log, "http://runescape.wikia.com/wiki/Cook%27s_Assistant");
		enter("Legend");
		final QuestEntry legend = entry("Legend");
		// The Legend is clicked at its image position plus its getX and getY values.
		mouse(this.viewer.mapPanel, MouseEvent.MOUSE_CLICKED, legend.getImageX() + legend.getX(), legend.getImageY() + legend.getY());
		awaitLine(log, "http://runescape.wikia.com/wiki/Quests");
	}

	/**
	 * Polls up to 100 times at 100 ms, about ten seconds, because the line can appear after the
	 * click returns. The final assert runs even after a timeout, so the failure message names the
	 * missing line.
	 */
	private static void awaitLine(final Path log, final String line) throws Exception {
		for(int i = 0; i < 100 && !(Files.exists(log) && Files.readAllLines(log).contains(line)); i++) {
			Thread.sleep(100);
		}
		assertTrue(line, Files.readAllLines(log).contains(line));
	}

	@Test
	public void debugTogglesTheOverlay() throws Exception {
		// Entering debug twice toggles the overlay: the first time the centre pixel is red, the
		// second time it is not.
		final int cross = Color.RED.getRGB();
		enter("debug");
		assertEquals(cross, centrePixel());
		enter("debug");
		assertNotEquals(cross, centrePixel());
	}

	private int centrePixel() throws Exception {
		// Painting into an offscreen image lets the test read a single pixel without taking a
		// screenshot of the window.
		final BufferedImage image = new BufferedImage(995, 745, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> this.viewer.mapPanel.paint(image.getGraphics()));
		return image.getRGB(498, 373);
	}

	@Test
	public void addPrintsTheTemplateLineForTheOffset() throws Exception {
		// The search sets the offset to (−2900, −2225), and the add command then prints that
		// offset in a template line.
		enter("Cooks assistant");
		enter("add");
		assertTrue(printed(), printed().contains("QUEST_NAME(-2900, -2225, Filter."));
	}

	@Test
	public void dumpWritesEveryLocation() throws Exception {
		final Path file = Paths.get("locations.txt");
		try {
			enter("dump");
			final List<String> lines = Files.readAllLines(file);
			// 238 lines: one locations.clear() line, then one add line for each of the 237
			// locations, with the Legend first.
			assertEquals(238, lines.size());
			assertEquals("locations.clear();", lines.get(0));
			assertEquals("locations.add(new QuestEntry(-660, -6424, 896, 6683, QuestFilter.UNCATAGORIZED, QuestFilter.UNCATAGORIZED, \"Legend\", \"Index\",\"Guide\",\"Tips\"));", lines.get(1));
			assertTrue(lines.contains("locations.add(new QuestEntry(-2900, -2225, 3397, 2597, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, \"Cook's Assistant\", \"Cooks assistant\"));"));
			// Running the command also empties the search field.
			assertEquals("", this.viewer.searchField.getText());
		} finally {
			Files.deleteIfExists(file);
		}
	}

	@Test
	public void updSetsTheQuestToTheSpotUnderTheCentre() throws Exception {
		enter("Biohazard");
		// After the Biohazard search the offset is (−5047, −718), so the spot under the centre is
		// (5047 + 497, 718 + 372) = (5544, 1090).
		enter("upd Cook's Assistant");
		final QuestEntry cook = entry("Cook's Assistant");
		assertEquals(5544, cook.getImageX());
		assertEquals(1090, cook.getImageY());
		assertTrue(printed(), printed().contains("Setting Cook's Assistant to: 5544, 1090"));
		// The field is left holding "upd ", ready for the next name.
		assertEquals("upd ", this.viewer.searchField.getText());
	}

	@Test
	public void plotWalksTheEntriesAndRecordsEach() throws Exception {
		// plot empties the field at once and keeps working on a timer, so the test polls the
		// output for up to about 15 seconds.
		enter("plot");
		assertEquals("", this.viewer.searchField.getText());
		for(int i = 0; i < 150 && !printed().contains("Setting Demon Slayer to: "); i++) {
			Thread.sleep(100);
		}
		// The task has no end of its own: an empty list makes its next run throw, which ends its timer.
		MapViewer.locations.clear();
		// A java.util.Timer thread is named "Timer-" plus a number by default. Each such thread is
		// joined for up to ten seconds, so the output is complete before it is read.
		for(final Thread t : Thread.getAllStackTraces().keySet()) {
			if(t.getName().startsWith("Timer-")) {
				t.join(10000);
			}
		}
		final String out = printed();
		// The exact text fixes the order: Legend is listed but gets no setting, and each later
		// entry prints its L line before its Setting line.
		assertTrue(out, out.contains("L: Legend\nL: Stolen Hearts\nSetting Stolen Hearts to: 5037, 1462\nL: Demon Slayer\nSetting Demon Slayer to: 3782, 1717\n"));
	}
}
