/*
 * Quest categories listed in the filter box. UNFILTERED must stay first, because index 0 means
 * show every entry.
 */
package watson.runescape;

public enum QuestFilter {
	UNFILTERED,
	FREE_QUESTS,
	MEMBER_QUESTS,
	NOVICE_QUESTS,
	INTERMEDIATE_QUESTS,
	EXPERIENCED_QUESTS,
	MINIQUESTS,
	MASTER_QUESTS,
	SPECIAL_QUESTS,
	GRANDMASTER_QUESTS,
	WORLD_EVENTS,
	UNCATAGORIZED;

	public final String toString() {
		return this.name().replaceAll("_", " ");
	}
}
