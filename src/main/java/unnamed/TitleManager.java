package unnamed;

import bdplayer.DiscPlayer;

/**
 * Title jumps on the player. playTitle(DESTROY_TITLE) replays the application's title (the
 * host restarts the application); EXIT_TITLE, GALLERY_BDJO_TITLE, TRIVIA_BDJO_TITLE go elsewhere.
 */
public class TitleManager
{
	private static TitleManager instance = new TitleManager();

	private TitleManager()
	{
	}

	public static TitleManager getInstance()
	{
		return instance;
	}

	/** Stops playback and jumps to title; the player's TitleListener is told on the event thread. */
	public void playTitle(int title)
	{
		DiscPlayer.getInstance().playTitle(title);
	}
}
