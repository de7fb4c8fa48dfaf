package unnamed;

/**
 * Callback a screen leaves with EventDispatcher.setCallback; it reaches the screens shown as onUserEvent when that screen closes.
 * Delivered with EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class EmptyCallback {
}
