package unnamed;

import java.awt.event.KeyEvent;
import java.util.HashMap;

/**
 * Controller of a menu: on init it gives the focus to its main container; arrows move the focus
 * (navigateToControl, asked from the focused control up to the screen), OK fires
 * <focusedControlId>_onOK passing up to the screen id (no handler: the button's generic action),
 * and a back key closes a menu opened from another menu.
 */
public class MenuController extends BaseScreen {
	/** Keys that close the menu when it was opened from another menu; null: VK_ESCAPE and VK_BACK_SPACE. */
	protected int[] closeMenuKeyCode;
	/** Control id -> what it opens, and control id -> its action group; filled by GenerateControlsInfo of a subclass. */
	protected HashMap controlInfoMap = new HashMap();
	protected HashMap controlGroupMap = new HashMap();

	public MenuController() {
		super();
	}

	protected ButtonContainer getMainContainer() {
		return null;
	}

	protected void onInit(Object sender, Object data) {
		GenerateControlsInfo();
		ButtonContainer main = getMainContainer();
		if (main != null && presentation != null) {
			presentation.setSelectedControl(main);
		}
	}

	protected void onKeyPressed(Object sender, Object data) {
		if (!(data instanceof KeyEvent) || presentation == null) {
			return;
		}
		int code = ((KeyEvent) data).getKeyCode();
		EventDispatcher d = EventDispatcher.getInstance();
		if (code == KeyEvent.VK_ENTER) {
			d.fireOK(presentation, data);
		} else if (d.isSubMenu(presentation) && isCloseKey(code) && canCloseMenuonKeyCode(code)) {
			// back: the menu closes and the one it was opened from gets its focus back
			MenuUtils.goBack(presentation);
		} else if (code >= KeyEvent.VK_LEFT && code <= KeyEvent.VK_DOWN) {
			d.navigate(this, presentation, code);
		}
	}

	/**
	 * OK that no <controlId>_onOK handled: the generic action of the button (MenuUtils.handleButton:
	 * open a menu, play, select a stream, ...).
	 */
	protected void onOK(Object sender, Object data) {
		if (sender instanceof Control && sender != presentation) {
			MenuUtils.handleButton(presentation, (Control) sender, data);
		}
	}

	/**
	 * The control to focus when arrow keyCode is pressed on current (a control of the screen at
	 * any depth): the nearest one in that direction in current's container, or null when the
	 * container's navigation type does not move that way or nothing lies there.
	 */
	public Control navigateToControl(Control current, int keyCode) {
		if (current == null || current.getParent() == null) {
			return null;
		}
		boolean vertical = keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN;
		boolean horizontal = keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT;
		ButtonContainer p = current.getParent();
		int nav = p.getNavigationType();
		if ((!vertical && !horizontal) || (nav == ButtonContainer.NAV_VERTICAL && !vertical)
				|| (nav == ButtonContainer.NAV_HORIZONTAL && !horizontal)) {
			return null;
		}
		return p.neighbour(current, keyCode);
	}

	/** True when keyCode closes this menu (see closeMenuKeyCode). */
	protected boolean isCloseKey(int keyCode) {
		if (closeMenuKeyCode == null) {
			return keyCode == KeyEvent.VK_ESCAPE || keyCode == KeyEvent.VK_BACK_SPACE;
		}
		for (int i = 0; i < closeMenuKeyCode.length; i++) {
			if (closeMenuKeyCode[i] == keyCode) {
				return true;
			}
		}
		return false;
	}

	/** Whether a close key may close the menu now; subclasses restrict it. */
	protected boolean canCloseMenuonKeyCode(int keyCode) {
		return isCloseKey(keyCode);
	}

	/** Keys are handled as they are pressed: no key is held over when the screen changes. */
	public void resetHoldKeys() {
	}

	public Object getControlInfoFromMap(String controlId) {
		return controlId == null ? null : controlInfoMap.get(controlId);
	}

	public Object getControlGroupFromMap(String controlId) {
		return controlId == null ? null : controlGroupMap.get(controlId);
	}
}
