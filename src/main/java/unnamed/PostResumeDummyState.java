package unnamed;

/**
 * A state without a playlist, entered by name after a resume; it moves straight on to the boot
 * states (BD_LOGO, then the trailers or the menu).
 */
public class PostResumeDummyState extends PlaybackStateBase
{
	public PostResumeDummyState(String name)
	{
		super(name);
	}
}
