/*
 * Checks the rules the viewer's jobs rest on: the limits of a drag, how search picks among several
 * matches, and what happens on no match, an empty query or the placeholder. It also covers how the
 * quick-nav list is sorted and filtered, and the centre that upd computes when the offset is
 * positive. It uses the same window, event and reflection helpers from ViewerTestBase as the job
 * tests.
 */
package watson.runescape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

/* The rules, branches and error paths that the viewer's jobs rest on. */
public final class ViewerRulesTest extends ViewerTestBase
{
	@Test
	public void dragIsClampedToTheMapEdges() throws Exception {
		// A drag far past the map stops at the largest offset, (400, 300). Dragging far back the
		// other way stops at the smallest, (−5700, −7888).
		drag(0, 0, 5000, 5000);
		assertArrayEquals(new int[] {400, 300}, offset());
		drag(0, 0, -9000, -9000);
		assertArrayEquals(new int[] {-5700, -7888}, offset());
	}

	@Test
	public void searchPrefersANameThenAnExactAliasThenTheLastAliasHoldingIt() throws Exception {
		// "Legend" is also inside the later aliases "Legends Quest" and "Legend's Quest".
		enter("Legend");
		assertArrayEquals(new int[] {-660, -6424}, offset());
		// An alias of part I, and inside the aliases of parts II and III, which come later.
		enter("Fairy Tale I");
		assertArrayEquals(new int[] {-1285, -1975}, offset());
		// Inside aliases of all three parts and equal to none: the last one is taken.
		enter("Fairy Tale");
		assertArrayEquals(new int[] {-1285, -4175}, offset());
		// The exact alias ignores case.
		enter("mournings end");
		assertArrayEquals(new int[] {-5050, -3365}, offset());
	}

	@Test
	public void searchWithoutMatchShowsADialogAndKeepsTheMap() throws Exception {
		// The map is moved first, so an unchanged offset shows that the failed search left it
		// alone.
		drag(0, 0, -100, -100);
		enter("No such quest");
		// awaitDialog finds the dialog by its title. Disposing it on the event thread lets the
		// test go on.
		final JDialog dialog = awaitDialog("No results found");
		EventQueue.invokeAndWait(dialog::dispose);
		assertArrayEquals(new int[] {-100, -100}, offset());
		assertEquals("No such quest", this.viewer.searchField.getText());
	}

	@Test
	public void searchSkipsAnEmptyFieldAndReadsPastThePlaceholder() throws Exception {
		// Clicking the field clears the placeholder and leaves the field empty.
		mouse(this.viewer.searchField, MouseEvent.MOUSE_CLICKED, 5, 5);
		assertEquals("", this.viewer.searchField.getText());
		// An empty query is skipped: no dialog opens and the map stays at (0, 0).
		enter("");
		assertFalse(dialogShowing());
		assertArrayEquals(new int[] {0, 0}, offset());
		// The placeholder alone leaves an empty query, which finds nothing.
		enter("Search...");
		EventQueue.invokeAndWait(awaitDialog("No results found")::dispose);
		assertArrayEquals(new int[] {0, 0}, offset());
		// The placeholder is stripped from the front of the text, and the field keeps only the
		// rest.
		enter("Search...Cooks assistant");
		assertArrayEquals(new int[] {-2900, -2225}, offset());
		assertEquals("Cooks assistant", this.viewer.searchField.getText());
		// The placeholder is cleared only when the text matches it exactly, so this click leaves
		// the typed text alone.
		mouse(this.viewer.searchField, MouseEvent.MOUSE_CLICKED, 5, 5);
		assertEquals("Cooks assistant", this.viewer.searchField.getText());
	}

	@Test
	public void quickNavSortsByNameIgnoringLeadingArticles() throws Exception {
		// The expected neighbours show that leading articles are ignored: "The Bird and the Beast"
		// sorts as Bird, after Biohazard, and "A Clockwork Syringe" sorts between Clock Tower and
		// Cold War.
		final ListModel<?> names = openQuickNav().getModel();
		assertEquals("Legend", names.getElementAt(0).toString());
		assertEquals("The Bird and the Beast", after(names, "Biohazard"));
		assertEquals("A Clockwork Syringe", after(names, "Clock Tower"));
		assertEquals("Cold War", after(names, "A Clockwork Syringe"));
		// The Legend comes first from either side of the comparison.
		final QuestNameComparator order = new QuestNameComparator(this.viewer.quickNavPanel);
		// The Legend is checked as the first argument directly, because the list's first element
		// shows only the result of the whole sort.
		assertTrue(order.compare(entry("Legend"), entry("Cold War")) < 0);
	}

	@Test
	public void quickNavFilterKeepsOneCategoryAndTheLegend() throws Exception {
		final JList<?> list = openQuickNav();
		final JComboBox<?> filter = find(this.viewer.quickNavPanel, JComboBox.class);
		// 22 miniquests plus the Legend gives 23 entries; 27 free quests plus the Legend gives 28.
		EventQueue.invokeAndWait(() -> filter.setSelectedItem(QuestFilter.MINIQUESTS));
		final ListModel<?> names = list.getModel();
		assertEquals(23, names.getSize());
		assertEquals("Legend", names.getElementAt(0).toString());
		// From index 1 on, every entry must carry the chosen category.
		for(int i = 1; i < names.getSize(); i++) {
			assertEquals(QuestFilter.MINIQUESTS, ((QuestEntry)names.getElementAt(i)).getCategory());
		}
		EventQueue.invokeAndWait(() -> filter.setSelectedItem(QuestFilter.FREE_QUESTS));
		assertEquals(28, list.getModel().getSize());
	}

	private JList<?> openQuickNav() throws Exception {
		EventQueue.invokeAndWait(find(this.viewer.contentPanel, JButton.class)::doClick);
		return find(this.viewer.quickNavPanel, JList.class);
	}

	/**
	 * Returns the name that follows the first element equal to name, or null when name is missing
	 * or last.
	 */
	private static String after(final ListModel<?> names, final String name) {
		for(int i = 0; i < names.getSize() - 1; i++) {
			if(names.getElementAt(i).toString().equals(name)) {
				return names.getElementAt(i + 1).toString();
			}
		}
		return null;
	}

	@Test
	public void updTakesTheCentreFromAPositiveOffset() throws Exception {
		// From (0, 0) the drag sets the offset to (120, 300), so the centre spot is (497 − 120,
		// 372 − 300) = (377, 72).
		drag(0, 0, 120, 300);
		enter("upd From Tiny Acorns");
		final QuestEntry acorns = entry("From Tiny Acorns");
		assertEquals(377, acorns.getImageX());
		assertEquals(72, acorns.getImageY());
		assertTrue(printed(), printed().contains("Setting From Tiny Acorns to: 377, 72"));
	}
}
