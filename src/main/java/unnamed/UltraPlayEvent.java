package unnamed;

/**
 * Leaves the ultra lead segment for ultra play.
 * Delivered with EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class UltraPlayEvent {
}
