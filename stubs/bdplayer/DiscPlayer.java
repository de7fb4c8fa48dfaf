/*
 * Stand-in for the Blu-ray player: the playback side of the device. It plays the playlists of a
 * small disc description (stubs/disc.txt, or the file named by the system property
 * "bdplayer.disc") on a media clock, posts media events to the AWT event thread in time order,
 * keeps the player registers (PSR/GPR) and makes title jumps.
 *
 * System properties: "bdplayer.speed" (clock factor, default 1.0; 0 = the clock moves only
 * through step()), "bdplayer.region" (PSR20, default 1 = region A), "bdplayer.parental" (PSR13,
 * default 255 = no limit), "bdplayer.audioLang", "bdplayer.subtitleLang", "bdplayer.menuLang"
 * (PSR16-18, default "eng"), "bdplayer.country" (PSR19, default "us").
 */
package bdplayer;

import java.awt.Component;
import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;

public class DiscPlayer implements PlaybackControl {
	public static final int PSR_AUDIO = 1;
	public static final int PSR_SUBTITLE = 2;
	public static final int PSR_TITLE = 4;
	public static final int PSR_CHAPTER = 5;
	public static final int PSR_PLAYLIST = 6;
	public static final int PSR_PARENTAL = 13;
	public static final int PSR_AUDIO_LANG = 16;
	public static final int PSR_SUBTITLE_LANG = 17;
	public static final int PSR_MENU_LANG = 18;
	public static final int PSR_COUNTRY = 19;
	public static final int PSR_REGION = 20;
	/** PSR2 bit that shows the subtitles. */
	public static final int SUBTITLE_DISPLAY = 0x80000000;

	private static DiscPlayer instance;

	private String discId = "";
	private DiscPlaylist[] playlists;
	private final int[] psr = new int[128];
	private final int[] gpr = new int[4096];
	private double speed;

	private DiscPlaylist current;
	private long time;
	private float rate = 1.0f;
	private boolean ended;
	private boolean autoPlay = true;
	private int nextMark;
	private int session;
	private long lastTick;
	private Thread clock;

	private final ArrayList mediaListeners = new ArrayList();
	private final ArrayList markListeners = new ArrayList();
	private TitleListener titleListener;

	public static synchronized DiscPlayer getInstance() {
		if (instance == null) {
			instance = new DiscPlayer();
		}
		return instance;
	}

	private DiscPlayer() {
		double s = 1.0;
		try {
			s = Double.parseDouble(System.getProperty("bdplayer.speed", "1.0"));
		} catch (NumberFormatException e) {
		}
		speed = s;
		String path = System.getProperty("bdplayer.disc", "stubs/disc.txt");
		try {
			load(path);
		} catch (IOException e) {
			throw new RuntimeException("bdplayer: cannot read the disc description " + path + ": " + e);
		}
		resetRegisters();
	}

	// ------------------------------------------------------------------ disc description

	private void load(String path) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
		ArrayList audio = new ArrayList();
		ArrayList subs = new ArrayList();
		ArrayList lines = new ArrayList();
		try {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				int eq = line.indexOf('=');
				if (line.length() == 0 || line.startsWith("#") || eq < 0)
					continue;
				String key = line.substring(0, eq).trim();
				String[] f = split(line.substring(eq + 1));
				if (key.equals("disc"))
					discId = f[0];
				else if (key.equals("audio"))
					audio.add(new DiscStream(Integer.parseInt(f[0]), f[1], f[2], f[3], f[4]));
				else if (key.equals("subtitle"))
					subs.add(new DiscStream(Integer.parseInt(f[0]), f[1], f[2], f[3], f[4]));
				else if (key.equals("playlist"))
					lines.add(f);
			}
		} finally {
			in.close();
		}
		DiscStream[] a = (DiscStream[]) audio.toArray(new DiscStream[audio.size()]);
		DiscStream[] s = (DiscStream[]) subs.toArray(new DiscStream[subs.size()]);
		playlists = new DiscPlaylist[lines.size()];
		for (int i = 0; i < playlists.length; i++) {
			String[] f = (String[]) lines.get(i);
			String[] marks = f.length > 5 && f[5].length() > 0 ? f[5].split(",") : new String[0];
			double[] times = new double[marks.length];
			String[] types = new String[marks.length];
			for (int m = 0; m < marks.length; m++) {
				String[] tm = marks[m].trim().split("\\s+");
				times[m] = Double.parseDouble(tm[0]);
				types[m] = "E".equals(tm[1]) ? DiscPlaylist.ENTRY_MARK
						: "L".equals(tm[1]) ? DiscPlaylist.LINK_POINT : tm[1];
			}
			playlists[i] = new DiscPlaylist(Integer.parseInt(f[0]), f[1], f[2], Double.parseDouble(f[3]),
					Double.parseDouble(f[4]), times, types, a, s);
		}
	}

	private static String[] split(String value) {
		String[] f = value.split("\\|");
		for (int i = 0; i < f.length; i++)
			f[i] = f[i].trim();
		return f;
	}

	public String getDiscId() {
		return discId;
	}

	public DiscPlaylist[] getPlaylists() {
		return playlists.clone();
	}

	// ------------------------------------------------------------------ registers

	private synchronized void resetRegisters() {
		for (int i = 0; i < psr.length; i++)
			psr[i] = 0;
		for (int i = 0; i < gpr.length; i++)
			gpr[i] = 0;
		psr[PSR_AUDIO] = 1;
		psr[PSR_SUBTITLE] = 1;
		psr[PSR_CHAPTER] = 0xFFFF;
		psr[PSR_PLAYLIST] = 0xFFFF;
		psr[PSR_PARENTAL] = Integer.getInteger("bdplayer.parental", 255).intValue();
		psr[PSR_AUDIO_LANG] = packLanguage(System.getProperty("bdplayer.audioLang", "eng"));
		psr[PSR_SUBTITLE_LANG] = packLanguage(System.getProperty("bdplayer.subtitleLang", "eng"));
		psr[PSR_MENU_LANG] = packLanguage(System.getProperty("bdplayer.menuLang", "eng"));
		psr[PSR_COUNTRY] = packLanguage(System.getProperty("bdplayer.country", "us"));
		psr[PSR_REGION] = Integer.getInteger("bdplayer.region", 1).intValue();
	}

	/** ISO 639-2 code in the low 24 bits, one character a byte ("eng" = 0x656E67). */
	public static int packLanguage(String code) {
		int v = 0;
		for (int i = 0; i < code.length() && i < 3; i++)
			v = (v << 8) | (code.charAt(i) & 0xFF);
		return v;
	}

	public static String unpackLanguage(int v) {
		StringBuffer sb = new StringBuffer();
		for (int shift = 16; shift >= 0; shift -= 8) {
			int c = (v >> shift) & 0xFF;
			if (c != 0)
				sb.append((char) c);
		}
		return sb.toString();
	}

	public synchronized int getPSR(int n) {
		return psr[n];
	}

	/** For the host and tests: the user's player settings (region, parental level, languages). */
	public synchronized void setPSR(int n, int value) {
		psr[n] = value;
	}

	public synchronized int getGPR(int n) {
		return gpr[n];
	}

	// ------------------------------------------------------------------ titles

	public synchronized void setTitleListener(TitleListener l) {
		titleListener = l;
	}

	/** Sets PSR4 without a jump: the title the running application is now in. */
	public synchronized void setTitle(int title) {
		psr[PSR_TITLE] = title;
	}

	/** Title jump: playback stops, PSR4 changes and the TitleListener is told on the event thread. */
	public void playTitle(final int title) {
		final TitleListener l;
		synchronized (this) {
			stop();
			psr[PSR_TITLE] = title;
			l = titleListener;
		}
		if (l != null) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					l.titleSelected(title);
				}
			});
		}
	}

	// ------------------------------------------------------------------ listeners

	public synchronized void addMediaListener(MediaListener l) {
		if (!mediaListeners.contains(l))
			mediaListeners.add(l);
	}

	public synchronized void addPlaybackControlListener(PlaybackListener l) {
		if (!markListeners.contains(l))
			markListeners.add(l);
	}

	public synchronized void removePlaybackControlListener(PlaybackListener l) {
		markListeners.remove(l);
	}

	public Component getControlComponent() {
		return null;
	}

	/** Changes each time a playlist starts or stops; events of an older session are dropped. */
	public synchronized int getSession() {
		return session;
	}

	/** Posts an event to the event thread; sess -1 = delivered whatever plays by then. */
	private void post(final int sess, final String event, final Object data) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				Object[] media;
				Object[] marks;
				synchronized (DiscPlayer.this) {
					if (sess != -1 && sess != session)
						return;
					media = mediaListeners.toArray();
					marks = markListeners.toArray();
				}
				if (data instanceof PlaybackMarkEvent) {
					for (int i = 0; i < marks.length; i++)
						((PlaybackListener) marks[i]).markReached((PlaybackMarkEvent) data);
				}
				for (int i = 0; i < media.length; i++)
					((MediaListener) media[i]).mediaEvent(event, data);
			}
		});
	}

	// ------------------------------------------------------------------ playback

	/** Starts a playlist at startNanos from its start, replacing whatever played. */
	public synchronized void play(DiscPlaylist pl, long startNanos) {
		session++;
		current = pl;
		ended = false;
		rate = 1.0f;
		autoPlay = true;
		time = Math.max(0L, Math.min(startNanos, pl.durationNanos()));
		nextMark = firstMarkFrom(time);
		psr[PSR_PLAYLIST] = pl.id;
		updateChapter();
		lastTick = System.nanoTime();
		post(session, "onMediaStart", pl);
		post(session, "onMediaPresented", pl);
		if (clock == null) {
			clock = new Thread("bdplayer-clock") {
				public void run() {
					runClock();
				}
			};
			clock.setDaemon(true);
			clock.start();
		}
	}

	public synchronized void stop() {
		session++;
		current = null;
		ended = false;
		time = 0L;
		rate = 1.0f;
	}

	public synchronized DiscPlaylist getCurrentPlaylist() {
		return current;
	}

	/** Id of the playlist being played, -1 when none. */
	public synchronized int getPlaylistId() {
		return current == null ? -1 : current.id;
	}

	/** True from play() until the end of the media or stop(); a paused player is still playing. */
	public synchronized boolean isPlaying() {
		return current != null && !ended;
	}

	/** Off: a jump after the end of the media leaves the player at the end. play() turns it on. */
	public synchronized void setAutoPlay(boolean on) {
		autoPlay = on;
	}

	public synchronized long getMediaTime() {
		return time;
	}

	/** Seeks; marks from the new time on are reached again as time passes them. */
	public synchronized void setMediaTime(long nanos) {
		if (current == null)
			return;
		time = Math.max(0L, Math.min(nanos, current.durationNanos()));
		nextMark = firstMarkFrom(time);
		ended = false;
		updateChapter();
	}

	public synchronized float getRate() {
		return rate;
	}

	/** 1 = play, 0 = pause, above 1 fast forward, below 0 rewind. */
	public synchronized void setRate(float r) {
		if (r == rate)
			return;
		rate = r;
		lastTick = System.nanoTime();
		post(session, "onRateChangeEvent", new Float(r));
	}

	public synchronized void skipToMark(int mark) throws IllegalArgumentException {
		if (current == null || mark < 0 || mark >= current.markCount())
			throw new IllegalArgumentException("no mark " + mark + " in " + current);
		if (ended && !autoPlay)
			return;
		ended = false;
		time = current.markNanos(mark);
		// The mark jumped to is reached on the next tick.
		nextMark = mark;
		lastTick = System.nanoTime();
		updateChapter();
	}

	public synchronized boolean skipToNextMark(int type) throws IllegalArgumentException {
		String t = markType(type);
		if (current == null)
			return false;
		for (int i = 0; i < current.markCount(); i++) {
			if (current.markNanos(i) > time + 1000000L && t.equals(current.markTypes[i])) {
				skipToMark(i);
				return true;
			}
		}
		return false;
	}

	/** Goes to the last mark of the type at least one second before the current time. */
	public synchronized boolean skipToPreviousMark(int type) throws IllegalArgumentException {
		String t = markType(type);
		if (current == null)
			return false;
		for (int i = current.markCount() - 1; i >= 0; i--) {
			if (current.markNanos(i) <= time - 1000000000L && t.equals(current.markTypes[i])) {
				skipToMark(i);
				return true;
			}
		}
		return false;
	}

	public synchronized void skipToPlayItem(int item) throws IllegalArgumentException {
		if (current == null || item != 0)
			throw new IllegalArgumentException("no play item " + item);
		setMediaTime(0L);
	}

	private static String markType(int type) {
		if (type == ENTRYMARK)
			return DiscPlaylist.ENTRY_MARK;
		if (type == LINKPOINT)
			return DiscPlaylist.LINK_POINT;
		throw new IllegalArgumentException("mark type " + type);
	}

	private int firstMarkFrom(long t) {
		int i = 0;
		while (i < current.markCount() && current.markNanos(i) < t)
			i++;
		return i;
	}

	/** PSR5: the number of entry marks at or before the current time (1-based chapter). */
	private void updateChapter() {
		int chapter = 0;
		for (int i = 0; i < current.markCount(); i++) {
			if (current.markNanos(i) <= time && DiscPlaylist.ENTRY_MARK.equals(current.markTypes[i]))
				chapter++;
		}
		psr[PSR_CHAPTER] = chapter == 0 ? 0xFFFF : chapter;
	}

	// ------------------------------------------------------------------ media clock

	private void runClock() {
		while (true) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
			synchronized (this) {
				long now = System.nanoTime();
				if (current != null && !ended && rate != 0.0f && speed > 0.0)
					advance((long) ((now - lastTick) * (double) rate * speed));
				lastTick = now;
			}
		}
	}

	/** Clock factor: media time per real time (0 = only step() moves the clock). */
	public synchronized void setSpeed(double factor) {
		speed = factor;
	}

	/** Moves the media clock by mediaNanos by hand (tests, or "bdplayer.speed" 0). */
	public synchronized void step(long mediaNanos) {
		if (current != null && !ended)
			advance(mediaNanos);
	}

	/** Advances the clock; the marks crossed and the end of the media are posted in time order. */
	private void advance(long delta) {
		long target = time + delta;
		long end = current.durationNanos();
		if (delta >= 0) {
			while (nextMark < current.markCount() && current.markNanos(nextMark) <= Math.min(target, end)) {
				time = current.markNanos(nextMark);
				post(session, "onMarkReached", new PlaybackMarkEvent(this, nextMark));
				nextMark++;
			}
			if (target >= end) {
				time = end;
				ended = true;
				post(session, "onMediaEnd", current);
			} else {
				time = target;
			}
		} else {
			time = Math.max(0L, target);
			nextMark = firstMarkFrom(time);
		}
		updateChapter();
	}

	// ------------------------------------------------------------------ streams

	/** PSR1; false when the playing playlist has no such stream. */
	public boolean setAudioStream(int number) {
		synchronized (this) {
			if (number < 1 || (current != null && !hasStream(current.audio, number)))
				return false;
			if (psr[PSR_AUDIO] == number)
				return true;
			psr[PSR_AUDIO] = number;
		}
		post(-1, "onPrimaryAudioChange", new Integer(number));
		return true;
	}

	/** PSR2 stream number (low 12 bits); the display flag is kept. */
	public boolean setSubtitleStream(int number) {
		synchronized (this) {
			if (number < 1 || (current != null && !hasStream(current.subtitles, number)))
				return false;
			if ((psr[PSR_SUBTITLE] & 0xFFF) == number)
				return true;
			psr[PSR_SUBTITLE] = (psr[PSR_SUBTITLE] & ~0xFFF) | number;
		}
		post(-1, "onSubtitleChange", new Integer(number));
		return true;
	}

	/** PSR2 display flag: subtitles on or off. */
	public void setSubtitleDisplay(boolean on) {
		synchronized (this) {
			boolean was = (psr[PSR_SUBTITLE] & SUBTITLE_DISPLAY) != 0;
			if (was == on)
				return;
			psr[PSR_SUBTITLE] = on ? (psr[PSR_SUBTITLE] | SUBTITLE_DISPLAY) : (psr[PSR_SUBTITLE] & ~SUBTITLE_DISPLAY);
		}
		post(-1, "onSubtitleFlagChange", Boolean.valueOf(on));
	}

	private static boolean hasStream(DiscStream[] streams, int number) {
		for (int i = 0; i < streams.length; i++)
			if (streams[i].number == number)
				return true;
		return false;
	}
}
