package unnamed;

/**
 * Whether the disc has a resume point to offer.
 */
public class DiscInfo {
	/**
	 * True while the stored feature position (PlaybackSettings keeps it as written to res_dta.txt)
	 * is after the start, persistent resume is on and the offer has not been declined
	 * (DiscSettings resume available).
	 */
	public static boolean hasResumeData() {
		return PlaybackState.ENABLE_PERSISTENT_RESUME && DiscSettings.isResumeAvailable()
				&& PlaybackSettings.getSavedFeatureTime() > 0;
	}
}
