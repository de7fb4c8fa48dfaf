/*
 * Stand-in: the host part of the Blu-ray player. It opens a window showing the video plane (the
 * playing playlist's name and media time, from DiscPlayer) with the 1920x1080 graphics plane
 * (the HScene stand-in) over it, scaled to fit; turns keyboard keys into remote-control keys
 * delivered as java.awt.event.KeyEvent to the HScene's KeyListeners (pause/play and chapter keys the
 * disc has not reserved also act on the player, as on a real one); starts the disc's Xlet with a
 * plain XletContext; and restarts the Xlet on a title jump, or ends the run on the exit title.
 * start(false) does the same without a window, for tests.
 */
package bdplayer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.media.PlaybackControl;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

public class Main {

	/** Remote keys (BD-J codes) the keyboard produces besides arrows, Enter and digits. */
	public static final int VK_POPUP_MENU = org.bluray.ui.event.HRcEvent.VK_POPUP_MENU; // 461
	public static final int VK_TRACK_PREV = org.havi.ui.event.HRcEvent.VK_TRACK_PREV; // 424
	public static final int VK_TRACK_NEXT = org.havi.ui.event.HRcEvent.VK_TRACK_NEXT; // 425
	public static final int VK_PAUSE = KeyEvent.VK_PAUSE; // 19

	/** The disc's exit title (PlaybackState.EXIT_TITLE); every other title restarts the Xlet. */
	public static final int EXIT_TITLE = 20;

	private static final int PLANE_W = HScene.WIDTH;
	private static final int PLANE_H = HScene.HEIGHT;

	private HScene scene;
	private Xlet xlet;
	private final XletContext context = new HostContext();
	private Frame frame;
	private PlaneView view;
	private final Object endLock = new Object();
	private boolean ended = false;

	public static void main(String[] args) throws Exception {
		Main host = start(true);
		host.waitForEnd();
		System.exit(0);
	}

	/**
	 * Starts the player stand-in and the disc's Xlet (class from the property "bdplayer.xlet",
	 * default unnamed.DiscXlet) and returns once startXlet has run. With window false nothing is
	 * shown: keys are sent with pressKey.
	 */
	public static Main start(boolean window) throws Exception {
		setDefault("bluray.vfs.root", "src/main/resources/disc");
		setDefault("dvb.persistent.root", "target/persistent");
		final Main host = new Main();
		host.scene = HSceneFactory.getInstance().getDefaultHScene();
		DiscPlayer.getInstance().setTitleListener(new TitleListener() {
			public void titleSelected(final int title) {
				// after the handler that asked for the jump has returned
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						host.onTitle(title);
					}
				});
			}
		});
		if (window) {
			host.openWindow();
		}
		onEventThread(new Runnable() {
			public void run() {
				host.startXlet();
			}
		});
		return host;
	}

	private static void setDefault(String key, String value) {
		if (System.getProperty(key) == null) {
			System.setProperty(key, value);
		}
	}

	private static void onEventThread(Runnable r) throws Exception {
		if (EventQueue.isDispatchThread()) {
			r.run();
		} else {
			EventQueue.invokeAndWait(r);
		}
	}

	public Xlet getXlet() {
		return xlet;
	}

	/** A new instance of the disc's Xlet, initialised and started (on the event thread). */
	private void startXlet() {
		try {
			String name = System.getProperty("bdplayer.xlet", "unnamed.DiscXlet");
			xlet = (Xlet) Class.forName(name).newInstance();
			xlet.initXlet(context);
			xlet.startXlet();
		} catch (Throwable t) {
			t.printStackTrace();
			destroyXlet();
			markEnded();
		}
	}

	private void destroyXlet() {
		Xlet x = xlet;
		xlet = null;
		if (x != null) {
			try {
				x.destroyXlet(true);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	/** A title jump: the exit title ends the run, any other title starts the Xlet again. */
	private void onTitle(int title) {
		if (isEnded()) {
			return;
		}
		destroyXlet();
		if (title == EXIT_TITLE) {
			markEnded();
		} else {
			startXlet();
		}
	}

	/** Ends the run (the Xlet is destroyed first). Safe from any thread. */
	public void stop() {
		try {
			onEventThread(new Runnable() {
				public void run() {
					destroyXlet();
					markEnded();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void markEnded() {
		synchronized (endLock) {
			ended = true;
			endLock.notifyAll();
		}
		if (frame != null) {
			frame.dispose();
		}
	}

	public boolean isEnded() {
		synchronized (endLock) {
			return ended;
		}
	}

	public void waitForEnd() throws InterruptedException {
		synchronized (endLock) {
			while (!ended) {
				endLock.wait();
			}
		}
	}

	/**
	 * Sends one remote key (press and release) to the graphics plane's key listeners on the event
	 * thread, as the player does.
	 */
	public void pressKey(final int code) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				deliver(code);
			}
		});
	}

	private void deliver(int code) {
		long when = System.currentTimeMillis();
		KeyEvent pressed = new KeyEvent(scene, KeyEvent.KEY_PRESSED, when, 0, code, KeyEvent.CHAR_UNDEFINED);
		KeyEvent released = new KeyEvent(scene, KeyEvent.KEY_RELEASED, when, 0, code, KeyEvent.CHAR_UNDEFINED);
		KeyListener[] ls = scene.getKeyListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].keyPressed(pressed);
		}
		ls = scene.getKeyListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].keyReleased(released);
		}
		playerKey(code);
	}

	/**
	 * The player's own handling of pause/play and chapter previous/next, as a real player does
	 * for the keys the disc has not reserved (unnamed.KeyRegistry).
	 */
	private void playerKey(int code) {
		if (code != VK_PAUSE && code != VK_TRACK_NEXT && code != VK_TRACK_PREV) {
			return;
		}
		try {
			if (unnamed.KeyRegistry.getInstance().isReserved(code)) {
				return;
			}
			DiscPlayer player = DiscPlayer.getInstance();
			if (code == VK_PAUSE) {
				player.setRate(player.getRate() == 0.0f ? 1.0f : 0.0f);
			} else if (code == VK_TRACK_NEXT) {
				player.skipToNextMark(PlaybackControl.ENTRYMARK);
			} else {
				player.skipToPreviousMark(PlaybackControl.ENTRYMARK);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Keyboard to remote: arrows, Enter = OK, Escape or Backspace = back, P or F1 = POPUP, PageUp/PageDown = chapter
	 * previous/next, Space = pause/play, digits (also the keypad). -1 for any other key.
	 */
	public static int toRemoteKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.VK_UP:
		case KeyEvent.VK_DOWN:
		case KeyEvent.VK_LEFT:
		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_ENTER:
		case KeyEvent.VK_ESCAPE: // back
		case KeyEvent.VK_BACK_SPACE:
			return keyCode;
		case KeyEvent.VK_P:
		case KeyEvent.VK_F1:
			return VK_POPUP_MENU;
		case KeyEvent.VK_PAGE_UP:
			return VK_TRACK_PREV;
		case KeyEvent.VK_PAGE_DOWN:
			return VK_TRACK_NEXT;
		case KeyEvent.VK_SPACE:
			return VK_PAUSE;
		}
		if (keyCode >= KeyEvent.VK_0 && keyCode <= KeyEvent.VK_9) {
			return keyCode;
		}
		if (keyCode >= KeyEvent.VK_NUMPAD0 && keyCode <= KeyEvent.VK_NUMPAD9) {
			return KeyEvent.VK_0 + (keyCode - KeyEvent.VK_NUMPAD0);
		}
		return -1;
	}

	private void openWindow() {
		view = new PlaneView();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		double s = Math.min(screen.width * 0.85 / PLANE_W, screen.height * 0.85 / PLANE_H);
		if (s > 1.0) {
			s = 1.0;
		}
		view.setPreferredSize(new Dimension((int) (PLANE_W * s), (int) (PLANE_H * s)));
		KeyListener keys = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				int code = toRemoteKey(e.getKeyCode());
				if (code >= 0) {
					deliver(code);
				}
			}
		};
		view.addKeyListener(keys);
		frame = new Frame("Blu-ray player stand-in");
		frame.add(view);
		frame.addKeyListener(keys);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				destroyXlet();
				markEnded();
			}
		});
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		view.requestFocus();

		scene.setRepaintListener(new Runnable() {
			public void run() {
				view.repaint();
			}
		});
		// the media time moves on its own: refresh 25 times a second
		Thread refresh = new Thread("bdplayer-refresh") {
			public void run() {
				while (!isEnded()) {
					view.repaint();
					try {
						Thread.sleep(40);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		refresh.setDaemon(true);
		refresh.start();
	}

	/** Formats nanoseconds as m:ss.d. */
	static String formatTime(long nanos) {
		long tenths = nanos / 100000000L;
		long seconds = tenths / 10;
		long minutes = seconds / 60;
		seconds = seconds % 60;
		return minutes + ":" + (seconds < 10 ? "0" : "") + seconds + "." + (tenths % 10);
	}

	/** The window: video plane, graphics plane on top, scaled to the window keeping 16:9. */
	private class PlaneView extends Canvas {

		private BufferedImage plane = new BufferedImage(PLANE_W, PLANE_H, BufferedImage.TYPE_INT_RGB);

		public void update(Graphics g) {
			paint(g);
		}

		public void paint(Graphics g) {
			Graphics2D pg = plane.createGraphics();
			try {
				paintVideoPlane(pg);
				scene.paint(pg);
			} catch (Throwable t) {
				t.printStackTrace();
			} finally {
				pg.dispose();
			}
			int w = getWidth();
			int h = getHeight();
			double s = Math.min((double) w / PLANE_W, (double) h / PLANE_H);
			int dw = (int) (PLANE_W * s);
			int dh = (int) (PLANE_H * s);
			int dx = (w - dw) / 2;
			int dy = (h - dh) / 2;
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(Color.black);
			g2.fillRect(0, 0, w, dy);
			g2.fillRect(0, dy + dh, w, h - dy - dh);
			g2.fillRect(0, 0, dx, h);
			g2.fillRect(dx + dw, 0, w - dx - dw, h);
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g2.drawImage(plane, dx, dy, dw, dh, null);
		}

		private void paintVideoPlane(Graphics2D g) {
			g.setColor(new Color(16, 24, 40));
			g.fillRect(0, 0, PLANE_W, PLANE_H);
			DiscPlaylist playlist;
			long time;
			float rate;
			DiscPlayer player = DiscPlayer.getInstance();
			synchronized (player) {
				playlist = player.getCurrentPlaylist();
				time = player.getMediaTime();
				rate = player.getRate();
			}
			g.setColor(new Color(120, 140, 170));
			g.setFont(new Font("SansSerif", Font.BOLD, 44));
			g.drawString(playlist == null ? "(no playlist)" : playlist.name, 60, PLANE_H - 110);
			if (playlist != null) {
				g.setFont(new Font("Monospaced", Font.PLAIN, 40));
				g.drawString(formatTime(time) + " / " + formatTime(playlist.durationNanos())
						+ (rate == 0.0f ? "  paused" : rate != 1.0f ? "  x" + rate : ""), 60, PLANE_H - 60);
			}
		}
	}

	/** The Xlet's view of the player. notifyDestroyed ends the run. */
	private class HostContext implements XletContext {

		public void notifyDestroyed() {
			xlet = null;
			markEnded();
		}

		public void notifyPaused() {
		}

		public Object getXletProperty(String key) {
			if (ARGS.equals(key)) {
				return new String[0];
			}
			return null;
		}

		public void resumeRequest() {
		}
	}
}
