package unnamed;

import java.util.StringTokenizer;

public class BdLiveMessages extends MenuController 
{
	
	protected  ButtonContainer container;
	
	protected String messagesContainerID = "messagesContainer";
	
	protected String generalMsgID = "generalMsg";
	
	//substring tokens for controls names
	protected String mmpSubString = "mmp";
	protected String bdliveSubString = "bdlive";
	

	/**
	 * data2 must be a MenuEvent whose payload string carries the message type and id.
	 */
	protected void onInit(Object data1, Object data2)
	{
		container = (ButtonContainer)presentation.getControl(messagesContainerID);
		String eventString = (String)((MenuEvent)data2).payload;
		//get ID
		int MdtID= MediaRegistry.getMessageId(eventString);
		//get Message type, ex: mmp, bd live
		int msgType = MediaRegistry.getMessageType(eventString);
		//get control to show
		
		ControlFrame msg = getMessageToShow(msgType,MdtID);

		//mmp messages
		if(msgType == 0)
		{
			// For mmp messages an id of 0 becomes -1, and negative ids are appended to the text.
			// For example, "Error" with id 0 becomes "Error -1".
			if(MdtID == 0)
			{
				MdtID = -1;
			}
			//debug message
			if(MdtID < 0)
			{
				//show the ID for debug purposes
				msg.setText(msg.getText()+" "+String.valueOf(MdtID));
			}
		}
		// Formatting happens before super.onInit sets up the container.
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
		
	}
	/**
	 * Returns message type code.
	 * @param msgType
	 * @return
	 * 0 for mmp message type
	 * 1 if its other type of message, like bdlive, etc.
	 */
	protected int getMsgType(String msgType) 
	{
		if(msgType.toLowerCase().equals(mmpSubString.toLowerCase()) )
		{
				return 0;
		}
		else
		{
			return 1;
		}
	}

	protected ButtonContainer getMainContainer()
	{
		return container;
	}

	//enter key event
	public void onOK(Object data1, Object data2)
	{
		EventDispatcher.getInstance().closeMenu(presentation,presentation, null, false);
	}
	
	/**
	 * Returns the control according to the message type and MDT ID
	 * @param msgType message type code, see getMsgType
	 * @param MdtID id of the msg to be displayed 
	 */
	protected ControlFrame getMessageToShow(int msgType, int MdtID)
	{
		ControlFrame messageToShow = null;
		//general message is the message to be showed in case the MDT is not found.
		
		String generalMessageID = generalMsgID;
		
		//check every control
		for(int index = 0 ; index < container.getControls().size();index++)
		{
			Control c = container.getControlAt(index);
			
			//controls are named "name_type" or "name_type_id"
			StringTokenizer tokens = new StringTokenizer( c.getId(), "_", false);
			
			//get name of control(generalMsg, msgType)
			String name = tokens.nextToken();
			//get type of message
			if(tokens.hasMoreTokens())
			{
				String mdt = tokens.nextToken();
				if(getMsgType(mdt) == msgType)
				{
					if(name.equals(generalMsgID))
					{
						//save general id
						generalMessageID += "_"+mdt;
					}

					//specific message, compare message ID
					if(tokens.hasMoreTokens() && Integer.parseInt(tokens.nextToken()) == MdtID)
					{
						messageToShow = (ControlFrame)c;
					}
				}
				
			}
			//hide all the messages but the one to show
			if(messageToShow != c)
			{
				c.setAlpha(0.0f);
			}
		}
		
		if(messageToShow == null)
		{
			messageToShow = (ControlFrame)presentation.getControl(generalMessageID);
		}
		
		return messageToShow;
	}
	

}
