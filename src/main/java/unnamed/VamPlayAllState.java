package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Plays all VAMs one after the other: the playlists the store's "vamPlayAllList" names (a List or
 * a comma-separated String). One per entry; the next comes through VAM_DUB_CARD or the state's
 * own transition. Entered from any other state it starts again with the first.
 */
public class VamPlayAllState extends PlaybackStateBase
{
	private int index = 0;
	private boolean playAllFromButton = false;

	public VamPlayAllState(String name)
	{
		super(name);
	}

	private List getItems()
	{
		Object v = StateMachine.getInstance().getValue("vamPlayAllList");
		if (v instanceof List)
			return (List) v;
		return Arrays.asList(StringUtil.split(v == null ? null : v.toString(), ","));
	}

	public boolean isValid()
	{
		State cur = StateMachine.getInstance().getCurrentState();
		if (cur != this && !(cur instanceof VamDubCardState))
			index = 0;
		return getPlaylist() != null;
	}

	protected boolean onEntry()
	{
		Playlist pl = getPlaylist();
		if (pl == null)
			return false;
		VamState.VamNameAtStart = pl.getName();
		PlaybackState.PLAY_ALL_STARTED_ONCE = true;
		PlaybackState.LAST_PLAYED_PART_IN_PLAY_ALL = pl.getName();
		return true;
	}

	protected Playlist getPlaylist()
	{
		List items = getItems();
		if (index >= items.size())
			return null;
		return MediaRegistry.findPlaylist(String.valueOf(items.get(index)));
	}

	protected void onExit()
	{
		if (isCompleted)
			index++;
	}

	public void resetState()
	{
		index = 0;
	}

	public void setPlayAllFromButton(boolean fromButton)
	{
		playAllFromButton = fromButton;
	}

	public boolean getPlayAllFromButton()
	{
		return playAllFromButton;
	}
}
