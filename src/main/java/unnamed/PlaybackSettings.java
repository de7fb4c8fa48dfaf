package unnamed;

/**
 * The feature position and the playback choices of this run. The feature position is kept in the
 * player's persistent folder (ResourceKeys.featureTimeKey of res_dta.txt), so a later start can
 * offer to resume from it. DiscSettings names the same position its saved media time.
 */
public class PlaybackSettings {
	private static long featureTime = 0L;
	private static boolean timeSet = false;
	private static boolean splashPlayed = false;
	private static boolean directPlay = false;
	private static boolean resetPending = false;

	/**
	 * Reads the stored feature position; called at each start of the title.
	 */
	public static void load() {
		ResumeData rd = ResumeData.open(ResourceKeys.resourceDataFile);
		featureTime = parseTime(rd.getValue(ResourceKeys.featureTimeKey));
		rd.close();
		timeSet = false;
	}

	static long parseTime(String value) {
		if (ThreadUtils.isEmpty(value)) {
			return 0L;
		}
		try {
			return Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return 0L;
		}
	}

	/**
	 * Keeps the feature position (media time in nanoseconds; 0 = from the beginning) and writes it
	 * to the persistent folder.
	 */
	public static void setFeatureTime(long time) {
		timeSet = true;
		if (time == featureTime) {
			return;
		}
		featureTime = time;
		ResumeData rd = ResumeData.open(ResourceKeys.resourceDataFile);
		rd.setValue(ResourceKeys.featureTimeKey, String.valueOf(time));
		rd.close();
	}

	public static long getSavedFeatureTime() {
		return featureTime;
	}

	/**
	 * The stored feature position; not 0 means the feature can be resumed.
	 */
	public static long getMediaTime() {
		return featureTime;
	}

	/**
	 * True once a feature position has been set in this run.
	 */
	public static boolean isTimeSet() {
		return timeSet;
	}

	/**
	 * Marks the title as resumed, so the splash is not played again.
	 */
	public static void setResumed(boolean resumed) {
		splashPlayed = resumed;
	}

	public static boolean isSplashPlayed() {
		return splashPlayed;
	}

	public static void setDirectPlay(boolean direct) {
		directPlay = direct;
	}

	/**
	 * Set when the menu language changes: the title is restarted with the choices reset.
	 */
	public static void setResetPending(boolean pending) {
		resetPending = pending;
	}
}
