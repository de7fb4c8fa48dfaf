/*
 * Positions the "buttons" container and four named buttons on the presentation, each found by name
 * and moved with setPosition; a missing control is skipped.
 */
package unnamed;

public class LanguageSelectionAlt2Layout extends MenuLayout
{
	public void layoutControls()
	{
		// If "buttons" is absent, none of its four buttons is moved either.
		ButtonContainer container = (ButtonContainer) presentation.findControl("buttons");

		if (container != null)
		{
			ButtonControl ButtonControl1 = (ButtonControl) presentation.findControl("eng");
			if (ButtonControl1 != null)
			{
				ButtonControl1.setPosition(113, 0);
			}

			// Vertical offsets run 0, 70, 175, 240 across the four buttons.
			ButtonControl ButtonControl2 = (ButtonControl) presentation.findControl("eng_ADES");
			if (ButtonControl2 != null)
			{
				ButtonControl2.setPosition(0, 70);
			}

			ButtonControl ButtonControl3 = (ButtonControl) presentation.findControl("fra_CF");
			if (ButtonControl3 != null)
			{
				ButtonControl3.setPosition(100, 175);
			}
			ButtonControl ButtonControl4 = (ButtonControl) presentation.findControl("spa_LS");
			if (ButtonControl4 != null)
			{
				ButtonControl4.setPosition(107, 240);
			}

			container.setEnabled(true);
			container.setAlignment(2);
			container.setPosition(762, 366);
		}
	} // end of method
} // end of class
