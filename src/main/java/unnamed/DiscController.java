package unnamed;

/**
 * The auxiliary disc playback (a second, 3D or VAM "play all" disc run) that the feature hands on
 * or stops and the top menu resets. This player has no such device, so it keeps the state only.
 */
public class DiscController
{
	private static DiscController instance = new DiscController();

	private boolean playing = false;

	private boolean fromStart = false;

	private DiscController()
	{
	}

	public static DiscController getInstance()
	{
		return instance;
	}

	/** Hands playback on to the disc; fromStart false = from where it was. */
	public void playDisc(boolean fromStart)
	{
		this.playing = true;
		this.fromStart = fromStart;
	}

	public void stopDisc()
	{
		playing = false;
	}

	public void resetDisc()
	{
		playing = false;
		fromStart = true;
	}
}
