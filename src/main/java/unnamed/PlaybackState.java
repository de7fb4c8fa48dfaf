/*
 * Holds the program's global playback, menu and disc settings as static fields and derives chapter
 * data from the feature playlist. initPlayback turns that playlist's entry marks into
 * NUMBER_OF_CHAPTERS, chaptersMediaTime and TOTAL_PROGRESS, which getChapterNumber searches.
 * initPlayback_Rated and initPlayback_Unrated fill private copies that switchToRated and
 * switchToUnrated install. initFeaturesParameters and initEpisodeParameters settle the feature
 * playlist name, with its region suffix, that these lookups use.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class PlaybackState extends AppSettings {
	public static boolean EXPERIMENT = false;

	public static String TITLE_CONFIGURATION_FILENAME = "config.xml"; // the title configuration
	public static boolean IS_CONNECTED_TO_SHD_DISPLAY = false; // set to true when running on a SHD display
	public static boolean IS_CONNECTED_TO_HDR_DISPLAY = false; // set to true when running on a HDR display
	public static boolean IS_PROFILE_6_3_0 = false; // set to true when running on a 6.3.0 device
	public static boolean IS_PROFILE_6_3_1 = false; // set to true when running on a 6.3.1 device
	public static String DYNAMIC_RANGE_CONVERSION_LEVEL = null;

	public static boolean ENABLE_UHD = false;

	public static boolean HideTimelineBackgroundInScenesMenu = false;

	/* Used to check for domestic only / international only / hybrid projects.
	 *
	 */
	public static int PROJECT_TYPE;
	/**
	 * PROJECT_TYPE has no initializer, so it stays 0 until it is assigned, and 0 matches none of
	 * these three values.
	 */
	public final static int DOMESTIC = 1;
	public final static int INTERNATIONAL = 2;
	public final static int HYBRID = 3;


	public static boolean SCENES_ABOVE_GROUPS = false; // This force laods the Scenes menu above the specific group menus

	public static boolean repositionFeatureResumeTimeline = false;
	public static int repositionedFeatureResumeTimelineX = 0;
	public static int repositionedFeatureResumeTimelineY = 0;


	/**
	 * Menu Layout type
	 */
	public static final int MenuLayoutType_AllHorizontal = 1;
	public static final int MenuLayoutType_AllVertical = 2;
	public static final int MenuLayoutType_Pixar = 3;
	public static final int MenuLayoutType_Custom = 4;

	public static int MenuLayoutType = MenuLayoutType_AllHorizontal;// The default
	public static boolean hideParentMenu = true; // By default, parent menu is hidden

	/**
	 * Stays null until it is assigned; nothing in this class allocates it.
	 */
	public static int[] subTierCloseMenuButtonKeyCode;
	public static boolean hideFirstTierButtonsOnScenesOpen = true;
	public static boolean hideFirstTierPanelOnScenesOpen = true;
	public static boolean hideFirstTierButtons = false;
	public static boolean hideFirstTierPanel = false;
	public static boolean hideExtrasMenu = false;
	public static boolean hideSetupMenu = false;
	public static boolean hideHeaderBG = false;
	public static boolean hideSubMenuBG = false;

	public static boolean TOPMENU_VIDEO_HAS_PANEL = false;


	public static boolean isEuropeanTerritoryRelease = false;

	public static boolean EpisodeNarrationMode = false;

	public static boolean showTVTemplateLogo = true;
	public static boolean IS_DOVI = false;

	// Feature Type: 1= LiveAction, 2= Animation.
	public static final int FEATURE_TYPE_LIVEACTION = 1;
	public static final int FEATURE_TYPE_ANIMATION = 2;
	public static int FeatureType = FEATURE_TYPE_LIVEACTION;

	public static ArrayList projectsLanguages;


	public static boolean JPN_CHILD_DISC = false;
	public static boolean DVM_JPN_SHARED = false;
	public static boolean TURN_ON_JPNFULL_ONCOMM_ON = false;

	public static boolean REGION_CHECK_REQUIRED = false;
	public static int REGION_TO_CHECK_FOR;
	public static boolean PARENTAL_CHECK_REQUIRED = false;
	public static int PARENTAL_TO_CHECK_FOR;

	// loader settings
	public static int LoaderType = 1;
	/**
	 * LoaderType selects what registerLoader builds: 1 VerticalLoader, 2 SimpleLoader, 3
	 * AnimatedProgressLoader, 4 AnimatedLoader. Any other value registers nothing. This flag is
	 * read only for type 1.
	 */
	public static boolean Loader_isVertical = false;
	/**
	 * Passed to setAnimationRate only when LoaderType is 3 or 4.
	 */
	public static int LoaderAnimationRate = 4;

	public static int SPLASH_SKIP_MARK = 0;

	public static int INTRO_TIMER = 0;

	// firstTierAnimation types
	public final static int FADE = 0;
	public final static int SWIPE = 1;
	public final static int SNAP = 2;
	public static boolean VAM_FORCES_UPSCALE = false;
	public static boolean SECOND_TIER_FADES = false;
	public static boolean REMOVE_COLOR_LAYERS_FROM_FIRSTTIER = false;
	public static int firstTierAnimation = FADE;// default
	public static boolean SlideInOnFirstEntry = false;
	// chapter numbers

	public static int NUMBER_OF_CHAPTERS;

	// Use this if we want to add or subtract a number to the chapter number
	public static int OFFSET_CHAPTER_NUMBERS = 0;

	// chapter times returned in nanoseconds
	public static long[] chaptersMediaTime;
	/**
	 * Feature length in nanoseconds, which is the playlist duration times 1e9. It is written by
	 * initPlayback or copied in by a switch method.
	 */
	public static long TOTAL_PROGRESS;
	public static String[] CHAPTER_TEXT = null;

	public static String DOMESTIC_LU = "eng,spa_LS,fra_CF";

	public static boolean FORCE_INT_REGIONCODE_FRA = false;
	public static boolean FORCE_INT_REGIONCODE_SPA = false;

	public static HashMap forcedTrailersMap = new HashMap();
	public static HashMap SneakPeaksMap = new HashMap();

	public static boolean PROGRESSIVE_RESOUCE_LOADING = false;

	/**
	 * 3D ========================================================
	 */


	// Boolean variables that check if Player is in profile 5, true if it is.
	public static boolean IS_PROFILE_5 = false;

	// Boolean variables that check if Display is in 3D mode, true if it is.
	public static boolean IS_CONNECTED_TO3D_DISPLAY = false;

	public static boolean IS_3D_DISC = false;


	public static int OFFSET_3D_PU = 6;



	public static boolean ALL_TRAILERS_3D = false;

	public static boolean ALL_WARNINGS_3D = false;

	public static int SELECTOR_DISPLACEMENT;

	public static int EXIT_TITLE = 20;


	public static String tm_PlayButton = "tm_PlayButton";
	public static String jumpToVueButton = "jumpToVueButton";

	public static ArrayList VamsWithComm;

	/**
	 * The String reference is copied once, at class initialization. Later changes to
	 * MediaConstants.featurePlaylistName, such as the suffix that setRegionPostfix appends, do not
	 * reach FEATURE_1.
	 */
	public static String FEATURE_1 = MediaConstants.featurePlaylistName;
	public static String FEATURE_2 = "";
	public static String FEATURE_NAME_DEFAULT = "FPL_MainFeature";
	public static String TOPMENU_NAME_DEFAULT = "TMPL Main Menu";

	public static boolean WARNING_PRE_EPISODE_PLAYED = false;
	public static boolean WARNING_PRE_FEAT_PLAYED = false;
	public static boolean WARNING_POST_FEAT_PLAYED = false;



	//local flag for QC Data Collection.
	public static boolean isQcMode = true;

	public static String EPISODIC_SEASON = null;
	public static String EPISODIC_SKU = null;
	public static String MULTI_DISCS_SHARED_FILES_PREFIX = null;
	public static int[] EPISODES_PER_DISC;
	public static int DISC_NUM_SIMULATOR = 1;

	public static boolean HIDE_TIER_2_BG_TOPMENU = false;
	public static int SUB_TIER_ANIM_TYPE = 1;
	public static String LAST_PLAYED_PART_IN_PLAY_ALL;
	public static boolean PLAY_ALL_STARTED_ONCE = false;
	public static long PROFILE_2_DELAY = 500;
	public static long PROFILE_1_DELAY = 700;

	public static String galleryPLName = "SF_Gallery";
	public static int GALLERY_BDJO_TITLE = 13;
	public static int TRIVIA_BDJO_TITLE = 14;
	public static String maximizerPLName = "Maximizer_Slides";
	public static String maximizerSpeakerPLName = "Maximizer_Speakers";
	public static String maximizerGammaPLName = "Maximizer_Gamma";

	public static String[] footageMarkTimes;
	public static String[] cuts_MainFeature;
	public static String[] cuts_ExtendedFeature;
	public static int[] cuts_Matching;
	public static boolean HAS_PIP = false;
	public static boolean PIP_RESUME_ON_FEATURE = false;
	public static boolean PIP_ON = false;

	public static HashMap slideShowSlidesText;
	public static LinkedList categoryStartMark;
	public static boolean HAS_BDLIVE = false;
	public static boolean HAS_MMP = true;
	public static boolean JUMP_TO_OTHER_FEATURE_BK = false;
	public static long PIP_MEDIA_TIME = 0L;
	public static boolean FBI_PLAYED = false;
	public static boolean ACTIVATION_STATE = true;
	public static boolean IS_VAM_DISCLAIMER_PLAYED = false;
	public static boolean PLAY_VAM_DISCLAIMER_AFTER_VAM = false;
	public static boolean INTERPOL_PLAYED = false;
	public static boolean JUMP_FROM_FIRST_SCENE = false;
	public static boolean PREVIOUS_STATE_IS_FEATURE = false;
	public static boolean DISC_HAS_MANY_PARTS = false;
	public static boolean VAM_DONT_RESET_SETTINGS = false;
	public static boolean IS_VAM_NO_MENU_DISC = false;
	public static String VAM_NO_MENU_DISC_PL_NAME = "";
	/**
	 * A comma-separated list that initMenuLanguageVAMNoMenuDisc compares with the player's
	 * language code, ignoring case.
	 */
	public static String VIRTUAL_MENU_LANGS = "eng";
	public static boolean SS_MENU_EXIST = false;
	public static boolean BOOKMARKS_EXIST = false;
	public static boolean ENABLE_BDTRACK = true;
	public static boolean ENABLE_PERSISTENT_RESUME = true;
	public static boolean SHOULD_REDRAW_ALL_BUTTONS = false;
	public static int GAME_EXIT_GPR = 999;
	public static String DEFAULT_AUDIO_CONFIGURATION = "DTS";
	public static String DEFAULT_GALLERY_INSTRUCTION_VIDEO = null;
	public static String DEFAULT_GALLERY_INSTRUCTION_MENU = null;
	public static String LongestVAMName = "";
	public static String GALLERIES_THAT_CAN_NAV = "";

	/**
	 * If the feature playlist is missing, the chapter fields keep whatever they held. VamsWithComm
	 * is still replaced with an empty list and initProjectFlags still runs.
	 */
	public static void initPlayback() {
		Playlist playlist = MediaRegistry.getPlaylist(MediaConstants.featurePlaylistName);

		if (playlist != null) {
			MarkInfo[] markInfo = playlist.getMarkInfo();
			LinkedList entryMarks = new LinkedList();

			// Only marks of type entry-mark become chapters, and they keep their array order.
			for (int i = 0; i < markInfo.length; i++) {
				if ("entry-mark".equals(markInfo[i].type)) {
					entryMarks.add(markInfo[i]);
				}
			}

			NUMBER_OF_CHAPTERS = entryMarks.size();
			chaptersMediaTime = new long[NUMBER_OF_CHAPTERS];

			for (int i = 0; i < NUMBER_OF_CHAPTERS; i++) {
				MarkInfo mi = (MarkInfo) entryMarks.get(i);
				// Each chapter start is made relative to the playlist start and converted from
				// seconds to nanoseconds. A mark at 125 s in a playlist that starts at 120 s gives
				// 5,000,000,000.
				chaptersMediaTime[i] = (long) ((mi.time_seconds - playlist.getStartTime()) * 1e9f);
			}

			TOTAL_PROGRESS = (long) (playlist.getDuration() * 1e9f);
		}

		VamsWithComm = new ArrayList();

		initProjectFlags();
	}

	/**
	 * Returns the first i whose half-open range [chaptersMediaTime[i], chaptersMediaTime[i+1])
	 * holds mediaTime. A time before the first start, or at or after the last start, returns the
	 * last index. With starts {0, 5e9, 9e9}, 6e9 gives 1 and both 9e9 and -1 give 2. With no
	 * chapters the result is -1.
	 */
	public static int getChapterNumber(long mediaTime) {
		int max = NUMBER_OF_CHAPTERS - 1;

		for (int i = 0; i < max; i++) {
			if (mediaTime >= chaptersMediaTime[i] && mediaTime < chaptersMediaTime[i + 1]) {
				return i;
			}
		}
		return max;
	}

	// chapter data of the rated and unrated feature versions
	private static int NUMBER_OF_CHAPTERS_R;
	/**
	 * These are filled only by initPlayback_Rated and initPlayback_Unrated, and they reach the
	 * public chapter fields only through switchToRated and switchToUnrated.
	 */
	private static long[] chaptersMediaTime_R;
	private static long TOTAL_PROGRESS_R;

	private static long[] chaptersMediaTime_UR;
	private static long TOTAL_PROGRESS_UR;
	private static int NUMBER_OF_CHAPTERS_UR;

	/**
	 * Derives the rated name from the current feature name: a trailing _UR becomes _R, so
	 * Feature_UR gives Feature_R, and any other name is used as it is. If that playlist is
	 * missing, the _R fields keep their previous values.
	 */
	public static void initPlayback_Rated() {

		String playlistID = MediaConstants.featurePlaylistName;
		if (playlistID.endsWith("_UR")) //.. incase it is already Unrated version, then we need the _R version
		{
			//-- Replace the '_UR' with '_R'
			StringBuffer sb = new StringBuffer(playlistID);
			sb.replace(playlistID.length() - 3, playlistID.length(), "_R");
			playlistID = sb.toString();
		}

		Playlist playlist = MediaRegistry.getPlaylist(playlistID);

		if (playlist != null) {
			MarkInfo[] markInfo = playlist.getMarkInfo();
			LinkedList entryMarks = new LinkedList();

			for (int i = 0; i < markInfo.length; i++) {
				if ("entry-mark".equals(markInfo[i].type)) {
					entryMarks.add(markInfo[i]);
				}
			}

			NUMBER_OF_CHAPTERS_R = entryMarks.size();
			chaptersMediaTime_R = new long[NUMBER_OF_CHAPTERS_R];

			for (int i = 0; i < NUMBER_OF_CHAPTERS_R; i++) {
				MarkInfo mi = (MarkInfo) entryMarks.get(i);
				chaptersMediaTime_R[i] = (long) ((mi.time_seconds - playlist.getStartTime()) * 1e9f);
			}

			TOTAL_PROGRESS_R = (long) (playlist.getDuration() * 1e9f);
		}
	}

	/**
	 * Cuts a trailing _R (two characters) and appends _UR, so Feature_R gives Feature_UR. A name
	 * that already ends in _UR does not end in _R and is used unchanged.
	 */
	public static void initPlayback_Unrated() {
		String playlistID = MediaConstants.featurePlaylistName;
		if (playlistID.endsWith("_R")) //.. incase it is already Rated version, then we need the _UR version
		{
			//-- Replace the "_R" with "_UR"
			StringBuffer sb = new StringBuffer(playlistID);
			sb.replace(playlistID.length() - 2, playlistID.length(), "_UR");
			playlistID = sb.toString();
		}

		Playlist playlist = MediaRegistry.getPlaylist(playlistID);
		if (playlist != null) {
			MarkInfo[] markInfo = playlist.getMarkInfo();
			LinkedList entryMarks = new LinkedList();

			for (int i = 0; i < markInfo.length; i++) {
				if ("entry-mark".equals(markInfo[i].type)) {
					entryMarks.add(markInfo[i]);
				}
			}

			NUMBER_OF_CHAPTERS_UR = entryMarks.size();
			chaptersMediaTime_UR = new long[NUMBER_OF_CHAPTERS_UR];

			for (int i = 0; i < NUMBER_OF_CHAPTERS_UR; i++) {
				MarkInfo mi = (MarkInfo) entryMarks.get(i);
				chaptersMediaTime_UR[i] = (long) ((mi.time_seconds - playlist.getStartTime()) * 1e9f);
			}

			TOTAL_PROGRESS_UR = (long) (playlist.getDuration() * 1e9f);
		}
	}

	/**
	 * FeatureInit.init runs first so that setRegionPostfix works on whatever feature playlist name
	 * is current after it.
	 */
	public static void initFeaturesParameters() {
		FeatureInit.init();
		setRegionPostfix();
	}

	/**
	 * Stores the per-disc episode counts and gets a label from this disc's index and those counts.
	 * A label L makes the feature playlist EPL_L before the region suffix is considered.
	 */
	public static void initEpisodeParameters() {
		PlaybackState.EPISODES_PER_DISC = EpisodeNames.countEpisodesPerDisc();
		String episodeNumberLabel = EpisodeNames.getEpisodeNumberLabel(
				BinaryDiscData.objFromBin.getDiscIndex(AppSettings.DISC_ID), PlaybackState.EPISODES_PER_DISC);
		MediaConstants.featurePlaylistName = new StringBuffer("EPL_").append(episodeNumberLabel).toString();
		setRegionPostfix();
	}

	/**
	 * Chooses _A for region A and _B for every other region, then asks MediaRegistry whether a
	 * region variant of the feature playlist exists. If it does, the suffix is appended, so EPL_L
	 * becomes EPL_L_A. If it does not, regionSuffix is cleared and the name is left as it is.
	 */
	private static void setRegionPostfix() {
		if (MediaState.getCurrent().getRegion() == REGION_A) {
			MediaRegistry.regionSuffix = "_A";
		} else {
			MediaRegistry.regionSuffix = "_B";
		}

		// If playlist doesn't have region suffix then set it to default playlist name.
		boolean isRegionPlaylist = MediaRegistry.playlistExists(MediaConstants.featurePlaylistName, false);
		if (isRegionPlaylist) {
			MediaConstants.featurePlaylistName = new StringBuffer(MediaConstants.featurePlaylistName).append(MediaRegistry.regionSuffix).toString();
		} else {
			MediaRegistry.regionSuffix = "";
		}
	}

	/**
	 * The resource file path is RESOURCES_PATH + resources + suffix + .xml. If that file exists,
	 * its suffix is used. Otherwise a JPN_DISC_ONLY disc falls back to _jpn, which also sets
	 * currentMenuLanguage, and any other disc falls back to _eng.
	 */
	public static void initLoadedMenuLanguage() {
		try {
			String resourceSuffix = MediaRegistry.getResourceSuffix();
			// first confirm the language
			String resourceFile = new StringBuffer(AppSettings.RESOURCES_PATH).append("resources").append(resourceSuffix).append(".xml").toString();

			File f = new File(resourceFile);
			String shortenedResourceSuffix;
			if (!f.exists()) {
				// default to JPN if this is a jpn disc only.
				if (JPN_DISC_ONLY) {
					shortenedResourceSuffix = "_jpn";
					currentMenuLanguage = shortenedResourceSuffix;
				} else {
					shortenedResourceSuffix = "_eng";
				}
			} else {
				shortenedResourceSuffix = resourceSuffix;
			}

			// Takes the three characters after the leading separator, so _spa_LS yields spa. A
			// suffix shorter than four characters throws and ends in the catch below.
			shortenedResourceSuffix = shortenedResourceSuffix.substring(1, 4);

			CURRENT_MENU_LANGUAGE = LanguageCodes.getLanguageId(shortenedResourceSuffix);
		} catch (Exception ex) {
			// Any failure, including that substring error, leaves CURRENT_MENU_LANGUAGE at the
			// unknown-language id.
			ex.printStackTrace();
			CURRENT_MENU_LANGUAGE = LanguageCodes.unknownLanguage;
		}
	}

	/**
	 * Sets a real id only when the player's language code matches an entry of VIRTUAL_MENU_LANGS.
	 * Catalan is mapped to spa first, so with eng,spa a cat player gets the spa id. With no match
	 * the id stays unknown.
	 */
	public static void initMenuLanguageVAMNoMenuDisc() {
		CURRENT_MENU_LANGUAGE = LanguageCodes.unknownLanguage;

		String languageCode = MediaState.getCurrent().getLanguageCode(false);

		//.. special handling for catalan -> spa
		if ("cat".equals(languageCode)) {
			languageCode = "spa";
		}
		String virtualLangs[] = StringUtil.split(PlaybackState.VIRTUAL_MENU_LANGS, ",");
		for (int i = 0; i < virtualLangs.length; i++) {
			String vl = virtualLangs[i];
			// The loop does not stop at a match, so a later matching entry overwrites an earlier
			// one.
			if (vl.equalsIgnoreCase(languageCode)) {
				CURRENT_MENU_LANGUAGE = LanguageCodes.getLanguageId(vl);
			}
		}
	}

	/**
	 * Sets BLU_METER_EXIST, SS_MENU_EXIST and BOOKMARKS_EXIST back to true on every call. The
	 * other flags are written only when IS_MOD_DISC holds; otherwise they keep their current
	 * values.
	 */
	public static void initProjectFlags() {
		//default
		PlaybackState.BLU_METER_EXIST = true;
		PlaybackState.SS_MENU_EXIST = true;
		PlaybackState.BOOKMARKS_EXIST = true;
		//general rules
		if (PlaybackState.IS_MOD_DISC) {
			// When IS_MOD_DISC holds, these menu and tracking flags are turned off and the feature
			// is set to play automatically.
			PlaybackState.BLU_METER_EXIST = false;
			PlaybackState.SS_MENU_EXIST = false;
			PlaybackState.BOOKMARKS_EXIST = false;
			PlaybackState.ENABLE_BDTRACK = false;
			PlaybackState.ENABLE_PERSISTENT_RESUME = false;
			PlaybackState.VAM_POP_MENU_EXISTS = false;
			PlaybackState.FEATURE_PLAY_AUTOMATICALLY = true;
		}
	}

	/**
	 * Copies the _UR count, array reference and duration into the public fields, so
	 * chaptersMediaTime becomes the same array object as chaptersMediaTime_UR. If
	 * initPlayback_Unrated never found its playlist, the values copied are 0, null and 0.
	 */
	public static void switchToUnrated() {
		PlaybackState.NUMBER_OF_CHAPTERS = PlaybackState.NUMBER_OF_CHAPTERS_UR;
		PlaybackState.chaptersMediaTime = PlaybackState.chaptersMediaTime_UR;
		PlaybackState.TOTAL_PROGRESS = PlaybackState.TOTAL_PROGRESS_UR;
	}

	/**
	 * Same as switchToUnrated, but with the _R data filled by initPlayback_Rated.
	 */
	public static void switchToRated() {
		PlaybackState.NUMBER_OF_CHAPTERS = PlaybackState.NUMBER_OF_CHAPTERS_R;
		PlaybackState.chaptersMediaTime = PlaybackState.chaptersMediaTime_R;
		PlaybackState.TOTAL_PROGRESS = PlaybackState.TOTAL_PROGRESS_R;
	}

	/**
	 * Fetches the MAIN_FEATURE state and returns true if it has an audio stream for the language
	 * with region DM. If there is none, it checks for a subtitle stream the same way.
	 */
	private static boolean hasLangInFeature(String audioLang) {
		//.. get the current feature streams state to check audio and subtitles based on the current region
		StreamsState fStreams = (FeatureStreams) StateMachine.getInstance().getState("MAIN_FEATURE");
		if (fStreams.hasAudioStreamWithRegion(audioLang, "DM")) {
			return true;
		}

		if (fStreams.hasSubtitleStreamWithRegion(audioLang, "DM")) {
			return true;
		}

		return false;
	}

	/**
	 * Each case builds the loader for LoaderType, applies that loader's setting, and registers it
	 * with EventDispatcher together with its matching screen and layout.
	 */
	public static void registerLoader() {
		VerticalLoader vLoader = null;
		SimpleLoader sLoader = null;
		AnimatedProgressLoader aLoader = null;
		AnimatedLoader spinLoader = null;
		switch (PlaybackState.LoaderType) {
		case 1: {
			vLoader = new VerticalLoader();
			vLoader.setVerticalLoader(Loader_isVertical);
			EventDispatcher.getInstance().register(new VerticalLoaderScreen(), new VerticalLoaderLayout(), vLoader);
			break;
		}
		case 2: {
			sLoader = new SimpleLoader();
			EventDispatcher.getInstance().register(new SimpleLoaderScreen(), new SimpleLoaderLayout(), sLoader);
			break;
		}
		case 3: {
			aLoader = new AnimatedProgressLoader();
			aLoader.setAnimationRate(LoaderAnimationRate);
			EventDispatcher.getInstance().register(new PulseLoaderScreen(), new PulseLoaderLayout(), aLoader);
			break;
		}
		case 4: {
			spinLoader = new AnimatedLoader();
			spinLoader.setAnimationRate(LoaderAnimationRate);
			EventDispatcher.getInstance().register(new SpinLoaderScreen(), new SpinLoaderLayout(), spinLoader);
			break;
		}
		}
	}

	/*
	 * trimDiscID removes the prefix 0's that exist in a 32 character discID
	 */
	public static String trimDiscID(String discID) {
		// An ID of any length other than 32 comes back unchanged. For a 32-character ID every
		// leading '0' is dropped, so 30 zeros followed by 9F gives 9F and an all-zero ID gives the
		// empty string.
		if (discID.length() != 32) {
			return discID;
		}
		String trimmedDiscID = discID;
		int i = 0;
		while (i < discID.length() && discID.charAt(i) == '0') {
			i++;
		}
		try {
			trimmedDiscID = discID.substring(i, discID.length());

		} catch (Exception ex) {
		}
		return trimmedDiscID;
	}

}
