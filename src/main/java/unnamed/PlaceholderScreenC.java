/*
 * Screen with nothing to build, reporting the empty-screen id.
 */
package unnamed;

public class PlaceholderScreenC extends MenuScreen {

	@Override
	public void init() {
	}

	@Override
	public String getId() {
		return ScreenIds.EMPTY_SCREEN;
	}

}
