package unnamed;

/**
 * Menu sound switch: on while the menus are up, off during playback, restored from the copy
 * PlaybackMenu keeps in AppSettings.tempMenuSound.
 */
public class MenuSound {
	private static boolean soundEnabled = true;

	public static boolean isMenuSoundEnabled() {
		return soundEnabled;
	}

	public static boolean isSoundEnabled() {
		return isMenuSoundEnabled();
	}

	public static void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}
}
