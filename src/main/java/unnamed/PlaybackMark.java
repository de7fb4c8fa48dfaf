package unnamed;

/**
 * The viewer chose a playback position (a chapter); the open pop-up menus close.
 * Delivered with EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class PlaybackMark {
}
