/*
 * Opens the viewer through ViewerTestBase and checks its starting state: the map and the search
 * field are showing, the first button found is the Quick Nav toggle, and the field holds the
 * placeholder. It also checks the size of the location list and the counts printed at start-up.
 */
package watson.runescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.Test;

public final class MapViewerTest extends ViewerTestBase
{
	@Test
	public void windowOpensOnTheMapWithQuickNavSearchAndAllLocations() {
		assertTrue(this.viewer.isShowing());
		assertTrue(this.viewer.mapPanel.isShowing());
		// find walks the content panel depth first, so this is the first JButton in component
		// order.
		final JButton nav = find(this.viewer.contentPanel, JButton.class);
		assertNotNull(nav);
		assertEquals("Quick Nav", nav.getText());
		assertTrue(this.viewer.searchField.isShowing());
		assertEquals("Search...", this.viewer.searchField.getText());
		assertEquals(237, MapViewer.locations.size());
		final String out = printed();
		assertTrue(out, out.contains("There are 237 Nodes."));
		assertTrue(out, out.contains("There are 211 Quests in total."));
		assertTrue(out, out.contains("There are 22 Miniquests in total."));
		assertTrue(out, out.contains("There are 3 World Events in total."));
		assertTrue(out, out.contains("There are 27 Free Quests in total."));
		assertTrue(out, out.contains("There are 183 Member Quests in total."));
	}
}
