package unnamed;

/**
 * Menu id of the episodes screen, as used in the pop-up menu chain.
 */
public class EpisodeButtonIds {
	public static final String EPISODE_SELECTION = ScreenIds.EPISODE_SELECTION;
}
