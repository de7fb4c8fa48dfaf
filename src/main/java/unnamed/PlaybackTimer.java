package unnamed;

/**
 * The name some controllers use for Timer: same constructor, start(screen), stop() and
 * <name>_onTimerTick handlers.
 */
public class PlaybackTimer extends Timer {
	public PlaybackTimer(String name, long intervalMs, int repeatCount, boolean flag) {
		super(name, intervalMs, repeatCount, flag);
	}
}
