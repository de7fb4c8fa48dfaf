package unnamed;

/**
 * Screen ids returned by the builders' getId(). A screen id is also the prefix of its
 * controller's handlers (<id>_on<Event>), and all language variants of a screen share one id.
 */
public class ScreenIds {
	/** Playback screen with no menu on it; controller PlaybackMenu. */
	public static final String EMPTY_SCREEN = "playbackMenu";
	/** Loading screens; controllers are the loaders (ProgressLoader and its kind). */
	public static final String LOADING_SCREEN_ID = "loader";
	/** Top menu and pop-up menu (MainMenuPage*); controller ExtrasMenu. */
	public static final String MAIN_MENU = "extrasMenu";
	/** Resume question; controller DiscTrackerMenu. */
	public static final String DISC_RESUME_MENU = "discTrackerMenu";
	public static final String DISC_LANGUAGES_MENU = "discLanguagesMenu";
	public static final String LANGUAGE_SELECTION = "languageSelection";
	public static final String SPLASH_MENU = "splashMenu";
	public static final String SETUP_MENU = "setupMenu";
	public static final String AUDIO_MENU = "audioMenu";
	public static final String SUBTITLE_MENU = "subtitleMenu";
	/** The episodes screen of every language (EpisodesScreen, FcEpisodesScreen, EpisodeSelectionScreen). */
	public static final String EPISODE_SELECTION = "episodesMenu";
	public static final String EPISODES_SCREEN_ID = EPISODE_SELECTION;
}
