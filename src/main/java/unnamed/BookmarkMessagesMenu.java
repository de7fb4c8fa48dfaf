/*
 * Shows one of two bookmark notices. On load, a payload of 0 reveals the "added" control and 2
 * reveals the "maximum" control, while any other value or null leaves both unchanged.
 */
package unnamed;

public class BookmarkMessagesMenu extends MenuController
{
	private ControlFrame bk_added_control;
	private ControlFrame max_bk_control;
	
	
	public BookmarkMessagesMenu()
	{
		super();
	}

	public void bookmarksMessagesMenu_onLoad(Object data1,Object data2)
	{
		bk_added_control = (ControlFrame)presentation.getControl("bookmark_Added");
		max_bk_control = (ControlFrame)presentation.getControl("maximum_Bookmarks");
		if( data2 != null && ((Integer)data2).intValue() == 0 )
		{
			fadeInControl(bk_added_control);
		}		
		else if( data2 != null && ((Integer)data2).intValue() == 2)
		{
			fadeInControl(max_bk_control);
		}		
	}
	
	/**
	 * Both notices are hidden and repainted before the chosen one is shown, so at most one is
	 * visible. Both fields must already be set by the load handler.
	 */
	private void fadeInControl(ControlFrame control)
	{
		max_bk_control.setAlpha( 0f );
		bk_added_control.setAlpha(0f);
		PopupFrame.getInstance().repaint();
		control.setAlpha(1.0f);
		PopupFrame.getInstance().repaint();
	}

	protected ButtonContainer getMainContainer()
	{
		return null;
	}

}
