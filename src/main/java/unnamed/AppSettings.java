package unnamed;

/**
 * Settings of the title that the menus read as AppSettings.X and the states as PlaybackState.X.
 * Each name is declared once, here, so both names reach the same variable (PlaybackState extends
 * AppSettings). The platform values (RESOURCES_PATH, resourceRepo, isOnPC, DISC_ID, REGION_A) come
 * from SystemSettings and PlatformInfo above it. FeatureInit.init() sets the disc's own values from
 * the title configuration.
 */
public class AppSettings extends SystemSettings {
	public static boolean IS_HDR_CONVERSION_MODE = false;
	public static boolean SDR_TITLE = false;
	public static boolean ENABLE_QUERY = false;
	public static boolean CHANGE_LANGUAGE_DESTROY_XLET = true;
	/**
	 * Studio type
	 */
	public static final int StudioType_Disney = 1;
	public static final int StudioType_Marvel = 2;
	public static final int StudioType_Lucas = 3;
	public static final int StudioType_Pixar = 4;
	public static final int StudioType_NonDisney = 5;
	public static final int StudioType_Searchlight = 6;
	public static final int StudioType_20thStudios = 7;

	/**
	 * StudioType holds one of the StudioType_ constants above.
	 */
	public static int StudioType = StudioType_Disney;
	/**
	 * Binge template flags
	 */
	public static boolean isBingeTemplate = false;
	public static boolean TOPMENU_HAS_SUB_VIDEOS = false;
	public static boolean isBingeDesign = true;
	public static boolean WAIT_FOR_MARK = false;
	public static boolean isADESButtonExists_in_ILSM = false; // this should be set to true if the ADES button exists.
	public static boolean ADES_Selected = false;
	public static boolean NarrationMode = false;
	public static int CURRENT_MENU_LANGUAGE;
	public static String currentMenuLanguage = "_eng"; // default
	public static String currentMenuRegion = "DM"; //DOMESTIC
	public static boolean JPN_DISC_ONLY = false;
	public static boolean HAS_SPLASH = false;
	public static long SPLASH_DELAY = 0;
	public static ImageAsset[] CHAPTER_TEXT_layers = null;
	public static boolean HAS_MET_PLAYLISTS = false;
	public static boolean DynammicLoading = false;
	public static boolean CAN_PLAY_3D = false;
	public static int OFFSET_SEQUENCEID_3D_TOPMENU = 0;
	public static int OFFSET_SEQUENCEID_3D_FEATURE = 0;
	public static String FEATURE_NAME_3D = "FPL_MainFeature";
	public static boolean ALL_VAM_3D = false;
	public static int NUMBER_OF_COLUMNS = 0;
	public static int DESTROY_TITLE = 10;
	public static boolean isPopupMode = false;
	public static String tm_ExtrasButtonID = "tm_ExtrasButton";
	public static String fpu_ExtrasButtonID = "fpu_ExtrasButton";
	public static String commentaryButtonID = "commentary";
	public static String BINGE_commentaryButtonID = "playMovieButtonWithCommentary";
	public static String previewsButtonID = "";
	public static int TEMPLATE_TYPE = 1;
	//local copy of Menu Sounds enabled/disabled flag.
	public static boolean tempMenuSound = MenuSound.isMenuSoundEnabled();
	public static boolean HAS_MULTIPLE_DISCS = false;
	public static Object tm_EpisodeSelectionBtnID = "tm_EpisodesSelectionButton";
	public static boolean PLAYBACK_IN_TRANSITION = false;
	public static boolean IS_MOD_DISC = false;
	public static boolean IS_VAM_DISC = false;
	public static boolean VAM_PLAY_ALL_POST_FEATURE = false;
	public static boolean BLU_METER_EXIST = false;
	public static boolean VAM_POP_MENU_EXISTS = true;
	public static boolean FEATURE_PLAY_AUTOMATICALLY = false;
	public static boolean IS_UHD = false;
	/**
	 * Chooses FEATURE_1 when the audio languages contain "eng", otherwise FEATURE_2.
	 */
	public static void selectCorrectFeatureAccordingToAudio() {
		if (StateMachine.getInstance().getAudioLanguages().indexOf("eng") > -1) {
			MediaRegistry.selectFeature(PlaybackState.FEATURE_1);
		} else {
			MediaRegistry.selectFeature(PlaybackState.FEATURE_2);
		}
	}

}
