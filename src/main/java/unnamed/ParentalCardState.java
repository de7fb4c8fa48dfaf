package unnamed;

/**
 * The parental-block card. Valid when the disc checks the parental level and the player's level
 * (PSR 13) is below PARENTAL_TO_CHECK_FOR. It has no transitions: the card holds at its end and
 * the machine stays here.
 */
public class ParentalCardState extends PlaybackStateBase
{
	public static final String PLAYLIST = "Parental_Card";

	public ParentalCardState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return PlaybackState.PARENTAL_CHECK_REQUIRED
				&& MediaState.getInstance().getParentalLevel() < PlaybackState.PARENTAL_TO_CHECK_FOR;
	}

	protected Playlist getPlaylist()
	{
		return findLocalized(PLAYLIST);
	}

	public void playlist_onMediaEnd(Object playlist, Object media)
	{
		// Hold on the card.
		isCompleted = true;
		mediaTime = getLength();
	}
}
