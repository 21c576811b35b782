/*
 * Creates the map viewer and prints any exception its construction throws.
 */
package watson.runescape;

final class MapLauncher implements Runnable
{
	@Override
	public final void run() {
		try {
			new MapViewer();
		} catch(final Exception e) {
			e.printStackTrace();
		}
	}
};
