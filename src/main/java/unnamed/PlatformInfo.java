package unnamed;

/**
 * What the player gives the title: where the disc files are, the disc id, the build flags. Top of
 * the settings chain PlatformInfo <- SystemSettings <- AppSettings <- PlaybackState, so each name
 * below is one variable whichever of the four classes names it.
 */
public class PlatformInfo {
	/**
	 * Folder of the disc files (resources*.xml, art, config.xml), ending with a separator so file
	 * names are appended directly.
	 */
	public static String RESOURCES_PATH = System.getProperty("bluray.vfs.root", "src/main/resources/disc") + "/";

	/**
	 * The resource repository in use: the loader set first, then the set of the menu language.
	 */
	public static ResourceRepository resourceRepo = null;

	/**
	 * True on the PC emulator build; the player stand-in runs the disc as a player does.
	 */
	public static boolean isOnPC = false;

	public static boolean DEBUG_BUILD = false;

	/**
	 * Logger.log prints a message whose level is at least minLogLevel.
	 */
	public static int minLogLevel = 50;

	/**
	 * Id of this disc (32 hex digits), as in the disc table of BinaryDiscData. The title
	 * configuration sets it.
	 */
	public static String DISC_ID = null;

	/**
	 * Folder the player gives the title for persistent files, created when first written.
	 */
	public static String getPersistentRoot() {
		return System.getProperty("dvb.persistent.root", "target/persistent");
	}
}
