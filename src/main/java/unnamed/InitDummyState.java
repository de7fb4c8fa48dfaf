package unnamed;

/**
 * A state without a playlist: it ends as soon as it starts. As INIT_DUMMY it is the machine's
 * first state; as the second PRE_DUMMY (auto-move off) it waits for the player controller.
 */
public class InitDummyState extends PlaybackStateBase
{
	public InitDummyState(String name)
	{
		super(name);
	}
}
