/*
 * Only with discTrackerContainer present does it hide drawablecontrol, put the yes and no buttons
 * on y 225 at x 113 and 288, and then give the container layout mode 0, enable it and place it at
 * (732,414).
 */
package unnamed;

public class DiscTrackerLayout extends MenuLayout{
public void applyLayout()
{
	
	ButtonContainer discTrackerContainer = (ButtonContainer)presentation.getControl("discTrackerContainer");
	if (discTrackerContainer!=null)
	{
		ControlFrame drawablecontrol = (ControlFrame)presentation.getControl("drawablecontrol");
		if (drawablecontrol!=null)
		{
			drawablecontrol.setVisible(false);
		}
		
		ButtonControl yesButton = (ButtonControl)presentation.getControl("yesButton");
		if (yesButton!=null)
		{
			yesButton.setPosition(113,225);
		}
		
		ButtonControl noButton = (ButtonControl)presentation.getControl("noButton");
		if (noButton!=null)
		{
			noButton.setPosition(288,225);
		}
		
		discTrackerContainer.setLayoutMode(0);
		discTrackerContainer.setEnabled(true);
		discTrackerContainer.setPosition(732,414);
	}
}

}
