/*
 * Moves "topMenuButton" inside "playMovieContainer", then enables and positions that container;
 * nothing changes when the container is not found.
 */
package unnamed;

public class SplashMenuAltLayout extends MenuLayout
{
	public void layoutControls()
	{
		ButtonContainer container = (ButtonContainer) presentation.findControl("playMovieContainer");
		if (container != null)
		{
			ButtonControl btn = (ButtonControl) presentation.findControl("playMovieButton");
			btn = (ButtonControl) presentation.findControl("topMenuButton");
			if (btn != null)
			{
				btn.setPosition(250, 76);
			}
			container.setEnabled(true);
			container.setPosition(641, 486);
		}
	}

} // end of class
