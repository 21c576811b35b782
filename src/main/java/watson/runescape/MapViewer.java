/*
 * Builds a fixed-size Swing window that shows a quest map with a search box and a Quick Nav
 * button, backed by a static list of quest entries. loadLocations fills that list, giving each
 * entry four coordinates, two categories, a name and aliases. The constructor reloads the list,
 * places every child by absolute bounds, prints category totals to the console and then shows the
 * frame. search takes a viewer and a query and either runs a command (debug toggle, position
 * print, dump to a file, timed plot or an update prefix) or finds an entry, then moves the map to
 * it or records it. toggleQuickNav and refreshQuickNav add, remove and restack a side panel whose
 * open state lives in the static navVisible flag.
 */
package watson.runescape;

import java.awt.EventQueue;
import java.awt.Image;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Uses a null layout, so each child's position and size come only from setBounds, and where
 * children overlap, their index order decides which one is drawn on top.
 */
public class MapViewer extends JFrame {
	/**
	 * A static list of QuestEntry shared by all viewers. It is refilled by loadLocations and read
	 * by search, dump and plot.
	 */
	public static ArrayList<QuestEntry> locations = new ArrayList<>();
	/**
	 * Content pane with no layout manager: children keep the bounds set in the constructor and are
	 * stacked by their insertion index.
	 */
	JPanel contentPanel;
	/**
	 * Receives both commands and quest names. search also writes back to it: it strips the
	 * placeholder, clears the field after dump and plot, and leaves "upd " in it after an update.
	 */
	JTextField searchField;
	/**
	 * Stays null if reading the map resource throws IOException, and is handed to MapPanel either
	 * way.
	 */
	private Image mapImage;
	MapPanel mapPanel;
	/**
	 * Null whenever the nav is closed, because toggleQuickNav creates a new panel on each opening
	 * and drops it on each closing.
	 */
	QuestListPanel quickNavPanel;
	/**
	 * Static, so one flag covers every viewer in the process, while quickNavPanel belongs to a
	 * single viewer. refreshQuickNav relies on this flag to mean that quickNavPanel is set.
	 */
	public static boolean navVisible = false;

	public static void main(String[] args) {
		// invokeLater queues the Runnable on the event dispatch thread, so main returns at once
		// and MapLauncher runs later on that thread.
		EventQueue.invokeLater(new MapLauncher());
	}

	/**
	 * Order matters: the static list is refilled before the frame is built, the printed totals
	 * read that fresh list, and setVisible comes last so the frame appears with all of its
	 * children in place.
	 */
	public MapViewer() {
		setResizable(false);
		setTitle("ExampleUser's Quest Map Viewer");
		// Clears and refills the shared static list, so constructing a second viewer resets the
		// entries that every viewer sees.
		loadLocations();
		// EXIT_ON_CLOSE ends the whole JVM when the window closes, including any plot Timer thread
		// that search may have started.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Places the frame at screen position 100,100 with a size of 1000 by 800. Because resizing
		// is off, the absolute child bounds below keep fitting the window.
		setBounds(100, 100, 1000, 800);
		contentPanel = new JPanel();
		// The 5-pixel border does not move any child, because children placed by setBounds under a
		// null layout use the panel's own origin and ignore its insets.
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPanel);
		// With no layout manager, the Integer passed as a constraint in the add calls below is
		// never used, and only the index argument changes the stacking.
		contentPanel.setLayout(null);
		try {
			// Class.getResourceAsStream resolves this relative path against the class's own
			// package folder on the classpath.
			mapImage = ImageIO.read(MapViewer.class.getResourceAsStream("resources/map.png"));
		} catch (IOException exception) {
			// Only the stack trace is printed, and construction goes on without the image.
			exception.printStackTrace();
		}


		searchField = new JTextField();
		// The placeholder is real field text rather than a hint, so search removes it when a query
		// is typed after it.
		searchField.setText("Search...");
		searchField.addMouseListener(new SearchMouseListener(this));
		searchField.addKeyListener(new KeyHandler(this));
		// The field starts at x 199, which is where the 200-wide nav button ends since the button
		// begins at x -1. It runs to x 995 along the bottom strip, below the 745-high map.
		searchField.setBounds(199, 744, 796, 28);
		// Index 0 makes this the front child for now. Each later add at index 0 pushes it one
		// place further back.
		contentPanel.add(searchField, new Integer(1), 0);
		// With explicit bounds, the column count only affects the preferred size. The width
		// actually shown comes from setBounds.
		searchField.setColumns(10);
		
		// The panel receives the viewer itself, so it can reach viewer state. The image passed
		// here may be null.
		mapPanel = new MapPanel(this, mapImage);
		// The map fills the window above the bottom row. Its bottom edge at 745 overlaps the
		// search field's top row at 744, and because the map is added later at index 0, it is
		// stacked above the field in that row.
		mapPanel.setBounds(0, 0, 995, 745);
		contentPanel.add(mapPanel, new Integer(1), 0);

		JButton navButton = new JButton("Quick Nav");
		// The listener receives the viewer. Nothing else is wired to the button here.
		navButton.addActionListener(new ViewerActionListener(this));
		navButton.setBounds(-1, 745, 200, 26);
		// Added last at index 0, the button becomes the first child, so the final order is button,
		// map, field, and the button sits above both where they meet.
		contentPanel.add(navButton, 0);
		
		// These five tallies only feed the console summary below. Nothing else reads them.
		int questCount = 0;
		int miniquestCount = 0;
		int worldEventCount = 0;
		int freeQuestCount = 0;
		int memberQuestCount = 0;
		for (QuestEntry quest : locations) {
			// All six difficulty categories count as quests. An entry in SPECIAL_QUESTS with
			// UNCATAGORIZED as its alternate category therefore raises questCount but neither the
			// free nor the member total.
			if ((quest.getCategory() == QuestFilter.NOVICE_QUESTS)
					|| (quest.getCategory() == QuestFilter.INTERMEDIATE_QUESTS)
					|| (quest.getCategory() == QuestFilter.EXPERIENCED_QUESTS)
					|| (quest.getCategory() == QuestFilter.MASTER_QUESTS)
					|| (quest.getCategory() == QuestFilter.SPECIAL_QUESTS)
					|| (quest.getCategory() == QuestFilter.GRANDMASTER_QUESTS)) {
				questCount++;
			}
			if (quest.getCategory() == QuestFilter.MINIQUESTS) {
				miniquestCount++;
			}
			if (quest.getCategory() == QuestFilter.WORLD_EVENTS) {
				worldEventCount++;
			}
			// The alternate category is tested on its own, so one quest raises questCount and also
			// the free or member count. The Legend entry, UNCATAGORIZED in both categories, raises
			// only the node total.
			if (quest.getAltCategory() == QuestFilter.FREE_QUESTS) {
				freeQuestCount++;
			}
			if (quest.getAltCategory() == QuestFilter.MEMBER_QUESTS) {
				memberQuestCount++;
			}
		}
		// Taking each entry's categories as loadLocations passes them, the lines read 237 nodes,
		// 211 quests, 22 miniquests, 3 world events, 27 free quests and 183 member quests. The 211
		// is 27 free plus 184 member-block entries, and the member count is one lower because
		// Tales of the Arc is UNCATAGORIZED.
		System.out.println("There are " + locations.size() + " Nodes.");
		System.out.println("There are " + questCount + " Quests in total.");
		System.out.println("There are " + miniquestCount + " Miniquests in total.");
		System.out.println("There are " + worldEventCount + " World Events in total.");
		System.out.println("There are " + freeQuestCount + " Free Quests in total.");
		System.out.println("There are " + memberQuestCount + " Member Quests in total.");
		// Runs only after every child has been added and the console totals printed.
		this.setVisible(true);
	}

	/**
	 * Callers can call this whether or not the nav is open, because it does nothing when the nav
	 * is closed and otherwise moves the open panel back to the front.
	 */
	public final void refreshQuickNav() {
		// When the nav is closed, toggleQuickNav has set quickNavPanel to null, so this guard
		// keeps the method from touching a panel that no longer exists.
		if (!navVisible) {
			return;
		}
		// Removing the panel and adding it again at index 0 puts it back at the top of the child
		// order. Swing paints the child at index 0 last, so the panel is drawn over the map it
		// overlaps.
		contentPanel.remove(quickNavPanel);
		contentPanel.add(quickNavPanel, new Integer(1), 0);
		// validate lays out the container again after the child change, and repaint asks Swing to
		// draw the new stacking.
		validate();
		repaint();
	}

	/**
	 * Order matters: the search returns the first entry whose name matches exactly, and otherwise
	 * the last entry whose alias matches exactly, or else the last whose alias holds the query.
	 * Miniquests and world events use UNCATAGORIZED as their alternate category, so they count as
	 * neither free nor member.
	 */
	private static void loadLocations() {
		// Clearing first makes every call start from an empty list, so a second viewer does not
		// double the 237 entries.
		locations.clear();
		
		// Legend
		locations.add(new QuestEntry(-660, -6424, 896, 6683, QuestFilter.UNCATAGORIZED, QuestFilter.UNCATAGORIZED, "Legend", "Index", "Guide", "Tips"));		
		
		// Free quests
		locations.add(new QuestEntry(-4540, -1090, 5037, 1462, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Stolen Hearts", "Stoln Hearts"));
		locations.add(new QuestEntry(-3285, -1345, 3782, 1717, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Demon Slayer", "Demon Killer"));
		locations.add(new QuestEntry(-385, -1467, 882, 1839, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Goblin Diplomacy", "Goblin mail"));
		locations.add(new QuestEntry(-3912, -3490, 4409, 3862, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "What's Mine is Yours", "Whats mine is yours"));
		locations.add(new QuestEntry(-5, -1595, 502, 1967, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Death Plateau", "Death platau"));
		locations.add(new QuestEntry(-2900, -2225, 3397, 2597, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Cook's Assistant", "Cooks assistant"));
		locations.add(new QuestEntry(-4690, -2615, 5187, 2987, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Ernest the Chicken", "Ernst the Chicken"));
		locations.add(new QuestEntry(-4165, -4245, 4662, 4617, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Imp Catcher", "Bead Catcher"));
		locations.add(new QuestEntry(-3095, -6070, 3592, 6442, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "The Death of Chivalry", "Death of Chivalry"));
		locations.add(new QuestEntry(-268, -705, 765, 1077, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "A Shadow Over Ashdale", "Shadow Over Ashdale"));
		locations.add(new QuestEntry(-1390, -3045, 1887, 3417, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Pirate's Treasure", "Pirates Treasure"));
		locations.add(new QuestEntry(-268, -207, 765, 579, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Let Them Eat Pie", "Eat Pie", "Them Eat Pie"));
		locations.add(new QuestEntry(-705, -207, 1202, 579, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Myths of the Whitelands", "Myths of whitelands", "whitelands"));
		locations.add(new QuestEntry(-1143, -589, 1640, 961, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Wolf Whistle", "wlf whistle"));
		locations.add(new QuestEntry(-2150, 295, 2647, 77, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Druidic Ritual", "Druids Ritual", "Druid's ritual"));
		locations.add(new QuestEntry(-2780, 40, 3277, 332, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.FREE_QUESTS, "Beneath Cursed Tides", "beneth cursed tides"));
		locations.add(new QuestEntry(-3280, 40, 3777, 332, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Gunnar's Ground", "Gunnars ground"));
		locations.add(new QuestEntry(-2778, -536, 3275, 908, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS,"Vampyre Slayer", "Vampire Slayer"));
		locations.add(new QuestEntry(-2342, -335, 2839, 707, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Swept Away", "Sweep Away"));
		locations.add(new QuestEntry(-2903, -998, 3400, 1370, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.FREE_QUESTS, "Dragon Slayer", "Dragoon Slayer"));
		locations.add(new QuestEntry(-2276, -964, 2773, 1336, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Shield Of Arrav", "Sheild of Arrav"));
		locations.add(new QuestEntry(-1015, -841, 1512, 1213, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "Rune Mysteries", "Rune Misteries"));
		locations.add(new QuestEntry(-889, -965, 1386, 1337, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "The Blood Pact", "Blood Pact"));
		locations.add(new QuestEntry(-2399, -1307, 2896, 1679, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.FREE_QUESTS, "The Knight's Sword", "The Knights Sword", "Knight's Sword", "Knights Sword"));
		locations.add(new QuestEntry(-4290, -463, 4787, 835, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "The Restless Ghost", "Restless Ghost"));
		locations.add(new QuestEntry(-1896, -584, 2393, 956, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.FREE_QUESTS, "Gower Quest", "Gower Brothers"));
		locations.add(new QuestEntry(-4058, -1090, 4555, 1462, QuestFilter.NOVICE_QUESTS, QuestFilter.FREE_QUESTS, "One Piercing Note", "One Peircing Note"));
		
		// Mini-Quest
		locations.add(new QuestEntry(120, -336, 377, 708, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "From Tiny Acorns", "Tiny Acorns", "Acorns"));
		// The alias "Lost Marbles" comes before "Marbles". A query of "Marbles" therefore stops at
		// the substring hit on the first alias and never reaches the exact one, so exact stays
		// false and a later entry containing "Marbles" could still replace this one.
		locations.add(new QuestEntry(120, -590, 377, 962, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Lost Her Marbles", "Lost Marbles", "Marbles"));
		locations.add(new QuestEntry(120, -838, 377, 1210, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "A Guild of Our Own", "Guild of our own"));
		locations.add(new QuestEntry(-1530, -2225, 2027, 2597, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Alfred Grimhand Bar Crawl", "bar crawl"));
		locations.add(new QuestEntry(-2145, -2480, 2642, 2852, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "The Hunt for Surok", "Hunt for Surok"));
		locations.add(new QuestEntry(-2465, -2605, 2962, 2977, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Freeing Sir Amik Varze", "Freeing Amik Varze"));
		locations.add(new QuestEntry(-3030, -2320, 3527, 2692, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Freeing Skrach Uglogwee", "Freeing Skrach"));
		locations.add(new QuestEntry(-635, -1720, 1132, 2092, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Freeing the Goblin Generals", "Freeing Goblin Generals"));
		locations.add(new QuestEntry(-637, -1467, 1134, 1839, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Freeing the Mountain Dwarf", "Freeing Mountain Dwarf"));
		locations.add(new QuestEntry(-2025, -2985, 2522, 3357, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Freeing Pirate Pete", "Freeing Pete"));
		locations.add(new QuestEntry(-3285, -2860, 3782, 3232, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Freeing Evil Dave", "Freeing Dave"));
		locations.add(new QuestEntry(-3405, -2730, 3902, 3102, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Freeing the Lumbridge Sage", "Freeing Lumbridge Sage"));
		locations.add(new QuestEntry(-4415, -2475, 4912, 2847, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Freeing King Awowogei", "Freeing Awowogei", "Freeing Monkey"));
		locations.add(new QuestEntry(-2400, -4615, 2897, 4987, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Returning Clarence", "Returning_Clarence"));
		locations.add(new QuestEntry(-2905, -3490, 3402, 3862, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Defeating the Culinaromancer", "Defeating the Culi"));
		locations.add(new QuestEntry(-5425, -3105, 5922, 3477, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Tales of the God Wars", "Tales of God Wars"));
		locations.add(new QuestEntry(-3915, -3930, 4412, 4302, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Curse of Zaros", "Curse Zaros"));
		locations.add(new QuestEntry(-3915, -5750, 4412, 6122, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "The General's Shadow", "The Generals Shadow"));
		locations.add(new QuestEntry(-2775, -6760, 3272, 7132, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Mahjarrat Memories", "Majarrat Memories", "Majareet Memories"));
		locations.add(new QuestEntry(-2275, -7410, 2772, 7782, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Tales of Nomad", "Nomads tales"));
		locations.add(new QuestEntry(-2530, -5915, 3027, 6287, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Koschei's Troubles", "Koscheis Troubles", "Koshei's Troubles", "Kosheis Troubles"));
		locations.add(new QuestEntry(370, -1845, 127, 2217, QuestFilter.MINIQUESTS, QuestFilter.UNCATAGORIZED, "Into The Abyss", "Enter The Abyss", "Abyss"));
		
		// World Events
		locations.add(new QuestEntry(-2025, -6670, 2522, 7042, QuestFilter.WORLD_EVENTS, QuestFilter.UNCATAGORIZED, "The Bird and the Beast", "Bird and the Beast"));
		locations.add(new QuestEntry(-3095, -5875, 3592, 6247, QuestFilter.WORLD_EVENTS, QuestFilter.UNCATAGORIZED, "Battle of Lumbridge", "Battle of Lumby"));
		locations.add(new QuestEntry(-3285, -6635, 3782, 7007, QuestFilter.WORLD_EVENTS, QuestFilter.UNCATAGORIZED, "Tuska Comes", "Tuska event"));
		
		// Member quests
		locations.add(new QuestEntry(120, -80, 377, 452, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Buyers and Cellars", "Buyers and cellers", "Buyers and callars"));
		locations.add(new QuestEntry(-1142, -207, 1639, 579, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "A Soul's Bane", "souls bane", "A souls bane", "soul's bane"));
		locations.add(new QuestEntry(-1019, -1226, 1516, 1598, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Rune Memories", "run memories"));
		locations.add(new QuestEntry(-2150, 40, 2647, 332, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Jungle Potion", "Jngle Ption"));
		locations.add(new QuestEntry(-4165, 295, 4662, 77, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Big Chompy Bird Hunting", "Big Chompy Bird"));
		locations.add(new QuestEntry(-1641, -215, 2138, 587, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Tower of Life", "tower of lyfe"));
		locations.add(new QuestEntry(-1896, -215, 2393, 587, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Bringing Home the Bacon", "Bringing the bacon home", "Bring bacon home"));
		locations.add(new QuestEntry(-5050, -462, 5547, 834, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Plague City", "plage city"));
		locations.add(new QuestEntry(-4544, -393, 5041, 765, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Clock Tower", "Clok tower"));
		locations.add(new QuestEntry(-3913, -335, 4410, 707, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Monk's Friend", "Monks friend"));
		locations.add(new QuestEntry(-3535, -460, 4032, 832, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Priest in Peril", "Preist in peril"));
		locations.add(new QuestEntry(-3283, -461, 3780, 833, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Zogre Flesh Eaters", "Zorge Flesh Eaters", "Zogre Flesh Eater", "Zorge Flesh Eater"));
		locations.add(new QuestEntry(-1644, -466, 2141, 838, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Deadliest Catch", "Deadlyiest Catch"));
		locations.add(new QuestEntry(-1289, -718, 1786, 1090, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Lost City", "City Lost"));
		// Listed in the member block, but its alternate category is UNCATAGORIZED, so it adds to
		// the quest total and to neither the free nor the member count.
		locations.add(new QuestEntry(-1644, -718, 2141, 1090, QuestFilter.SPECIAL_QUESTS, QuestFilter.UNCATAGORIZED, "Tales of the Arc", "Tails of the Arc"));
		locations.add(new QuestEntry(-2340, -715, 2837, 1087, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Song from the Depths", "Song from depths"));
		locations.add(new QuestEntry(-3281, -718, 3778, 1090, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "As a First Resort", "As first resort"));
		locations.add(new QuestEntry(-4794, -719, 5291, 1091, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Waterfall Quest", "waterfal quest"));
		locations.add(new QuestEntry(-5047, -718, 5544, 1090, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Biohazard", "Resident Evil"));
		locations.add(new QuestEntry(-5300, -590, 5797, 962, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Enlightened Journey", "enlightened journy"));
		locations.add(new QuestEntry(-5680, -590, 6177, 962, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Observatory Quest", "Observatory Qwest"));
		locations.add(new QuestEntry(-5047, -969, 5544, 1341, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Underground Pass", "Aboveground Pass"));
		locations.add(new QuestEntry(-3663, -883, 4160, 1255, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Merlin's Crystal", "Merlins crystal"));
		locations.add(new QuestEntry(-706, -705, 1203, 1077, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Watchtower", "wtchtower"));
		locations.add(new QuestEntry(-3159, -965, 3656, 1337, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Nature Spirit", "Nature Spirt"));
		locations.add(new QuestEntry(-2023, -1092, 2520, 1464, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Shilo Village", "Shillo Village"));
		locations.add(new QuestEntry(-512, -965, 1009, 1337, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Hazeel Cult", "Hazel Cult"));
		locations.add(new QuestEntry(246, -1225, 251, 1597, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Perils of Ice Mountain", "Perils Ice Mountain"));
		locations.add(new QuestEntry(-258, -1225, 755, 1597, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Fishing Contest", "Fishing Quest"));
		locations.add(new QuestEntry(-887, -1348, 1384, 1720, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Carnillean Rising", "Carnilean Rising"));
		locations.add(new QuestEntry(-1120, -1348, 1617, 1720, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Rune Mechanics", "Rune mechanics"));
		locations.add(new QuestEntry(-1644, -1432, 2141, 1804, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Creature of Fenkenstrain", "Creature of Frankenstein"));
		locations.add(new QuestEntry(-3157, -1219, 3654, 1591, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Haunted Mine", "Haunted Mines"));
		locations.add(new QuestEntry(-3911, -1090, 4408, 1462, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Ghosts Ahoy", "Ghost's Ahoy"));
		locations.add(new QuestEntry(-4289, -1125, 4786, 1497, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Gertrude's Cat", "Gertrudes Cat"));
		locations.add(new QuestEntry(-5300, -1090, 5797, 1462, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Eagles' Peak", "Eagles Peak"));
		locations.add(new QuestEntry(-5675, -1090, 6172, 1462, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "In Pyre Need", "In Pire Need"));
		locations.add(new QuestEntry(-5425, -1470, 5922, 1842, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Tree Gnome Village", "Gnome Village"));
		locations.add(new QuestEntry(-5675, -1470, 6172, 1842, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "The Grand Tree", "Grand Tree"));
		locations.add(new QuestEntry(-5045, -1345, 5542, 1717, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Regicide", "Regiside"));
		locations.add(new QuestEntry(-4541, -1341, 5038, 1713, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Diamond in the Rough", "Diamond in the rogh"));
		// The query "Heroes Quest" fails the name and the first alias (the apostrophe blocks
		// containment), then matches the second alias exactly, which stops the inner loop and sets
		// exact.
		locations.add(new QuestEntry(-2905, -1470, 3402, 1842, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Heroes' Quest", "Heroe's Quest", "Heroes Quest", "Hero's Quest", "Heros' Quest", "Heros Quest"));
		locations.add(new QuestEntry(-2760, -1470, 3257, 1842, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Family Crest", "Family cest"));
		locations.add(new QuestEntry(370, -2100, 127, 2472, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Dwarf Cannon", "Dwrf Cannon"));
		locations.add(new QuestEntry(370, -2725, 127, 3097, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Between a Rock", "Rock and a hard place"));
		locations.add(new QuestEntry(120, -2100, 377, 2472, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "The Giant Dwarf", "Giant Dwarf"));
		locations.add(new QuestEntry(120, -2725, 377, 3097, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Forgettable Tale of a Drunken Dwarf", "Forgettable Tale"));
		locations.add(new QuestEntry(245, -3295, 252, 3667, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Forgiveness of a Chaos Dwarf", "Forgiveness of a Dwarf"));
		locations.add(new QuestEntry(245, -3735, 252, 4107, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "King of the Dwarves", "King of Dwarves"));
		locations.add(new QuestEntry(245, -3985, 252, 4357, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Birthright of the Dwarves", "Birthright of Dwarves"));
		locations.add(new QuestEntry(-5, -1915, 502, 2287, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Troll Stronghold", "Troll Strnghold"));
		locations.add(new QuestEntry(-5, -2542, 502, 2914, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Eadgar's Ruse", "Eadgars Ruse", "Edgars Ruse", "Edgar's Ruse"));
		locations.add(new QuestEntry(-5, -3365, 502, 3737, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "My Arm's Big Adventure", "My Ars Big Adventure", "Arm's Big Adventure", "Arms Big Adventure"));
		locations.add(new QuestEntry(-385, -1720, 882, 2092, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "The Lost Tribe", "Lost Tribe"));
		locations.add(new QuestEntry(-385, -2220, 882, 2592, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Death to the Dorgeshuun", "Death to Dorgeshuun"));
		locations.add(new QuestEntry(-130, -3425, 627, 3797, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Another Slice of H.A.M.", "Another Slice of HAM", "Slice of H.A.M", "Slice of HAM"));
		locations.add(new QuestEntry(-130, -3865, 627, 4237, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Land of the Goblins", "Land of Goblins"));
		locations.add(new QuestEntry(-130, -4245, 627, 4617, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "The Chosen Commander", "Chosen Commander"));
		locations.add(new QuestEntry(-385, -2605, 882, 2977, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Troll Romance", "Troll Love"));
		locations.add(new QuestEntry(-385, -3745, 882, 4117, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Elder Kiln", "Elder Kiln"));
		locations.add(new QuestEntry(-385, -4120, 882, 4492, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Brink of Extinction", "Brink of Extinction"));
		locations.add(new QuestEntry(-635, -3925, 1132, 4297, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Toktz-Ket-Dill", "Toktz Ket Dil"));
		locations.add(new QuestEntry(-635, -3235, 1132, 3607, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Tai Bwo Wannai Trio", "Tai Bwo Wannai"));
		locations.add(new QuestEntry(-760, -2475, 1257, 2847, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Lunar Diplomacy", "Lunar Dip"));
		locations.add(new QuestEntry(-765, -2985, 1262, 3357, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Dream Mentor", "Dream meantor"));
		locations.add(new QuestEntry(-1015, -1980, 1512, 2352, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Heart of Stone", "Heart Stone"));
		locations.add(new QuestEntry(-1135, -1865, 1632, 2237, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "The Fremennik Trials", "Fremennik Trials"));
		locations.add(new QuestEntry(-1140, -2225, 1637, 2597, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Olaf's Quest", "Olafs Quest"));
		locations.add(new QuestEntry(-885, -2355, 1382, 2727, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "The Fremennik Isles", "Fremennik Isles"));
		locations.add(new QuestEntry(-1395, -2225, 1892, 2597, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Throne of Miscellania", "Throne of misc"));
		locations.add(new QuestEntry(-1395, -2475, 1892, 2847, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Royal Trouble", "Royal Troubl"));
		locations.add(new QuestEntry(-1140, -2475, 1637, 2847, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Mountain Daughter", "Mountain Daghter"));
		locations.add(new QuestEntry(-1140, -2980, 1637, 3352, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Glorious Memories", "Glorios Memories"));
		locations.add(new QuestEntry(-1140, -3490, 1637, 3862, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Blood Runs Deep", "Blod runs deep"));
		locations.add(new QuestEntry(-1390, -2855, 1887, 3227, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Scorpion Catcher", "Scorpion_Catcher"));
		locations.add(new QuestEntry(-1531, -2981, 2028, 3353, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Horror From the Deep", "Horror From Deep"));
		locations.add(new QuestEntry(-1895, -1815, 2392, 2187, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Garden of Tranquillity", "Garden of Tranquility"));
		locations.add(new QuestEntry(-1895, -2605, 2392, 2977, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Swan Song", "Swan_Song"));
		locations.add(new QuestEntry(-1770, -3050, 2267, 3422, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Rum Deal", "Rum_deal"));
		locations.add(new QuestEntry(-1520, -3490, 2017, 3862, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Cabin Fever", "Cabin Feaver"));
		locations.add(new QuestEntry(-2130, -3105, 2627, 3477, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Love Story", "Love_Story"));
		locations.add(new QuestEntry(-2020, -1720, 2517, 2092, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "What Lies Below", "What lays below"));
		locations.add(new QuestEntry(-1770, -6640, 2267, 7012, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Hero's Welcome", "Heros welcome"));
		locations.add(new QuestEntry(-2020, -6885, 2517, 7257, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Mighty Fall", "Mighty Fall"));
		locations.add(new QuestEntry(-2275, -6765, 2772, 7137, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Nomad's Requiem", "Nomads Requiem"));
		locations.add(new QuestEntry(-2025, -3735, 2522, 4107, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Rag and Bone Man", "Rag Man"));
		locations.add(new QuestEntry(-2025, -3985, 2522, 4357, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Fur 'n' seek", "Fur n seek", "Fur n' seek", "Fur 'n seek"));
		locations.add(new QuestEntry(-2125, -3445, 2622, 3817, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "The Tale of Muspah", "Tale of Muspah"));
		locations.add(new QuestEntry(-2275, -2105, 2772, 2477, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Defender of Varrock", "Defender Varrock"));
		locations.add(new QuestEntry(-3275, -1605, 3772, 1977, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Temple of Ikov", "temple ikov"));
		locations.add(new QuestEntry(-3285, -1850, 3782, 2222, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Witch's House", "Witchs House"));
		locations.add(new QuestEntry(-3660, -1975, 4157, 2347, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Holy Grail", "Holy_Grail"));
		locations.add(new QuestEntry(-3535, -2055, 4032, 2427, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Murder Mystery", "Murder_Mystery"));
		locations.add(new QuestEntry(-3165, -2355, 3662, 2727, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Grim Tales", "Grim_Tales"));
		locations.add(new QuestEntry(-2905, -1975, 3402, 2347, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Legends' Quest", "Legends Quest", "Legend's Quest"));
		locations.add(new QuestEntry(-2400, -1870, 2897, 2242, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "One Small Favour", "One Small Favor"));
		locations.add(new QuestEntry(-2650, -1845, 3147, 2217, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "In Search of the Myreque", "In Search of Myreque"));
		locations.add(new QuestEntry(-2650, -2195, 3147, 2567, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "In Aid of the Myreque", "In Aid of Myreque"));
		locations.add(new QuestEntry(-2650, -2475, 3147, 2847, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Darkness of Hallowvale", "Darkness of Hallowale"));
		locations.add(new QuestEntry(-2905, -2480, 3402, 2852, QuestFilter.SPECIAL_QUESTS, QuestFilter.MEMBER_QUESTS, "Recipe for Disaster", "Recipie for Disaster", "RFD"));
		locations.add(new QuestEntry(-2650, -2730, 3147, 3102, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Legacy of Seergaze", "Legacy Seergaze"));
		locations.add(new QuestEntry(-2650, -2980, 3147, 3352, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Branches of Darkmeyer", "Branches of Darkmeyer"));
		locations.add(new QuestEntry(-2505, -2980, 3002, 3352, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "All Fired Up", "Fired Up"));
		locations.add(new QuestEntry(-2790, -2980, 3287, 3352, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Broken Home", "Broke Home"));
		locations.add(new QuestEntry(-3030, -2920, 3527, 3292, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Shades of Mort'ton", "Shades of Mortton", "Shades of Mor'ton", "Shades of Morton"));
		locations.add(new QuestEntry(-2650, -3230, 3147, 3602, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Lord of Vampyrium", "Lord of Vampyrium"));
		locations.add(new QuestEntry(-2655, -3740, 3152, 4112, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "River of Blood", "River Blood"));
		locations.add(new QuestEntry(-2275, -3745, 2772, 4117, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Curse of Arrav", "Curse of Arrav"));
		// The query "Fairy Tale" matches no name and no alias exactly. It is a substring of an
		// alias in this entry and in the next two, so each one replaces the last, and the search
		// ends on Fairy Tale III.
		locations.add(new QuestEntry(-1285, -1975, 1782, 2347, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Fairy Tale I Growing Pains", "Fairy Tale Growing Pains", "Fairy Tale I", "Fairy Tale part I Growing Pains", "Fairy Tale Part I", "Fairy Tale 1", "Fairy Tale Part 1"));
		locations.add(new QuestEntry(-1285, -2740, 1782, 3112, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Fairy Tale II Cure a Queen", "Fairy Tale Cure a Queen", "Fairy Tale II", "Fairy Tale part II Cure a Queen", "Fairy Tale Part II", "Fairy Tale 2", "Fairy Tale Part 2"));
		locations.add(new QuestEntry(-1285, -4175, 1782, 4547, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Fairy Tale III Battle at Orks Rift", "Fairy Tale Battle at Orks Rift", "Fairy Tale III", "Fairy Tale part III Battle at Orks Rift", "Fairy Tale Part III", "Fairy Tale 3", "Fairy Tale Part 3"));
		locations.add(new QuestEntry(-1520, -3860, 2017, 4232, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "The Great Brain Robbery", "Great Brain Robbery"));
		locations.add(new QuestEntry(-1520, -4245, 2017, 4617, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Rocking Out", "Rockin out"));
		locations.add(new QuestEntry(-1520, -4490, 2017, 4862, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "A Clockwork Syringe", "Clockwork Syringe"));
		locations.add(new QuestEntry(-2270, -3985, 2767, 4357, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Tribal Totem", "TRIBAL_TOTEM"));
		locations.add(new QuestEntry(-2530, -3985, 3027, 4357, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "The Hand in the Sand", "Hand in the Sand"));
		locations.add(new QuestEntry(-2400, -4370, 2897, 4742, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Back to my Roots", "Back to Roots"));
		locations.add(new QuestEntry(-3280, -3235, 3777, 3607, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Elemental Workshop I", "Elemental Workshop", "Elemental Workshop 1"));
		locations.add(new QuestEntry(-3280, -3485, 3777, 3857, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Elemental Workshop II", "Elemental Workshop 2"));
		locations.add(new QuestEntry(-3280, -3735, 3777, 4107, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Elemental Workshop III", "Elemental Workshop 3"));
		locations.add(new QuestEntry(-3280, -3985, 3777, 4357, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Elemental Workshop IV", "Elemental Workshop 4"));
		locations.add(new QuestEntry(-3535, -4365, 4032, 4737, QuestFilter.SPECIAL_QUESTS, QuestFilter.MEMBER_QUESTS, "Dimension of Disaster", "Dimensions of Disaster", "D.O.D", "DOD"));
		locations.add(new QuestEntry(-3660, -2605, 4157, 2977, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "King's Ransom", "Kings ransom"));
		locations.add(new QuestEntry(-3910, -2725, 4407, 3097, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "The Tourist Trap", "Tourist Trap"));
		locations.add(new QuestEntry(-4165, -2665, 4662, 3037, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "The Dig Site", "Dig Site"));
		// "DT" is reached by "dt" through the case-blind exact check, but not by "D" or "T" typed
		// in lowercase, since the substring test keeps case.
		locations.add(new QuestEntry(-3785, -3110, 4282, 3482, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Desert Treasure", "DT"));
		locations.add(new QuestEntry(-4290, -3110, 4787, 3482, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Recruitment Drive", "Recruit Drive"));
		locations.add(new QuestEntry(-4545, -1560, 5042, 1932, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Icthlarin's Little Helper", "Icthlarins Little Helper"));
		locations.add(new QuestEntry(-4160, -1850, 4657, 2222, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "The Golem", "Golem"));
		locations.add(new QuestEntry(-4420, -1910, 4917, 2282, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Rat Catchers", "Rat Catcher"));
		locations.add(new QuestEntry(-4905, -1975, 5402, 2347, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Contact!", "Contact"));
		locations.add(new QuestEntry(-5045, -1920, 5542, 2292, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Roving Elves", "Roming Elves"));
		// Carries the same four coordinates as Roving Elves on the line above.
		locations.add(new QuestEntry(-5045, -1920, 5542, 2292, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "The Feud", "Feud"));
		locations.add(new QuestEntry(-5550, -1980, 6047, 2352, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "The Path of Glouphrie", "Path of Glouphrie"));
		locations.add(new QuestEntry(-5675, -1725, 6172, 2097, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "The Eyes of Glouphrie", "Eyes of Glouphrie"));
		locations.add(new QuestEntry(-5550, -2355, 6047, 2727, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Prisoner of Glouphrie", "Prisoner of Glouphrie"));
		locations.add(new QuestEntry(-5550, -1725, 6047, 2097, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Monkey Madness", "Monkey Maddness", "MM"));
		locations.add(new QuestEntry(-4690, -2065, 5187, 2437, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Smoking Kills", "Smokin Kills"));
		locations.add(new QuestEntry(-4420, -2225, 4917, 2597, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Spirits of the Elid", "Spirits of Elid"));
		locations.add(new QuestEntry(-4290, -2165, 4787, 2537, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Missing My Mummy", "Missing My Mommy"));
		locations.add(new QuestEntry(-4040, -2165, 4537, 2537, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Shadow of the Storm", "Shadow of Storm"));
		locations.add(new QuestEntry(-4905, -2350, 5402, 2722, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Dealing with Scabaras", "Dealing with Scarabs"));
		locations.add(new QuestEntry(-5175, -3050, 5672, 3422, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Sheep Herder", "Sheap Herder"));
		locations.add(new QuestEntry(-5050, -3365, 5547, 3737, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Mourning's Ends part I", "Mourning's End", "Mournings End I", "Mournings End part I", "Mournings End", "Mournings End I", "MEP1", "MEPI"));
		locations.add(new QuestEntry(-5050, -4425, 5547, 4797, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Mourning's Ends part II", "Mourning's End II", "Mourning's End 2", "Mournings End part II", "Mournings End II", "Mournings End 2", "MEP2", "MEPII"));
		locations.add(new QuestEntry(-5300, -3800, 5797, 4172, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Catapult Construction", "Catapult Constr"));
		locations.add(new QuestEntry(-5170, -3610, 5667, 3982, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Cold War", "Penguin War"));
		// The query "Slug" equals this alias when case is ignored, which sets exact. The later
		// Slug Menace entry then cannot take over through its substring alias, so the search stays
		// on Sea Slug.
		locations.add(new QuestEntry(-4920, -3485, 5417, 3857, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Sea Slug", "slug"));
		locations.add(new QuestEntry(-4690, -3230, 5187, 3602, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Animal Magnetism", "Animal Magnet"));
		locations.add(new QuestEntry(-4420, -3520, 4917, 3892, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Do No Evil", "Do some evil"));
		locations.add(new QuestEntry(-4290, -3485, 4787, 3857, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Wanted!", "wanted"));
		locations.add(new QuestEntry(-4160, -3865, 4657, 4237, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Devious Minds", "Deivious Minds"));
		locations.add(new QuestEntry(-4545, -3865, 5042, 4237, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "A Tail of Two Cats", "Tail of Two Cats"));
		locations.add(new QuestEntry(-4920, -3865, 5417, 4237, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Slug Menace", "Slug Menace"));
		locations.add(new QuestEntry(-5175, -3990, 5672, 4362, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Hunt for Red Raktuber", "Hunt red Raktuber"));
		locations.add(new QuestEntry(-5175, -4245, 5672, 4617, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Some Like it Cold", "some like cold"));
		locations.add(new QuestEntry(-4920, -4115, 5417, 4487, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Kennith's Concerns", "Kenniths Concerns"));
		locations.add(new QuestEntry(-4920, -4365, 5417, 4737, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Salt in the Wound", "Salt in Wound"));
		locations.add(new QuestEntry(-4670, -4370, 5167, 4742, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Spirit of Summer", "Summer Spirit"));
		locations.add(new QuestEntry(-4670, -4620, 5167, 4992, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Summer's End", "Summers end"));
		locations.add(new QuestEntry(-4165, -4500, 4662, 4872, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Quiet Before the Swarm", "Quiet Before Swarm"));
		locations.add(new QuestEntry(-3785, -4500, 4282, 4872, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Temple at Senntisten", "Temple at Senntisten", "Temple of Senntisten", "The Temple of Senntisten", "TTaS", "TaS"));
		locations.add(new QuestEntry(-4165, -4880, 4662, 5252, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "A Void Dance", "Void Dance"));
		locations.add(new QuestEntry(-4165, -5125, 4662, 5497, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Void Stares Back", "Void Stares Back"));
		locations.add(new QuestEntry(-3410, -4950, 3907, 5322, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Fight Arena", "Fight_Arena"));
		locations.add(new QuestEntry(-3155, -4875, 3652, 5247, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Tears of Guthix", "Guthix dies", "tog"));
		locations.add(new QuestEntry(-2905, -5125, 3402, 5497, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "While Guthix Sleeps", "While Guthix Sleep"));
		locations.add(new QuestEntry(-2525, -5225, 3022, 5597, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Enakhra's Lament", "Enakhras Lament"));
		locations.add(new QuestEntry(-2905, -5380, 3402, 5752, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Ritual of th Mahjarrat", "rotm"));
		locations.add(new QuestEntry(-4290, -5630, 4787, 6002, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Making History", "Destorying History"));
		locations.add(new QuestEntry(-4670, -5630, 5167, 6002, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Within The Light", "Within Light"));
		locations.add(new QuestEntry(-3285, -5480, 3782, 5852, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Firemaker's Curse", "The Firemakers Curse"));
		locations.add(new QuestEntry(-2905, -5630, 3402, 6002, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "The World Wakes", "World Wakes", "TWW"));
		locations.add(new QuestEntry(-2900, -6380, 3397, 6752, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Missing, Presumed Death", "Missing Presumed Death"));
		locations.add(new QuestEntry(-2525, -6760, 3022, 7132, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Dishonour Among Thieves", "Dishonor Among Thieves"));
		locations.add(new QuestEntry(-3025, -6760, 3522, 7132, QuestFilter.EXPERIENCED_QUESTS, QuestFilter.MEMBER_QUESTS, "Kindred Spirits", "Kindrid Spirits"));
		locations.add(new QuestEntry(-3285, -6890, 3782, 7262, QuestFilter.NOVICE_QUESTS, QuestFilter.MEMBER_QUESTS, "Call of the Ancestors", "Goebies"));
		locations.add(new QuestEntry(-3535, -6765, 4032, 7137, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "One of A Kind", "ooak"));
		locations.add(new QuestEntry(-3785, -6640, 4282, 7012, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Fate of the Gods", "fotg"));
		locations.add(new QuestEntry(-4040, -6130, 4537, 6502, QuestFilter.INTERMEDIATE_QUESTS, QuestFilter.MEMBER_QUESTS, "Meeting History", "Meeting Herstory"));
		locations.add(new QuestEntry(-4670, -6135, 5167, 6507, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Plague's End", "Plagues End"));
		locations.add(new QuestEntry(-4040, -6895, 4537, 7267, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "The Light Within", "Light Within"));
		locations.add(new QuestEntry(-2275, -7150, 2772, 7522, QuestFilter.MASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Nomad's Elegy", "Nomads Elegy"));
		// Appended last, so a non-exact substring hit here replaces any earlier non-exact alias
		// hit.
		locations.add(new QuestEntry(-3160, -7285, 3657, 7657, QuestFilter.GRANDMASTER_QUESTS, QuestFilter.MEMBER_QUESTS, "Children of Mah", "COM"));
	}

	// Handles the text typed into the search field: commands ("debug", "add", "dump", "plot", "upd <name>") or a quest name.
	static void search(MapViewer viewer, String query) {
		String text = query.trim();
		// Strip the placeholder text if the user typed after it
		if (text.toLowerCase().startsWith("search...")) {
			// "Search..." is 9 characters, so "Search...Regicide" leaves "Regicide". The test
			// lowercases first, so "SEARCH..." is stripped too, and the field then shows the
			// cleaned text.
			text = text.substring(9).trim();
			viewer.searchField.setText(text);
		}
		// Set by the "upd " prefix. It sends a found entry to recordLocation instead of moving the
		// map.
		boolean update = false;
		if (text.equalsIgnoreCase("debug") || text.equalsIgnoreCase("debugging")) {
			// Both debug and add return at once, leaving the field text as typed.
			viewer.mapPanel.toggleDebug();
			return;
		}
		if (text.equalsIgnoreCase("add")) {
			// Only MapPanel acts on this command. Nothing it produces is read here.
			viewer.mapPanel.printPosition();
			return;
		}
		if (text.equalsIgnoreCase("dump")) {
			viewer.searchField.setText("");
			// Writes the current locations out as source lines
			try (BufferedWriter writer = new BufferedWriter(new FileWriter("locations.txt"))) {
				// The file opens with a clear call followed by one add call per entry, the same
				// shape as the body of loadLocations.
				writer.write("locations.clear();");
				writer.newLine();
				for (QuestEntry location : locations) {
					// The four coordinates are written in getter order: offset x and y, then image x
					// and y. Spaces in each category's text are replaced with underscores to form
					// a constant name.
					writer.write("locations.add(new QuestEntry(" + location.getX() + ", " + location.getY()
							+ ", " + location.getImageX() + ", " + location.getImageY() + ", QuestFilter."
							+ location.getCategory().toString().replaceAll(" ", "_") + ", QuestFilter."
							+ location.getAltCategory().toString().replaceAll(" ", "_") + ", \"" + location.getName()
							+ "\", ");
					// Aliases are joined by a bare comma, with none after the last, so aliases A
					// and B come out as "A","B".
					for (int i = 0; i < location.getAliases().length; i++) {
						writer.write("\"" + location.getAliases()[i] + "\""
								+ (i >= location.getAliases().length - 1 ? "" : ","));
					}
					// Each entry ends its own line, so the list as loaded gives 238 lines: the
					// clear line plus 237 entries.
					writer.write("));");
					writer.newLine();
				}
			} catch (IOException exception) {
				// A write failure is only printed. The field is already cleared and the command
				// still returns.
				exception.printStackTrace();
			}
			return;
		}
		if (text.toLowerCase().startsWith("upd ")) {
			update = true;
			// The test lowercased the text first, so "UPD " is also accepted, and substring(4)
			// removes exactly those four characters.
			text = text.substring(4);
		}
		// The prefix is removed before this check, so "upd plot" also starts the plot timer.
		if (text.equalsIgnoreCase("plot")) {
			viewer.searchField.setText("");
			// java.util.Timer runs PlacementTask on its own thread, not the event thread: first
			// after 5 ms, then again at a period of 3 ms per entry, so 237 entries give 711 ms. An
			// empty list makes the period 0, which Timer.schedule rejects with
			// IllegalArgumentException. Each plot command starts another Timer.
			new Timer().schedule(new PlacementTask(viewer), 5L, locations.size() * 3);
			return;
		}
		// Stays null unless a name or alias matches, and null leads to the error dialog below.
		QuestEntry found = null;
		// Set by an exact alias match, which a later substring match then no longer replaces.
		boolean exact = false;
		for (QuestEntry location : locations) {
			// A match on the main name ends the whole search at once. An alias match only ends the
			// inner loop, so a later entry whose alias also matches replaces it, unless the earlier
			// alias matched exactly. The order of entries in loadLocations therefore decides which
			// quest a vague query finds.
			if (location.getName().equalsIgnoreCase(text)) {
				found = location;
				break;
			}
			// An alias match does not end the search; a later exact alias match replaces it, and so
			// does a later substring match unless this one is exact
			if (location.getAliases() != null && location.getAliases().length > 0) {
				for (String alias : location.getAliases()) {
					// The exact-alias check ignores case, but the substring check is
					// case-sensitive. "Marbles" matches "Lost Marbles", while "marbles" only
					// matches an alias that contains that exact lowercase text. Because of the
					// substring rule, a short query such as "Abyss" can match several entries.
					// An empty query is inside every alias, so it takes no substring match.
					if (text.equalsIgnoreCase(alias) || (!exact && !text.isEmpty() && alias.contains(text))) {
						// The OR-assignment keeps exact true once it has been set, and a substring
						// hit leaves it unchanged.
						exact |= text.equalsIgnoreCase(alias);
						found = location;
						break;
					}
				}
			}
		}
		if (found == null) {
			// The dialog shows the text after trimming and prefix removal, so "upd Foo" is
			// reported as [Foo].
			JOptionPane.showMessageDialog(viewer.contentPanel, "Could not find quest name for [" + text + "]",
					"No results found", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (update) {
			// The map is not moved on an update, and the field is reset to "upd " so the next name
			// can be typed straight after the prefix.
			viewer.searchField.setText("upd ");
			viewer.mapPanel.recordLocation(found);
			viewer.refreshQuickNav();
			return;
		}
		// A plain search moves the map to the entry's offset. Quick nav is refreshed
		// only if it is already showing.
		viewer.mapPanel.setOffset(found.getX(), found.getY());
		viewer.refreshQuickNav();
	}

	/**
	 * Opens the nav when this viewer has no panel. It closes the nav only when the panel exists
	 * and the static flag is also set, so with a panel present but the flag cleared elsewhere, the
	 * call does nothing.
	 */
	static void toggleQuickNav(MapViewer viewer) {
		if (viewer.quickNavPanel != null) {
			if (navVisible) {
				// Removing the panel and nulling the field means the next opening builds a new
				// QuestListPanel instead of reusing this one.
				viewer.contentPanel.remove(viewer.quickNavPanel);
				viewer.quickNavPanel = null;
				navVisible = false;
				viewer.validate();
				viewer.repaint();
			}
		} else {
			// The panel receives the viewer and covers the left 200 pixels of the map, from the
			// top down to the button row at 745.
			viewer.quickNavPanel = new QuestListPanel(viewer);
			viewer.quickNavPanel.setBounds(0, 0, 200, 745);
			// Index 0 makes it the front child, drawn over the map, and refreshQuickNav repeats
			// this move to keep it in front.
			viewer.contentPanel.add(viewer.quickNavPanel, new Integer(1), 0);
			navVisible = true;
			viewer.validate();
			viewer.repaint();
		}
	}
}
