package unnamed;

/**
 * Names of the feature playlists.
 */
public class MediaConstants {
	/**
	 * Playlist of the main feature as PlaybackState adjusts it (episode label, region suffix).
	 * PlaybackState.FEATURE_1 copies it when PlaybackState is initialised.
	 */
	public static String featurePlaylistName = "FPL_MainFeature";

	/** Playlist FeatureState plays. */
	public static final String MAIN_FEATURE_PLAYLIST = "FPL_MainFeature";

	/** Playlist type of the main feature: its key in BinaryDiscData.plMap. */
	public static final String MAIN_PLAYLIST = "MAIN_PLAYLIST";

	/** Commentary option passed to MenuUtils.toggleCommentary: the feature's audio commentary. */
	public static final int COMMENTARY_OPTION = 1;
}
