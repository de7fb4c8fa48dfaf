package unnamed;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import bdplayer.DiscPlayer;
import bdplayer.DiscPlaylist;
import bdplayer.Main;

/**
 * Test helper: starts the disc's Xlet on the player stand-in without a window (each test class
 * runs in a JVM of its own), sends remote keys and waits for what the viewer would see.
 */
public class DiscRun {
	public static final int OK = 10, LEFT = 37, UP = 38, RIGHT = 39, DOWN = 40, POPUP = 461;
	public static final int NEXT = 425, PREV = 424, PAUSE = 19, BACK = 27;

	public Main host;
	/** The states whose playlist was presented since the run began ("name:playlist"), in order. */
	public final java.util.List presented = new java.util.Vector();
	/** The names of the states ended since the run began, in order. */
	public final java.util.List ended = new java.util.Vector();

	/** Starts the disc with the shipped configuration and the clock running speed times fast. */
	public static DiscRun start(double speed) throws Exception {
		return start(speed, new String[0]);
	}

	/**
	 * Starts the disc with config entries replaced (key, value, key, value, ...): the disc folder
	 * is copied and its title configuration changed. Persistent storage starts empty unless the
	 * property dvb.persistent.root is set already.
	 */
	public static DiscRun start(double speed, String[] config) throws Exception {
		System.setProperty("java.awt.headless", "true");
		System.setProperty("bdplayer.speed", String.valueOf(speed));
		if (System.getProperty("dvb.persistent.root") == null) {
			System.setProperty("dvb.persistent.root", temp("persistent").getPath());
		}
		if (config.length > 0) {
			File disc = temp("disc");
			copy(new File("src/main/resources/disc"), disc);
			Properties p = new Properties();
			File cfg = new File(disc, "config.xml");
			FileInputStream in = new FileInputStream(cfg);
			p.loadFromXML(in);
			in.close();
			for (int i = 0; i < config.length; i += 2) {
				p.setProperty(config[i], config[i + 1]);
			}
			FileOutputStream out = new FileOutputStream(cfg);
			p.storeToXML(out, null);
			out.close();
			System.setProperty("bluray.vfs.root", disc.getPath());
		}
		final DiscRun r = new DiscRun();
		onEventThread(new Runnable() {
			public void run() {
				StateMachine.getInstance().addListener(new StateTransitionListener() {
					public void onStatePresented(State state) {
						r.presented.add(state.getStateName() + ":" + r.playlist());
					}

					public void onStateEnded(State state) {
						r.ended.add(state.getStateName());
					}
				});
			}
		});
		r.host = Main.start(false);
		return r;
	}

	static File temp(String name) throws Exception {
		File f = File.createTempFile(name, "");
		f.delete();
		f.mkdirs();
		return f;
	}

	private static void copy(File from, File to) throws Exception {
		to.mkdirs();
		File[] fs = from.listFiles();
		for (int i = 0; i < fs.length; i++) {
			File t = new File(to, fs[i].getName());
			if (fs[i].isDirectory()) {
				copy(fs[i], t);
			} else {
				FileInputStream in = new FileInputStream(fs[i]);
				FileOutputStream out = new FileOutputStream(t);
				byte[] b = new byte[8192];
				for (int n; (n = in.read(b)) > 0;) {
					out.write(b, 0, n);
				}
				in.close();
				out.close();
			}
		}
	}

	/** Runs r on the event thread and waits for it (and for what was queued before it). */
	public static void onEventThread(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	/** Waits until what is queued on the event thread now has run. */
	public static void sync() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
			}
		});
	}

	/** Presses a remote key and lets its handling finish. */
	public void key(int code) throws Exception {
		host.pressKey(code);
		sync();
	}

	public String state() throws Exception {
		final String[] r = new String[1];
		onEventThread(new Runnable() {
			public void run() {
				State s = StateMachine.getInstance().getCurrentState();
				r[0] = s == null ? null : s.getStateName();
			}
		});
		return r[0];
	}

	public String screen() throws Exception {
		final String[] r = new String[1];
		onEventThread(new Runnable() {
			public void run() {
				MenuScreen s = EventDispatcher.getInstance().getCurrentScreen();
				r[0] = s == null ? null : s.getId();
			}
		});
		return r[0];
	}

	/** The id of the control that has the focus on the current screen. */
	public String focus() throws Exception {
		final String[] r = new String[1];
		onEventThread(new Runnable() {
			public void run() {
				MenuScreen s = EventDispatcher.getInstance().getCurrentScreen();
				Control c = s == null ? null : EventDispatcher.focusedControl(s);
				r[0] = c == null ? null : c.getId();
			}
		});
		return r[0];
	}

	/** The name of the playlist the player plays. */
	public String playlist() {
		DiscPlaylist pl = DiscPlayer.getInstance().getCurrentPlaylist();
		return pl == null ? null : pl.name;
	}

	public static int psr(int n) {
		return DiscPlayer.getInstance().getPSR(n);
	}

	/** Waits (up to 20 s) until what() returns want. */
	public void waitFor(String what, String want) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		String now = get(what);
		while (!want.equals(now)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError(what + " is " + now + ", waited for " + want + " (state " + state() + ", screen " + screen() + ", playlist " + playlist() + ")");
			}
			Thread.sleep(10);
			now = get(what);
		}
	}

	public String get(String what) throws Exception {
		if ("state".equals(what)) {
			return state();
		} else if ("screen".equals(what)) {
			return screen();
		} else if ("focus".equals(what)) {
			return focus();
		}
		return playlist();
	}

	public void stop() {
		host.stop();
	}
}
