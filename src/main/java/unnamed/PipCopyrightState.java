package unnamed;

/**
 * The copyright card after the picture-in-picture feature ("PIP_Copyright").
 */
public class PipCopyrightState extends PlaybackStateBase
{
	public static final String PLAYLIST = "PIP_Copyright";

	public PipCopyrightState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return getPlaylist() != null;
	}

	protected Playlist getPlaylist()
	{
		return findLocalized(PLAYLIST);
	}
}
