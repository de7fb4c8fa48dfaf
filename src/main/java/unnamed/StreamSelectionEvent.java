package unnamed;

/**
 * A stream selection made while the pop-up menus wait to close; MenuUtils.setStreamSelection
 * takes it. Delivered with EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class StreamSelectionEvent {
}
