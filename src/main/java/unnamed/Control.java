package unnamed;

import java.awt.Graphics2D;

/**
 * Root of all controls: an id, a position relative to the parent container, a size, visibility,
 * alpha and enabling. paint() draws the control and its children at its position; a hidden or
 * fully transparent control draws nothing.
 */
public class Control {
	protected String id;
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected boolean visible = true;
	protected boolean enabled = true;
	protected float alpha = 1.0f;
	protected int alignment;
	protected ButtonContainer parent;

	protected Control(String id, int width, int height) {
		this.id = id;
		this.width = width;
		this.height = height;
	}

	public String getId() {
		return id;
	}

	/** The container this control was added to, or null. */
	public ButtonContainer getParent() {
		return parent;
	}

	/** The topmost container above this control (the screen when it is on one), or this control. */
	public Control getRoot() {
		Control c = this;
		while (c.parent != null) {
			c = c.parent;
		}
		return c;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
		ScreenDrawer.changed();
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** X on the graphics plane (sum of the positions up to the root). */
	public int getAbsoluteX() {
		return parent == null ? x : x + parent.getAbsoluteX();
	}

	public int getAbsoluteY() {
		return parent == null ? y : y + parent.getAbsoluteY();
	}

	public void setVisible(boolean v) {
		visible = v;
		ScreenDrawer.changed();
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean e) {
		enabled = e;
		ScreenDrawer.changed();
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Kept for the layouts; the art is always drawn from the top-left corner. */
	public void setAlignment(int a) {
		alignment = a;
	}

	public void setAlpha(float a) {
		alpha = a < 0f ? 0f : (a > 1f ? 1f : a);
		ScreenDrawer.changed();
	}

	public float getOpacity() {
		return alpha;
	}

	/** True when this control can take the focus (a visible, enabled, focusable button or a container holding one). */
	public boolean canFocus() {
		return false;
	}

	/**
	 * True when this control has the focus: every container from the root down selects the next
	 * control on the way to it.
	 */
	public boolean hasFocus() {
		if (parent == null) {
			return true;
		}
		return parent.getSelectedControl() == this && parent.hasFocus();
	}

	/** Paints this control and its children relative to its position, honouring visibility and alpha. */
	public void paint(Graphics2D g) {
		if (!visible || alpha <= 0f) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			Displayable.applyAlpha(g2, alpha);
			paintSelf(g2);
		} finally {
			g2.dispose();
		}
	}

	/** Paints the control at the origin; subclasses draw their art and children here. */
	protected void paintSelf(Graphics2D g) {
	}

	public String toString() {
		String n = getClass().getName();
		return n.substring(n.lastIndexOf('.') + 1) + "[" + getId() + "]";
	}
}
