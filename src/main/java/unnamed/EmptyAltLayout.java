package unnamed;

public class EmptyAltLayout extends MenuLayout
{
	/**
	 * Leaves every control where it is. Nothing is moved here.
	 */
	public void layoutControls()
	{
	}

} // end of class
