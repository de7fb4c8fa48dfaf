package unnamed;

import java.util.ArrayList;

/**
 * The trailers chosen from the menu, one per entry (the state re-enters itself for the next one):
 * PlaybackState.SneakPeaksMap's playlists in key order, or else "Menu_Trailer_1", ... Entered
 * from another state it starts again with the first.
 */
public class MenuTrailerState extends PlaybackState2
{
	public static final String PREFIX = "Menu_Trailer_";

	private ArrayList trailers;
	private int index = 0;

	public MenuTrailerState(String name)
	{
		super(name);
	}

	private ArrayList getTrailers()
	{
		if (trailers == null)
			trailers = findSequence(PlaybackState.SneakPeaksMap, PREFIX);
		return trailers;
	}

	public boolean isValid()
	{
		if (StateMachine.getInstance().getCurrentState() != this)
			index = 0;
		return index < getTrailers().size();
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
