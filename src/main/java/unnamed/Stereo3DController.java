package unnamed;

/**
 * The 3D offset sequence of the graphics plane (top menu or feature offset), stepped by the debug
 * keys. The stand-in player shows 2D, so the value is only kept.
 */
public class Stereo3DController
{
	private static Stereo3DController instance = new Stereo3DController();

	private int sequenceId = 0;

	private boolean suspended = false;

	private Stereo3DController()
	{
	}

	public static Stereo3DController getInstance()
	{
		return instance;
	}

	public void setSequenceId(int id)
	{
		sequenceId = id;
	}

	public int getSequenceId()
	{
		return sequenceId;
	}

	public void resetSequence()
	{
		sequenceId = 0;
	}

	public void setSuspended(boolean suspended)
	{
		this.suspended = suspended;
	}
}
