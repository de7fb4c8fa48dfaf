package unnamed;

/**
 * A user event of the menus themselves (distinct from org.dvb.event.UserEvent, the remote key).
 * Delivered with EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class UserEvent2 {
}
