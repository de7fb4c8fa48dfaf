package unnamed;

/**
 * Ids of the menus that PlaybackMenu and the states show, look up and chain. An id that names a
 * screen of ScreenIds holds the same value; the others are the handler prefixes of their
 * controllers or names of screens that the disc does not build.
 */
public class MenuButtonIds {
	public static final String EXTRAS_MENU = ScreenIds.MAIN_MENU;
	public static final String FEATURE_BONUS_SCREEN = ScreenIds.MAIN_MENU;
	public static final String LOADING_MENU = ScreenIds.LOADING_SCREEN_ID;
	public static final String RESUME_MENU = ScreenIds.DISC_RESUME_MENU;
	public static final String UHD_RESUME_MENU = ScreenIds.DISC_RESUME_MENU;
	public static final String LANGUAGE_SCREEN = ScreenIds.LANGUAGE_SELECTION;

	public static final String GALLERY_MENU = "gallerymenu";
	public static final String FORCED_TRAILER_MENU = "forcedTrailersMenu";
	/** Bookmark messages (payload 0 added, 2 maximum); controller BookmarkMessagesMenu. */
	public static final String BDLIVE_MSG_MENU = "bookmarksMessagesMenu";
	/** BD-Live messages (type 1); controller TmBdLiveMessages. */
	public static final String BDLIVE_DEBUG_MENU = "genericBDLiveMessages_TM";
	/** MMP messages (type 0); controller StreamBdLiveMessages. */
	public static final String MMP_MSG_MENU = "genericBDLiveMessages_Stream";
	/** Error message; controller EasterEggBdLiveMessages. */
	public static final String ERROR_MENU = "genericEasterEggBDLiveMessages";

	public static final String COMMENTARY_MENU = "commentaryMenu";
	public static final String COMMENTARY_EXTRAS = "commentaryExtrasMenu";
	public static final String BLU_METER_MENU = "bluMeterMenu";
	public static final String BLU_METER_ALT = "bluMeterAltMenu";
	public static final String NOTICE_MENU = "noticeMenu";
	public static final String TRIVIA_MENU = "triviaMenu";
	public static final String HOLD_MENU = "holdMenu";
	public static final String ULTRA_EXIT_MENU = "ultraExitMenu";
	public static final String ULTRA_PLAY_MENU = "ultraPlayMenu";
	public static final String VAM_PLAY = "vamPlayMenu";
}
