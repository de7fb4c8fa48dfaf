/*
 * Shows a single message control with the fixed text "version ", formats it through MediaRegistry
 * inside the messages container, and closes the menu on any arrow key or Enter. Init must look up
 * the container before createMessage runs, because formatMessage receives it.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.KeyEvent;

public class EasterEggBdLiveMessages  extends MenuController 
{
	
	protected ButtonContainer container;
	
	protected  String messagesContainerID = "messagesContainer";
	
	protected String MessageID = "msg";
	
	//substring tokens for controls names
	protected String mmpSubString = "mmp";
	protected String bdliveSubString = "bdlive";
	
	
	public void genericEasterEggBDLiveMessages_onInit(Object data1, Object data2)
	{
		container = (ButtonContainer)presentation.getControl(messagesContainerID);
		ControlFrame msg = (ControlFrame)presentation.getControl(MessageID);
		msg.setText("version ");
		createMessage(msg);
		super.onInit( data1, data2);
		
		
	}
	
	/**
	 * Can be overwrited, in order to change look and feel 
	 * of the message
	 * @param realMessage real message control to be formated
	 */
	protected void createMessage(ControlFrame realMessage )
	{
		// Subclasses can override this to change the arguments passed to formatMessage.
		MediaRegistry.formatMessage(container, 30, 30, realMessage, "HeiseiS0213", Color.white, 0, 28, 400);
	}
	

	protected ButtonContainer getMainContainer()
	{
		return container;
	}
	
	//keyevent	
	public void genericEasterEggBDLiveMessages_onKeyPressed(Object data1, Object data2)
	{
		// data2 must be a KeyEvent. Keys other than the four arrows and Enter leave the message
		// open.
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

}
