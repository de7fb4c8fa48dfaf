package unnamed;

/**
 * The Japanese warning cards before the menu ("JPN_Warning_1", ...), one per entry, Japanese
 * menus only, once per start of the application.
 */
public class PreMenuJapanWarningsState extends PlaylistSequenceState
{
	public static final String PREFIX = "JPN_Warning_";

	public PreMenuJapanWarningsState(String name)
	{
		super(name, PREFIX);
	}

	public boolean isValid()
	{
		return PlaybackState.CURRENT_MENU_LANGUAGE == LanguageCodes.JAPANESE && super.isValid();
	}
}
