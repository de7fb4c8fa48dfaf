/*
 * TM variant of BdLiveMessages. Named init and OK handlers forward to the base, any arrow key or
 * Enter closes the menu, and the chosen message is formatted through MediaRegistry.formatMessage.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.KeyEvent;

public class TmBdLiveMessages extends BdLiveMessages
{
	
	public void genericBDLiveMessages_TM_onInit(Object data1, Object data2)
	{
		super.onInit(data1, data2);
	}
	
	//enter key event
	public void genericBDLiveMessages_TM_onOk(Object data1, Object data2)
	{
		super.onOK(data1, data2);
	}
	
	public void genericBDLiveMessages_TM_onKeyPressed(Object data1, Object data2)
	{
		// data2 must be a KeyEvent. Keys other than the four arrows and Enter are ignored, so the
		// message stays open.
		int code = ((KeyEvent)data2).getKeyCode();
		if(code == KeyEvent.VK_UP 
				|| code == KeyEvent.VK_DOWN 
				|| code == KeyEvent.VK_RIGHT 
				|| code == KeyEvent.VK_LEFT
				|| code == KeyEvent.VK_ENTER )
		{
			EventDispatcher.getInstance().closeMenu(presentation,presentation, null, false);
		}
		
	}

	protected void createMessage(ControlFrame realMessage)
	{
		MediaRegistry.formatMessage(container, 30, 30, realMessage, "HeiseiS0213", Color.white, 0, 28, 400);
	}
	

}
