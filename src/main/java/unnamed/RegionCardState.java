package unnamed;

/**
 * The wrong-region card. Valid when the disc checks the region and the player's region (PSR 20:
 * A=1, B=2, C=4) is not one of REGION_TO_CHECK_FOR's. It has no transitions: the card holds at
 * its end and the machine stays here.
 */
public class RegionCardState extends PlaybackStateBase
{
	public static final String PLAYLIST = "Region_Card";

	public RegionCardState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return PlaybackState.REGION_CHECK_REQUIRED
				&& (MediaState.getInstance().getRegion() & PlaybackState.REGION_TO_CHECK_FOR) == 0;
	}

	protected Playlist getPlaylist()
	{
		return findLocalized(PLAYLIST);
	}

	public void playlist_onMediaEnd(Object playlist, Object media)
	{
		// Hold on the card.
		isCompleted = true;
		mediaTime = getLength();
	}
}
