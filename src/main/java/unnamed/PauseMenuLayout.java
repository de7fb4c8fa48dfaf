/*
 * Sets up the pause menu. The presentation is disabled and set to layout mode 2 before any control
 * is touched. Each container is then fetched by name, and when it exists its children are aligned,
 * moved or hidden before the container is configured and enabled. A null lookup skips only that
 * control or container and its children, so the remaining layout still applies. Some controls end
 * up hidden but positioned.
 */
package unnamed;

public class PauseMenuLayout extends MenuLayout
{
	
    
     public void applyLayout()
    {
        // The presentation stays disabled for the rest of this method; the containers below are
        // enabled one by one.
        presentation.setEnabled(false);      
        presentation.setLayoutMode(2);
        
		ButtonContainer popupContainer=(ButtonContainer)presentation.getControl("PopupContainer");
		if (popupContainer!=null)
		{
			ControlFrame bg_pu=(ControlFrame)presentation.getControl("bg_pu");
			if (bg_pu!=null)
			{
				// Hidden with alignment -2, whereas each popup button below gets alignment 11.
				bg_pu.setVisible(false);
				bg_pu.setAlignment(-2);
			}
            
 			// All six popup buttons share y 979; their x values run from 282 for fpu_Resume to 980
 			// for fpu_ExtrasButton.
 			ButtonControl fpu_Pause=(ButtonControl)presentation.getControl("fpu_Pause");
			if (fpu_Pause!=null)
			{
				fpu_Pause.setAlignment(11);
				fpu_Pause.setPosition(310,979);
			}
			
            ButtonControl fpu_Resume=(ButtonControl)presentation.getControl("fpu_Resume");
			if (fpu_Resume!=null)
			{
				fpu_Resume.setAlignment(11);
				fpu_Resume.setPosition(282,979);
			}
			
            ButtonControl fpu_TopMenuButton=(ButtonControl)presentation.getControl("fpu_TopMenuButton");
			if (fpu_TopMenuButton!=null)
			{
				fpu_TopMenuButton.setAlignment(11);
				fpu_TopMenuButton.setPosition(446,979);
			}
			
            ButtonControl fpu_Scenes=(ButtonControl)presentation.getControl("fpu_Scenes");
			if (fpu_Scenes!=null)
			{
				fpu_Scenes.setAlignment(11);
				fpu_Scenes.setPosition(644,979);
			}
			
            ButtonControl fpu_SetupButton=(ButtonControl)presentation.getControl("fpu_SetupButton");
			if (fpu_SetupButton!=null)
			{
				fpu_SetupButton.setAlignment(11);
				fpu_SetupButton.setPosition(832,979);
			}
			
            ButtonControl fpu_ExtrasButton=(ButtonControl)presentation.getControl("fpu_ExtrasButton");
			if (fpu_ExtrasButton!=null)
			{
				fpu_ExtrasButton.setAlignment(11);
				fpu_ExtrasButton.setPosition(980,979);
			}
			
			// Mode 0 and enabling come after the children are configured; the popup container is
			// not moved here.
			popupContainer.setLayoutMode(0);			
			popupContainer.setEnabled(true);
 
		}
		


		// Only the container itself is configured: layout mode 0, enabled, and placed at
		// (480,699).
		ButtonContainer SDContainer=(ButtonContainer)presentation.getControl("SDContainer");
		if (SDContainer!=null)
		{
			SDContainer.setLayoutMode(0);
			
			SDContainer.setEnabled(true);
			SDContainer.setPosition(480,699);

		}

		ButtonContainer MainMenuContainer=(ButtonContainer)presentation.getControl("MainMenuContainer");
		if (MainMenuContainer!=null)
		{
			// The first three top menu buttons get alignment 11 and x 0, 182 and 370;
			// tm_ExtrasButton is only moved to (518,0).
			ButtonControl tm_PlayButton=(ButtonControl)presentation.getControl("tm_PlayButton");
			if (tm_PlayButton!=null)
			{
				tm_PlayButton.setAlignment(11);
				tm_PlayButton.setPosition(0,1);
			}
			
        	ButtonControl tm_scenes=(ButtonControl)presentation.getControl("tm_scenes");
			if (tm_scenes!=null)
			{
				tm_scenes.setAlignment(11);
				tm_scenes.setPosition(182,0);
			}
			
        	ButtonControl tm_SetupButton=(ButtonControl)presentation.getControl("tm_SetupButton");
			if (tm_SetupButton!=null)
			{
				tm_SetupButton.setAlignment(11);
				tm_SetupButton.setPosition(370,0);
			}

        	ButtonControl tm_ExtrasButton=(ButtonControl)presentation.getControl("tm_ExtrasButton");
			if (tm_ExtrasButton!=null)
			{
				tm_ExtrasButton.setPosition(518,0);
			}
			
	
			// The layout mode is set first, then the container is enabled and placed at (370,979).
			MainMenuContainer.setLayoutMode(0);
	
			MainMenuContainer.setEnabled(true);
			MainMenuContainer.setPosition(370,979);

		}
		
		// Resume Point
		ButtonContainer featureResumeInformation=(ButtonContainer)presentation.getControl("featureResumeInformation");
		if (featureResumeInformation!=null)
		{
			featureResumeInformation.setVisible(false);
			featureResumeInformation.setPosition(145,924);
		}

		// Enabled and moved to (23,854) with no children configured.
		ButtonContainer AddedValueContainerWithResume=(ButtonContainer)presentation.getControl("AddedValueContainerWithResume");
		if (AddedValueContainerWithResume!=null)
		{
			AddedValueContainerWithResume.setEnabled(true);
        	AddedValueContainerWithResume.setPosition(23,854);
		}

		// Added Value
		ButtonContainer AddedValueContainer=(ButtonContainer)presentation.getControl("AddedValueContainer");
		if (AddedValueContainer!=null)
		{

			// Only with AddedValueContainer present are drawablecontrol_9 hidden and the vpu
			// buttons placed at (105,154) and (136,279); the container is enabled at (82,651)
			// afterward.
			ControlFrame drawablecontrol_9=(ControlFrame)presentation.getControl("drawablecontrol_9");
			if (drawablecontrol_9!=null)
			{
				drawablecontrol_9.setVisible(false);
			}
			
			ButtonControl vpu_ReturnToFilmButton=(ButtonControl)presentation.getControl("vpu_ReturnToFilmButton");
			if (vpu_ReturnToFilmButton!=null)
			{
				vpu_ReturnToFilmButton.setPosition(105,154);
			}

			ButtonControl vpu_TopMenuButton_WithResume=(ButtonControl)presentation.getControl("vpu_TopMenuButton_WithResume");
			if (vpu_TopMenuButton_WithResume!=null)
			{
				vpu_TopMenuButton_WithResume.setPosition(136,279);
			}
			
			AddedValueContainer.setEnabled(true);
			AddedValueContainer.setPosition(82,651);
		}

		// Title Treatment
		ControlFrame titleTreatmentDrawableControl=(ControlFrame)presentation.getControl("titleTreatmentDrawableControl");
		if (titleTreatmentDrawableControl!=null)
		{
			titleTreatmentDrawableControl.setPosition(337,686);
		}

		// Both the extras header at (1506,88) and the back button at (1422,110) are hidden but
		// positioned.
		ControlFrame extrasHeader=(ControlFrame)presentation.getControl("extrasHeader");
		if (extrasHeader!=null)
		{
			extrasHeader.setVisible(false);
			extrasHeader.setPosition(1506,88);
		}
		
        ButtonControl backButton=(ButtonControl)presentation.getControl("backButton");
		if (backButton!=null)
		{
			backButton.setVisible(false);
			backButton.setPosition(1422,110);
		}
		
		ButtonContainer featureBonusContainer=(ButtonContainer)presentation.getControl("featureBonusContainer");
		if (featureBonusContainer!=null)
		{
			ButtonControl sfAssembledMakingOf=(ButtonControl)presentation.getControl("SF_01_AssembledMakingOf");
			
 			
			// Only enabling and position (1423,471) are applied to the bonus container.
			featureBonusContainer.setEnabled(true);
        	featureBonusContainer.setPosition(1423,471);
		}




	
    }


}
