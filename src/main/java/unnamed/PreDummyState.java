package unnamed;

/**
 * The PRE_DUMMY that leads to RESUME: valid only when resume data is present. It has no playlist,
 * so it ends at once and the player controller decides when to go on.
 */
public class PreDummyState extends PlaybackStateBase
{
	public PreDummyState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return DiscInfo.hasResumeData();
	}
}
