package unnamed;

import java.awt.EventQueue;
import java.util.TimerTask;
import java.util.Vector;

/**
 * A named tick timer. start(screen) ticks every interval on the AWT event thread and calls
 * <name>_onTimerTick(timer, tick number) on the controller of that screen (every registered
 * screen when it is null). After repeatCount ticks it stops by itself; -1 ticks for ever.
 * stop() drops ticks already on their way, and start() on a running timer starts it afresh.
 * Intervals are divided by the stand-in player's speed factor (System property bdplayer.speed)
 * so the menus keep time with the media clock.
 */
public class Timer {
	/** One daemon thread for every timer; it only posts ticks to the event thread. */
	private static java.util.Timer clock;
	/** The timers that are running. */
	private static Vector running = new Vector();

	protected String name;
	protected long interval;
	protected int repeatCount;
	protected MenuScreen target;
	private TimerTask task;
	private int ticks;
	/** Bumped by every start and stop, so a tick posted before them is dropped. */
	private int generation;

	/**
	 * @param name the handler prefix
	 * @param intervalMs time between ticks
	 * @param repeatCount ticks before the timer stops by itself, -1 for ever
	 * @param flag not used (the disc always passes false)
	 */
	public Timer(String name, long intervalMs, int repeatCount, boolean flag) {
		this.name = name;
		this.interval = intervalMs;
		this.repeatCount = repeatCount;
	}

	public String getName() {
		return name;
	}

	public synchronized void start(MenuScreen target) {
		stop();
		this.target = target;
		ticks = 0;
		final int gen = generation;
		long period = scaled(interval);
		task = new TimerTask() {
			public void run() {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						tick(gen);
					}
				});
			}
		};
		running.addElement(this);
		clock().schedule(task, period, period);
	}

	public synchronized void stop() {
		generation++;
		if (task != null) {
			task.cancel();
			task = null;
		}
		running.removeElement(this);
	}

	public synchronized boolean isRunning() {
		return task != null;
	}

	/** Stops every running timer (the title is going away). */
	public static void stopAll() {
		Object[] all = running.toArray();
		for (int i = 0; i < all.length; i++) {
			((Timer) all[i]).stop();
		}
	}

	private void tick(int gen) {
		MenuScreen t;
		int n;
		synchronized (this) {
			if (gen != generation || task == null) {
				return;
			}
			n = ++ticks;
			if (repeatCount >= 0 && n >= repeatCount) {
				// stopped before the handler runs, so the handler may start it again
				stop();
			}
			t = target;
		}
		EventDispatcher.getInstance().fire(t, name, "onTimerTick", this, new Integer(n));
	}

	private static synchronized java.util.Timer clock() {
		if (clock == null) {
			clock = new java.util.Timer("menu-timers", true);
		}
		return clock;
	}

	private static long scaled(long ms) {
		double speed = 1.0;
		try {
			speed = Double.parseDouble(System.getProperty("bdplayer.speed", "1"));
		} catch (NumberFormatException e) {
		}
		if (speed <= 0) {
			speed = 1.0;
		}
		long p = (long) (ms / speed);
		return p < 1 ? 1 : p;
	}
}
