package unnamed;

/**
 * The disclaimer after a VAM ("VAM_Disclaimer"): once, when PLAY_VAM_DISCLAIMER_AFTER_VAM is set
 * (not for Japanese menus) and a VAM was played. With ReturnToGallery it returns to the gallery.
 */
public class VamDisclaimerState extends PlaybackStateBase
{
	public static final String PLAYLIST = "VAM_Disclaimer";

	public static boolean ReturnToGallery = false;

	public VamDisclaimerState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return PlaybackState.PLAY_VAM_DISCLAIMER_AFTER_VAM && !PlaybackState.IS_VAM_DISCLAIMER_PLAYED
				&& VamState.VamNameAtStart != null && VamState.VamNameAtStart.length() > 0
				&& getPlaylist() != null;
	}

	protected Playlist getPlaylist()
	{
		return findLocalized(PLAYLIST);
	}

	protected void onExit()
	{
		if (isCompleted)
			PlaybackState.IS_VAM_DISCLAIMER_PLAYED = true;
	}

	public String getPreferredNextState()
	{
		if (ReturnToGallery)
		{
			ReturnToGallery = false;
			return "GALLERY";
		}
		return null;
	}
}
