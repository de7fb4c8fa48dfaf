package unnamed;

/**
 * Episode numbering over the disc table of BinaryDiscData. Episode playlists are named
 * Episode.EPL_PREFIX + number ("EPL_01"); recap playlists ("..._recap") are not counted.
 */
public class EpisodeNames {
	/**
	 * Number of episode playlists on each disc of the set.
	 */
	public static int[] countEpisodesPerDisc() {
		int discs = BinaryDiscData.objFromBin.Disc.length;
		int[] count = new int[discs];
		for (int d = 0; d < discs; d++) {
			PlayListInfo[] pls = BinaryDiscData.objFromBin.Disc[d].PlayList;
			for (int i = 0; pls != null && i < pls.length; i++) {
				if (isEpisode(pls[i])) {
					count[d]++;
				}
			}
		}
		return count;
	}

	/**
	 * Two-digit number of the first episode on disc discIndex, counting the episodes of the discs
	 * before it: "01" on the first disc, "05" on a second disc after four episodes.
	 */
	public static String getEpisodeNumberLabel(int discIndex, int[] episodesPerDisc) {
		int number = 1;
		for (int d = 0; d < discIndex && d < episodesPerDisc.length; d++) {
			number += episodesPerDisc[d];
		}
		return number < 10 ? "0" + number : String.valueOf(number);
	}

	/**
	 * The episode number (kind) of the episode playlist with that id, taken from its name
	 * ("EPL_03" gives 3). Throws IllegalArgumentException when no episode playlist has the id.
	 */
	public static byte nextByte(int playlistId) {
		for (int d = 0; d < BinaryDiscData.objFromBin.Disc.length; d++) {
			PlayListInfo[] pls = BinaryDiscData.objFromBin.Disc[d].PlayList;
			for (int i = 0; pls != null && i < pls.length; i++) {
				if (pls[i].id == playlistId && isEpisode(pls[i])) {
					String num = pls[i].name.substring(Episode.EPL_PREFIX.length());
					int end = 0;
					while (end < num.length() && Character.isDigit(num.charAt(end))) {
						end++;
					}
					return (byte) Integer.parseInt(num.substring(0, end));
				}
			}
		}
		throw new IllegalArgumentException("no episode playlist with id " + playlistId);
	}

	private static boolean isEpisode(PlayListInfo pl) {
		return pl.name != null && pl.name.startsWith(Episode.EPL_PREFIX) && !pl.name.endsWith(Episode.RECAP_SUFFIX);
	}
}
