package unnamed;

/**
 * Audio and subtitle stream queries on the playlist a state plays.
 */
public abstract class StreamsState extends State
{
	public StreamsState(String name)
	{
		super(name);
	}

	protected Playlist getPlaylist()
	{
		return null;
	}

	public AudioStream[] getPlaylistAudioStreams()
	{
		Playlist pl = getPlaylist();
		if (pl == null || pl.getAudioStreams() == null)
			return new AudioStream[0];
		return pl.getAudioStreams();
	}

	public SubtitleStream[] getPlaylistSubtitleStreams()
	{
		Playlist pl = getPlaylist();
		if (pl == null || pl.getSubtitleStreams() == null)
			return new SubtitleStream[0];
		return pl.getSubtitleStreams();
	}

	/**
	 * Audio streams carry no region, so only the language is compared.
	 */
	public boolean hasAudioStreamWithRegion(String lang, String region)
	{
		AudioStream[] streams = getPlaylistAudioStreams();
		for (int i = 0; i < streams.length; i++)
		{
			if (streams[i].language != null && streams[i].language.equals(lang))
				return true;
		}
		return false;
	}

	/**
	 * A stream tagged "DM", or a requested region of "DM", matches any region.
	 */
	public boolean hasSubtitleStreamWithRegion(String lang, String region)
	{
		SubtitleStream[] streams = getPlaylistSubtitleStreams();
		for (int i = 0; i < streams.length; i++)
		{
			SubtitleStream st = streams[i];
			if (st.language != null && st.language.equals(lang)
					&& ("DM".equals(region) || "DM".equals(st.streamLanguageRegion) || (region != null && region.equals(st.streamLanguageRegion))))
				return true;
		}
		return false;
	}
}
