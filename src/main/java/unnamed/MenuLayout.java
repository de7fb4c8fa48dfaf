package unnamed;

/**
 * A layout: places the controls of the built screen (presentation). The framework calls
 * applyLayout() once after the build; the layouts that override layoutControls() instead are
 * reached through it.
 */
public class MenuLayout {
	protected MenuScreen presentation;

	public void setPresentation(MenuScreen p) {
		presentation = p;
	}

	public void applyLayout() {
		layoutControls();
	}

	public void layoutControls() {
	}
}
