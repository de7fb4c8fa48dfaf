/*
 * Stand-in for the Blu-ray player: receives the player's media events on the AWT event thread.
 * Events: "onMediaStart", "onMediaPresented", "onMediaEnd" (data: the DiscPlaylist),
 * "onMarkReached" (data: org.bluray.media.PlaybackMarkEvent), "onRateChangeEvent" (data: Float),
 * "onPrimaryAudioChange", "onSubtitleChange" (data: Integer stream number) and
 * "onSubtitleFlagChange" (data: Boolean).
 */
package bdplayer;

public interface MediaListener {
	void mediaEvent(String event, Object data);
}
