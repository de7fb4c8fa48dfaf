package unnamed;

import bdplayer.DiscPlayer;

/**
 * Reads the player's state: region, parental level, languages, chapter. getInstance(),
 * getCurrent() and getMediaInfo() are the same object.
 */
public class MediaState
{
	private static MediaState instance = new MediaState();

	private MediaState()
	{
	}

	public static MediaState getInstance()
	{
		return instance;
	}

	public static MediaState getCurrent()
	{
		return instance;
	}

	public static MediaState getMediaInfo()
	{
		return instance;
	}

	/** Connects to the player (loads its disc description) before the states are built. */
	public void init()
	{
		DiscPlayer.getInstance();
		Playlist.getPlaylists();
	}

	/** PSR20: region A = 1, B = 2, C = 4. */
	public int getRegion()
	{
		return Registers.getInstance().getPSR(DiscPlayer.PSR_REGION);
	}

	/** PSR13: 0-254, 255 = no limit. */
	public int getParentalLevel()
	{
		return Registers.getInstance().getPSR(DiscPlayer.PSR_PARENTAL);
	}

	/** The player's audio language preference (PSR16); the only one this disc asks for. */
	public String getAudioLanguage(boolean preference)
	{
		return getLanguageCode(true);
	}

	/** The player's language: audio (PSR16) when audio is true, else menu (PSR18). */
	public String getLanguageCode(boolean audio)
	{
		return DiscPlayer.unpackLanguage(Registers.getInstance().getPSR(
				audio ? DiscPlayer.PSR_AUDIO_LANG : DiscPlayer.PSR_MENU_LANG));
	}

	/** PSR5: the chapter, from 0 when zeroBased (from 1 otherwise); 0 before the first chapter. */
	public int getChapterIndex(boolean zeroBased)
	{
		int chapter = Registers.getInstance().getPSR(DiscPlayer.PSR_CHAPTER);
		if (chapter == 0xFFFF)
			chapter = zeroBased ? 1 : 0;
		return zeroBased ? chapter - 1 : chapter;
	}
}
