package unnamed;

/**
 * The ultra play countdown ended.
 * Delivered with EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class UltraPlayStartEvent {
}
