package unnamed;

/**
 * Stored settings of the disc: the disc and playlist being played, the resume point offered at
 * start and the viewer's answer, the stream choices and menu flags. The feature position (media
 * time) is the one PlaybackSettings keeps in the persistent folder; the disc it belongs to is kept
 * there too, so the resume point matches the disc on the next start.
 */
public class DiscSettings {
	/** res_dta.txt key of the disc the stored feature position belongs to. */
	public static final String DISC_KEY = "disc";

	private static byte disc = 0;
	private static byte selectedDisc = 0;
	private static long discMediaTime = 0L;
	private static int discMode = 0;
	private static byte versionId = 0;
	private static byte kind = 0;
	private static short playlistId = 0;

	private static long resumeTime = 0L;
	private static boolean resumeAvailable = false;
	private static boolean resumeSelected = false;
	private static boolean resumeEnabled = true;
	private static boolean discTrackerShown = false;
	private static boolean autoStart = false;
	private static byte startOption = 0;
	private static byte startChapter = 0;
	private static byte menuOption = 0;

	private static boolean menuVisible = false;
	private static boolean menuPresented = false;
	private static boolean featurePresented = false;
	private static boolean active = false;
	private static boolean playbackPending = false;

	private static byte audioSet = 0;
	private static int subtitleSet = 0;
	private static boolean subtitleFlag = false;
	private static byte commentaryAudio = 0;
	private static int commentarySubtitle = 0;
	private static boolean commentarySubtitleFlag = false;

	/**
	 * Reads the stored feature position at the start of the title: it becomes the resume point
	 * offered (when persistent resume is enabled). The flags of the previous run are cleared.
	 */
	public static void load() {
		PlaybackSettings.load();
		ResumeData rd = ResumeData.open(ResourceKeys.resourceDataFile);
		disc = (byte) PlaybackSettings.parseTime(rd.getValue(DISC_KEY));
		rd.close();
		resumeTime = PlaybackState.ENABLE_PERSISTENT_RESUME ? PlaybackSettings.getSavedFeatureTime() : 0L;
		resumeAvailable = resumeTime > 0;
		resumeSelected = false;
		menuPresented = false;
		featurePresented = false;
		active = false;
	}

	public static boolean isMultiDisc() {
		return PlaybackState.HAS_MULTIPLE_DISCS;
	}

	public static byte getDisc() {
		return disc;
	}

	public static void setDisc(byte d) {
		if (d == disc) {
			return;
		}
		disc = d;
		ResumeData rd = ResumeData.open(ResourceKeys.resourceDataFile);
		rd.setValue(DISC_KEY, String.valueOf(d));
		rd.close();
	}

	/**
	 * The disc chosen for the next feature (multi-disc sets).
	 */
	public static byte getSavedDisc() {
		return selectedDisc;
	}

	public static void setSelectedDisc(byte d) {
		selectedDisc = d;
	}

	public static void setDiscMediaTime(long time) {
		discMediaTime = time;
	}

	public static void clearDiscState() {
		selectedDisc = 0;
		discMediaTime = 0L;
	}

	/**
	 * 3 plays the recap episode of the feature; 0 is the normal mode.
	 */
	public static int getDiscMode() {
		return discMode;
	}

	public static byte getVersionId() {
		return versionId;
	}

	public static void setKind(byte k) {
		kind = k;
	}

	public static void setPlaylistId(short id) {
		playlistId = id;
	}

	// The feature position, shared with PlaybackSettings (persistent).

	public static long getMediaTime() {
		return PlaybackSettings.getMediaTime();
	}

	public static void setMediaTime(long time) {
		PlaybackSettings.setFeatureTime(time);
	}

	public static long getSavedMediaTime() {
		return PlaybackSettings.getSavedFeatureTime();
	}

	public static void setSavedMediaTime(long time) {
		PlaybackSettings.setFeatureTime(time);
	}

	// The resume point offered at start and the viewer's answer.

	/**
	 * The resume point the main feature starts from (0 = from the beginning). It is used once:
	 * when the feature is presented it is cleared.
	 */
	public static long getResumeTime() {
		return resumeTime;
	}

	public static void setResumeTime(long time) {
		resumeTime = time;
	}

	public static long getResumePosition() {
		return resumeTime;
	}

	public static void setResumePosition(long position) {
		resumeTime = position;
	}

	/**
	 * False once the resume question is answered with no (or after the resume state).
	 */
	public static boolean isResumeAvailable() {
		return resumeAvailable;
	}

	public static void setResumeAvailable(boolean available) {
		resumeAvailable = available;
	}

	public static void setResumeSelected(boolean selected) {
		resumeSelected = selected;
	}

	public static void setResumeEnabled(boolean enabled) {
		resumeEnabled = enabled;
	}

	public static void setDiscTrackerShown(boolean shown) {
		discTrackerShown = shown;
	}

	public static void setAutoStart(boolean auto) {
		autoStart = auto;
	}

	public static void setStartOption(byte option) {
		startOption = option;
	}

	public static void setStartChapter(byte chapter) {
		startChapter = chapter;
	}

	public static void setMenuOption(byte option) {
		menuOption = option;
	}

	// Menu and presentation flags.

	public static void setMenuVisible(boolean visible) {
		menuVisible = visible;
	}

	public static void setMenuPresented(boolean presented) {
		menuPresented = presented;
	}

	/**
	 * True once the top menu has been presented in this run: it then starts at its loop point.
	 */
	public static boolean isLooping() {
		return menuPresented;
	}

	public static void setPresentedFlag(boolean presented) {
		featurePresented = presented;
	}

	/**
	 * The main feature is presented: the resume point has been used.
	 */
	public static void setActive(boolean isActive) {
		active = isActive;
		if (isActive) {
			resumeTime = 0L;
		}
	}

	public static void setPlaybackPending(boolean pending) {
		playbackPending = pending;
	}

	// Stream choices.

	public static void setAudioSet(byte set) {
		audioSet = set;
	}

	public static void setSubtitleSet(int set) {
		subtitleSet = set;
	}

	public static void setSubtitleSet(boolean flag) {
		subtitleFlag = flag;
	}

	public static void setCommentaryAudio(byte stream) {
		commentaryAudio = stream;
	}

	public static void setCommentarySubtitle(int set) {
		commentarySubtitle = set;
	}

	public static void setCommentarySubtitle(boolean flag) {
		commentarySubtitleFlag = flag;
	}
}
