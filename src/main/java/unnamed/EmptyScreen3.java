package unnamed;

public class EmptyScreen3 extends MenuScreen2
{
	/**
	 * Leaves every control where it is. Nothing is moved here.
	 */
	public void layoutControls()
	{
	}

} // end of class
