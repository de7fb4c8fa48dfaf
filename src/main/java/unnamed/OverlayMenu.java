package unnamed;

/**
 * The controller of a menu drawn over playback (the blu-meter), which is asked to stop its timers
 * when it closes. This disc's blu-meter screen is empty and runs no timers.
 */
public class OverlayMenu extends MenuController {
	public void stopTimers() {
	}
}
