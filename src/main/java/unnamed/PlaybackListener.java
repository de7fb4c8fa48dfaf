package unnamed;

/**
 * Delivers the player's media events to a screen's controller under a name: after
 * attach(screen), new PlaybackListener("playbackListener") calls
 * playbackListener_onMediaStart, _onMediaPresented, _onMarkReached (data: the
 * org.bluray.media.PlaybackMarkEvent), _onRateChangeEvent (data: Float) and _onMediaEnd
 * (data for start, presented and end: the Playlist). Missing handlers are skipped.
 */
public class PlaybackListener
{
	private String name;

	private MenuScreen target = null;

	public PlaybackListener(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/** Delivers to the controller of target (null: to every registered screen). */
	public void attach(MenuScreen target)
	{
		this.target = target;
		PlayerController.getInstance().addPlaybackListener(this);
	}

	public void detach()
	{
		PlayerController.getInstance().removePlaybackListener(this);
		target = null;
	}

	void deliver(String event, Object data)
	{
		EventDispatcher.getInstance().fire(target, name, event, this, data);
	}
}
