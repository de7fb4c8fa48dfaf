package unnamed;

/**
 * Root of the controllers. EventDispatcher.register sets presentation (the screen) and
 * playbackController. The hooks below run when the screen has no <screenId>_<event> handler for
 * the event of the same name (the prefixed handlers of the disc call them themselves).
 */
public class BaseScreen {
	protected MenuScreen presentation;
	protected PlayerController playbackController;

	public BaseScreen() {
	}

	/** The control that holds the screen's focus; none here. */
	protected Control getMainContainer() {
		return null;
	}

	/** The screen was shown (again): data is what show/post passed. Runs before onLoad. */
	protected void onInit(Object sender, Object data) {
	}

	protected void onLoad(Object sender, Object data) {
	}

	protected void onUnload(Object sender, Object data) {
	}

	/** The screen became the current (focused) screen. */
	protected void onFocus(Object sender, Object data) {
	}

	protected void onUnfocus(Object sender, Object data) {
	}

	/** data is the java.awt.event.KeyEvent. */
	protected void onKeyPressed(Object sender, Object data) {
	}

	protected void onKeyReleased(Object sender, Object data) {
	}

	/** OK that no <controlId>_onOK handled; sender is the focused control. */
	protected void onOK(Object sender, Object data) {
	}

	/** Collects what the controller needs to know about its controls; run by onInit of menus. */
	protected void GenerateControlsInfo() {
	}
}
