package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The disc's state machine (one object, also reached through AppContext and getSharedData) and
 * its value store.
 *
 * Transitions are kept per state object in the order they were added. Every move runs on the
 * event thread: a request is posted and, when it runs, applies only if no move has happened since
 * it was made (so of two requests made in the same state, the first one wins). Moving on from a state: exitState (once), then getPreferredNextState() if
 * that state is valid, else the first valid transition; with none, the machine stays.
 */
public class StateMachine
{
	private static StateMachine instance;

	/** Name to the first state registered under it. */
	private final HashMap states = new HashMap();
	/** The value store; null values are allowed. Guarded by itself. */
	private final HashMap values = new HashMap();
	private final ArrayList listeners = new ArrayList();
	private final StateTransitionListener fanOut = new FanOut();

	private FeatureStreams current;
	/** The state that started the player's current playlist, and that playlist. */
	private FeatureStreams playingState;
	private Playlist playingList;
	private boolean disposed = false;
	/** Counts the moves made; a request applies only if no move happened since it was made. */
	private int moves = 0;

	public static synchronized StateMachine getInstance()
	{
		if (instance == null)
			instance = new StateMachine();
		return instance;
	}

	public static StateMachine getStateMachine()
	{
		return getInstance();
	}

	public static StateMachine getSharedData()
	{
		return getInstance();
	}

	/**
	 * Drops the machine (title restart): its pending moves are ignored and the next getInstance()
	 * makes a new, empty one.
	 */
	public static synchronized void reset()
	{
		if (instance != null)
			instance.disposed = true;
		instance = null;
	}

	// ---------------------------------------------------------------- graph

	void registerState(State s)
	{
		synchronized (states)
		{
			if (s.getStateName() != null && !states.containsKey(s.getStateName()))
				states.put(s.getStateName(), s);
		}
	}

	/** Appends to from's transitions; a repeated transition keeps its first place. */
	public void addTransition(State from, State to)
	{
		registerState(from);
		registerState(to);
		if (!from.transitions.contains(to))
			from.transitions.add(to);
	}

	public void addListener(StateTransitionListener l)
	{
		synchronized (listeners)
		{
			listeners.add(l);
		}
	}

	StateTransitionListener getTransitionListener()
	{
		return fanOut;
	}

	/** The state registered first under name, or null. */
	public State getState(String name)
	{
		synchronized (states)
		{
			return (State) states.get(name);
		}
	}

	public FeatureStreams getFeatureStreams(String name)
	{
		State s = getState(name);
		return (s instanceof FeatureStreams) ? (FeatureStreams) s : null;
	}

	public void removeState(String name)
	{
		synchronized (states)
		{
			states.remove(name);
		}
	}

	public FeatureStreams getCurrentState()
	{
		return current;
	}

	// ---------------------------------------------------------------- moves

	/** Enters initial (on the event thread). */
	public void start(State initial)
	{
		post(null, initial);
	}

	/** Leaves the current state for the preferred or the first valid next state. */
	public void moveToNextState()
	{
		post(current, null);
	}

	public void advance()
	{
		moveToNextState();
	}

	/**
	 * Moves to the named state if it is valid. A transition of the current state with that name is
	 * preferred, else the state registered under the name. Returns false (and stays) when there is
	 * no such state or it is not valid.
	 */
	public boolean requestState(String name)
	{
		FeatureStreams from = current;
		State target = find(from, name);
		if (target == null)
		{
			DebugLog.log("StateMachine: no state " + name);
			return false;
		}
		if (!target.isValid())
			return false;
		post(from, target);
		return true;
	}

	public void goToState(String name)
	{
		requestState(name);
	}

	public void changeState(String name)
	{
		requestState(name);
	}

	/** Moves to the named state without checking it. */
	public void forceState(String name)
	{
		FeatureStreams from = current;
		State target = find(from, name);
		if (target != null)
			post(from, target);
		else
			DebugLog.log("StateMachine: no state " + name);
	}

	private State find(State from, String name)
	{
		if (name == null)
			return null;
		if (from != null)
		{
			for (int i = 0; i < from.transitions.size(); i++)
			{
				State t = (State) from.transitions.get(i);
				if (name.equals(t.getStateName()))
					return t;
			}
		}
		return getState(name);
	}

	private void post(final FeatureStreams from, final State target)
	{
		final int made = moves;
		EventQueue.invokeLater(new Runnable() {
			public void run()
			{
				if (made == moves)
					move(from, target);
			}
		});
	}

	private void move(FeatureStreams from, State target)
	{
		if (disposed || current != from)
			return;
		moves++;
		if (from != null)
			from.exitState();
		State next = target;
		if (next == null && from != null)
			next = chooseNext(from);
		if (!(next instanceof FeatureStreams))
		{
			DebugLog.log("StateMachine: no next state after " + from);
			return;
		}
		current = (FeatureStreams) next;
		DebugLog.log("StateMachine: " + from + " -> " + next);
		try
		{
			current.start();
		}
		catch (RuntimeException e)
		{
			DebugLog.log("StateMachine: " + next + " failed to start: " + e);
			e.printStackTrace();
		}
	}

	private State chooseNext(FeatureStreams from)
	{
		String preferred = from.getPreferredNextState();
		if (preferred != null)
		{
			State s = find(from, preferred);
			if (s != null && s.isValid())
				return s;
		}
		for (int i = 0; i < from.transitions.size(); i++)
		{
			State t = (State) from.transitions.get(i);
			if (t.isValid())
				return t;
		}
		return null;
	}

	// ---------------------------------------------------------------- player events

	void setPlaying(FeatureStreams state, Playlist pl)
	{
		playingState = state;
		playingList = pl;
	}

	boolean isPlaying(FeatureStreams state)
	{
		return playingState == state;
	}

	/**
	 * Player events, on the event thread: "onMediaStart", "onMediaPresented",
	 * "onMarkReached" (data a PlaybackMarkEvent), "onMediaEnd", "onRateChangeEvent"; also stream
	 * changes "onPrimaryAudioChange", "onSubtitleChange" (data the stream number) and
	 * "onSubtitleFlagChange" (data a Boolean). They go to the current state while it runs; a
	 * Playlist as data must be the playlist that state started.
	 */
	public void mediaEvent(String event, Object data)
	{
		if (disposed)
			return;
		if ("onPrimaryAudioChange".equals(event) || "onSubtitleChange".equals(event) || "onSubtitleFlagChange".equals(event))
		{
			FeatureStreams s = current;
			if (s == null || !s.stateStarted)
				return;
			if ("onPrimaryAudioChange".equals(event))
				s.playlist_onPrimaryAudioChange(this, data);
			else if ("onSubtitleChange".equals(event))
				s.playlist_onSubtitleChange(this, data);
			else
				s.playlist_onSubtitleFlagChange(this, data);
			return;
		}
		FeatureStreams s = current;
		if (s == null || !s.stateStarted)
			return;
		Playlist pl = (playingState == s) ? playingList : null;
		if (data instanceof Playlist)
		{
			if (pl != null && ((Playlist) data).getId() != pl.getId())
				return;
			pl = (Playlist) data;
		}
		if ("onMediaStart".equals(event))
			s.playlist_onMediaStart(pl, data);
		else if ("onMediaPresented".equals(event))
			s.playlist_onMediaPresented(pl, data);
		else if ("onMarkReached".equals(event))
			s.playlist_onMarkReached(pl, data);
		else if ("onMediaEnd".equals(event))
			s.playlist_onMediaEnd(pl, data);
	}

	// ---------------------------------------------------------------- value store

	HashMap getStore()
	{
		return values;
	}

	public void putValue(String key, Object value)
	{
		synchronized (values)
		{
			values.put(key, value);
		}
	}

	public void setProperty(String key, Object value)
	{
		putValue(key, value);
	}

	public void setAttribute(String key, Object value)
	{
		putValue(key, value);
	}

	public void put(String key, Object value)
	{
		putValue(key, value);
	}

	public Object getValue(String key)
	{
		synchronized (values)
		{
			return values.get(key);
		}
	}

	public Object getProperty(String key)
	{
		return getValue(key);
	}

	public Object getAttribute(String key)
	{
		return getValue(key);
	}

	public Object get(String key)
	{
		return getValue(key);
	}

	public Object lookup(String key)
	{
		return getValue(key);
	}

	public String getString(String key)
	{
		Object v = getValue(key);
		return v == null ? null : v.toString();
	}

	// ---------------------------------------------------------------- stream queries

	/** The player's subtitle display flag. */
	public boolean getSubtitleFlag()
	{
		return Registers.getInstance().isSubsFlagSet();
	}

	/** Forgets the stored subtitle choice and marks subtitles off. */
	public void resetSubtitleState()
	{
		putValue("subsSet", null);
		putValue("subFlag", "false");
	}

	/** True when the player shows a subtitle stream of lang for country (or "DM"). */
	public boolean hasSubtitleMatch(String lang, String country)
	{
		if (current == null || !getSubtitleFlag())
			return false;
		int n = Registers.getInstance().getSubtitleStreamNumber();
		SubtitleStream[] streams = current.getPlaylistSubtitleStreams();
		for (int i = 0; i < streams.length; i++)
		{
			SubtitleStream st = streams[i];
			if (st.number == n)
				return lang != null && lang.equals(st.language)
						&& ("DM".equals(st.streamLanguageRegion) || "DM".equals(country) || (country != null && country.equals(st.streamLanguageRegion)));
		}
		return false;
	}

	/** True when the current playlist has a subtitle stream of lang for country (or "DM"). */
	public boolean hasSubtitleRegionMatch(String lang, String country)
	{
		return current != null && current.hasSubtitleStreamWithRegion(lang, country);
	}

	/** Languages of the current playlist's audio streams, in stream order. */
	public List getAudioLanguages()
	{
		ArrayList langs = new ArrayList();
		if (current != null)
		{
			AudioStream[] streams = current.getPlaylistAudioStreams();
			for (int i = 0; i < streams.length; i++)
				langs.add(streams[i].language);
		}
		return langs;
	}

	/** Hands each state notice to every listener added with addListener. */
	private class FanOut extends StateTransitionListener
	{
		private Object[] all()
		{
			synchronized (listeners)
			{
				return listeners.toArray();
			}
		}

		public void onStateStarted(State state)
		{
			Object[] l = all();
			for (int i = 0; i < l.length; i++)
				((StateTransitionListener) l[i]).onStateStarted(state);
		}

		public void onStatePresented(State state)
		{
			Object[] l = all();
			for (int i = 0; i < l.length; i++)
				((StateTransitionListener) l[i]).onStatePresented(state);
		}

		public void onStateEnded(State state)
		{
			Object[] l = all();
			for (int i = 0; i < l.length; i++)
				((StateTransitionListener) l[i]).onStateEnded(state);
		}
	}
}
