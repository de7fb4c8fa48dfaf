package unnamed;

/**
 * One mark of a playlist. Its id is its index in Playlist.getMarkInfo(), counting every type.
 * "entry-mark" marks are chapters; time_seconds is absolute, on the clock of
 * Playlist.getStartTimeSeconds().
 */
public class MarkInfo
{
	public String type;

	public double time_seconds;

	public MarkInfo(String type, double time_seconds)
	{
		this.type = type;
		this.time_seconds = time_seconds;
	}
}
