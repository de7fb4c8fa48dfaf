package unnamed;

/**
 * Told when a state starts its playlist, when that playlist is presented and when the state
 * ends. This one logs; subclasses may do more.
 */
public class StateTransitionListener
{
	public void onStateStarted(State state)
	{
		DebugLog.log("State started: " + state.getStateName());
	}

	public void onStatePresented(State state)
	{
		DebugLog.log("State presented: " + state.getStateName());
	}

	public void onStateEnded(State state)
	{
		DebugLog.log("State ended: " + state.getStateName());
	}
}
