package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A state that plays a sequence of playlists, one per entry (the state re-enters itself for the
 * next one): the playlists of sequenceMap() in key order, or else the disc's prefix + 1,
 * prefix + 2, ... (FeatureStreams.findSequence).
 */
public class PlaylistSequenceState extends PlaybackStateBase
{
	private String prefix;
	private ArrayList names;
	protected int index = 0;

	public PlaylistSequenceState(String name, String prefix)
	{
		super(name);
		this.prefix = prefix;
	}

	/** The settings map that names the sequence, or null. */
	protected HashMap sequenceMap()
	{
		return null;
	}

	/** True while a playlist of the sequence is left to play. */
	protected boolean hasNext()
	{
		if (names == null)
			names = findSequence(sequenceMap(), prefix);
		return index < names.size();
	}

	public boolean isValid()
	{
		return hasNext();
	}

	protected boolean onEntry()
	{
		return hasNext();
	}

	protected Playlist getPlaylist()
	{
		if (!hasNext())
			return null;
		return MediaRegistry.findPlaylist((String) names.get(index));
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
