package watson.runescape;

public final class QuestEntry
{
	private int x, y, imageX, imageY;
	private QuestFilter cat, altCat;
	private String name;
	private String[] aliases;
	
	/**
	 * x and y are the panel offset to scroll to; xp and yp are the entry's centre in map-image
	 * pixels, where 0 or less means it has not been placed.
	 */
	QuestEntry(int x, int y, int xp, int yp, QuestFilter c, QuestFilter c2, String n, String...a) {
		this.x = x;
		this.y = y;
		this.imageX = xp;
		this.imageY = yp;
		this.cat = c;
		this.altCat = c2;
		this.name = n;
		this.aliases = a;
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
