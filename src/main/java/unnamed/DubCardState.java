package unnamed;

/**
 * The dub credits card after the feature, for the language of the audio that played:
 * "Dub_Card_<lang>" (e.g. "Dub_Card_fra"), else "Dub_Card". Valid when the disc has one.
 */
public class DubCardState extends PlaybackStateBase
{
	public static final String PREFIX = "Dub_Card";

	private String cardName;

	public DubCardState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		if (stateStarted)
			return true;
		cardName = findCard(PREFIX);
		return cardName != null;
	}

	protected boolean onEntry()
	{
		if (cardName == null)
			cardName = findCard(PREFIX);
		return cardName != null;
	}

	protected Playlist getPlaylist()
	{
		return cardName == null ? null : MediaRegistry.findPlaylist(cardName);
	}

	protected void onExit()
	{
		cardName = null;
	}

	/**
	 * prefix + "_" + the language of the player's audio stream in the state that played (the
	 * current one), else prefix; null if the disc has neither.
	 */
	static String findCard(String prefix)
	{
		String lang = null;
		FeatureStreams cur = StateMachine.getInstance().getCurrentState();
		if (cur != null)
		{
			int n = Registers.getInstance().getAudioStreamNumber();
			AudioStream[] streams = cur.getPlaylistAudioStreams();
			for (int i = 0; i < streams.length; i++)
				if (streams[i].number == n)
					lang = streams[i].language;
		}
		Playlist pl = null;
		if (lang != null)
			pl = MediaRegistry.findPlaylist(prefix + "_" + lang);
		if (pl == null)
			pl = MediaRegistry.findPlaylist(prefix);
		return pl == null ? null : pl.getName();
	}
}
