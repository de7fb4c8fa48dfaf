package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of every state the machine runs. start() runs the life cycle: onEntry, the playlist started
 * at startMark or at the start time, "onStateStart"; then, from the player's events,
 * "onStatePresented", marks and the media end; then exitState ("onStateEnd", onExit) and the move
 * to the next state. A state without a playlist, or whose onEntry refuses, ends at once.
 */
public abstract class FeatureStreams extends StreamsState
{
	/** Held while the audio or subtitle choice of a state changes. */
	public static final Object lock = new Object();

	private static final long SECOND = 1000000000L;

	/** Title the state's playlist plays in: 0 top menu, 1 feature, -1 any. */
	protected int requiredTitle = -1;
	/** False: stream changes made in this state are not written to the store. */
	protected boolean persistPlayerChanges = true;
	/** Mark index playback starts at; 0 means the start (or startTime). */
	protected int startMark = 0;
	/** Start time in ns, used when startMark is 0. */
	protected long startTime = 0L;
	/** Position in ns when the state was left (the length when completed). */
	protected long mediaTime = 0L;
	protected int audioSet = 0;
	protected int subtitleSet = 0;
	protected boolean subtitleFlagSet = false;
	protected boolean stateStarted = false;
	protected boolean stateMediaStarted = false;
	protected boolean stateMediaPresented = false;
	protected boolean autoMoveToNextState = true;
	protected StateTransitionListener listener;

	public FeatureStreams(String name)
	{
		super(name);
		listener = StateMachine.getInstance().getTransitionListener();
	}

	public void setAutoMoveToNextState(boolean auto)
	{
		autoMoveToNextState = auto;
	}

	public void setRequiredTitle(int title)
	{
		requiredTitle = title;
	}

	public int getResolution()
	{
		return 0;
	}

	public Playlist getCurrentPlaylist()
	{
		return getPlaylist();
	}

	/** Length of the state's playlist in ns. */
	protected long getLength()
	{
		Playlist pl = getPlaylist();
		if (pl == null)
			return 0L;
		return (long) (pl.getDurationSeconds() * 1e9);
	}

	/** Name of the state to go to next, or null to follow the transitions. */
	public String getPreferredNextState()
	{
		return null;
	}

	/** Runs before the playlist is asked for. False ends the state at once. */
	protected boolean onEntry()
	{
		return true;
	}

	protected void onExit()
	{
	}

	protected void onPresented()
	{
	}

	protected void onMarkReached(int markId)
	{
	}

	protected void onPrimaryAudioChanged(int streamNumber)
	{
	}

	protected void onSubtitleChanged(int streamNumber)
	{
	}

	protected void onSubtitleFlagChanged(boolean on)
	{
	}

	/** True while no subtitle choice is stored. */
	protected boolean isInitialize()
	{
		return StateMachine.getInstance().getValue("subsSet") == null;
	}

	protected boolean keepSubtitlesSettings(String lang)
	{
		return false;
	}

	/** The saved position ("mediaTime", ns) or 0. */
	protected long getSavedMediaTime()
	{
		Object v = StateMachine.getInstance().getValue("mediaTime");
		if (v instanceof Number)
			return ((Number) v).longValue();
		return 0L;
	}

	public void start()
	{
		stateStarted = true;
		stateMediaStarted = false;
		stateMediaPresented = false;
		startTime = 0L;

		if (onEntry())
		{
			// Feature states publish their start time as "mediaTime" in onEntry.
			if (this instanceof FeatureState)
				startTime = getSavedMediaTime();
			selectTitle();
			Playlist pl = getPlaylist();
			if (pl != null)
			{
				isCompleted = false;
				mediaTime = 0L;
				EventDispatcher.getInstance().dispatch(stateName, "onStateStart");
				listener.onStateStarted(this);
				startPlayback(pl);
				return;
			}
		}
		leave();
	}

	/** Puts the player in the title this state requires. */
	protected void selectTitle()
	{
		if (requiredTitle >= 0)
			PlayerController.getInstance().setTitle(requiredTitle);
	}

	protected void startPlayback(Playlist pl)
	{
		StateMachine.getInstance().setPlaying(this, pl);
		Logger.debug("State " + stateName + " plays " + pl.getName() + " mark " + startMark + " time " + startTime);
		if (startMark > 0)
		{
			PlayerController.getInstance().playAtMark(pl, startMark);
		}
		else
		{
			long time = startTime;
			if (time > 0L)
			{
				// Never closer than two seconds to the end, never below 0.
				long latest = getLength() - 2 * SECOND;
				if (time > latest)
					time = latest;
				if (time < 0L)
					time = 0L;
			}
			else
				time = 0L;
			startTime = time;
			PlayerController.getInstance().play(pl, time);
		}
	}

	/** Ends the state; the machine moves on when auto-move is on, else it waits. */
	protected void leave()
	{
		if (autoMoveToNextState)
			StateMachine.getInstance().moveToNextState();
		else
			exitState();
	}

	/** "onStateEnd", then onExit. Runs once per start. */
	public void exitState()
	{
		if (!stateStarted)
			return;
		stateStarted = false;
		if (!isCompleted && (stateMediaStarted || StateMachine.getInstance().isPlaying(this)))
			mediaTime = PlayerController.getInstance().getMediaTime();
		// The screens see the end before onExit, so a completed feature's onExit clears the
		// position that the playback screen saves at the end of the feature.
		EventDispatcher.getInstance().dispatch(stateName, "onStateEnd");
		onExit();
		listener.onStateEnded(this);
	}

	// Player events for the playlist this state started (StateMachine.mediaEvent).

	public void playlist_onMediaStart(Object playlist, Object media)
	{
		stateMediaStarted = true;
		audioSet = Registers.getInstance().getAudioStreamNumber();
		subtitleSet = Registers.getInstance().getSubtitleStreamNumber();
		HashMap table = StateMachine.getInstance().getStore();
		synchronized (lock)
		{
			setAudio(table);
			setSubtitle(table);
			initSubtitleSelection(table);
		}
	}

	public void playlist_onMediaPresented(Object playlist, Object media)
	{
		if (stateMediaPresented)
			return;
		stateMediaPresented = true;
		onPresented();
		EventDispatcher.getInstance().dispatch(stateName, "onStatePresented");
		listener.onStatePresented(this);
	}

	public void playlist_onMarkReached(Object playlist, Object event)
	{
		if (event instanceof org.bluray.media.PlaybackMarkEvent)
			onMarkReached(((org.bluray.media.PlaybackMarkEvent) event).getMark());
	}

	public void playlist_onMediaEnd(Object playlist, Object media)
	{
		isCompleted = true;
		mediaTime = getLength();
		leave();
	}

	public void playlist_onPrimaryAudioChange(Object sender, Object data)
	{
		audioSet = toInt(data);
		onPrimaryAudioChanged(audioSet);
		if (persistPlayerChanges)
			StateMachine.getInstance().putValue("audioSet", new Integer(audioSet));
	}

	public void playlist_onSubtitleChange(Object sender, Object data)
	{
		subtitleSet = toInt(data);
		onSubtitleChanged(subtitleSet);
		if (persistPlayerChanges)
			StateMachine.getInstance().putValue("subsSet", new Integer(subtitleSet));
	}

	public void playlist_onSubtitleFlagChange(Object sender, Object data)
	{
		boolean on = Boolean.TRUE.equals(data) || "true".equals(String.valueOf(data));
		onSubtitleFlagChanged(on);
		if (persistPlayerChanges)
			StateMachine.getInstance().putValue("subFlag", String.valueOf(on));
	}

	/** Applies the stored audio choice ("audioSet") when the playlist has that stream. */
	public void setAudio(HashMap callbackTable)
	{
		int n = toInt(callbackTable.get("audioSet"));
		if (n <= 0 || n == audioSet)
			return;
		AudioStream[] streams = getPlaylistAudioStreams();
		for (int i = 0; i < streams.length; i++)
		{
			if (streams[i].number == n)
			{
				PlayerController.getInstance().setAudio(n);
				return;
			}
		}
	}

	/** Takes over the stored subtitle choice ("subsSet"). */
	public void setSubtitle(HashMap callbackTable)
	{
		int n = toInt(callbackTable.get("subsSet"));
		if (n > 0)
			subtitleSet = n;
	}

	public void initSubtitleSelection(HashMap callbackTable)
	{
	}

	static int toInt(Object v)
	{
		if (v instanceof Number)
			return ((Number) v).intValue();
		if (v == null)
			return 0;
		try
		{
			return Integer.parseInt(v.toString().trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** The playlist called name plus the menu language suffix (e.g. "_eng"), else name itself. */
	protected static Playlist findLocalized(String name)
	{
		if (name == null)
			return null;
		Playlist pl = MediaRegistry.findPlaylist(name + PlaybackState.currentMenuLanguage);
		if (pl == null)
			pl = MediaRegistry.findPlaylist(name);
		return pl;
	}

	/**
	 * Names for a sequence of playlists: the map's values in key order when the map has any;
	 * otherwise the playlist called prefix if there is one, then prefix + 1 (or prefix + "01"),
	 * prefix + 2, ... while such a playlist exists.
	 */
	protected static ArrayList findSequence(HashMap map, String prefix)
	{
		ArrayList names = new ArrayList();
		if (map != null && map.size() > 0)
		{
			ArrayList keys = new ArrayList(map.keySet());
			java.util.Collections.sort(keys, new java.util.Comparator() {
				public int compare(Object a, Object b)
				{
					return String.valueOf(a).compareTo(String.valueOf(b));
				}
			});
			for (int i = 0; i < keys.size(); i++)
				names.add(String.valueOf(map.get(keys.get(i))));
			return names;
		}
		Playlist single = findLocalized(prefix);
		if (single != null)
			names.add(single.getName());
		for (int i = 1; i < 100; i++)
		{
			Playlist pl = findLocalized(prefix + i);
			if (pl == null && i < 10)
				pl = findLocalized(prefix + "0" + i);
			if (pl == null)
				break;
			names.add(pl.getName());
		}
		return names;
	}
}
