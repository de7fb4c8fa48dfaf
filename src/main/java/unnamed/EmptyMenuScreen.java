package unnamed;

/**
 * A screen with no controls, for the ids that the code shows and whose controller it looks up but
 * that no file builds (the blu-meter overlay, the forced-trailer pop-up): the controller runs and
 * nothing is drawn.
 */
public class EmptyMenuScreen extends MenuScreen {

	public EmptyMenuScreen(String id) {
		this.id = id;
	}

	public void init() {
	}
}
