package unnamed;

import java.util.Vector;

/**
 * A menu drawn over playback that runs timers of its own (the blu-meter); they stop when it
 * closes or when stopTimers is called.
 */
public class OverlayMenu extends MenuController {
	protected Vector timers = new Vector();

	/** Starts t for this screen and keeps it for stopTimers. */
	protected void startTimer(Timer t) {
		if (!timers.contains(t)) {
			timers.addElement(t);
		}
		t.start(presentation);
	}

	public void stopTimers() {
		for (int i = 0; i < timers.size(); i++) {
			((Timer) timers.elementAt(i)).stop();
		}
	}

	protected void onUnload(Object sender, Object data) {
		stopTimers();
		super.onUnload(sender, data);
	}
}
