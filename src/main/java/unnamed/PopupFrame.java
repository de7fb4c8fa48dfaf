package unnamed;

/**
 * The pop-up plane. Pop-up screens are painted by the ScreenDrawer's component like the others;
 * this front lets a pop-up hold back drawing while it changes (beginUpdate/endUpdate, setFrozen)
 * and repaint when done.
 */
public class PopupFrame {
	private static PopupFrame instance;

	static boolean frozen;

	public static synchronized PopupFrame getInstance() {
		if (instance == null) {
			instance = new PopupFrame();
		}
		return instance;
	}

	public void repaint() {
		ScreenDrawer.getInstance().repaint();
	}

	/** Holds back drawing until endUpdate (or setFrozen(false)). */
	public void beginUpdate() {
		frozen = true;
	}

	public void endUpdate() {
		setFrozen(false);
	}

	public void setFrozen(boolean b) {
		frozen = b;
		if (!b) {
			ScreenDrawer.getInstance().unlockPending();
		}
	}
}
