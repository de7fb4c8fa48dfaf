package unnamed;

import java.util.ArrayList;

import org.bluray.media.PlaybackControl;

import bdplayer.DiscPlayer;
import bdplayer.DiscPlaylist;
import bdplayer.MediaListener;

/**
 * The one player facade: starts and stops playlists on the player, moves between marks, selects
 * streams and titles. The playbackController field of the controllers holds the same object.
 *
 * The player's media events arrive on the event thread. Each goes first to the state machine
 * (StateMachine.mediaEvent) and then, while the same playlist still plays, to every attached
 * PlaybackListener as <name>_<event>. Stream changes go to the state machine and then to every
 * screen as <screenId>_onPrimaryAudioChange, _onSubtitleChange and _onSubtitleFlagChange, not to
 * the PlaybackListeners.
 */
public class PlayerController implements MediaListener
{
	private static PlayerController instance = null;

	private ArrayList listeners = new ArrayList();

	protected PlayerController()
	{
	}

	public static synchronized PlayerController getInstance()
	{
		if (instance == null)
		{
			instance = new PlayerController();
			DiscPlayer.getInstance().addMediaListener(instance);
		}
		return instance;
	}

	private DiscPlayer device()
	{
		return DiscPlayer.getInstance();
	}

	// ------------------------------------------------------------ starting and stopping

	/** Plays pl from startNanos (media time from the playlist start); null stops playback. */
	public void play(Playlist pl, long startNanos)
	{
		if (pl == null)
		{
			stopPlayback();
			return;
		}
		device().play(pl.getDiscPlaylist(), startNanos);
	}

	/** Plays pl from its mark markIndex; a mark it does not have starts it from the beginning. */
	public void playAtMark(Playlist pl, int markIndex)
	{
		if (pl != null && markIndex >= 0 && markIndex < pl.getMarkInfo().length)
			play(pl, pl.getMarkTime(markIndex));
		else
			play(pl, 0L);
	}

	public void startPlaylist(Playlist pl)
	{
		play(pl, 0L);
	}

	public void startPlaylistAtMark(Playlist pl, int markIndex)
	{
		playAtMark(pl, markIndex);
	}

	public void startPlaylistAtTime(Playlist pl, long startNanos)
	{
		play(pl, startNanos);
	}

	public void stopPlayback()
	{
		device().stop();
	}

	/** True from the start of a playlist until its end or a stop (also while paused). */
	public boolean isPlaying()
	{
		return device().isPlaying();
	}

	/** Off: a mark jump after the end of the media does not play again. Each start turns it on. */
	public void setAutoPlay(boolean on)
	{
		device().setAutoPlay(on);
	}

	/** Id of the playlist being played, -1 when none. */
	public int getPlaylist()
	{
		return device().getPlaylistId();
	}

	// ------------------------------------------------------------ time, rate and marks

	/** Nanoseconds from the start of the playlist. */
	public long getMediaTime()
	{
		return device().getMediaTime();
	}

	/** 1.0 play, 0.0 paused. */
	public float getRate()
	{
		return device().getRate();
	}

	public void setRate(float rate)
	{
		device().setRate(rate);
	}

	/** Jumps to mark markIndex of the playing playlist; a mark it does not have is ignored. */
	public void skipToMark(int markIndex)
	{
		try
		{
			device().skipToMark(markIndex);
		}
		catch (IllegalArgumentException e)
		{
			System.err.println("PlayerController.skipToMark: " + e.getMessage());
		}
	}

	/** Next chapter (entry mark); false when there is none after the current time. */
	public boolean nextEntryMark()
	{
		return device().skipToNextMark(PlaybackControl.ENTRYMARK);
	}

	/** Previous chapter (entry mark at least a second back); false when there is none. */
	public boolean prevEntryMark()
	{
		return device().skipToPreviousMark(PlaybackControl.ENTRYMARK);
	}

	// ------------------------------------------------------------ streams and titles

	/** Selects audio stream number (PSR1, from 1); false if the playlist has no such stream. */
	public boolean setAudio(int streamNumber)
	{
		return device().setAudioStream(streamNumber);
	}

	/** Selects subtitle stream number (PSR2); the display flag stays as it is. */
	public boolean setSubtitle(int streamNumber)
	{
		return device().setSubtitleStream(streamNumber);
	}

	/** Subtitles shown (true) or off. */
	public void setSubtitleFlag(boolean on)
	{
		device().setSubtitleDisplay(on);
	}

	/** The title the application is in (PSR4), set without a title jump. */
	public void setTitle(int title)
	{
		device().setTitle(title);
	}

	// ------------------------------------------------------------ events

	public void addPlaybackListener(PlaybackListener l)
	{
		if (!listeners.contains(l))
			listeners.add(l);
	}

	public void removePlaybackListener(PlaybackListener l)
	{
		listeners.remove(l);
	}

	/** From the player, on the event thread. */
	public void mediaEvent(String event, Object data)
	{
		if (data instanceof DiscPlaylist)
		{
			data = Playlist.forId(((DiscPlaylist) data).id);
		}
		if (event.equals("onPrimaryAudioChange") || event.equals("onSubtitleChange")
				|| event.equals("onSubtitleFlagChange"))
		{
			StateMachine.getInstance().mediaEvent(event, data);
			EventDispatcher.getInstance().dispatch(data, event);
			MenuUtils.onStreamChanged(); // the audio and subtitle menus' indicators
			return;
		}
		int session = device().getSession();
		try
		{
			StateMachine.getInstance().mediaEvent(event, data);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
		// A state that moved on to another playlist has replaced these events.
		if (session != device().getSession())
			return;
		Object[] ls = listeners.toArray();
		for (int i = 0; i < ls.length; i++)
		{
			((PlaybackListener) ls[i]).deliver(event, data);
		}
	}
}
