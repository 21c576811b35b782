package watson.runescape;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterComboListener implements ActionListener
{
	private QuestListPanel poo;
	FilterComboListener(final QuestListPanel poo) {
		this.poo = poo;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Rebuilds the quest list each time the filter selection changes.
		this.poo.refreshList();
	}
};
