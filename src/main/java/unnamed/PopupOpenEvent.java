package unnamed;

/**
 * The pop-up menu timed out while the forced-trailer menu was showing.
 * Delivered with EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class PopupOpenEvent {
}
