/*
 * Gives the header and three buttons alignment 12, places the buttons inside "container", then
 * enables and positions that container. The back button is hidden but still positioned, and each
 * control is fetched by name and skipped if missing.
 */
package unnamed;

public class SetupMenuLayout extends MenuLayout
{
	public void layoutControls()
	{
		ControlFrame header = (ControlFrame) presentation.findControl("setupMenu_header");
		if (header != null)
		{
			header.setAlignment(12);
			header.setPosition(1505, 88);
		}
		ButtonContainer container = (ButtonContainer) presentation.findControl("container");
		// The three buttons are handled only when "container" exists.
		if (container != null)
		{
			// Audio Button
			ButtonControl button = (ButtonControl) presentation.findControl("audio_Button");
			if (button != null)
			{
				button.setAlignment(12);
				button.setPosition(90, 0);
			}
			// Subtitle Button
			button = (ButtonControl) presentation.findControl("subtitle_Button");
			if (button != null)
			{
				button.setAlignment(12);
				button.setPosition(58, 70);
			}
			// DiscLanguage Button
			button = (ButtonControl) presentation.findControl("discLang_Button");
			if (button != null)
			{
				button.setAlignment(12);
				// Rows sit at y 0, 70 and 140 while x shrinks from 90 to 58 to 0.
				button.setPosition(0, 140);
			}

			container.setEnabled(true);
			container.setPosition(1473, 458);
		}
		
		ButtonControl back = (ButtonControl) presentation.findControl("backButton");
		if (back != null)
		{
			back.setVisible(false);
			back.setPosition(1422, 110);
		}
	}

} // end of class
