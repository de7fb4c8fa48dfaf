package unnamed;

/**
 * The application's shared context: the state machine and its value store.
 */
public class AppContext
{
	private AppContext()
	{
	}

	public static StateMachine getInstance()
	{
		return StateMachine.getInstance();
	}

	public static StateMachine getStateMachine()
	{
		return StateMachine.getInstance();
	}
}
