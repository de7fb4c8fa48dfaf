package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Vector;

/**
 * Registers the screens (builder, layout, controller), keeps the screens shown and delivers every
 * event by name: <source>_<event>(Object sender, Object data), a public method of the controller
 * (inherited ones count). Source is the screen id, a control id (an event no control handles
 * passes up through its containers to the screen id), or the name of a Timer or PlaybackListener.
 * No handler found: nothing happens, except that screen events the controller bases know
 * (onInit, onLoad, onUnload, onFocus, onUnfocus, onKeyPressed, onKeyReleased, onOK) then run
 * the controller's own hook of that name.
 *
 * Shown screens form a stack. The bottom one is the base screen (the playback screen, shown
 * first); the current screen is the focused one, normally the top. Showing a screen closes the
 * screens above the current one and puts it on top; closing a screen closes the ones above it
 * too and gives the focus to the one under it.
 *
 * Keys from the graphics plane: the base screen sees every key (<id>_onKeyPressed, no hook), then
 * the current screen gets it: first its focused control and the containers above it
 * (<controlId>_onKeyPressed, the first handler found), then <screenId>_onKeyPressed or the
 * controller's onKeyPressed, which moves the focus on arrows and fires <controlId>_onOK on OK.
 * The pop-up key (461) is broadcast as onPopUpPressed; keys reserved in KeyRegistry go as
 * org.dvb.event.UserEvent to <id>_onPlayerKeyEvent of the current and base screens.
 * Everything runs on the AWT event thread.
 */
public class EventDispatcher implements KeyListener {

	private static EventDispatcher instance;
	private static final Object NO_HANDLER = new Object();

	/** Registered screens in registration order. */
	protected Vector screens = new Vector();
	/** Screen id -> screen. */
	protected HashMap byId = new HashMap();
	/** Screen -> its layout. */
	protected HashMap layouts = new HashMap();
	/** Screens whose controls are built and laid out. */
	protected Vector built = new Vector();
	/** Shown screens, base screen first. */
	protected Vector shown = new Vector();
	protected MenuScreen focused;
	/** Shown screen -> callback delivered when it closes. */
	protected HashMap callbacks = new HashMap();
	/** "class#method" -> Method or NO_HANDLER. */
	private HashMap handlers = new HashMap();
	/** The last key event handled; the same event reaching us twice is ignored. */
	private KeyEvent lastKey;

	public static synchronized EventDispatcher getInstance() {
		if (instance == null) {
			instance = new EventDispatcher();
		}
		return instance;
	}

	// ---- registration ------------------------------------------------------

	/**
	 * Joins a screen's builder, layout and controller. The screen is found by builder.getId();
	 * a later registration with the same id replaces the earlier one. Without a controller the
	 * screen gets a plain MenuController. Controls are built and laid out on first use.
	 */
	public void register(MenuScreen screen, MenuLayout layout, BaseScreen controller) {
		if (screen == null) {
			return;
		}
		if (controller == null) {
			controller = new MenuController();
		}
		MenuScreen old = (MenuScreen) byId.get(screen.getId());
		if (old != null) {
			screens.removeElement(old);
			layouts.remove(old);
			built.removeElement(old);
		}
		screens.addElement(screen);
		byId.put(screen.getId(), screen);
		if (layout != null) {
			layout.setPresentation(screen);
			layouts.put(screen, layout);
		}
		controller.presentation = screen;
		controller.playbackController = PlayerController.getInstance();
		screen.setController(controller);
	}

	/** Closes every screen and forgets every registration (the title is going away). */
	public void unregisterAll() {
		if (!shown.isEmpty()) {
			close((MenuScreen) shown.elementAt(0), false, false);
		}
		screens.removeAllElements();
		byId.clear();
		layouts.clear();
		built.removeAllElements();
		callbacks.clear();
		focused = null;
	}

	/** Builds the screen's controls and applies its layout, once. */
	protected void build(MenuScreen s) {
		if (s == null || built.contains(s)) {
			return;
		}
		built.addElement(s);
		try {
			s.init();
			MenuLayout layout = (MenuLayout) layouts.get(s);
			if (layout != null) {
				layout.applyLayout();
				layout.layoutControls();
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	// ---- lookup ------------------------------------------------------------

	/** The registered screen with that id (built), or null. */
	public MenuScreen getScreen(String screenId) {
		MenuScreen s = screenId == null ? null : (MenuScreen) byId.get(screenId);
		build(s);
		return s;
	}

	/** Same as getScreen. */
	public MenuScreen findScreen(String screenId) {
		return getScreen(screenId);
	}

	/** The focused screen, null when none is shown. */
	public MenuScreen getCurrentScreen() {
		return focused;
	}

	/** Same as getCurrentScreen. */
	public MenuScreen getCurrentPresentation() {
		return focused;
	}

	/** The first screen shown (the playback screen), null when none is. */
	public MenuScreen getBaseScreen() {
		return shown.isEmpty() ? null : (MenuScreen) shown.elementAt(0);
	}

	public boolean isShown(MenuScreen s) {
		return shown.contains(s);
	}

	/** True for a menu opened from another menu: there is a shown screen under it other than the base screen. */
	public boolean isSubMenu(MenuScreen s) {
		return shown.indexOf(s) >= 2;
	}

	// ---- showing and closing ----------------------------------------------

	/** Shows the registered screen with that id with data; an id no screen registered does nothing. */
	public void show(String screenId, MenuScreen parent, Object data) {
		MenuScreen s = screenId == null ? null : (MenuScreen) byId.get(screenId);
		if (s != null) {
			open(s, data);
		}
	}

	/**
	 * Returns to a screen: a shown screen under the current one gets the focus back (the screens
	 * above it close); the current screen itself closes, unless it is the base screen; a screen
	 * not shown is shown with data.
	 */
	public void show(MenuScreen s, Object data, boolean flag) {
		if (s == null) {
			return;
		}
		int i = shown.indexOf(s);
		if (i < 0) {
			open(s, data);
		} else if (i == shown.size() - 1) {
			if (i > 0) {
				close(s, true, true);
			}
		} else {
			close((MenuScreen) shown.elementAt(i + 1), true, true);
		}
	}

	/** Shows the registered screen with that id with event as its data. */
	public void post(String screenId, Object event) {
		show(screenId, null, event);
	}

	/** Closes the screen and the screens above it; the screen under it gets the focus. */
	public void closeMenu(MenuScreen screen, MenuScreen b, Object data, boolean flag) {
		if (screen != null) {
			close(screen, true, true);
		}
	}

	/** Closes every menu above the base screen (the pop-up menu chain). */
	public void closeAllMenus(MenuScreen a, MenuScreen b, Object data, boolean flag) {
		if (shown.size() > 1) {
			close((MenuScreen) shown.elementAt(1), true, true);
		}
	}

	/**
	 * Moves the focus from the menu to the menu under it; the menu stays shown. Does nothing when
	 * only the base screen is under it.
	 */
	public void transferFocus(MenuScreen menu, MenuScreen b, Object data, boolean flag) {
		int i = shown.indexOf(menu);
		if (i >= 2) {
			setFocus((MenuScreen) shown.elementAt(i - 1));
		}
	}

	/**
	 * The callback reaches the shown screens as <screenId>_onUserEvent(screen, callback) when the
	 * screen closes; at once when it is not shown.
	 */
	public void setCallback(MenuScreen screen, Object callback) {
		if (shown.contains(screen)) {
			callbacks.put(screen, callback);
		} else {
			userEventToShown(screen, callback);
		}
	}

	protected void open(MenuScreen s, Object data) {
		build(s);
		int i = shown.indexOf(s);
		if (i < 0) {
			// the screens opened from the current one give way to the new one
			int f = shown.indexOf(focused);
			if (f >= 0 && f < shown.size() - 1) {
				close((MenuScreen) shown.elementAt(f + 1), false, true);
			}
			s.setVisible(true);
			shown.addElement(s);
			ScreenDrawer.getInstance().addScreen(s);
		} else if (i < shown.size() - 1) {
			close((MenuScreen) shown.elementAt(i + 1), false, true);
		}
		MenuScreen was = focused;
		focused = s;
		if (was != null && was != s && shown.contains(was)) {
			fireScreen(was, "onUnfocus", null);
		}
		fireScreen(s, "onInit", data);
		fireScreen(s, "onLoad", data);
		if (focused == s) {
			fireScreen(s, "onFocus", data);
		}
		ScreenDrawer.getInstance().repaint();
	}

	/**
	 * Closes s and every screen above it, top first (onUnload each), then gives the focus to the
	 * top screen left (onFocus when focusEvents) and delivers the callbacks of the closed screens
	 * (when deliverCallbacks).
	 */
	protected void close(MenuScreen s, boolean focusEvents, boolean deliverCallbacks) {
		int i = shown.indexOf(s);
		if (i < 0) {
			return;
		}
		Vector done = new Vector();
		while (shown.size() > i) {
			MenuScreen top = (MenuScreen) shown.lastElement();
			shown.removeElement(top);
			ScreenDrawer.getInstance().removeScreen(top);
			if (top == focused) {
				focused = null;
				if (focusEvents) {
					fireScreen(top, "onUnfocus", null);
				}
			}
			fireScreen(top, "onUnload", null);
			done.addElement(top);
		}
		if (focused == null || !shown.contains(focused)) {
			focused = shown.isEmpty() ? null : (MenuScreen) shown.lastElement();
			if (focused != null && focusEvents) {
				fireScreen(focused, "onFocus", null);
			}
		}
		for (int k = 0; k < done.size(); k++) {
			Object cb = callbacks.remove(done.elementAt(k));
			if (cb != null && deliverCallbacks) {
				userEventToShown((MenuScreen) done.elementAt(k), cb);
			}
		}
		ScreenDrawer.getInstance().repaint();
	}

	protected void setFocus(MenuScreen s) {
		if (s == focused || !shown.contains(s)) {
			return;
		}
		MenuScreen was = focused;
		focused = s;
		if (was != null) {
			fireScreen(was, "onUnfocus", null);
		}
		fireScreen(s, "onFocus", null);
		ScreenDrawer.getInstance().repaint();
	}

	private void userEventToShown(MenuScreen sender, Object event) {
		Object[] all = shown.toArray();
		for (int k = all.length - 1; k >= 0; k--) {
			MenuScreen t = (MenuScreen) all[k];
			fire(t, t.getId(), "onUserEvent", sender, event);
		}
	}

	// ---- events ------------------------------------------------------------

	/**
	 * Calls public void <source>_<event>(sender, data) on the controller of target (of every
	 * registered screen when target is null). For "onOK" a handler spelled "onOk" also counts.
	 * @return true if a handler ran
	 */
	public boolean fire(MenuScreen target, String source, String event, Object sender, Object data) {
		if (target == null) {
			boolean ran = false;
			Object[] all = screens.toArray();
			for (int i = 0; i < all.length; i++) {
				if (fire((MenuScreen) all[i], source, event, sender, data)) {
					ran = true;
				}
			}
			return ran;
		}
		Object c = target.getController();
		if (c == null || source == null) {
			return false;
		}
		Method m = handler(c.getClass(), source + "_" + event);
		if (m == null && "onOK".equals(event)) {
			m = handler(c.getClass(), source + "_onOk");
		}
		if (m == null) {
			return false;
		}
		try {
			m.invoke(c, new Object[] {sender, data});
		} catch (InvocationTargetException e) {
			e.getTargetException().printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return true;
	}

	/** Sends <screenId>_onUserEvent(sender, event) to every registered screen. */
	public void dispatch(MenuScreen sender, Object event) {
		Object[] all = screens.toArray();
		for (int i = 0; i < all.length; i++) {
			MenuScreen t = (MenuScreen) all[i];
			fire(t, t.getId(), "onUserEvent", sender, event);
		}
	}

	/** Sends <screenId>_<eventName>(screen, data) to every registered screen. */
	public void dispatch(Object data, String eventName) {
		Object[] all = screens.toArray();
		for (int i = 0; i < all.length; i++) {
			MenuScreen t = (MenuScreen) all[i];
			fire(t, t.getId(), eventName, t, data);
		}
	}

	/**
	 * A screen event: <screenId>_<event>(screen, data), else the controller's hook of that name.
	 */
	protected boolean fireScreen(MenuScreen s, String event, Object data) {
		if (fire(s, s.getId(), event, s, data)) {
			return true;
		}
		BaseScreen c = controllerOf(s);
		if (c == null) {
			return false;
		}
		try {
			if ("onInit".equals(event)) {
				c.onInit(s, data);
			} else if ("onLoad".equals(event)) {
				c.onLoad(s, data);
			} else if ("onUnload".equals(event)) {
				c.onUnload(s, data);
			} else if ("onFocus".equals(event)) {
				c.onFocus(s, data);
			} else if ("onUnfocus".equals(event)) {
				c.onUnfocus(s, data);
			} else if ("onKeyPressed".equals(event)) {
				c.onKeyPressed(s, data);
			} else if ("onKeyReleased".equals(event)) {
				c.onKeyReleased(s, data);
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * A control event: <id>_<event> from the control up through its containers to the screen id;
	 * the first handler found runs.
	 */
	public boolean fireUp(MenuScreen s, Control from, String event, Object sender, Object data) {
		for (Control c = from; c != null; c = c.getParent()) {
			if (c == s) {
				return fire(s, s.getId(), event, sender, data);
			}
			if (fire(s, c.getId(), event, sender, data)) {
				return true;
			}
		}
		return false;
	}

	/** OK on a screen: <focused control>_onOK bubbling up, else the controller's onOK. */
	public void fireOK(MenuScreen s, Object keyEvent) {
		Control leaf = focusedControl(s);
		if (!fireUp(s, leaf, "onOK", leaf, keyEvent)) {
			BaseScreen c = controllerOf(s);
			if (c != null) {
				c.onOK(leaf, keyEvent);
			}
		}
		ScreenDrawer.getInstance().repaint();
	}

	/**
	 * Moves the focus of screen s with an arrow key. From the focused control up to the screen,
	 * each level asks the controller's navigateToControl(control, key) for the control to go to;
	 * the first answer is selected and fires <container>_onSelectionChange and
	 * <control>_onSelection (both passing up).
	 * @return true if the focus moved
	 */
	public boolean navigate(MenuController ctl, MenuScreen s, int keyCode) {
		Vector path = new Vector();
		for (Control c = focusedControl(s); c != null && c != s; c = c.getParent()) {
			path.addElement(c);
		}
		for (int i = 0; i < path.size(); i++) {
			Control cur = (Control) path.elementAt(i);
			Control target = ctl.navigateToControl(cur, keyCode);
			if (focused != s) {
				return false;
			}
			if (target != null) {
				if (target != cur) {
					select(s, target);
				}
				return true;
			}
		}
		return false;
	}

	/** Selects c (through every container above it) and fires the selection events. */
	public void select(MenuScreen s, Control c) {
		ButtonContainer p = c.getParent();
		Control before = focusedControl(s);
		s.setSelectedControl(c);
		if (focusedControl(s) != before && p != null) {
			fireUp(s, p, "onSelectionChange", p, c);
			fireUp(s, c, "onSelection", c, null);
		}
		ScreenDrawer.getInstance().repaint();
	}

	/** The focused control of s: its selection followed down through containers (s when none). */
	public static Control focusedControl(MenuScreen s) {
		Control c = s.getFocusedControl();
		return c == null ? s : c;
	}

	// ---- keys --------------------------------------------------------------

	public void keyPressed(KeyEvent e) {
		if (e == lastKey) {
			return;
		}
		lastKey = e;
		int code = e.getKeyCode();
		if (KeyRegistry.getInstance().isReserved(code)) {
			playerKey(e);
			return;
		}
		if (code == KeyCodes.POPUP_MENU) {
			dispatch(e, "onPopUpPressed");
			return;
		}
		MenuScreen cur = focused;
		MenuScreen base = getBaseScreen();
		if (base != null && base != cur) {
			fire(base, base.getId(), "onKeyPressed", base, e);
		}
		if (cur == null || cur != focused) {
			return;
		}
		for (Control c = focusedControl(cur); c != null && c != cur; c = c.getParent()) {
			if (fire(cur, c.getId(), "onKeyPressed", c, e)) {
				break;
			}
		}
		// a list that moves itself steps after its handlers and before the menu's
		Control leaf = focusedControl(cur);
		if (cur == focused && leaf.getParent() instanceof ContainerControl) {
			Control next = ((ContainerControl) leaf.getParent()).step(leaf, code);
			if (next != null) {
				select(cur, next);
			}
		}
		fireScreen(cur, "onKeyPressed", e);
		ScreenDrawer.getInstance().repaint();
	}

	public void keyReleased(KeyEvent e) {
		if (e == lastKey) {
			return;
		}
		lastKey = e;
		int code = e.getKeyCode();
		if (KeyRegistry.getInstance().isReserved(code)) {
			playerKey(e);
			return;
		}
		if (code == KeyCodes.POPUP_MENU) {
			return;
		}
		MenuScreen cur = focused;
		MenuScreen base = getBaseScreen();
		if (base != null && base != cur) {
			fire(base, base.getId(), "onKeyReleased", base, e);
		}
		if (cur != null && cur == focused) {
			fireScreen(cur, "onKeyReleased", e);
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	/** A reserved key as UserEvent to the current screen, then to the base screen. */
	private void playerKey(KeyEvent e) {
		Object ue = KeyRegistry.toUserEvent(e);
		MenuScreen cur = focused;
		MenuScreen base = getBaseScreen();
		if (cur != null) {
			fire(cur, cur.getId(), "onPlayerKeyEvent", cur, ue);
		}
		if (base != null && base != cur) {
			fire(base, base.getId(), "onPlayerKeyEvent", base, ue);
		}
	}

	// ---- helpers -----------------------------------------------------------

	protected static BaseScreen controllerOf(MenuScreen s) {
		Object c = s == null ? null : s.getController();
		return c instanceof BaseScreen ? (BaseScreen) c : null;
	}

	/** The public method name(Object, Object) of cls or a superclass, or null. */
	private Method handler(Class cls, String name) {
		String key = cls.getName() + "#" + name;
		Object m = handlers.get(key);
		if (m == null) {
			try {
				Method found = cls.getMethod(name, new Class[] {Object.class, Object.class});
				found.setAccessible(true);
				m = found;
			} catch (NoSuchMethodException e) {
				m = NO_HANDLER;
			} catch (SecurityException e) {
				m = NO_HANDLER;
			}
			handlers.put(key, m);
		}
		return m == NO_HANDLER ? null : (Method) m;
	}
}
