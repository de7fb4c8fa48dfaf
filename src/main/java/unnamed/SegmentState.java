package unnamed;

/**
 * A segment of the UHD "ultra" play: plays the playlist named like the state; valid while that
 * playlist exists.
 */
public class SegmentState extends PlaybackStateBase
{
	public SegmentState(String name)
	{
		super(name);
	}

	protected Playlist getPlaylist()
	{
		return MediaRegistry.findPlaylist(stateName);
	}

	public boolean isValid()
	{
		return getPlaylist() != null;
	}
}
