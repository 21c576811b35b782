/*
 * Shows the quest entries in a scrolling list above a filter combo box. The list is rebuilt from
 * MapViewer.locations, filtered and sorted by name, whenever the filter changes. Picking an entry
 * is handled by QuestSelectionListener.
 */
package watson.runescape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class QuestListPanel extends JPanel {
	private MapViewer v;
	private JComboBox filterBox;

	private JList questList;

	public QuestListPanel(final MapViewer v) {
		super();
		// With a null layout, the children are placed only by the fixed bounds set below.
		this.setLayout(null);

		this.v = v;

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(0, 0, 200, 712);
		this.add(scrollPane);

		this.questList = new JList();
		this.questList.addListSelectionListener(new QuestSelectionListener(v, this.questList));
		scrollPane.setViewportView(this.questList);

		this.filterBox = new JComboBox();
		this.filterBox.addActionListener(new FilterComboListener(this));
		this.filterBox.setModel(new DefaultComboBoxModel(QuestFilter.values()));
		this.filterBox.setBounds(0, 711, 200, 34);
		this.add(this.filterBox);

		this.refreshList();
	}

	final void refreshList() {
		DefaultListModel names = new DefaultListModel();
		List<QuestEntry> sortMe = new ArrayList<>();
		// Relies on the combo model being QuestFilter.values() in the same order. Index 0
		// (UNFILTERED) keeps every entry.
		QuestFilter f = QuestFilter.values()[this.filterBox.getSelectedIndex()];
		for(QuestEntry q : MapViewer.locations) {
			// An entry matches on its primary or its alternate category, and Legend is always
			// kept.
			if((this.filterBox.getSelectedIndex() == 0 || f == q.getCategory() || f == q.getAltCategory() || q.getName().equalsIgnoreCase("Legend"))) {
			    sortMe.add(q);
			}
		}

		Collections.sort(sortMe, new QuestNameComparator(this));
		for(QuestEntry m : sortMe) {
			names.addElement(m);
		}

		// Swapping in a fresh model clears the list's selection.
		this.questList.setModel(names);
	}
}
