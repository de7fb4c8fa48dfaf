/*
 * Stream variant of BdLiveMessages. Its named init and OK handlers forward to the base, and the
 * message is formatted with the TM variant's arguments except 18 in place of 28.
 */
package unnamed;

import java.awt.Color;

public class StreamBdLiveMessages  extends BdLiveMessages 
{

	public void genericBDLiveMessages_Stream_onInit(Object data1, Object data2)
	{
		super.onInit(data1, data2);
	}
	
	//enter key event
	public void genericBDLiveMessages_Stream_onOk(Object data1, Object data2)
	{
		super.onOK(data1, data2);
	}

	protected void createMessage(ControlFrame realMessage)
	{
		MediaRegistry.formatMessage(container, 30, 30, realMessage, "HeiseiS0213", Color.white, 0, 18, 400);
	}

}
