/*
 * Stand-in for the Blu-ray player: one playlist of the disc description (stubs/disc.txt).
 */
package bdplayer;

public class DiscPlaylist {
	public static final String ENTRY_MARK = "entry-mark";
	public static final String LINK_POINT = "link-point";

	public final int id;
	public final String name;
	public final String type;
	/** Name of the first clip, e.g. "00101". */
	public final String clip;
	public final double startSeconds;
	public final double durationSeconds;
	/** Absolute mark times (same clock as startSeconds), ascending. */
	public final double[] markTimes;
	public final String[] markTypes;
	public final DiscStream[] audio;
	public final DiscStream[] subtitles;

	public DiscPlaylist(int id, String name, String type, double start, double duration,
			double[] markTimes, String[] markTypes, DiscStream[] audio, DiscStream[] subtitles) {
		this.id = id;
		this.name = name;
		this.type = type;
		String c = "0000" + id;
		this.clip = c.substring(c.length() - 5);
		this.startSeconds = start;
		this.durationSeconds = duration;
		this.markTimes = markTimes;
		this.markTypes = markTypes;
		this.audio = audio;
		this.subtitles = subtitles;
	}

	public long durationNanos() {
		return Math.round(durationSeconds * 1e9);
	}

	/** Time of mark i in nanoseconds from the playlist start. */
	public long markNanos(int i) {
		return Math.round((markTimes[i] - startSeconds) * 1e9);
	}

	public int markCount() {
		return markTimes.length;
	}

	public String toString() {
		return name + " (" + id + ")";
	}
}
