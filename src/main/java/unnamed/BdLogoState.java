package unnamed;

/**
 * The Blu-ray logo, once per start of the application, when the disc has it.
 */
public class BdLogoState extends PlaybackStateBase
{
	public static final String PLAYLIST = "BD_Logo";

	private boolean played = false;

	public BdLogoState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return !played && getPlaylist() != null;
	}

	protected boolean onEntry()
	{
		played = true;
		return true;
	}

	protected Playlist getPlaylist()
	{
		return findLocalized(PLAYLIST);
	}
}
