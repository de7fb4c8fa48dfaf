package unnamed;

import java.util.HashMap;

import bdplayer.DiscPlaylist;
import bdplayer.DiscPlayer;
import bdplayer.DiscStream;

/**
 * A playlist of the disc, and (static) the disc's playlist catalogue, read from the player's disc
 * description. Times are in seconds; marks are absolute, on the clock of getStartTime().
 */
public class Playlist
{
	private static Playlist[] catalogue = null;

	private static HashMap byName = null;

	private DiscPlaylist data;

	private MarkInfo[] marks;

	private AudioStream[] audioStreams;

	private SubtitleStream[] subtitleStreams;

	private PlayListInfo info;

	private Playlist(DiscPlaylist data)
	{
		this.data = data;
		marks = new MarkInfo[data.markCount()];
		for (int i = 0; i < marks.length; i++)
		{
			marks[i] = new MarkInfo(data.markTypes[i], data.markTimes[i]);
		}
		audioStreams = new AudioStream[data.audio.length];
		for (int i = 0; i < audioStreams.length; i++)
		{
			DiscStream s = data.audio[i];
			audioStreams[i] = new AudioStream(s.number, s.language, s.name, s.type, s.region);
		}
		subtitleStreams = new SubtitleStream[data.subtitles.length];
		for (int i = 0; i < subtitleStreams.length; i++)
		{
			DiscStream s = data.subtitles[i];
			subtitleStreams[i] = new SubtitleStream(s.number, s.language, s.name, s.region, s.type);
		}
		PlayListInfo.AngleInfo[] angles = { new PlayListInfo.AngleInfo(audioStreams, subtitleStreams) };
		PlayListInfo.Item[] items = { new PlayListInfo.Item(data.clip, data.startSeconds,
				data.startSeconds + data.durationSeconds, angles) };
		info = new PlayListInfo(data.id, data.name, items);
	}

	// ------------------------------------------------------------ the catalogue

	/** Every playlist of the disc, in the order of the disc description. */
	public static synchronized Playlist[] getPlaylists()
	{
		if (catalogue == null)
		{
			DiscPlaylist[] all = DiscPlayer.getInstance().getPlaylists();
			catalogue = new Playlist[all.length];
			byName = new HashMap();
			for (int i = 0; i < all.length; i++)
			{
				catalogue[i] = new Playlist(all[i]);
				byName.put(all[i].name, catalogue[i]);
			}
		}
		return catalogue.clone();
	}

	/** The playlist of that name, or null. */
	public static Playlist forName(String name)
	{
		getPlaylists();
		if (name == null)
			return null;
		synchronized (Playlist.class)
		{
			return (Playlist) byName.get(name);
		}
	}

	/** The playlist with that id (MPLS number), or null. */
	public static Playlist forId(int id)
	{
		Playlist[] all = getPlaylists();
		for (int i = 0; i < all.length; i++)
		{
			if (all[i].getId() == id)
				return all[i];
		}
		return null;
	}

	// ------------------------------------------------------------ one playlist

	public String getName()
	{
		return data.name;
	}

	public int getId()
	{
		return data.id;
	}

	/** The playlist type of the disc description, e.g. "MAIN_PLAYLIST", "EPISODE", "MENU". */
	public String getType()
	{
		return data.type;
	}

	public AudioStream[] getAudioStreams()
	{
		return audioStreams;
	}

	public SubtitleStream[] getSubtitleStreams()
	{
		return subtitleStreams;
	}

	public MarkInfo[] getMarkInfo()
	{
		return marks;
	}

	public double getStartTime()
	{
		return data.startSeconds;
	}

	public double getStartTimeSeconds()
	{
		return data.startSeconds;
	}

	public double getDuration()
	{
		return data.durationSeconds;
	}

	public double getDurationSeconds()
	{
		return data.durationSeconds;
	}

	/** Time of mark i in nanoseconds from the playlist start (the media time at that mark). */
	public long getMarkTime(int mark)
	{
		return data.markNanos(mark);
	}

	public PlayListInfo getPlayInfo()
	{
		return info;
	}

	public PlayListInfo getPlayListData()
	{
		return info;
	}

	/** The first play item; its field name is the clip name. */
	public PlayListInfo.Item getFirstMedia()
	{
		return info.PlayItem[0];
	}

	DiscPlaylist getDiscPlaylist()
	{
		return data;
	}

	public String toString()
	{
		return data.name + " (" + data.id + ")";
	}
}
