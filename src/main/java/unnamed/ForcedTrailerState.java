package unnamed;

import java.util.HashMap;

/**
 * The forced trailers at start-up, one per entry (the state re-enters itself for the next one).
 * They are PlaybackState.forcedTrailersMap's playlists in key order, or else the disc's
 * "Forced_Trailer_1", "Forced_Trailer_2", ... Each plays once per start of the application.
 */
public class ForcedTrailerState extends PlaylistSequenceState
{
	public static final String PREFIX = "Forced_Trailer_";

	public ForcedTrailerState(String name)
	{
		super(name, PREFIX);
	}

	protected HashMap sequenceMap()
	{
		return PlaybackState.forcedTrailersMap;
	}

	/** True while the first trailer plays. */
	public boolean isFirstTrailer()
	{
		return index == 0;
	}
}
