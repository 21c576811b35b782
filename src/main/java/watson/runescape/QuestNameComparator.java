package watson.runescape;

import java.util.Comparator;

/* Comparator<QuestEntry> that sorts alphabetically by quest name */
final class QuestNameComparator implements Comparator<QuestEntry> {
	/**
	 * The panel argument is unused.
	 */
	QuestNameComparator(final QuestListPanel poo) {

	}

	@Override
	public final int compare(final QuestEntry q1, final QuestEntry q2) {
		String n1 = q1.getName().toLowerCase(), n2 = q2.getName().toLowerCase();
		// Leading "the" is removed without checking for a following space, so "theatre" compares
		// as "atre".
		if(n1.startsWith("the")) {
			n1 = n1.substring(3).trim();
		}
		if(n2.startsWith("the")) {
			n2 = n2.substring(3).trim();
		}
		if(n1.startsWith("a ")) {
			n1 = n1.substring(2).trim();
		}
		if(n2.startsWith("a ")) {
			n2 = n2.substring(2).trim();
		}
		// Legend returns 0 when first and 1 when second, which is not symmetric, so its final
		// place depends on the sort.
		if(n1.equalsIgnoreCase("Legend")) {
			return 0;
		}
		if(n2.equalsIgnoreCase("Legend")) {
			return 1;
		}
		return n1.compareTo(n2);
	}
};
