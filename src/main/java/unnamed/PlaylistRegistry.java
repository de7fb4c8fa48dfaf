package unnamed;

/**
 * Instance form of the playlist catalogue that MediaRegistry reaches statically.
 */
public class PlaylistRegistry {
	private static PlaylistRegistry instance = new PlaylistRegistry();

	public static PlaylistRegistry getInstance() {
		return instance;
	}

	public Playlist findPlaylist(String name) {
		return MediaRegistry.findPlaylist(name);
	}
}
