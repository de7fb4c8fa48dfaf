/*
 * Prepares the disc languages menu: layout mode 0 on the presentation, header at (1444,88), hidden
 * back button at (1422,110), and three language buttons placed before their container is enabled
 * and moved to (1517,421). A missing control is skipped by its null check.
 */
package unnamed;

public class DiscLanguagesLayout extends MenuLayout{
public void applyLayout()
{
	presentation.setLayoutMode(0);
	ControlFrame discLanguagesMenu_header = (ControlFrame)presentation.getControl("discLanguagesMenu_header");
	if (discLanguagesMenu_header!=null)
	{
   		discLanguagesMenu_header.setPosition(1444,88);
	}
	
	ButtonControl backButton = (ButtonControl)presentation.getControl("backButton");
	if (backButton!=null)
	{
		backButton.setVisible(false);
		backButton.setPosition(1422,110);
	}
	
	ButtonContainer discLanguagesContainer = (ButtonContainer)presentation.getControl("discLanguagesContainer");
	if (discLanguagesContainer!=null)
	{
		// Without the container, none of the language buttons is moved.
		ButtonControl eng = (ButtonControl)presentation.getControl("eng");
		if (eng!=null)
		{
			eng.setPosition(10,0);
		}
		
		ButtonControl fra_CF = (ButtonControl)presentation.getControl("fra_CF");
		if (fra_CF!=null)
		{
			fra_CF.setPosition(0,70);
		}
		
		ButtonControl spa_LS = (ButtonControl)presentation.getControl("spa_LS");
		if (spa_LS!=null)
		{
			spa_LS.setPosition(5,136);
		}
		
		discLanguagesContainer.setEnabled(true);
		discLanguagesContainer.setPosition(1517,421);
	}
}

}
