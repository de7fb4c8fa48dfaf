package unnamed;

import java.awt.Graphics2D;

/**
 * A button with three pieces of art: normal, selected (shown while it has the focus or is
 * highlighted) and active (shown while setActive(true)). The two-art constructor uses the active
 * art for the selected state too.
 */
public class ButtonControl extends Control {
	public static final int NORMAL = 0;
	public static final int SELECTED = 1;
	public static final int ACTIVE = 2;

	protected Displayable[] art = new Displayable[3];
	protected boolean active;
	protected boolean highlighted;
	protected boolean focusable = true;
	/** Art set with setWidget, shown until the button's state changes. */
	protected Displayable override;
	protected int overrideState = -1;

	public ButtonControl(String id, int width, int height, Displayable normal, Displayable selected, Displayable active) {
		super(id, width, height);
		art[NORMAL] = normal;
		art[SELECTED] = selected;
		art[ACTIVE] = active;
	}

	public ButtonControl(String id, int width, int height, Displayable normal, Displayable active) {
		this(id, width, height, normal, active, active);
	}

	public Displayable getNormalWidget() {
		return art[NORMAL];
	}

	public Displayable getFocusWidget() {
		return art[SELECTED];
	}

	public Displayable getActiveWidget() {
		return art[ACTIVE];
	}

	/** Shows d until the button's state (normal, selected, active) next changes. */
	public void setWidget(Displayable d) {
		override = d;
		overrideState = getState();
		ScreenDrawer.changed();
	}

	public void setActive(boolean b) {
		active = b;
		ScreenDrawer.changed();
	}

	public boolean isActive() {
		return active;
	}

	/** Shows the selected art even without the focus. */
	public void setHighlighted(boolean b) {
		highlighted = b;
		ScreenDrawer.changed();
	}

	public void setFocusable(boolean b) {
		focusable = b;
		ScreenDrawer.changed();
	}

	public boolean canFocus() {
		return visible && enabled && focusable;
	}

	/** NORMAL, SELECTED or ACTIVE: active wins, then focus or highlight. */
	public int getState() {
		if (active) {
			return ACTIVE;
		}
		if (highlighted || (enabled && focusable && hasFocus() && parent != null)) {
			return SELECTED;
		}
		return NORMAL;
	}

	/** The art painted now. */
	public Displayable getCurrentWidget() {
		int st = getState();
		if (override != null) {
			if (st == overrideState) {
				return override;
			}
			override = null;
		}
		Displayable d = art[st];
		return d != null ? d : art[NORMAL];
	}

	protected void paintSelf(Graphics2D g) {
		Displayable d = getCurrentWidget();
		if (d != null) {
			d.draw(g, width, height);
		}
	}
}
