/*
 * Configures the disc tracker prompt only when discTrackerContainer exists: drawablecontrol is
 * hidden, the yes and no buttons go to (117,219) and (254,225), and the container gets layout mode
 * 0, is enabled and moves to (747,414). Without the container nothing is changed.
 */
package unnamed;

public class DiscTrackerAlt2Layout extends MenuLayout{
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
			yesButton.setPosition(117,219);
		}
		
		ButtonControl noButton = (ButtonControl)presentation.getControl("noButton");
		if (noButton!=null)
		{
			noButton.setPosition(254,225);
		}
		
		discTrackerContainer.setLayoutMode(0);
		discTrackerContainer.setEnabled(true);
		discTrackerContainer.setPosition(747,414);
	}
}

}
