/*
 * Keeps one shared playback state code, first read from the platform status manager, plus a static
 * item list. getInstance creates the single instance lazily. The named setters write the
 * ConnectionStates codes LOADING, CLOSED or READY.
 */
package unnamed;

import java.util.ArrayList;

public class PlaybackStateManager {
	private int state;
	/**
	 * Static, so setItems through any instance replaces the one shared list.
	 */
	private static ArrayList items;
	private static PlaybackStateManager instance;
	
	private PlaybackStateManager()
	{
		state = Platform.getStatusManager().getStatus();
	}

	public static PlaybackStateManager getInstance()
	{
		
		if (instance == null)
		{
			instance = new PlaybackStateManager();
		}
		return instance;		
	}
	
	public void setItems(ArrayList items)
	{
		this.items = items;
	}
	
	public ArrayList getItems()
	{
		return items;
	}
	
	public void setStateDefault()
	{
		setState(ConnectionStates.STATE_LOADING);
	}
	
	public void setStateAlternate()
	{
		setState(ConnectionStates.STATE_CLOSED);
	}	
	
	public void setStateSecondary()
	{
		setState(ConnectionStates.STATE_READY);
	}
	
	public void resetState()
	{
		setStateDefault();
	}
	
	public void refreshSecondaryState()
	{
		setStateSecondary();
	}
	
	public void toggleState()
	{
		// READY becomes CLOSED; any other state, CLOSED included, becomes READY.
		if (state == ConnectionStates.STATE_READY)
		{
			setStateAlternate();
		}
		else
		{
			setStateSecondary();
		}
	}
	
	public int getCurrentState()
	{
		return state;
	}
	
	public void setState(int newState)
	{
		state=newState;
	}
}
