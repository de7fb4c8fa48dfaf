package unnamed;

/**
 * The stream table of one playlist as the disc data holds it:
 * PlayItem[i].Angle[j].PrimaryAudioStream / PGtextSTStream.
 */
public class PlayListInfo
{
	public int id;

	public String name;

	public Item[] PlayItem;

	public PlayListInfo(int id, String name, Item[] items)
	{
		this.id = id;
		this.name = name;
		this.PlayItem = items;
	}

	/** A play item: one clip, from inTime to outTime (seconds), with its angles. */
	public static class Item
	{
		public String name;

		public double inTime;

		public double outTime;

		public AngleInfo[] Angle;

		public Item(String name, double inTime, double outTime, AngleInfo[] angles)
		{
			this.name = name;
			this.inTime = inTime;
			this.outTime = outTime;
			this.Angle = angles;
		}
	}

	/** An angle of a play item and the streams it carries. */
	public static class AngleInfo
	{
		public AudioStream[] PrimaryAudioStream;

		public SubtitleStream[] PGtextSTStream;

		public AngleInfo(AudioStream[] audio, SubtitleStream[] subtitles)
		{
			this.PrimaryAudioStream = audio;
			this.PGtextSTStream = subtitles;
		}
	}
}
