package unnamed;

/**
 * Asks the playback screen to (re)start the pop-up menu timeout with this many milliseconds.
 * Delivered as <screenId>_onUserEvent.
 */
public class PopupTimeoutEvent {
	protected long timeout;

	public PopupTimeoutEvent(long timeout) {
		this.timeout = timeout;
	}

	public long getTimeout() {
		return timeout;
	}
}
