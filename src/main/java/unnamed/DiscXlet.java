package unnamed;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

/**
 * The class the player starts. initXlet reads the settings and registers the screens of the
 * current menu language and the loader; startXlet shows the playback screen and starts the state
 * machine. destroyXlet stops all of it, so a title restart (a menu-language change) can run a new
 * instance. The player calls every step on the AWT event thread.
 */
public class DiscXlet implements Xlet {

	private XletContext context;

	private boolean started = false;

	public void initXlet(XletContext ctx) throws XletStateChangeException {
		context = ctx;
		initSettings();
		registerScreens();
		PlaybackState.registerLoader();
	}

	public void startXlet() throws XletStateChangeException {
		if (started) {
			// resumed after pauseXlet: everything is still running
			return;
		}
		started = true;
		// Remote keys reach the dispatcher through the graphics plane. Removing first keeps one
		// listener however often the title starts (PlaybackMenu adds it again after a stream
		// selection).
		ResourceFlags.getKeyComponent().removeKeyListener(EventDispatcher.getInstance());
		ResourceFlags.getKeyComponent().addKeyListener(EventDispatcher.getInstance());
		ScreenDrawer.getInstance().repaint();
		// The playback screen is the base screen: its onLoad creates the playback listener and the
		// timers that the state events use, so it is shown before the states start.
		EventDispatcher.getInstance().show(ScreenIds.EMPTY_SCREEN, null, null);
		StateGraphBuilder.init();
	}

	public void pauseXlet() {
	}

	public void destroyXlet(boolean unconditional) throws XletStateChangeException {
		started = false;
		try {
			Timer.stopAll();
			ResourceFlags.getKeyComponent().removeKeyListener(EventDispatcher.getInstance());
			KeyRegistry.clear();
			// closes the shown screens (their onUnload handlers still see the old state machine)
			EventDispatcher.getInstance().unregisterAll();
			ScreenDrawer.getInstance().repaint();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		try {
			StateMachine.reset();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		try {
			PlayerController.getInstance().stopPlayback();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// timers an unload handler may have started
		Timer.stopAll();
	}

	/**
	 * Settings in the order the code implies: the disc's own flags (FeatureInit.init() through
	 * initFeaturesParameters, which also picks the region playlists), the episode playlist of a
	 * multi-disc set, the menu language, then the chapter table of the feature (initPlayback,
	 * which ends with initProjectFlags).
	 */
	private void initSettings() {
		// initFeaturesParameters appends the region suffix, so each start begins from the plain name
		MediaConstants.featurePlaylistName = MediaConstants.MAIN_FEATURE_PLAYLIST;
		PlaybackState.initFeaturesParameters();
		if (PlaybackState.HAS_MULTIPLE_DISCS) {
			PlaybackState.initEpisodeParameters();
		}
		if (PlaybackState.IS_VAM_NO_MENU_DISC) {
			PlaybackState.initMenuLanguageVAMNoMenuDisc();
		} else {
			PlaybackState.initLoadedMenuLanguage();
		}
		PlaybackState.initPlayback();
	}

	/**
	 * 1 = English ("_eng", DM), 2 = French-Canadian ("_fra", CF), 3 = Latin-American Spanish
	 * ("_spa", LS). All variants of a screen share one id, so only one is registered.
	 */
	public static int getMenuVariant() {
		String lang = PlaybackState.currentMenuLanguage;
		if ("_fra".equals(lang)) {
			return LanguageCodes.FRENCH;
		}
		if ("_spa".equals(lang)) {
			return LanguageCodes.SPANISH;
		}
		return LanguageCodes.ENGLISH;
	}

	private static void register(MenuScreen builder, MenuLayout layout, BaseScreen controller) {
		EventDispatcher.getInstance().register(builder, layout, controller);
	}

	/**
	 * The screens of the current menu language, each its builder, the layout that places its
	 * controls and the controller whose handlers use its id. Screens without a controller of their
	 * own get a plain MenuController; their buttons are handled by MenuUtils' generic button actions.
	 */
	private void registerScreens() {
		int variant = getMenuVariant();
		MenuScreen playback, resume, languages, mainMenu, splash, languageSelection, setup, subtitles, episodes;
		MenuLayout playbackLayout, resumeLayout, languagesLayout, pauseLayout, splashLayout;
		MenuLayout languageSelectionLayout, setupLayout, subtitlesLayout, audioLayout, episodesLayout;
		switch (variant) {
		case LanguageCodes.FRENCH:
			playback = new PlaceholderScreenB();
			playbackLayout = new EmptyAltLayout();
			resume = new DiscResumeMenuFc();
			resumeLayout = new DiscTrackerAltLayout();
			languages = new DiscLanguagesMenuFc();
			languagesLayout = new DiscLanguagesAltLayout();
			mainMenu = new MainMenuPageFc();
			pauseLayout = new PauseMenuAltLayout();
			splash = new SplashMenuFc();
			splashLayout = new SplashMenuAltLayout();
			languageSelection = new LanguageSelectionScreen2();
			languageSelectionLayout = new LanguageSelectionAltLayout();
			setup = new FcSetupMenu();
			setupLayout = new SetupMenuAltLayout();
			subtitles = new SubtitleMenuFc();
			subtitlesLayout = new SubtitleMenuAltLayout();
			audioLayout = new AudioMenuAltLayout();
			episodes = new FcEpisodesScreen();
			episodesLayout = new SceneSelectionAltLayout();
			break;
		case LanguageCodes.SPANISH:
			playback = new PlaceholderScreenC();
			playbackLayout = new EmptyAlt2Layout();
			resume = new DiscResumeMenuLs();
			resumeLayout = new DiscTrackerAlt2Layout();
			languages = new DiscLanguagesMenuLs();
			languagesLayout = new DiscLanguagesAlt2Layout();
			mainMenu = new MainMenuPageLs();
			pauseLayout = new PauseMenuAlt2Layout();
			splash = new SplashMenuLs();
			splashLayout = new SplashMenuAlt2Layout();
			languageSelection = new LanguageSelectionScreen3();
			languageSelectionLayout = new LanguageSelectionAlt2Layout();
			setup = new LsSetupMenu();
			setupLayout = new SetupMenuAlt2Layout();
			subtitles = new SubtitleMenuLs();
			subtitlesLayout = new SubtitleMenuAlt2Layout();
			audioLayout = new AudioMenuAlt2Layout();
			episodes = new EpisodeSelectionScreen();
			episodesLayout = new SceneSelectionAlt2Layout();
			break;
		default:
			playback = new PlaceholderScreen();
			playbackLayout = new EmptyLayout();
			resume = new DiscResumeMenuEn();
			resumeLayout = new DiscTrackerLayout();
			languages = new DiscLanguagesMenuEn();
			languagesLayout = new DiscLanguagesLayout();
			mainMenu = new MainMenuPageEn();
			pauseLayout = new PauseMenuLayout();
			splash = new SplashMenuEn();
			splashLayout = new SplashMenuLayout();
			languageSelection = new LanguageSelectionScreen1();
			languageSelectionLayout = new LanguageSelectionLayout();
			setup = new EnglishSetupMenu();
			setupLayout = new SetupMenuLayout();
			subtitles = new SubtitleMenuEn();
			subtitlesLayout = new SubtitleMenuLayout();
			audioLayout = new AudioMenuLayout();
			episodes = new EpisodesScreen();
			episodesLayout = new SceneSelectionLayout();
			break;
		}

		// The playback screen: no controls of its own ("playbackMenu").
		register(playback, playbackLayout, new PlaybackMenu());
		// Top menu and pop-up menu (shown as EXTRAS_MENU).
		register(mainMenu, pauseLayout, new ExtrasMenu());
		// Resume question.
		register(resume, resumeLayout, new DiscTrackerMenu());
		// Menu language.
		register(languages, languagesLayout, new DiscLanguagesMenu());
		register(splash, splashLayout, new MenuController());
		// Initial language selection (LANGUAGE_SCREEN): MenuSelectorState only looks it up and is
		// not in the state graph, so no path leads here; it is shown by its id.
		register(languageSelection, languageSelectionLayout, new MenuController());
		register(setup, setupLayout, new MenuController());
		register(subtitles, subtitlesLayout, new MenuController());
		// AudioStreamMenu is the only audio builder, so every language uses it.
		register(new AudioStreamMenu(), audioLayout, new MenuController());
		register(episodes, episodesLayout, new MenuController());
		// No file builds these two, but PlaybackMenu shows them and uses their controllers on
		// every pop-up key and on OK during a forced trailer.
		register(new EmptyMenuScreen(MenuButtonIds.BLU_METER_MENU), new EmptyLayout(), new OverlayMenu());
		register(new EmptyMenuScreen(MenuButtonIds.FORCED_TRAILER_MENU), new EmptyLayout(), new PopupBaseMenu());

		// Screens whose builders place their own controls, so the empty layout serves them all.
		// Scene selection: no code shows "scenesTimeline"; it is shown by its id.
		register(new ScenesTimelineScreen(), new EmptyLayout(), new EpisodeSceneMenu());
		// Gallery: PlaybackMenu shows GALLERY_MENU when the GALLERY state starts. Only a VAM
		// with gallery entries requests that state, and none has any here.
		register(new GalleryScreen(), new EmptyLayout(), new GalleryMenu());
		// BD-Live messages (type 1): only PlaybackMenu's debug key 4 (DEBUG_BUILD) shows
		// BDLIVE_DEBUG_MENU; otherwise it is shown by its id.
		register(new MessagesScreen(MenuButtonIds.BDLIVE_DEBUG_MENU, MessagesScreen.BDLIVE), new EmptyLayout(), new TmBdLiveMessages());
		// MMP messages (type 0): only debug key 5 (DEBUG_BUILD) posts one; otherwise shown by its id.
		register(new MessagesScreen(MenuButtonIds.MMP_MSG_MENU, MessagesScreen.MMP), new EmptyLayout(), new StreamBdLiveMessages());
		// Error message: only debug key 6 (DEBUG_BUILD) posts one; otherwise shown by its id.
		register(new MessagesScreen(MenuButtonIds.ERROR_MENU, MessagesScreen.SINGLE), new EmptyLayout(), new EasterEggBdLiveMessages());
		// Bookmark messages (BDLIVE_MSG_MENU): PlaybackMenu shows it only while bkMsgTimer runs,
		// and no code creates that timer: no path in the code leads here; it is shown by its id
		// with data Integer 0 (added) or 2 (maximum).
		register(new BookmarkMessagesScreen(), new EmptyLayout(), new BookmarkMessagesMenu());
	}
}
