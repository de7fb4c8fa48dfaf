package unnamed;

import java.util.HashMap;
import java.util.Map;

import bdplayer.DiscPlayer;

/**
 * The disc's playlist table as the player's disc description gives it: Disc[i].PlayList holds
 * the PlayListInfo of every playlist of disc i; plMap maps a playlist type (e.g.
 * "MAIN_PLAYLIST") to the name of the first playlist of that type.
 */
public class BinaryDiscData
{
	public static BinaryDiscData objFromBin = new BinaryDiscData();

	public DiscEntry[] Disc;

	public Map plMap = new HashMap();

	/** One disc: its id and its playlists. */
	public static class DiscEntry
	{
		public String id;

		public PlayListInfo[] PlayList;

		public DiscEntry(String id, PlayListInfo[] playlists)
		{
			this.id = id;
			this.PlayList = playlists;
		}
	}

	private BinaryDiscData()
	{
		Playlist[] all = Playlist.getPlaylists();
		PlayListInfo[] infos = new PlayListInfo[all.length];
		for (int i = 0; i < all.length; i++)
		{
			infos[i] = all[i].getPlayListData();
			if (!plMap.containsKey(all[i].getType()))
				plMap.put(all[i].getType(), all[i].getName());
		}
		Disc = new DiscEntry[] { new DiscEntry(DiscPlayer.getInstance().getDiscId(), infos) };
	}

	/** Index in Disc of the disc with that id: the table holds only the disc in the player, 0. */
	public int getDiscIndex(String discId)
	{
		return 0;
	}
}
