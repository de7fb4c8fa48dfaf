package unnamed;

/**
 * Playback starts again after the pop-up menus closed on a paused player.
 * Delivered with EventDispatcher.dispatch(screen, event) as <screenId>_onUserEvent.
 */
public class PlaybackRestartEvent {
}
