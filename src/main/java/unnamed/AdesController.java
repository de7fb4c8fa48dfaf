package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The disc's episodes (the playlists named EPL_..., EPL_01 to EPL_04 on this disc; an
 * "..._recap" playlist is the recap of its episode) and the episode narration (ADES, the English
 * described audio). getInstance() and instance() are the same object. An episode's type is its
 * number (1 for EPL_01), the "disc" that DiscSettings tracks while it plays.
 */
public class AdesController
{
	public static final String DESCRIBED_AUDIO = "ADES";

	private static AdesController controller = new AdesController();

	private ArrayList episodes = null;

	private boolean narration = false;

	private AdesController()
	{
	}

	public static AdesController getInstance()
	{
		return controller;
	}

	public static AdesController instance()
	{
		if (controller.episodes == null)
			controller.init();
		return controller;
	}

	/**
	 * Builds the episode list from the disc's playlists and applies the narration mode
	 * (PlaybackState.EpisodeNarrationMode): on, the described audio stream is selected; off, a
	 * described stream in use goes back to the main stream of its language.
	 */
	public void init()
	{
		ArrayList list = new ArrayList();
		Playlist[] all = Playlist.getPlaylists();
		int discIndex = BinaryDiscData.objFromBin.getDiscIndex(AppSettings.DISC_ID);
		byte number = 0;
		for (int i = 0; i < all.length; i++)
		{
			String name = all[i].getName();
			if (!name.startsWith(Episode.EPL_PREFIX) || name.endsWith(Episode.RECAP_SUFFIX))
				continue;
			number++;
			Episode episode = new Episode(all[i], name, number, (byte) discIndex);
			episode.setEpisodeIndex(list.size());
			list.add(episode);
			Playlist recap = Playlist.forName(name + Episode.RECAP_SUFFIX);
			if (recap != null)
			{
				Episode r = new Episode(recap, recap.getName(), number, (byte) discIndex, true);
				r.setEpisodeIndex(episode.getEpisodeIndex());
				list.add(r);
			}
		}
		episodes = list;
		narration = PlaybackState.EpisodeNarrationMode;
		applyNarration();
	}

	private void applyNarration()
	{
		Episode episode = getDefaultEpisode();
		if (episode == null)
			return;
		AudioStream[] streams = episode.getPlaylist().getAudioStreams();
		int current = Registers.getInstance().getAudioStreamNumber();
		AudioStream playing = null;
		for (int i = 0; i < streams.length; i++)
		{
			if (streams[i].number == current)
				playing = streams[i];
		}
		for (int i = 0; i < streams.length; i++)
		{
			boolean described = DESCRIBED_AUDIO.equals(streams[i].streamType);
			if (narration && described && playing != streams[i])
			{
				PlayerController.getInstance().setAudio(streams[i].number);
				return;
			}
			if (!narration && !described && playing != null
					&& DESCRIBED_AUDIO.equals(playing.streamType)
					&& streams[i].language.equals(playing.language))
			{
				PlayerController.getInstance().setAudio(streams[i].number);
				return;
			}
		}
	}

	/** Every episode (recaps follow their episode). */
	public List getEpisodes()
	{
		if (episodes == null)
			init();
		return episodes;
	}

	/** The episode of that name (e.g. "EPL_02", "EPL_02_recap"), or null. */
	public Episode findEpisode(String name)
	{
		if (name == null)
			return null;
		List list = getEpisodes();
		for (int i = 0; i < list.size(); i++)
		{
			Episode e = (Episode) list.get(i);
			if (name.equals(e.getName()))
				return e;
		}
		return null;
	}

	/** The (non-recap) episode whose type is disc, or null. */
	public Episode findEpisodeByDisc(int disc)
	{
		List list = getEpisodes();
		for (int i = 0; i < list.size(); i++)
		{
			Episode e = (Episode) list.get(i);
			if (!e.isRecap() && e.getType() == disc)
				return e;
		}
		return null;
	}

	/** The episode of the feature playlist name (MediaConstants.featurePlaylistName), else the first. */
	public Episode getDefaultEpisode()
	{
		Episode e = findEpisode(MediaConstants.featurePlaylistName);
		if (e == null && getEpisodes().size() > 0)
			e = (Episode) getEpisodes().get(0);
		return e;
	}

	public byte getDefaultDiscNumber()
	{
		Episode e = getDefaultEpisode();
		return e == null ? 0 : e.getType();
	}
}
