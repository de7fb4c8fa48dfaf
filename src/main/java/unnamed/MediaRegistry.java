package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Playlist lookup and feature bookkeeping. Every playlist lookup (findPlaylist, getPlaylist,
 * PlaylistRegistry, MenuUtils.getPlaylist) asks the one catalogue: Playlist.forName(name).
 * Also the small menu helpers the disc code reaches through this class.
 */
public class MediaRegistry {

	// ---- feature and playback bookkeeping ----
	public static String currentFeatureType = "MAIN_FEATURE";
	public static boolean dubPending = false;
	public static boolean forceStart = false;
	public static HashMap index = new HashMap();
	public static LinkedList queue = new LinkedList();
	public static HashMap savedIndex = null;
	public static LinkedList savedQueue = null;
	public static String title = "";
	public static String subtitle = "";
	public static String savedTitle = "";
	public static String savedSubtitle = "";
	public static List pendingFeatures = null;
	public static String regionSuffix = "";
	public static boolean skipNextFlag = false;
	public static boolean suppressSave1 = false;
	public static boolean suppressSave2 = false;
	public static boolean uhdCompletionFlag = false;
	public static boolean vamPlayAllPending = false;
	public static boolean vamPlayAllRequested = false;
	public static boolean topMenuReset = false;
	public static boolean pendingResume = false;

	// ---- menu state ----
	public static boolean markEnabled = true;
	public static boolean menuVisible = true;
	public static boolean selectionLocked = false;
	public static boolean transitioning = false;
	/** Screen id -> id of the button last pressed on it. */
	public static Map screenStates = new HashMap();
	/** The same map under the name the scene menu reads (screen id -> remembered thumbnail). */
	public static Map screenNames = screenStates;

	// =========================================================================================
	// Playlists
	// =========================================================================================

	public static Playlist findPlaylist(String name) {
		return name == null ? null : Playlist.forName(name);
	}

	public static Playlist getPlaylist(String name) {
		return findPlaylist(name);
	}

	/** With lookFor71 the 7.1 variant "<name>_71" is taken when the disc has it. */
	public static Playlist findPlaylistWithFallback(String name, boolean lookFor71) {
		Playlist pl = lookFor71 && name != null ? findPlaylist(name + "_71") : null;
		return pl != null ? pl : findPlaylist(name);
	}

	/** exact: the name as given; otherwise the name with the current region suffix. */
	public static boolean playlistExists(String name, boolean exact) {
		return findPlaylist(exact ? name : name + regionSuffix) != null;
	}

	/** Index of the chosen episode (EPL_01 is 0); 0 when none was chosen. */
	public static int getCurrentIndex() {
		Object ep = StateMachine.getInstance().getValue(Episode.EPISODE_NAME_KEY);
		String name = ep == null ? "" : ep.toString();
		if (!name.startsWith(Episode.EPL_PREFIX)) return 0;
		int n = 0;
		for (int i = Episode.EPL_PREFIX.length(); i < name.length() && Character.isDigit(name.charAt(i)); i++) {
			n = n * 10 + (name.charAt(i) - '0');
		}
		return n > 0 ? n - 1 : 0;
	}

	/** Playlist of episode i+1 ("EPL_0<i+1>"), else the feature playlist. */
	public static Playlist getPlaylistAt(int i) {
		String name = Episode.EPL_PREFIX + (i + 1 < 10 ? "0" : "") + (i + 1);
		Playlist pl = findPlaylist(name + regionSuffix);
		if (pl == null) pl = findPlaylist(name);
		if (pl == null) pl = findPlaylist(MediaConstants.featurePlaylistName);
		return pl;
	}

	/** Commentary "<prefix><lang>_<region>", or "<prefix><lang>" for the domestic region. */
	public static Playlist findAudioCommentary(String prefix, String lang, String region) {
		Playlist pl = findPlaylist(prefix + lang + "_" + region);
		if (pl == null && "DM".equals(region)) pl = findPlaylist(prefix + lang);
		return pl;
	}

	public static String getFallbackRegion(String lang, boolean tm) {
		return tm ? "TM" : "CS";
	}

	/** The feature playlist becomes name, when the disc has it. */
	public static void selectFeature(String name) {
		if (name != null && name.length() > 0 && findPlaylist(name) != null) {
			MediaConstants.featurePlaylistName = name;
		}
	}

	/** "_eng", "_fra", "_spa": the current menu language as the suffix of resources*.xml. */
	public static String getResourceSuffix() {
		return PlaybackState.currentMenuLanguage;
	}

	/** 1 = English, 2 = Japanese: the player's menu language decides. */
	public static int getLanguageChoice() {
		return "jpn".equals(MediaState.getCurrent().getLanguageCode(false)) ? 2 : 1;
	}

	/** After the language-selection resources load: does the selection offer an ADES button? */
	public static void refreshMenuSettings() {
		MenuScreen s = EventDispatcher.getInstance().findScreen(MenuButtonIds.LANGUAGE_SCREEN);
		if (s != null) PlaybackState.isADESButtonExists_in_ILSM = s.getControl("eng_ADES") != null;
	}

	public static boolean canPlayUltraPlay() {
		return findPlaylist("DVM_UltraPlay_VPC") != null;
	}

	// =========================================================================================
	// Feature playback
	// =========================================================================================

	/** The feature from the beginning, through the pre-feature warnings when they apply. */
	public static void playMainFeature() {
		MenuUtils.clearHistory();
		MenuUtils.closeAllMenus();
		String state = MenuUtils.currentStateName();
		StateMachine sm = StateMachine.getInstance();
		if (!"MAIN_FEATURE".equals(state) && sm.requestState("PRE_FEATURE_WARNINGS")) return;
		sm.requestState("MAIN_FEATURE");
	}

	/** Template 3 playback start from a menu: the feature. */
	public static void startPlayback(boolean resume, MenuScreen presentation, Object data1, Object data2) {
		if (resume) resumeLastPoint();
		playMainFeature();
	}

	/** Resume plays the episode of the saved position's disc, keeping that disc, on the next feature entry. */
	public static void resumeLastPoint() {
		Episode left = AdesController.instance().findEpisodeByDisc(DiscSettings.getDisc());
		if (left != null) StateMachine.getInstance().putValue(Episode.EPISODE_NAME_KEY, left.getName());
		forceStart = true;
	}

	/** Before entering the feature at a chapter: the chapter's mark decides, not a saved time. */
	public static void prepareMainFeature() {
		forceStart = true;
		StateMachine.getInstance().putValue("mediaTime", new Long(0L));
	}

	/** The feature played to its end: the play queue and play-all are done. */
	public static void resetPlaybackState(boolean completed) {
		queue.clear();
		index.clear();
		title = "";
		subtitle = "";
		if (completed) {
			vamPlayAllRequested = false;
			vamPlayAllPending = false;
		}
	}

	/** A play-all item ended: the next one is pending while play-all was asked for. */
	public static void notifyVamPlayAllEnd(Object playlist, FeatureStreams streams) {
		vamPlayAllPending = vamPlayAllRequested;
	}

	/** One disc in this set: nothing to refresh. */
	public static void refreshDiscs() {
	}

	public static void setPendingResume(boolean b) {
		pendingResume = b;
	}

	public static void setTopMenuReset(boolean b) {
		topMenuReset = b;
	}

	/** No MOD disc in this player. */
	public static boolean isModDiscInserted() {
		return false;
	}

	/** Eject: playback stops. */
	public static void ejectDisc() {
		PlayerController.getInstance().stopPlayback();
	}

	// =========================================================================================
	// Menu helpers
	// =========================================================================================

	/** Index of a control among a container's children, -1 when it is not one of them. */
	public static int getControlIndex(ButtonContainer container, Control c) {
		return container == null ? -1 : container.getControls().indexOf(c);
	}

	/** The pressed button shows its active art until the menu closes. */
	public static void animateSelection(Control c, Object data) {
		if (c instanceof ButtonControl) ((ButtonControl) c).setActive(true);
		ScreenDrawer.getInstance().repaint();
	}

	public static void sleep(long ms) {
		ThreadUtils.sleep(ms);
	}

	/** The next button after c in its container, wrapping round (resume yes/no). */
	public static Control getNextVisibleControl(Control c) {
		ButtonContainer p = c == null ? null : c.getParent();
		int i = getControlIndex(p, c);
		if (i < 0) return null;
		List siblings = p.getControls();
		for (int k = 1; k < siblings.size(); k++) {
			Control next = (Control) siblings.get((i + k) % siblings.size());
			if (next instanceof ButtonControl) return next;
		}
		return null;
	}

	public static void focusControl(Control c) {
		if (c != null) MenuUtils.focus(c);
	}

	/** Remembers the chosen thumbnail for the current screen. */
	public static void applySelection(Control c, Object data, boolean b) {
		MenuScreen cur = EventDispatcher.getInstance().getCurrentScreen();
		if (c != null && cur != null) screenNames.put(cur.getId(), c.getId());
	}

	public static void markSelected(Control c) {
		if (c instanceof ButtonControl) ((ButtonControl) c).setActive(true);
	}

	public static void markDeselected(Control c) {
		if (c instanceof ButtonControl) ((ButtonControl) c).setActive(false);
	}

	/** Message payload "<type>_<id>" as MenuUtils.createMessage builds it: the id. */
	public static int getMessageId(String payload) {
		if (payload == null) return 0;
		try {
			return Integer.parseInt(payload.substring(payload.indexOf('_') + 1));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** 0 for "mmp_..." messages, 1 for every other type. */
	public static int getMessageType(String payload) {
		return payload != null && payload.toLowerCase().startsWith("mmp") ? 0 : 1;
	}

	/** Places the message inside its container at (x, y) and shows it. */
	public static void formatMessage(ButtonContainer container, int x, int y, ControlFrame msg, String font,
			Color color, int alignment, int size, int width) {
		if (msg == null) return;
		msg.setPosition(x, y);
		msg.setAlpha(1.0f);
		msg.setVisible(true);
	}
}
