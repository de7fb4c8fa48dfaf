package unnamed;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Menus queued to open when the top menu comes back (for example after a title restart). A menu
 * is queued with the id of the control in it that leads to the next queued menu (or null);
 * flushPending hands the queue to the pop-up menu chain, MenuUtils.menuOrder / menuButtonMap.
 */
public class PendingMenuQueue {
	private static PendingMenuQueue instance;

	private LinkedList menus = new LinkedList();
	private HashMap buttons = new HashMap();

	public static PendingMenuQueue getInstance() {
		if (instance == null) {
			instance = new PendingMenuQueue();
		}
		return instance;
	}

	public void add(String menuId, Object buttonId) {
		menus.add(menuId);
		buttons.put(menuId, buttonId);
	}

	public boolean hasPending() {
		return !menus.isEmpty();
	}

	public void flushPending() {
		for (int i = 0; i < menus.size(); i++) {
			String id = (String) menus.get(i);
			MenuUtils.menuOrder.add(id);
			MenuUtils.menuButtonMap.put(id, buttons.get(id));
		}
		menus.clear();
		buttons.clear();
	}
}
