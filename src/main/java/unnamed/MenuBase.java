package unnamed;

import java.awt.event.KeyEvent;
import java.util.Vector;

/**
 * A list menu: a main container of buttons, optional "left_Arrow"/"right_Arrow" controls shown
 * while some buttons are hidden (more pages), "indicator" layers in the buttons' art that mark
 * the active choice, and free navigation by position.
 */
public class MenuBase extends BaseMenuScreen {
	public static final int VK_LEFT = KeyEvent.VK_LEFT;
	public static final int VK_UP = KeyEvent.VK_UP;
	public static final int VK_RIGHT = KeyEvent.VK_RIGHT;
	public static final int VK_DOWN = KeyEvent.VK_DOWN;

	/** Navigation type of the main container when the menu was first opened (-1 before). */
	protected int originalNavigation = -1;
	protected Control rightArrow;
	protected Control leftArrow;
	/** The "playVAMWithCommentary*" containers of the main list (setVAMWithCommArray). */
	protected Vector vamWithCommContainers = new Vector();

	/** initMenuParameters, initControls, then the menu's init (focus to the main container). */
	protected void onInit(Object sender, Object data) {
		initMenuParameters();
		initControls();
		super.onInit(sender, data);
	}

	/** Remembers the main container's navigation type the first time. */
	protected void initMenuParameters() {
		ButtonContainer main = getMainContainer();
		if (main != null && originalNavigation < 0) {
			originalNavigation = main.getNavigationType();
		}
	}

	/** Finds the navigation arrows. */
	protected void initControls() {
		initArrows();
	}

	protected void onLoad(Object sender, Object data) {
		super.onLoad(sender, data);
		openDraw(sender, data);
	}

	/**
	 * Draws the menu as it opens. The top-menu screen also holds the pop-up menus, so only the
	 * part of the current mode shows: PopupContainer in the feature's pop-up mode,
	 * AddedValueContainer in the other pop-up states, the top-menu row and title otherwise.
	 */
	protected void openDraw(Object sender, Object data) {
		if (presentation.getControl("PopupContainer") != null) {
			boolean popup = AppSettings.isPopupMode;
			String state = StateMachine.getInstance().getCurrentState().getStateName();
			boolean vam = "VAM".equals(state) || "MENU_TRAILER".equals(state) || "VAM_PLAY_ALL".equals(state);
			presentation.getControl("PopupContainer").setVisible(popup && !vam);
			presentation.getControl("AddedValueContainer").setVisible(popup && vam);
			presentation.getControl("MainMenuContainer").setVisible(!popup);
			presentation.getControl("titleTreatmentDrawableControl").setVisible(!popup);
		}
		ScreenDrawer.getInstance().repaint();
	}

	protected void onUnload(Object sender, Object data) {
		applyExitAnimation();
		super.onUnload(sender, data);
	}

	/** Takes the menu off the screen as it closes. */
	protected void applyExitAnimation() {
		ScreenDrawer.getInstance().repaint();
	}

	/** Shows the arrows again when the menu gets the focus back. */
	protected void onFocus(Object sender, Object data) {
		super.onFocus(sender, data);
		showHideArrowsBasedonVisibleButtons(getMainContainer());
	}

	protected void onUnfocus(Object sender, Object data) {
		super.onUnfocus(sender, data);
		ScreenDrawer.getInstance().repaint();
	}

	protected void onActivate(Object sender, Object data) {
		showHideArrowsBasedonVisibleButtons(getMainContainer());
	}

	protected void onDeactivate(Object sender, Object data) {
		hideNavigationArrows();
	}

	protected void setIndicator(Button b, boolean on) {
		setIndicator(b, on, false);
	}

	/**
	 * Shows (on) or hides the indicator layer in every state of the button's art; focused repaints
	 * at once.
	 */
	protected void setIndicator(Button b, boolean on, boolean focused) {
		MenuUtils.setIndicator(b, on);
		if (focused) {
			ScreenDrawer.getInstance().repaint();
		}
	}

	/** The arrows show while some buttons of c are hidden (another page), and hide otherwise. */
	protected void showHideArrowsBasedonVisibleButtons(ButtonContainer c) {
		if (leftArrow == null && rightArrow == null) {
			initArrows();
		}
		boolean more = false;
		if (c != null) {
			Vector v = c.getControls();
			for (int i = 0; i < v.size(); i++) {
				if (!((Control) v.elementAt(i)).isVisible()) {
					more = true;
				}
			}
			more = more || c.getPageOffset() > 0;
		}
		if (leftArrow != null) {
			leftArrow.setVisible(more);
		}
		if (rightArrow != null) {
			rightArrow.setVisible(more);
		}
	}

	protected void hideNavigationArrows() {
		if (leftArrow != null) {
			leftArrow.setVisible(false);
		}
		if (rightArrow != null) {
			rightArrow.setVisible(false);
		}
	}

	private void initArrows() {
		if (presentation != null) {
			rightArrow = presentation.getControl("right_Arrow");
			leftArrow = presentation.getControl("left_Arrow");
		}
	}

	/** Remembers the containers of c that play a VAM with commentary ("playVAMWithCommentary*"). */
	protected void setVAMWithCommArray(Container c) {
		vamWithCommContainers.removeAllElements();
		if (c == null) {
			return;
		}
		Vector v = c.getControls();
		for (int i = 0; i < v.size(); i++) {
			Control child = (Control) v.elementAt(i);
			if (child instanceof ButtonContainer && child.getId() != null && child.getId().startsWith("playVAMWithCommentary")) {
				vamWithCommContainers.addElement(child);
			}
		}
	}

	/** True when selected stands in the leftmost column of the visible controls of c. */
	protected boolean isLeftColumn(ButtonContainer c, Control selected) {
		if (c == null || selected == null) {
			return false;
		}
		Vector v = c.getControls();
		for (int i = 0; i < v.size(); i++) {
			Control child = (Control) v.elementAt(i);
			if (child.isVisible() && child.getX() < selected.getX()) {
				return false;
			}
		}
		return true;
	}

	/** Free navigation: the nearest control of c in direction dir from its selection, or null. */
	protected Control onFreeNavigation(Control current, ButtonContainer c, int dir) {
		if (c == null) {
			return null;
		}
		Control from = c.getSelectedControl();
		return c.neighbour(from != null ? from : current, dir);
	}

	protected void closeMenu() {
		EventDispatcher.getInstance().closeMenu(presentation, presentation, null, false);
	}
}
