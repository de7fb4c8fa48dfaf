/*
 * Each constructor hands its arguments unchanged to the matching ButtonControl constructor.
 */
package unnamed;

/**
 * The builders' name for a ButtonControl.
 */
public class Button extends ButtonControl {
	public Button(String id, int width, int height, Displayable normal, Displayable selected, Displayable active) {
		super(id, width, height, normal, selected, active);
	}

	/**
	 * The active art also serves as the selected art.
	 */
	public Button(String id, int width, int height, Displayable normal, Displayable active) {
		super(id, width, height, normal, active);
	}
}
