/*
 * Rebuilds the quest list whenever the filter combo box fires an action, so the shown entries
 * follow the selected filter.
 */
package watson.runescape;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterComboListener implements ActionListener
{
	private QuestListPanel panel;
	FilterComboListener(final QuestListPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent e) {
		this.panel.refreshList();
	}
};
