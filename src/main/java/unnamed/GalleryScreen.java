package unnamed;

/**
 * Builder for GalleryMenu: the slides are the video of the gallery playlist, so the
 * screen only holds the "mainContainer" the controller looks up, empty and full screen.
 */
public class GalleryScreen extends MenuScreen {

	public void init() {
		addControl(new Container("mainContainer", ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT));
	}

	public String getId() {
		return MenuButtonIds.GALLERY_MENU;
	}
}
