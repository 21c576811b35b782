package watson.runescape;

public final class QuestEntry
{
	private int x, y, imageX, imageY;
	private QuestFilter cat, altCat;
	private String name;
	private String[] aliases;
	
	/**
	 * x and y are the panel offset to scroll to; imageX and imageY are the entry's centre in
	 * map-image pixels, where 0 or less means it has not been placed.
	 */
	QuestEntry(int x, int y, int imageX, int imageY, QuestFilter category, QuestFilter altCategory, String name, String...aliases) {
		this.x = x;
		this.y = y;
		this.imageX = imageX;
		this.imageY = imageY;
		this.cat = category;
		this.altCat = altCategory;
		this.name = name;
		this.aliases = aliases;
	}

	public final int getX() {
		return this.x;
	}

	public final int getY() {
		return this.y;
	}

	public final int getImageX() {
		return this.imageX;
	}

	public final int getImageY() {
		return this.imageY;
	}

	/**
	 * Image position is mutable so recordLocation can fill it in at run time.
	 */
	public final void setImageX(final int x) {
		this.imageX = x;
	}

	public final void setImageY(final int y) {
		this.imageY = y;
	}

	public final QuestFilter getCategory() {
		return this.cat;
	}

	public final QuestFilter getAltCategory() {
		return this.altCat;
	}

	public final String getName() {
		return this.name;
	}

	public final String[] getAliases() {
		return this.aliases;
	}

	public final String toString() {
		return this.name;
	}
};
