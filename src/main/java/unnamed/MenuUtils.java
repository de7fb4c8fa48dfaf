package unnamed;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Static menu state and the generic button handling of the menus without a controller of their
 * own (top menu, pop-up, splash, setup, audio, subtitles, episodes, language selection).
 * A button id says what the button does: tm_PlayButton plays the feature, EPL_02 plays that
 * episode, a playlist name (SF_01_AssembledMakingOf) plays that extra, audio_Button opens the
 * audio menu, fra_AudioStream2 / eng_PGStream1 / none select a stream, back* closes the menu.
 * Menu history: opening a menu from another one pushes the source on historyStack and remembers
 * its focused button in historyMap; back pops it and restores that focus.
 */
public class MenuUtils {

	// ---- fields the disc code reads and writes ----
	public static boolean changingLanguage = false;
	public static boolean commentaryOn = false;
	public static boolean focusCommentaryOnInit = false;
	public static boolean languageChanged = false;
	public static String lastPopupState = null;
	public static boolean loadFailed = false;
	public static boolean loadPending = false;
	public static Map menuButtonMap = new HashMap();
	public static boolean menuChanged = false;
	public static List menuOrder = new LinkedList();
	public static boolean streamSelectionFlag = false;
	public static boolean streamSelectionPending = false;
	public static Object ultraSegment = null;
	public static int ultraStage = -1;
	public static boolean vamOptionPending = false;
	public static boolean vamRetry = false;

	/** Ids of the menus under the current one, oldest first. */
	public static LinkedList historyStack = new LinkedList();
	/** Screen id -> id of the button that had the focus when the screen was left (focus memory). */
	public static HashMap historyMap = new HashMap();
	/** Depth of historyStack after the last open or back. */
	public static int historyPosition = 0;
	/** Id of the menu last opened through openMenu, null when none. */
	public static String historyTarget = null;
	public static LinkedList savedHistoryStack = null;
	public static HashMap savedHistoryMap = null;
	public static int savedHistoryPosition = 0;
	public static String savedHistoryTarget = null;

	// ---- own state ----
	private static String currentPopupId = "";
	private static int currentPopupMode = 0;
	private static String previewsButton = null;
	private static Control lastButton = null;
	private static int selectedIndex = 0;
	private static boolean menuActive = false;
	private static boolean extrasVisible = true;
	private static boolean warningShown = false;
	private static boolean vamCommentary = false;
	private static int adesMode = 0;
	private static int adesState = 0;
	private static int vamGalleryCount = 0;
	private static StreamSelectionEvent streamSelection = null;
	/** Menu to open again when MAIN_MENU is re-entered (its playlist looped) while it was open. */
	private static String pendingReopen = null;
	private static boolean splashShown = false;

	/** Back to the state at start (for a title restart in the same VM). */
	public static void reset() {
		resetMenus();
		historyStack.clear();
		historyMap.clear();
		historyPosition = 0;
		historyTarget = null;
		pendingReopen = null;
		splashShown = false;
		lastButton = null;
		changingLanguage = languageChanged = loadFailed = loadPending = false;
		streamSelectionFlag = streamSelectionPending = vamOptionPending = vamRetry = false;
		lastPopupState = null;
		ultraSegment = null;
		ultraStage = -1;
		streamSelection = null;
	}

	// =========================================================================================
	// Generic button handling
	// =========================================================================================

	/**
	 * The whole OK handling of a button on a screen that has no handler for it: what
	 * ExtrasMenu.sflist_onOK does after its own cases. Returns true if the id meant something.
	 */
	public static boolean handleButton(MenuScreen presentation, Control c, Object data) {
		if (c == null) return false;
		if (lookupAction(c.getId()) == null) {
			return runButtonAction(c.getId(), presentation, c, data);
		}
		return playButtonAction(c, data, presentation);
	}

	/**
	 * The state a button plays: "MAIN_FEATURE" for the feature and the episodes, "VAM" for a
	 * button named after a playlist of the disc (an extra); null for every other button.
	 */
	public static Object lookupAction(String controlId) {
		if (controlId == null) return null;
		if (isFeatureButton(controlId)) return "MAIN_FEATURE";
		if (controlId.startsWith(Episode.EPL_PREFIX)) {
			return episodeName(controlId) != null ? "MAIN_FEATURE" : null;
		}
		if (controlId.indexOf('_') > 0 && MediaRegistry.findPlaylist(controlId) != null) return "VAM";
		return null;
	}

	/** Plays what lookupAction found for the button. */
	public static boolean playButtonAction(Control c, Object data, MenuScreen presentation) {
		String id = c.getId();
		Object action = lookupAction(id);
		if (action == null) return false;
		setLastButton(c);
		clearHistory();
		closeAllMenus();
		if (isFeatureButton(id)) {
			playFeature(null, 0L);
		} else if ("MAIN_FEATURE".equals(action)) {
			playFeature(episodeName(id), 0L);
		} else {
			StateMachine.getInstance().putValue("vamPieceName", id);
			StateMachine.getInstance().requestState("VAM");
		}
		return true;
	}

	/** Menu navigation, stream selection, transport and language buttons. */
	public static boolean runButtonAction(String controlId, MenuScreen presentation, Control c, Object data) {
		if (controlId == null) return false;
		if (c != null) setLastButton(c);
		String screenId = presentation != null ? presentation.getId() : "";
		if (controlId.startsWith("back")) {
			return goBack(presentation);
		}
		if (controlId.equals("tm_SetupButton") || controlId.equals("fpu_SetupButton")) {
			return openMenu(ScreenIds.SETUP_MENU, presentation, c);
		}
		if (controlId.equals("tm_scenes") || controlId.equals("fpu_Scenes") || controlId.equals(PlaybackState.tm_EpisodeSelectionBtnID)) {
			String target = ScreenIds.EPISODES_SCREEN_ID;
			if (EventDispatcher.getInstance().getScreen(target) == null) target = ScreenIds.EPISODE_SELECTION;
			return openMenu(target, presentation, c);
		}
		if (controlId.equals("audio_Button")) return openMenu(ScreenIds.AUDIO_MENU, presentation, c);
		if (controlId.equals("subtitle_Button")) return openMenu(ScreenIds.SUBTITLE_MENU, presentation, c);
		if (controlId.equals("discLang_Button")) return openMenu(ScreenIds.DISC_LANGUAGES_MENU, presentation, c);
		if (controlId.equals(PlaybackState.tm_ExtrasButtonID) || controlId.equals(PlaybackState.fpu_ExtrasButtonID)) {
			// The extras are the featured-extra panel of the same screen: the focus moves there.
			ButtonContainer bonus = presentation == null ? null : (ButtonContainer) presentation.getControl("featureBonusContainer");
			if (bonus == null || bonus.getControls().size() == 0) return false;
			focus((Control) bonus.getControls().get(0));
			return true;
		}
		if (controlId.equals("topMenuButton")) { // splash: go on to the top menu
			PlaybackSettings.setResumed(true);
			PlayerController.getInstance().nextEntryMark();
			closeScreen(presentation);
			showAgain(MenuButtonIds.EXTRAS_MENU);
			return true;
		}
		if (controlId.equals("fpu_TopMenuButton") || controlId.equals("vpu_TopMenuButton_WithResume")) {
			if ("MAIN_MENU".equals(currentStateName())) return false;
			clearHistory();
			closeAllMenus();
			return StateMachine.getInstance().requestState("MAIN_MENU");
		}
		if (controlId.equals("fpu_Pause")) { PlayerController.getInstance().setRate(0.0f); return true; }
		if (controlId.equals("fpu_Resume")) { PlayerController.getInstance().setRate(1.0f); return true; }
		if (controlId.equals("vpu_ReturnToFilmButton")) {
			if ("MAIN_FEATURE".equals(currentStateName())) { closeScreen(presentation); return true; }
			resumePlayback(presentation);
			return true;
		}
		if (ScreenIds.LANGUAGE_SELECTION.equals(screenId) || isLanguageButton(controlId)) {
			if (!isLanguageButton(controlId) && !controlId.endsWith("_ADES")) return false;
			selectMenuLanguage(controlId, presentation);
			return true;
		}
		if (controlId.equals("none")) {
			selectSubtitleOff();
			updateIndicators(presentation, "subtitle");
			return true;
		}
		if (streamNumber(controlId, "AudioStream") > 0 || controlId.endsWith("_ADES")) {
			boolean done = selectAudio(controlId);
			updateIndicators(presentation, "audio");
			return done;
		}
		if (streamNumber(controlId, "PGStream") > 0) {
			boolean done = selectSubtitle(controlId);
			updateIndicators(presentation, "subtitle");
			return done;
		}
		Logger.debug("MenuUtils: no action for button " + controlId);
		return false;
	}

	/** Name of the episode a button names ("EPL_02", or with the region suffix), or null. */
	static String episodeName(String id) {
		if (AdesController.instance().findEpisode(id) != null) return id;
		String regional = id + MediaRegistry.regionSuffix;
		return AdesController.instance().findEpisode(regional) != null ? regional : null;
	}

	/** tm_PlayButton, the splash's playMovieButton and the configured play button play the feature. */
	private static boolean isFeatureButton(String id) {
		return id.equals("tm_PlayButton") || id.equals("playMovieButton") || id.equals(PlaybackState.tm_PlayButton);
	}

	/** Button ids of the disc's menu languages: "eng", "fra_CF", "spa_LS" (PlaybackState.DOMESTIC_LU). */
	private static boolean isLanguageButton(String id) {
		return PlaybackState.DOMESTIC_LU != null && ("," + PlaybackState.DOMESTIC_LU + ",").indexOf("," + id + ",") >= 0;
	}

	/**
	 * Plays the feature: episode null plays the default one. From the top menu it goes through
	 * the pre-feature warnings when they apply, as at the end of PRE_DUMMY.
	 */
	public static void playFeature(String episode, long mediaTime) {
		closeAllMenus();
		StateMachine sm = StateMachine.getInstance();
		sm.putValue(Episode.EPISODE_NAME_KEY, episode);
		sm.putValue("startMark", null);
		sm.putValue("mediaTime", new Long(mediaTime));
		MediaRegistry.currentFeatureType = "MAIN_FEATURE";
		if (!"MAIN_FEATURE".equals(currentStateName()) && sm.requestState("PRE_FEATURE_WARNINGS")) {
			return;
		}
		sm.requestState("MAIN_FEATURE");
	}

	private static void selectMenuLanguage(String id, MenuScreen presentation) {
		if (id.endsWith("_ADES")) {
			PlaybackState.NarrationMode = true;
			PlaybackState.EpisodeNarrationMode = true;
			PlaybackState.ADES_Selected = true;
			AdesController.getInstance().init();
		}
		LanguageSelector.selectLang(id, presentation, null);
		if (PlaybackState.CHANGE_LANGUAGE_DESTROY_XLET) {
			languageChanged = true;
			PlaybackSettings.setResetPending(true);
			StateMachine.getInstance().putValue("subsSet", null);
			StateMachine.getInstance().putValue("audioSet", null);
			TitleManager.getInstance().playTitle(PlaybackState.DESTROY_TITLE);
		} else {
			EventDispatcher.getInstance().dispatch(presentation, new ExitEvent());
		}
	}

	// =========================================================================================
	// Menu history and focus memory
	// =========================================================================================

	/**
	 * Opens a menu from another one: the target goes on top of the source (the dispatcher keeps
	 * shown screens as a stack, so the back key returns to the source), the source is remembered
	 * with its focused button, and the target gets its remembered focus and indicators.
	 * Returns false when no such screen exists.
	 */
	public static boolean openMenu(String screenId, MenuScreen from, Control pressed) {
		EventDispatcher ed = EventDispatcher.getInstance();
		MenuScreen target = ed.getScreen(screenId);
		if (target == null) return false;
		if (from != null) {
			String fromId = from.getId();
			// The history is the chain of menus opened from each other, up to the source.
			if (!fromId.equals(historyTarget)) {
				int i = historyStack.lastIndexOf(fromId);
				while (historyStack.size() > (i < 0 ? 0 : i)) historyStack.removeLast();
			}
			historyStack.addLast(fromId);
			if (pressed != null) historyMap.put(fromId, pressed.getId());
		}
		historyTarget = screenId;
		historyPosition = historyStack.size();
		ed.show(screenId, null, null);
		restoreFocus(target);
		updateIndicators(target, null);
		return true;
	}

	/**
	 * Back: closes the menu; the menu it was opened from gets the focus back with its remembered
	 * button. The top menu itself is not closed by back; in MAIN_MENU a menu shown on its own
	 * returns to the top menu.
	 */
	public static boolean goBack(MenuScreen presentation) {
		if (presentation == null) return false;
		EventDispatcher ed = EventDispatcher.getInstance();
		String id = presentation.getId();
		boolean inTopMenu = "MAIN_MENU".equals(currentStateName());
		if (inTopMenu && id.equals(MenuButtonIds.EXTRAS_MENU)) return false;
		String leaf = selectedLeafId(presentation);
		if (leaf != null) historyMap.put(id, leaf);
		String prev = historyStack.size() > 0 && id.equals(historyTarget) ? (String) historyStack.removeLast() : null;
		historyTarget = prev != null && historyStack.size() > 0 ? prev : null;
		historyPosition = historyStack.size();
		closeScreen(presentation);
		if (prev == null && inTopMenu) prev = MenuButtonIds.EXTRAS_MENU;
		if (prev != null) showAgain(prev);
		return true;
	}

	/** Shows a menu again (top menu with its usual message) and restores its remembered focus. */
	private static void showAgain(String screenId) {
		EventDispatcher ed = EventDispatcher.getInstance();
		MenuScreen s = ed.getScreen(screenId);
		if (s == null) return;
		MenuScreen cur = ed.getCurrentScreen();
		if (cur == null || !screenId.equals(cur.getId())) {
			ed.show(screenId, null, screenId.equals(MenuButtonIds.EXTRAS_MENU) ? new MessageEvent(1) : null);
		}
		restoreFocus(s);
		updateIndicators(s, null);
	}

	/** Closes every menu above the playback screen. */
	public static void closeAllMenus() {
		MenuScreen cur = EventDispatcher.getInstance().getCurrentScreen();
		if (cur != null) EventDispatcher.getInstance().closeAllMenus(cur, cur, "no", true);
	}

	private static void closeScreen(MenuScreen s) {
		if (s != null) EventDispatcher.getInstance().closeMenu(s, s, null, false);
	}

	public static void clearHistory() {
		historyStack.clear();
		historyPosition = 0;
		historyTarget = null;
		pendingReopen = null;
	}

	/** Puts the remembered focus back on a screen, if one was remembered and still exists. */
	public static boolean restoreFocus(MenuScreen s) {
		String id = (String) historyMap.get(s.getId());
		Control c = id == null ? null : s.getControl(id);
		if (c == null) return false;
		focus(c);
		return true;
	}

	/** Selects a control in its container and each container in its parent, up to the screen. */
	public static void focus(Control c) {
		Control root = c == null ? null : c.getRoot();
		if (root != c) ((ButtonContainer) root).setSelectedControl(c);
		ScreenDrawer.getInstance().repaint();
	}

	/** Id of the innermost selected control of a container, or null. */
	private static String selectedLeafId(ButtonContainer c) {
		Control sel = c.getFocusedControl();
		return sel == null ? null : sel.getId();
	}

	/** The screen a control sits on (the top of its parent chain), or null. */
	private static String screenIdOf(Control c) {
		Control top = c.getRoot();
		if (top instanceof MenuScreen) return ((MenuScreen) top).getId();
		MenuScreen cur = EventDispatcher.getInstance().getCurrentScreen();
		return cur == null ? null : cur.getId();
	}

	public static void setLastButton(Control c) {
		lastButton = c;
		if (c == null) return;
		String screenId = screenIdOf(c);
		if (screenId != null) {
			historyMap.put(screenId, c.getId());
			MediaRegistry.screenStates.put(screenId, c.getId());
		}
	}

	/** Remembers the focused button of the current screen, so focus returns there. */
	public static void saveReturnFocus() {
		MenuScreen cur = EventDispatcher.getInstance().getCurrentScreen();
		if (cur != null) {
			String id = selectedLeafId(cur);
			if (id != null) historyMap.put(cur.getId(), id);
		}
	}

	/** 0 at each MAIN_MENU / MAIN_FEATURE start: the menus open on their first button again. */
	public static void setSelectedIndex(int i) {
		selectedIndex = i;
		if (i == 0) historyMap.clear();
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static void clearHighlight() {
		historyMap.clear();
		lastButton = null;
	}

	public static String getCurrentPageId() {
		MenuScreen cur = EventDispatcher.getInstance().getCurrentScreen();
		return cur == null ? "" : cur.getId();
	}

	public static void highlightButton(Button b) {
		if (b != null) b.setHighlighted(true);
	}

	public static void setSkin(Button b, String skin) {
		if (b != null) b.setActive("activateSkin".equals(skin));
	}

	public static int getControlPosition(Container container, Control c) {
		return MediaRegistry.getControlIndex(container, c);
	}

	/** Moves the focus of the top menu to its featured-extra panel. */
	public static void selectBonus() {
		MenuScreen s = EventDispatcher.getInstance().getScreen(MenuButtonIds.EXTRAS_MENU);
		ButtonContainer bonus = s == null ? null : (ButtonContainer) s.getControl("featureBonusContainer");
		if (bonus != null && bonus.getControls().size() > 0) focus((Control) bonus.getControls().get(0));
	}

	// =========================================================================================
	// Pop-up menu chain
	// =========================================================================================

	public static String getCurrentPopupId() {
		return currentPopupId;
	}

	public static int getCurrentPopupMode() {
		return currentPopupMode;
	}

	public static void setPopupButton(String menuId) {
		currentPopupId = menuId == null ? "" : menuId;
	}

	public static void setPreviewsButton(String id) {
		previewsButton = id;
	}

	public static void resetMenus() {
		menuOrder.clear();
		menuButtonMap.clear();
		currentPopupId = "";
		previewsButton = null;
		commentaryOn = false;
	}

	/** A menu other than the playback screen, the loader and the BLU meter is on screen. */
	public static boolean isMenuOpen() {
		MenuScreen cur = EventDispatcher.getInstance().getCurrentScreen();
		if (cur == null || cur.getController() instanceof PlaybackMenu) return false;
		String id = cur.getId();
		return !(id.equals(ScreenIds.EMPTY_SCREEN) || id.equals(MenuButtonIds.LOADING_MENU)
				|| id.equals(MenuButtonIds.BLU_METER_MENU) || id.equals(MenuButtonIds.BLU_METER_ALT));
	}

	public static boolean isPopupOpen() {
		return isMenuOpen();
	}

	/** The key reached the pop-up menus when one is open (the dispatcher delivers it there). */
	public static boolean handleKey(MenuScreen presentation, Object keyData) {
		return isMenuOpen();
	}

	public static void setMenuActive(boolean b) {
		menuActive = b;
	}

	public static void setExtrasVisible(boolean b) {
		extrasVisible = b;
	}

	public static boolean isWarningShown() {
		return warningShown;
	}

	/**
	 * Every state end. A menu opened from the top menu stays wanted when MAIN_MENU re-enters
	 * itself (its playlist looped); any other end drops the menu chain.
	 */
	public static void onStateEnded() {
		menuActive = false;
		MenuScreen cur = EventDispatcher.getInstance().getCurrentScreen();
		if ("MAIN_MENU".equals(currentStateName()) && historyTarget != null && cur != null && historyTarget.equals(cur.getId())) {
			pendingReopen = historyTarget;
			historyMap.put(historyTarget, selectedLeafId(cur));
		} else {
			pendingReopen = null;
		}
	}

	/**
	 * Every media presentation: the splash on the first top menu, the menu that was open when
	 * the top menu looped, and the stream indicators.
	 */
	public static void refreshMenuState() {
		EventDispatcher ed = EventDispatcher.getInstance();
		String state = currentStateName();
		if ("MAIN_MENU".equals(state)) {
			if (PlaybackState.HAS_SPLASH && !splashShown && !PlaybackSettings.isSplashPlayed() && ed.getScreen(ScreenIds.SPLASH_MENU) != null) {
				splashShown = true;
				PlaybackSettings.setResumed(true); // the splash counts as played from now on
				// The top menu goes under the splash: when the splash timer or chapter-next shows
				// the top menu, the splash above it closes.
				showAgain(MenuButtonIds.EXTRAS_MENU);
				ed.show(ScreenIds.SPLASH_MENU, null, null);
			} else if (pendingReopen != null && ed.getScreen(pendingReopen) != null) {
				// Reopen the chain above the top menu, then the menu itself.
				LinkedList chain = new LinkedList(historyStack);
				chain.addLast(pendingReopen);
				for (int i = 0; i < chain.size(); i++) {
					String id = (String) chain.get(i);
					if (!id.equals(MenuButtonIds.EXTRAS_MENU)) showAgain(id);
				}
				historyTarget = pendingReopen;
			}
		} else if (!"MAIN_FEATURE".equals(state) || !isMenuOpen()) {
			historyStack.clear();
			historyTarget = null;
		}
		pendingReopen = null;
		refreshButtons();
	}

	/** Refreshes the stream indicators of the audio and subtitle menus. */
	public static void refreshButtons() {
		EventDispatcher ed = EventDispatcher.getInstance();
		MenuScreen s = ed.getScreen(ScreenIds.AUDIO_MENU);
		if (s != null) updateIndicators(s, "audio");
		s = ed.getScreen(ScreenIds.SUBTITLE_MENU);
		if (s != null) updateIndicators(s, "subtitle");
	}

	/** For the player side: call after the audio or subtitle stream changed. */
	public static void onStreamChanged() {
		refreshButtons();
	}

	public static Object createMessage(int code, int type) {
		return (type == 0 ? "mmp_" : "bdlive_") + code;
	}

	// =========================================================================================
	// Streams and indicators
	// =========================================================================================

	/** n of "<lang>_<kind><n>" ("fra_AudioStream2", "eng_PGStream1"), else -1. */
	static int streamNumber(String id, String kind) {
		if (id == null || id.length() < 5 || id.charAt(3) != '_' || !id.startsWith(kind, 4)) return -1;
		String n = id.substring(4 + kind.length());
		if (n.length() == 0) return -1;
		for (int i = 0; i < n.length(); i++) {
			if (!Character.isDigit(n.charAt(i))) return -1;
		}
		return Integer.parseInt(n);
	}

	/** The stream table the menus act on: the chosen episode, else the feature. */
	static Playlist getStreamPlaylist() {
		Object ep = StateMachine.getInstance().getValue(Episode.EPISODE_NAME_KEY);
		Playlist pl = ep == null ? null : MediaRegistry.findPlaylist(ep.toString());
		if (pl == null) pl = MediaRegistry.findPlaylist(MediaConstants.featurePlaylistName);
		if (pl == null) pl = MediaRegistry.findPlaylist(MediaConstants.MAIN_FEATURE_PLAYLIST);
		if (pl == null) {
			Episode e = AdesController.instance().getDefaultEpisode();
			if (e != null) pl = e.getPlaylist();
		}
		return pl;
	}

	static boolean isDescribed(AudioStream a) {
		String n = a.name == null ? "" : a.name.toUpperCase();
		return "ADES".equals(a.streamType) || n.indexOf("ADES") >= 0 || n.indexOf("DESCRI") >= 0;
	}

	/**
	 * The audio stream of a button: "<lang>_AudioStream<n>" is stream n when it has that language,
	 * else the first plain stream of the language; "<lang>_ADES" the described stream of the
	 * language. Null when the disc has none.
	 */
	public static AudioStream findAudioStream(String controlId) {
		Playlist pl = getStreamPlaylist();
		AudioStream[] a = pl == null ? null : pl.getAudioStreams();
		if (a == null || controlId == null || controlId.length() < 4) return null;
		String lang = controlId.substring(0, 3);
		boolean described = controlId.endsWith("_ADES");
		int n = streamNumber(controlId, "AudioStream");
		if (!described && n < 0) return null;
		for (int i = 0; i < a.length; i++) {
			if (!described && a[i].number == n && lang.equals(a[i].language) && !isDescribed(a[i]) && !"ACOM".equals(a[i].streamType)) return a[i];
		}
		for (int i = 0; i < a.length; i++) {
			if (lang.equals(a[i].language) && isDescribed(a[i]) == described && !"ACOM".equals(a[i].streamType)) return a[i];
		}
		return null;
	}

	/** Same rule for "<lang>_PGStream<n>". */
	public static SubtitleStream findSubtitleStream(String controlId) {
		Playlist pl = getStreamPlaylist();
		SubtitleStream[] s = pl == null ? null : pl.getSubtitleStreams();
		int n = streamNumber(controlId, "PGStream");
		if (s == null || n < 0) return null;
		String lang = controlId.substring(0, 3);
		for (int i = 0; i < s.length; i++) {
			if (s[i].number == n && lang.equals(s[i].language)) return s[i];
		}
		for (int i = 0; i < s.length; i++) {
			if (lang.equals(s[i].language)) return s[i];
		}
		return null;
	}

	/** Selects the audio stream of a button on the player; false when the disc lacks it. */
	public static boolean selectAudio(String controlId) {
		AudioStream a = findAudioStream(controlId);
		if (a == null) return false;
		PlayerController.getInstance().setAudio(a.number);
		StateMachine.getInstance().putValue("audioSet", new Integer(a.number));
		return true;
	}

	public static boolean selectSubtitle(String controlId) {
		SubtitleStream s = findSubtitleStream(controlId);
		if (s == null) return false;
		PlayerController.getInstance().setSubtitle(s.number);
		PlayerController.getInstance().setSubtitleFlag(true);
		StateMachine.getInstance().putValue("subsSet", new Integer(s.number));
		StateMachine.getInstance().putValue("subFlag", "true");
		return true;
	}

	public static void selectSubtitleOff() {
		PlayerController.getInstance().setSubtitleFlag(false);
		StateMachine.getInstance().putValue("subsSet", new Integer(0));
		StateMachine.getInstance().putValue("subFlag", "false");
	}

	/**
	 * Marks the button of the player's current stream with its indicator layer and clears the
	 * others. kind "audio", "subtitle", or null for both.
	 */
	public static void updateIndicators(MenuScreen screen, String kind) {
		if (screen == null) return;
		boolean audio = kind == null || kind.equals("audio");
		boolean subs = kind == null || !kind.equals("audio");
		boolean langScreen = ScreenIds.LANGUAGE_SELECTION.equals(screen.getId());
		Registers r = Registers.getInstance();
		markStreams(screen, audio ? r.getAudioStreamNumber() : -1, subs ? r.getSubtitleStreamNumber() : -1,
				r.isSubsFlagSet(), audio && !langScreen, subs);
		ScreenDrawer.getInstance().repaint();
	}

	private static void markStreams(ButtonContainer c, int audioNo, int subNo, boolean subsOn, boolean audio, boolean subs) {
		List list = c.getControls();
		for (int i = 0; list != null && i < list.size(); i++) {
			Control ctl = (Control) list.get(i);
			if (ctl instanceof ButtonContainer) {
				markStreams((ButtonContainer) ctl, audioNo, subNo, subsOn, audio, subs);
				continue;
			}
			if (!(ctl instanceof ButtonControl)) continue;
			String id = ctl.getId();
			if (audio && (streamNumber(id, "AudioStream") > 0 || id.endsWith("_ADES"))) {
				AudioStream a = findAudioStream(id);
				setIndicator((ButtonControl) ctl, a != null && a.number == audioNo);
			} else if (subs && id.equals("none")) {
				setIndicator((ButtonControl) ctl, !subsOn);
			} else if (subs && streamNumber(id, "PGStream") > 0) {
				SubtitleStream s = findSubtitleStream(id);
				setIndicator((ButtonControl) ctl, subsOn && s != null && s.number == subNo);
			}
		}
	}

	/** Shows or hides the layer named "indicator" in each state drawable of a button. */
	public static void setIndicator(ButtonControl b, boolean on) {
		if (b == null) return;
		float a = on ? 1.0f : 0.0f;
		showIndicatorLayer(b.getNormalWidget(), a);
		showIndicatorLayer(b.getFocusWidget(), a);
		showIndicatorLayer(b.getActiveWidget(), a);
	}

	private static void showIndicatorLayer(Displayable d, float alpha) {
		if (d instanceof LayerGroup) ((LayerGroup) d).setLayerAlpha("indicator", alpha);
	}

	public static void moveIndicator(Button from, Button to) {
		setIndicator(from, false);
		setIndicator(to, true);
	}

	public static void setStreamSelection(boolean on, StreamSelectionEvent ev) {
		streamSelection = on ? ev : null;
		streamSelectionFlag = on;
	}

	// =========================================================================================
	// Commentary, playback and feature
	// =========================================================================================

	public static boolean isCommentaryOn() {
		return "ACOM".equals(StateMachine.getInstance().getString("audioSetting"));
	}

	public static boolean isCommentarySelectable() {
		return true;
	}

	public static boolean isVAMCommentaryOn() {
		return vamCommentary;
	}

	public static void setVAMCommentary(boolean on) {
		vamCommentary = on;
	}

	/** ACOM pressed: the commentary stream of the feature plays. */
	public static void toggleCommentary(Object option, boolean enabled, String controlId, Control control, Button adlg) {
		if (enabled) return;
		Playlist pl = getStreamPlaylist();
		AudioStream[] a = pl == null ? null : pl.getAudioStreams();
		for (int i = 0; a != null && i < a.length; i++) {
			if ("ACOM".equals(a[i].streamType)) {
				PlayerController.getInstance().setAudio(a[i].number);
				StateMachine.getInstance().putValue("audioSetting", "ACOM");
				return;
			}
		}
	}

	public static void setCommentaryState(boolean on, boolean x) {
		if (!on) StateMachine.getInstance().putValue("audioSetting", null);
	}

	/** Back to the first plain audio stream. */
	public static void disableCommentary() {
		StateMachine.getInstance().putValue("audioSetting", null);
		Playlist pl = getStreamPlaylist();
		AudioStream[] a = pl == null ? null : pl.getAudioStreams();
		for (int i = 0; a != null && i < a.length; i++) {
			if (!"ACOM".equals(a[i].streamType) && !isDescribed(a[i])) {
				PlayerController.getInstance().setAudio(a[i].number);
				return;
			}
		}
	}

	public static boolean isPlaybackActive() {
		return PlayerController.getInstance().isPlaying();
	}

	public static void resumePlayback(MenuScreen presentation) {
		clearHistory();
		Object ep = StateMachine.getInstance().getValue(Episode.EPISODE_NAME_KEY);
		playFeature(ep == null ? null : ep.toString(), PlaybackSettings.getMediaTime());
	}

	public static void startPlayback() {
		clearHistory();
		playFeature(null, 0L);
	}

	public static void playPreview(Control c, Object data, MenuScreen presentation) {
		setLastButton(c);
		clearHistory();
		StateMachine.getInstance().requestState("MENU_TRAILER");
	}

	public static void prepareButtonAction(Control c, Object data, boolean b) {
		setLastButton(c);
	}

	public static void handlePip(Object sender, Object data, MenuScreen presentation) {
		if (PlaybackState.HAS_PIP) {
			clearHistory();
			StateMachine.getInstance().requestState("PIP");
		}
	}

	public static boolean isFeatureFinished() {
		State s = StateMachine.getInstance().getState("MAIN_FEATURE");
		return s != null && s.isCompleted();
	}

	/** Name of the feature playlist that plays (or would play). */
	public static String getFeatureName() {
		State s = StateMachine.getInstance().getCurrentState();
		if (s instanceof FeatureState) return ((FeatureState) s).getFeatureAtStart();
		return MediaConstants.featurePlaylistName;
	}

	/** Playlist of a playlist type of the disc data (plMap), or of that name. */
	public static Playlist getPlaylist(String type) {
		Object v = BinaryDiscData.objFromBin == null ? null : BinaryDiscData.objFromBin.plMap.get(type);
		if (v instanceof Playlist) return (Playlist) v;
		if (v instanceof PlayListInfo) return MediaRegistry.findPlaylist(((PlayListInfo) v).name);
		if (v instanceof String) return MediaRegistry.findPlaylist((String) v);
		return MediaRegistry.findPlaylist(type);
	}

	public static int getVamGalleryCount() {
		return vamGalleryCount;
	}

	static String currentStateName() {
		State s = StateMachine.getInstance().getCurrentState();
		return s == null ? "" : s.getStateName();
	}

	// =========================================================================================
	// Resources and language
	// =========================================================================================

	/** "_eng", "_fra", "_spa": the menu language of resources<suffix>.xml. */
	public static String getLanguageSuffix() {
		return MediaRegistry.getResourceSuffix();
	}

	/** The first resource load reads the menu language's resources (it holds every menu). */
	public static String getCommonResourcesName() {
		return PlatformInfo.RESOURCES_PATH + "resources" + getLanguageSuffix() + ".xml";
	}

	public static String getTriviaFilePath() {
		return PlatformInfo.RESOURCES_PATH + "trivia" + getLanguageSuffix() + ".txt";
	}

	/** UHD first load with resume data: nothing to prepare, the language file is read whole. */
	public static void prepareUhdResources() {
	}

	/** UHD first load: the repository holds the loaded resources; nothing more on this disc. */
	public static void finishUhdLoad() {
	}

	// =========================================================================================
	// ADES and ultra play (this disc has no ultra segments)
	// =========================================================================================

	public static void stopNarration() {
		PlaybackState.NarrationMode = false;
	}

	public static void setAdesMode(int mode) {
		adesMode = mode;
	}

	public static void setAdesState(int state) {
		adesState = state;
	}

	public static boolean hasUltraMenu() {
		return false;
	}

	public static boolean canPlayUltra() {
		return ultraSegment != null;
	}

	/** No ultra segment on this disc: null. */
	public static Object loadSegment(boolean play) {
		return null;
	}

	public static void releaseSegment(Object segment) {
		if (segment == ultraSegment) ultraSegment = null;
	}

	public static void clearSegment() {
		ultraStage = -1;
	}

	/** The countdown ends in the feature. */
	public static void startCountdown() {
		playFeature(null, 0L);
	}
}
