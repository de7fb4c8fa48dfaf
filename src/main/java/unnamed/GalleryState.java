package unnamed;

/**
 * The gallery slide show (PlaybackState.galleryPLName, one slide per entry mark). The gallery
 * menu steps the slides. GalleryInjectCardAtPlayItem, when it holds a number, is the mark the next
 * entry starts at (then cleared). At its end the gallery starts over.
 */
public class GalleryState extends PlaybackStateBase
{
	public static String GalleryInjectCardAtPlayItem = "";

	public GalleryState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return getPlaylist() != null;
	}

	protected boolean onEntry()
	{
		startMark = toInt(GalleryInjectCardAtPlayItem);
		GalleryInjectCardAtPlayItem = "";
		return true;
	}

	protected Playlist getPlaylist()
	{
		return MediaRegistry.findPlaylist(PlaybackState.galleryPLName);
	}
}
