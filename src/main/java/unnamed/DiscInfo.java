package unnamed;

/**
 * Whether the disc has a resume point to offer.
 */
public class DiscInfo {
	/**
	 * True while the feature position stored in the persistent folder (res_dta.txt) is after the
	 * start, persistent resume is on and the offer has not been declined (DiscSettings
	 * resume available).
	 */
	public static boolean hasResumeData() {
		if (!PlaybackState.ENABLE_PERSISTENT_RESUME || !DiscSettings.isResumeAvailable()) {
			return false;
		}
		ResumeData rd = ResumeData.open(ResourceKeys.resourceDataFile);
		long time = PlaybackSettings.parseTime(rd.getValue(ResourceKeys.featureTimeKey));
		rd.close();
		return time > 0;
	}
}
