package unnamed;

/**
 * ASSET_LOADER plays the loader clip while the menus' resources load (the player controller
 * loads them when the clip is presented and then advances the machine). The same class serves as
 * TOP_MENU_CHECKPOINT, the pass into the top menu title, which has no playlist.
 */
public class AssetLoaderState extends PlaybackStateBase
{
	public static final String PLAYLIST = "Asset_Loader";

	public AssetLoaderState(String name)
	{
		super(name);
	}

	protected Playlist getPlaylist()
	{
		if ("ASSET_LOADER".equals(stateName))
			return MediaRegistry.findPlaylist(PLAYLIST);
		return null;
	}
}
