/*
 * Prepares the scene selection screen. The presentation is disabled and set to layout mode 0, the
 * header is hidden with alignment 12 at (1466,88), and the episode buttons are placed before their
 * container is enabled at (1465,230). The back button and the left and right arrows are hidden at
 * set coordinates. Each changed control is null-checked before use.
 */
package unnamed;

public class SceneSelectionLayout extends MenuLayout{


public void applyLayout()
{
	presentation.setEnabled(false);
	presentation.setLayoutMode(0);
	
	ControlFrame scenesHeader = (ControlFrame)presentation.getControl("scenesHeader");
	if (scenesHeader!=null)
	{
		scenesHeader.setVisible(false);
		scenesHeader.setAlignment(12);
		
		scenesHeader.setPosition(1466,88);
	}
	
	// This lookup is cast to ContainerControl; EPL_02 and EPL_03 are placed at x 0, at y 241 and
	// 482, which is twice 241.
	ContainerControl episodesSelectionContainer = (ContainerControl)presentation.getControl("episodesselectioncontainer");
	if (episodesSelectionContainer!=null)
	{
		ButtonControl epl_01 = (ButtonControl)presentation.getControl("EPL_01");
		
		ButtonControl epl_02 = (ButtonControl)presentation.getControl("EPL_02");
		if (epl_02!=null)
		{
			epl_02.setPosition(0,241);
		}
		
		ButtonControl epl_03 = (ButtonControl)presentation.getControl("EPL_03");
		if (epl_03!=null)
		{
			epl_03.setPosition(0,482);
		}
		
		ButtonControl epl_04 = (ButtonControl)presentation.getControl("EPL_04");
		
		episodesSelectionContainer.setEnabled(true);
		episodesSelectionContainer.setPosition(1465,230);
	}
	
	ButtonControl backButton = (ButtonControl)presentation.getControl("backButton");
	if (backButton!=null)
	{
		backButton.setVisible(false);
		backButton.setPosition(1422,110);
	}
	
	// Both arrows are hidden on x 1594, the left at y 186 and the right at y 972.
	ButtonControl left_Arrow = (ButtonControl)presentation.getControl("left_Arrow");
	if (left_Arrow!=null)
	{
		left_Arrow.setVisible(false);
		left_Arrow.setPosition(1594,186);
	}
	
	ButtonControl right_Arrow = (ButtonControl)presentation.getControl("right_Arrow");
	if (right_Arrow!=null)
	{
		right_Arrow.setVisible(false);
		right_Arrow.setPosition(1594,972);
	}
}

}
