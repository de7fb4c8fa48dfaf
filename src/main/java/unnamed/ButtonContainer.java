package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.util.Vector;

/**
 * A control holding other controls. It remembers its selected child and moves the selection
 * among its visible, enabled, focusable children with the arrow keys (neighbour). Children are
 * painted in the order they were added.
 */
public class ButtonContainer extends Control {
	/** Navigation types: 0 up/down, 1 left/right, 2 free (all four arrows). */
	public static final int NAV_VERTICAL = 0;
	public static final int NAV_HORIZONTAL = 1;
	public static final int NAV_FREE = 2;

	/** The children, in the order they were added (also read as MenuScreen.controls). */
	protected Vector controls = new Vector();
	protected Control selected;
	/** -1 = not set: derived from how the children are placed. */
	protected int navigationType = -1;
	protected int layoutMode;
	protected boolean manualLayout;

	public ButtonContainer(String id, int width, int height) {
		super(id, width, height);
	}

	public void addChild(Control c) {
		if (c == null) {
			return;
		}
		if (c.parent != null) {
			c.parent.removeControl(c);
		}
		c.parent = this;
		controls.addElement(c);
		ScreenDrawer.changed();
	}

	/** Same as addChild. */
	public void addControl(Control c) {
		addChild(c);
	}

	public void removeControl(Control c) {
		if (c != null && controls.removeElement(c)) {
			c.parent = null;
			if (selected == c) {
				selected = null;
			}
			ScreenDrawer.changed();
		}
	}

	/** The live list of children. */
	public Vector getControls() {
		return controls;
	}

	public Control getControlAt(int i) {
		if (i < 0 || i >= controls.size()) {
			return null;
		}
		return (Control) controls.elementAt(i);
	}

	/** Direct child with that id, or null. */
	public Control getChild(String childId) {
		for (int i = 0; i < controls.size(); i++) {
			Control c = (Control) controls.elementAt(i);
			if (childId.equals(c.getId())) {
				return c;
			}
		}
		return null;
	}

	/** The control with that id at any depth below this container, or null. */
	public Control findDescendant(String controlId) {
		if (controlId == null) {
			return null;
		}
		for (int i = 0; i < controls.size(); i++) {
			Control c = (Control) controls.elementAt(i);
			if (controlId.equals(c.getId())) {
				return c;
			}
		}
		for (int i = 0; i < controls.size(); i++) {
			Object c = controls.elementAt(i);
			if (c instanceof ButtonContainer) {
				Control r = ((ButtonContainer) c).findDescendant(controlId);
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}

	public boolean canFocus() {
		if (!visible || !enabled) {
			return false;
		}
		for (int i = 0; i < controls.size(); i++) {
			if (((Control) controls.elementAt(i)).canFocus()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The remembered selection when it can take the focus, otherwise the first child that can
	 * (the remembered one is kept for when it can again); null when no child can.
	 */
	public Control getSelectedControl() {
		if (selected != null && selected.parent == this && selected.canFocus()) {
			return selected;
		}
		for (int i = 0; i < controls.size(); i++) {
			Control c = (Control) controls.elementAt(i);
			if (c.canFocus()) {
				return c;
			}
		}
		return null;
	}

	/** Same as getSelectedControl. */
	public Control getCurrentControl() {
		return getSelectedControl();
	}

	/** Index of getSelectedControl() among the children, 0 when nothing can be selected. */
	public int getSelectedIndex() {
		int i = controls.indexOf(getSelectedControl());
		return i < 0 ? 0 : i;
	}

	/**
	 * Selects a child; a control deeper down is selected through every container on the way, so
	 * it gets the focus when this container has it. null clears the selection.
	 */
	public void setSelectedControl(Control c) {
		if (c == null) {
			selected = null;
			ScreenDrawer.changed();
			return;
		}
		Control child = c;
		while (child != null && child.parent != this) {
			ButtonContainer p = child.parent;
			if (p != null) {
				p.selected = child;
			}
			child = p;
		}
		if (child != null) {
			selected = child;
		}
		ScreenDrawer.changed();
	}

	public void setSelectedIndex(int i) {
		Control c = getControlAt(i);
		if (c != null) {
			setSelectedControl(c);
		}
	}

	/** Same as setSelectedControl. */
	public void setFocus(Control c) {
		setSelectedControl(c);
	}

	/** Forgets the remembered selection (the first selectable child is selected again). */
	public void resetSelection() {
		selected = null;
		ScreenDrawer.changed();
	}

	/** True when this container has the focus in its screen. */
	public boolean isSelected() {
		return hasFocus();
	}

	/** The focused leaf below this container: the selection followed down through containers. */
	public Control getFocusedControl() {
		Control c = getSelectedControl();
		while (c instanceof ButtonContainer) {
			Control d = ((ButtonContainer) c).getSelectedControl();
			if (d == null) {
				break;
			}
			c = d;
		}
		return c;
	}

	/** The child to move to from cur in the key's direction, or null. */
	protected Control neighbour(Control cur, int key) {
		if (cur == null) {
			return getSelectedControl();
		}
		int cx = cur.getAbsoluteX() * 2 + cur.width;
		int cy = cur.getAbsoluteY() * 2 + cur.height;
		Control best = null;
		long bestScore = Long.MAX_VALUE;
		boolean samePlace = true;
		for (int i = 0; i < controls.size(); i++) {
			Control c = (Control) controls.elementAt(i);
			if (c == cur || !c.canFocus()) {
				continue;
			}
			// centres, doubled to stay in integers
			int dx = c.getAbsoluteX() * 2 + c.width - cx;
			int dy = c.getAbsoluteY() * 2 + c.height - cy;
			if (c.x != cur.x || c.y != cur.y) {
				samePlace = false;
			}
			int along;
			int across;
			if (key == KeyEvent.VK_RIGHT) {
				along = dx;
				across = dy;
			} else if (key == KeyEvent.VK_LEFT) {
				along = -dx;
				across = dy;
			} else if (key == KeyEvent.VK_DOWN) {
				along = dy;
				across = dx;
			} else {
				along = -dy;
				across = dx;
			}
			if (along <= 0) {
				continue;
			}
			long score = (long) along + 2L * Math.abs(across);
			if (score < bestScore) {
				bestScore = score;
				best = c;
			}
		}
		if (best == null && samePlace) {
			// nothing placed yet: step through the children in order
			int step = (key == KeyEvent.VK_DOWN || key == KeyEvent.VK_RIGHT) ? 1 : -1;
			for (int i = controls.indexOf(cur) + step; i >= 0 && i < controls.size(); i += step) {
				Control c = (Control) controls.elementAt(i);
				if (c.canFocus()) {
					return c;
				}
			}
		}
		return best;
	}

	/** 0 = children in a row (x grows), 1 = in a column (y grows). */
	public int getOrientation() {
		int[] s = spread();
		return s[1] > s[0] ? 1 : 0;
	}

	/**
	 * 0 vertical (up/down), 1 horizontal (left/right), 2 free. Unless set, a column of children
	 * is vertical, a row horizontal, anything else free.
	 */
	public int getNavigationType() {
		if (navigationType >= 0) {
			return navigationType;
		}
		int[] s = spread();
		if (s[0] < s[2]) {
			return NAV_VERTICAL;
		}
		if (s[1] < s[3]) {
			return NAV_HORIZONTAL;
		}
		return NAV_FREE;
	}

	public void setNavigationType(int t) {
		navigationType = t;
	}

	/** {x spread, y spread, smallest width, smallest height} of the children that can take the focus. */
	private int[] spread() {
		int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
		int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;
		int minW = Integer.MAX_VALUE, minH = Integer.MAX_VALUE;
		int n = 0;
		for (int i = 0; i < controls.size(); i++) {
			Control c = (Control) controls.elementAt(i);
			if (!c.canFocus()) {
				continue;
			}
			n++;
			minX = Math.min(minX, c.x);
			maxX = Math.max(maxX, c.x);
			minY = Math.min(minY, c.y);
			maxY = Math.max(maxY, c.y);
			minW = Math.min(minW, Math.max(1, c.width));
			minH = Math.min(minH, Math.max(1, c.height));
		}
		if (n == 0) {
			return new int[] {0, 0, 1, 1};
		}
		return new int[] {maxX - minX, maxY - minY, minW, minH};
	}

	/** First index of the page shown; plain containers have one page. */
	public int getPageOffset() {
		return 0;
	}

	public void setLayoutMode(int m) {
		layoutMode = m;
	}

	/** The layout placed the children itself; like setEnabled, it makes the container usable. */
	public void setManualLayout(boolean m) {
		manualLayout = m;
		if (m) {
			setEnabled(true);
		}
	}

	protected void paintSelf(Graphics2D g) {
		for (int i = 0; i < controls.size(); i++) {
			((Control) controls.elementAt(i)).paint(g);
		}
	}
}
