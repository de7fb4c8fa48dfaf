/*
 * Arranges the audio menu. The header goes to (1512,88), the back button is hidden at (1422,110),
 * and the audio list is enabled and moved to (1464,303) after its four stream buttons are placed.
 * Every lookup is null-checked, so an absent control is skipped instead of failing.
 */
package unnamed;

public class AudioMenuAltLayout extends MenuLayout{
public void applyLayout()
{
	ControlFrame audioMenu_header = (ControlFrame)presentation.getControl("audioMenu_header");
	if (audioMenu_header!=null)
	{
		audioMenu_header.setPosition(1512,88);
	}
	
	ButtonControl backButton = (ButtonControl)presentation.getControl("backButton");
	if (backButton!=null)
	{
		backButton.setVisible(false);
		backButton.setPosition(1422,110);
	}
	
	ButtonContainer audiolist = (ButtonContainer)presentation.getControl("audiolist");
	if (audiolist!=null)
	{
		// Stream buttons are placed only when the audio list was found; their coordinates stay
		// small, with x from 0 to 42 and y from 0 to 308.
		ButtonControl eng_AudioStream1 = (ButtonControl)presentation.getControl("eng_AudioStream1");
		if (eng_AudioStream1!=null)
		{
			eng_AudioStream1.setPosition(42,0);
		}
		
		ButtonControl eng_ADES = (ButtonControl)presentation.getControl("eng_ADES");
		if (eng_ADES!=null)
		{
			eng_ADES.setPosition(0,104);
		}
		
		ButtonControl fra_AudioStream2 = (ButtonControl)presentation.getControl("fra_AudioStream2");
		if (fra_AudioStream2!=null)
		{
			fra_AudioStream2.setPosition(30,208);
		}
		
		ButtonControl spa_AudioStream3 = (ButtonControl)presentation.getControl("spa_AudioStream3");
		if (spa_AudioStream3!=null)
		{
			spa_AudioStream3.setPosition(36,308);
		}
		
		audiolist.setEnabled(true);
		audiolist.setPosition(1464,303);
	}
}

}
