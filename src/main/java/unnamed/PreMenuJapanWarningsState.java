package unnamed;

import java.util.ArrayList;

/**
 * The Japanese warning cards before the menu ("JPN_Warning_1", ...), one per entry, Japanese
 * menus only, once per start of the application.
 */
public class PreMenuJapanWarningsState extends PlaybackState2
{
	public static final String PREFIX = "JPN_Warning_";

	private ArrayList cards;
	private int index = 0;

	public PreMenuJapanWarningsState(String name)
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
		return PlaybackState.CURRENT_MENU_LANGUAGE == LanguageCodes.JAPANESE && index < getCards().size();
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
	}

	public void resetState()
	{
		index = 0;
	}
}
