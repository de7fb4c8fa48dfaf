package unnamed;

/**
 * Asks the playback screen to refresh the notice menu.
 * Delivered with EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class RefreshEvent {
}
