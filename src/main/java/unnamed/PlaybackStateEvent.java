package unnamed;

/**
 * Playback went on (resumed) or stopped; fromMenu when a menu started it.
 * Delivered as <screenId>_onUserEvent.
 */
public class PlaybackStateEvent {
	public boolean resumed;
	public boolean fromMenu;

	public PlaybackStateEvent(boolean resumed, boolean fromMenu) {
		this.resumed = resumed;
		this.fromMenu = fromMenu;
	}
}
