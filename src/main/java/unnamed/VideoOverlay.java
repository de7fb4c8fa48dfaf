package unnamed;

/**
 * The scaled-video window of the pop-up menus. The stand-in player always shows the video full
 * screen, so this only keeps the overlay's state.
 */
public class VideoOverlay {
	private static VideoOverlay instance;

	protected boolean active;
	protected boolean enabled;

	public static synchronized VideoOverlay getInstance() {
		if (instance == null) {
			instance = new VideoOverlay();
		}
		return instance;
	}

	/** Makes the overlay active (ready to show the video scaled). */
	public void prepare() {
		active = true;
	}

	public boolean isActive() {
		return active;
	}

	public void deactivate() {
		active = false;
		enabled = false;
	}

	public void setEnabled(boolean b) {
		enabled = b;
		ScreenDrawer.changed();
	}

	public boolean isEnabled() {
		return enabled;
	}
}
