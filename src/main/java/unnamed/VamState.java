package unnamed;

/**
 * The "VAM" state: plays the bonus video (value-added material) the menu chose, the playlist
 * named by the store's "vamPieceName". VamNameAtStart holds the name of the VAM being played ("" 
 * outside VAM playback).
 */
public class VamState extends PlaybackStateBase
{
	public static String VamNameAtStart = "";

	public VamState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return getPlaylist() != null;
	}

	protected boolean onEntry()
	{
		Playlist pl = getPlaylist();
		if (pl == null)
			return false;
		VamNameAtStart = pl.getName();
		return true;
	}

	protected Playlist getPlaylist()
	{
		String name = StateMachine.getInstance().getString("vamPieceName");
		if (name == null || name.length() == 0)
			return null;
		return MediaRegistry.findPlaylist(name);
	}

	/** 2 for a slide show (a VAM with slide texts), else 0. */
	public int getType()
	{
		Playlist pl = getPlaylist();
		if (pl != null && PlaybackState.slideShowSlidesText != null && PlaybackState.slideShowSlidesText.containsKey(pl.getName()))
			return 2;
		return 0;
	}
}
