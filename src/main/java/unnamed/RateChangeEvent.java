package unnamed;

/**
 * The playback rate changed (0 paused, 1 normal). Delivered with
 * EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class RateChangeEvent {
	public float rate;

	public RateChangeEvent(float rate) {
		this.rate = rate;
	}
}
