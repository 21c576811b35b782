package watson.runescape;

import java.util.Comparator;

/* Comparator<QuestEntry> that sorts alphabetically by quest name */
final class QuestNameComparator implements Comparator<QuestEntry> {
	/**
	 * The panel argument is unused.
	 */
	QuestNameComparator(final QuestListPanel panel) {

	}

	@Override
	public final int compare(final QuestEntry q1, final QuestEntry q2) {
		String n1 = q1.getName().toLowerCase(), n2 = q2.getName().toLowerCase();
		// Leading "the " is removed only as a whole word, so "theatre" keeps its letters.
		if(n1.startsWith("the ")) {
			n1 = n1.substring(3).trim();
		}
		if(n2.startsWith("the ")) {
			n2 = n2.substring(3).trim();
		}
		if(n1.startsWith("a ")) {
			n1 = n1.substring(2).trim();
		}
		if(n2.startsWith("a ")) {
			n2 = n2.substring(2).trim();
		}
		// Legend sorts before every other entry, from either side.
		if(n1.equalsIgnoreCase("Legend")) {
			return n2.equalsIgnoreCase("Legend") ? 0 : -1;
		}
		if(n2.equalsIgnoreCase("Legend")) {
			return 1;
		}
		return n1.compareTo(n2);
	}
};
