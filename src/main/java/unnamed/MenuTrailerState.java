package unnamed;

import java.util.HashMap;

/**
 * The trailers chosen from the menu, one per entry (the state re-enters itself for the next one):
 * PlaybackState.SneakPeaksMap's playlists in key order, or else "Menu_Trailer_1", ... Entered
 * from another state it starts again with the first.
 */
public class MenuTrailerState extends PlaylistSequenceState
{
	public static final String PREFIX = "Menu_Trailer_";

	public MenuTrailerState(String name)
	{
		super(name, PREFIX);
	}

	protected HashMap sequenceMap()
	{
		return PlaybackState.SneakPeaksMap;
	}

	public boolean isValid()
	{
		if (StateMachine.getInstance().getCurrentState() != this)
			index = 0;
		return super.isValid();
	}
}
