package unnamed;

import java.awt.event.KeyEvent;

/**
 * A container with a page transition (Timeline) and a page navigator; it selects and moves the
 * focus like any ButtonContainer, unless it moves itself (setMovesItself): then the arrows along
 * it step through its items in order (the navigator's wrap goes round at the ends), before the
 * menu handles the key, and the other arrows leave it.
 */
public class ContainerControl extends ButtonContainer {
	protected Timeline timeline;
	protected PageNavigator navigator;
	protected boolean movesItself;

	public ContainerControl(String id, int width, int height, Timeline timeline, PageNavigator navigator) {
		super(id, width, height);
		this.timeline = timeline;
		this.navigator = navigator;
	}

	public void setMovesItself(boolean b) {
		movesItself = b;
	}

	/** The item one step from cur for an arrow along the list, or null (no step, or not moving itself). */
	public Control step(Control cur, int key) {
		int i = controls.indexOf(cur);
		int n = controls.size();
		boolean row = getOrientation() == 0;
		int d = key == (row ? KeyEvent.VK_RIGHT : KeyEvent.VK_DOWN) ? 1 : key == (row ? KeyEvent.VK_LEFT : KeyEvent.VK_UP) ? -1 : 0;
		if (!movesItself || i < 0 || d == 0 || (!navigator.wrap && (i + d < 0 || i + d >= n))) {
			return null;
		}
		return getControlAt((i + d + n) % n);
	}

	/**
	 * Pages: an item placed back above or left of the one before it starts a new page (the
	 * layouts put a fourth episode in the first row again). Only the page of the selected item
	 * is drawn and navigated; the arrow along the list past its end turns to the next page.
	 */
	protected int pageStart(int i) {
		for (; i > 0 && !movesItself; i--) {
			Control a = (Control) controls.elementAt(i - 1), b = (Control) controls.elementAt(i);
			if ((b.y < a.y && b.x <= a.x) || (b.x < a.x && b.y <= a.y)) {
				break;
			}
		}
		return i < 0 ? 0 : i;
	}

	protected Control neighbour(Control cur, int key) {
		if (movesItself) {
			return null;
		}
		int page = pageStart(controls.indexOf(cur));
		boolean[] shown = new boolean[controls.size()];
		for (int i = 0; i < shown.length; i++) {
			Control c = (Control) controls.elementAt(i);
			shown[i] = c.visible;
			c.visible = c.visible && pageStart(i) == page;
		}
		Control next = super.neighbour(cur, key);
		for (int i = 0; i < shown.length; i++) {
			((Control) controls.elementAt(i)).visible = shown[i];
		}
		int i = controls.indexOf(cur);
		boolean row = getOrientation() == 0;
		int d = key == (row ? KeyEvent.VK_RIGHT : KeyEvent.VK_DOWN) ? 1 : key == (row ? KeyEvent.VK_LEFT : KeyEvent.VK_UP) ? -1 : 0;
		if (next == null && cur != null && d != 0 && i + d >= 0 && i + d < controls.size() && pageStart(i + d) != page) {
			next = (Control) controls.elementAt(i + d);
		}
		return next == null || !next.canFocus() ? null : next;
	}

	protected void paintSelf(java.awt.Graphics2D g) {
		int page = pageStart(controls.indexOf(getSelectedControl()));
		for (int i = 0; i < controls.size(); i++) {
			if (pageStart(i) == page) {
				((Control) controls.elementAt(i)).paint(g);
			}
		}
	}
}
