package unnamed;

import java.util.ArrayList;

/**
 * The warnings before the feature ("Pre_Feature_Warning_1", ..., in the menu language where the
 * disc has it), one per entry; entered from another state they start with the first. Not for
 * Japanese menus; once all have played (WARNING_PRE_FEAT_PLAYED) they are skipped until that flag
 * is cleared or resetState re-arms them.
 */
public class PreFeatureWarningsState extends PlaybackState2
{
	public static final String PREFIX = "Pre_Feature_Warning_";

	private ArrayList cards;
	private int index = 0;

	public PreFeatureWarningsState(String name)
	{
		super(name);
	}

	private ArrayList getCards()
	{
		if (cards == null)
			cards = findSequence(null, PREFIX);
		return cards;
	}

	public boolean isValid()
	{
		if (StateMachine.getInstance().getCurrentState() != this)
			index = 0;
		return PlaybackState.CURRENT_MENU_LANGUAGE != LanguageCodes.JAPANESE
				&& !PlaybackState.WARNING_PRE_FEAT_PLAYED && index < getCards().size();
	}

	protected boolean onEntry()
	{
		return index < getCards().size();
	}

	protected Playlist getPlaylist()
	{
		if (index >= getCards().size())
			return null;
		return MediaRegistry.findPlaylist((String) getCards().get(index));
	}

	protected void onExit()
	{
		index++;
		if (index >= getCards().size())
			PlaybackState.WARNING_PRE_FEAT_PLAYED = true;
	}

	public void resetState()
	{
		index = 0;
		PlaybackState.WARNING_PRE_FEAT_PLAYED = false;
	}
}
