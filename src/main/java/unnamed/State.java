package unnamed;

import java.util.ArrayList;

/**
 * A state of the disc's state machine: its name, its outgoing transitions (in the order they were
 * added) and the queries controllers make through a State reference.
 */
public abstract class State
{
	protected String stateName;
	protected boolean isCompleted = false;

	/**
	 * Outgoing transitions of this state object, in insertion order. Kept per object, not per name,
	 * because two states may share a name.
	 */
	ArrayList transitions = new ArrayList();

	public State(String name)
	{
		stateName = name;
		StateMachine.getInstance().registerState(this);
	}

	public String getStateName()
	{
		return stateName;
	}

	public boolean isValid()
	{
		return true;
	}

	public boolean isCompleted()
	{
		return isCompleted;
	}

	/**
	 * 2 marks a slide show.
	 */
	public int getType()
	{
		return 0;
	}

	public void resetState()
	{
	}

	public String toString()
	{
		return stateName;
	}
}
