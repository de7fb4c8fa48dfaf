/*
 * Disables the whole presentation and resets its selection to index 0 before touching any control.
 * It then hides the header, the back button and both arrows while still positioning them. It also
 * places three episode buttons inside their container and enables that container, looking up each
 * control by name and skipping any that is missing.
 */
package unnamed;

public class SceneSelectionAlt2Layout extends MenuLayout
{
	public void layoutControls()
	{
		presentation.setEnabled(false); // disable the presentation
		presentation.setSelectedIndex(0);
		// Hide and position the scenes header
		ControlFrame header   = (ControlFrame) presentation.findControl("scenesHeader");
		if (header != null)
		{
			// Hidden controls still get a position, so they already sit in place if they are made
			// visible again.
			header.setVisible(false);
			header.setAlignment(12);
			header.setPosition(1451, 88);
		}
		ContainerControl scenes = (ContainerControl) presentation.findControl("episodesselectioncontainer");

		if (scenes != null)
		{
			ButtonControl ButtonControl1 = (ButtonControl) presentation.findControl("EPL_01");
			ButtonControl ButtonControl2 = (ButtonControl) presentation.findControl("EPL_02");
			// The positioned buttons step by 241 in y: EPL_04 at 0, EPL_02 at 241 and EPL_03 at
			// 482, so EPL_04 ends up topmost.
			if (ButtonControl2 != null)
			{
				ButtonControl2.setPosition(68, 241);
			}
			ButtonControl ButtonControl3 = (ButtonControl) presentation.findControl("EPL_03");
			if (ButtonControl3 != null)
			{
				ButtonControl3.setPosition(68, 482);
			}
			ButtonControl ButtonControl4 = (ButtonControl) presentation.findControl("EPL_04");
			if (ButtonControl4 != null)
			{
				ButtonControl4.setPosition(68, 0);
			}

			scenes.setEnabled(true);
			scenes.setPosition(1397, 230);
		}

		ButtonControl back = (ButtonControl) presentation.findControl("backButton");
		if (back != null)
		{
			back.setVisible(false);
			back.setPosition(1422, 110);
		}

		// Change the left arrow
		ButtonControl button = (ButtonControl) presentation.findControl("left_Arrow");
		if (button != null)
		{
			button.setVisible(false);
			button.setPosition(1594, 186);
		}

		// Change the right arrow
		button = (ButtonControl) presentation.findControl("right_Arrow");
		if (button != null)
		{
			button.setVisible(false);
			button.setPosition(1594, 972);
		}
	} // end of method

} // end of class
