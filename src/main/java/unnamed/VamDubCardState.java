package unnamed;

/**
 * The dub credits card after a VAM that played to its end (from VAM or VAM_PLAY_ALL):
 * "<vam>_Dub_Card_<lang>", else "<vam>_Dub_Card". Valid when the disc has one.
 */
public class VamDubCardState extends PlaybackStateBase
{
	private String cardName;

	public VamDubCardState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		if (stateStarted)
			return true;
		State cur = StateMachine.getInstance().getCurrentState();
		cardName = null;
		if ((cur instanceof VamState || cur instanceof VamPlayAllState) && cur.isCompleted()
				&& VamState.VamNameAtStart != null && VamState.VamNameAtStart.length() > 0)
			cardName = DubCardState.findCard(VamState.VamNameAtStart + "_Dub_Card");
		return cardName != null;
	}

	protected boolean onEntry()
	{
		return cardName != null;
	}

	protected Playlist getPlaylist()
	{
		return cardName == null ? null : MediaRegistry.findPlaylist(cardName);
	}
}
