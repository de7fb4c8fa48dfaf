package unnamed;

/**
 * A menu-language change without restarting the title: the playback screen reloads the menus.
 * Delivered with EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class ExitEvent {
}
