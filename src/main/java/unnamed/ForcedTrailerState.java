package unnamed;

import java.util.ArrayList;

/**
 * The forced trailers at start-up, one per entry (the state re-enters itself for the next one).
 * They are PlaybackState.forcedTrailersMap's playlists in key order, or else the disc's
 * "Forced_Trailer_1", "Forced_Trailer_2", ... Each plays once per start of the application.
 */
public class ForcedTrailerState extends PlaybackState2
{
	public static final String PREFIX = "Forced_Trailer_";

	private ArrayList trailers;
	private int index = 0;

	public ForcedTrailerState(String name)
	{
		super(name);
	}

	private ArrayList getTrailers()
	{
		if (trailers == null)
			trailers = findSequence(PlaybackState.forcedTrailersMap, PREFIX);
		return trailers;
	}

	public boolean isValid()
	{
		return index < getTrailers().size();
	}

	/** True while the first trailer plays. */
	public boolean isFirstTrailer()
	{
		return index == 0;
	}

	protected boolean onEntry()
	{
		return index < getTrailers().size();
	}

	protected Playlist getPlaylist()
	{
		if (index >= getTrailers().size())
			return null;
		return MediaRegistry.findPlaylist((String) getTrailers().get(index));
	}

	protected void onExit()
	{
		index++;
	}

	public void resetState()
	{
		index = 0;
	}
}
