package unnamed;

/**
 * A container with a page transition (Timeline) and a page navigator; it selects and moves the
 * focus like any ButtonContainer.
 */
public class ContainerControl extends ButtonContainer {
	protected Timeline timeline;
	protected PageNavigator navigator;

	public ContainerControl(String id, int width, int height, Timeline timeline, PageNavigator navigator) {
		super(id, width, height);
		this.timeline = timeline;
		this.navigator = navigator;
	}
}
