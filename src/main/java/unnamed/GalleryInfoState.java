package unnamed;

/**
 * The instruction video before a gallery (DEFAULT_GALLERY_INSTRUCTION_VIDEO, else
 * "Gallery_Instructions"). It names the menu shown over it ("vamGalleryMenu") when none is set.
 */
public class GalleryInfoState extends PlaybackStateBase
{
	public static final String PLAYLIST = "Gallery_Instructions";

	public GalleryInfoState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return getPlaylist() != null;
	}

	protected boolean onEntry()
	{
		if (StateMachine.getInstance().getValue("vamGalleryMenu") == null && PlaybackState.DEFAULT_GALLERY_INSTRUCTION_MENU != null)
			StateMachine.getInstance().putValue("vamGalleryMenu", PlaybackState.DEFAULT_GALLERY_INSTRUCTION_MENU);
		return true;
	}

	protected Playlist getPlaylist()
	{
		String name = PlaybackState.DEFAULT_GALLERY_INSTRUCTION_VIDEO;
		return findLocalized(name != null ? name : PLAYLIST);
	}
}
