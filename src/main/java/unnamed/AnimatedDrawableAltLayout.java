/*
 * Gives animatedDrawableControl animation rate 2 and position (871,451), the same values the other
 * two animated layouts use, and leaves it alone when the lookup yields null.
 */
package unnamed;

public class AnimatedDrawableAltLayout extends MenuLayout{
public void applyLayout()
{
	ControlFrame drawablecontrol_22 = (ControlFrame)presentation.getControl("drawablecontrol_22");
	
	AnimatedControl animatedDrawableControl = (AnimatedControl)presentation.getControl("animatedDrawableControl");
	if (animatedDrawableControl!=null)
	{
		animatedDrawableControl.setAnimationRate(2);
		animatedDrawableControl.setPosition(871,451);
	}
}

}
