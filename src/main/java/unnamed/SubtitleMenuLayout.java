/*
 * Positions the header, hides and places the back button, and lays out four buttons inside
 * "subtitle_List" before enabling and placing that list. Every control is looked up by name and
 * skipped if absent.
 */
package unnamed;

public class SubtitleMenuLayout extends MenuLayout
{
	public void layoutControls()
	{
		// Position the header
		ControlFrame header = (ControlFrame) presentation.findControl("subtitleMenu_header");
		if (header != null)
		{
			header.setPosition(1456, 88);
		}

		ButtonControl backButton = (ButtonControl) presentation.findControl("backButton");
		if (backButton != null)
		{
			backButton.setVisible(false);
			backButton.setPosition(1422, 110);
		}
		
		// The four buttons are moved only if "subtitle_List" is found.
		ButtonContainer container = (ButtonContainer) presentation.findControl("subtitle_List");
		if (container != null)
		{
			ButtonControl button = (ButtonControl) presentation.findControl("none");
			if (button != null)
			{
				button.setPosition(90, 0);
			}
			button = (ButtonControl) presentation.findControl("eng_PGStream1");
			if (button != null)
			{
				button.setPosition(0, 70);
			}
			button = (ButtonControl) presentation.findControl("fra_PGStream2");
			if (button != null)
			{
				// The gap in y here is 104 (70 to 174), against steps of 70 and 66 for the
				// neighbouring buttons.
				button.setPosition(59, 174);
			}
			button = (ButtonControl) presentation.findControl("spa_PGStream3");
			if (button != null)
			{
				button.setPosition(64, 240);
			}
			container.setEnabled(true);
			container.setPosition(1458, 369);
		}
	}

} // end of class
