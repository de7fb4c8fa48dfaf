package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

/**
 * Paints the shown screens, in the order they were shown, into the graphics plane (the default
 * HScene) through one lightweight component that fills it. While drawing is locked, repaint
 * requests are remembered and done at unlock.
 */
public class ScreenDrawer {
	public static final int WIDTH = 1920;
	public static final int HEIGHT = 1080;

	private static ScreenDrawer instance;

	protected Vector screens = new Vector();
	protected boolean locked;
	protected boolean pending;
	protected Component plane;

	public static synchronized ScreenDrawer getInstance() {
		if (instance == null) {
			instance = new ScreenDrawer();
		}
		return instance;
	}

	/** Repaints if the drawer exists (called by controls when they change). */
	static void changed() {
		if (instance != null) {
			instance.repaint();
		}
	}

	/** True when the control is on a shown screen. */
	static boolean isShowing(Control c) {
		return instance != null && instance.screens.contains(c.getRoot());
	}

	protected ScreenDrawer() {
		plane = new Component() {
			public void paint(Graphics g) {
				ScreenDrawer.this.paint((Graphics2D) g);
			}
		};
		plane.setBounds(0, 0, WIDTH, HEIGHT);
		attach();
	}

	/** Puts the component into the graphics plane if it is not in one (again after a restart). */
	protected void attach() {
		if (plane.getParent() != null) {
			return;
		}
		try {
			java.awt.Container scene = org.havi.ui.HSceneFactory.getInstance().getDefaultHScene();
			if (scene != null) {
				scene.add(plane, 0);
				plane.setBounds(0, 0, WIDTH, HEIGHT);
			}
		} catch (Throwable t) {
			// no graphics plane: screens can still be painted with paint(Graphics2D)
			System.err.println("ScreenDrawer: no graphics plane: " + t);
		}
	}

	/** Shows a screen on top of the others (again on top if it is already shown). */
	public void addScreen(MenuScreen s) {
		if (s == null) {
			return;
		}
		screens.removeElement(s);
		screens.addElement(s);
		repaint();
	}

	public void removeScreen(MenuScreen s) {
		if (screens.removeElement(s)) {
			repaint();
		}
	}

	public void repaint() {
		if (locked || PopupFrame.frozen) {
			pending = true;
			return;
		}
		pending = false;
		attach();
		java.awt.Container scene = plane.getParent();
		if (scene != null) {
			scene.repaint(0, 0, WIDTH, HEIGHT);
		}
	}

	public void lockDrawing() {
		locked = true;
	}

	/** Ends the lock (locks do not nest) and does the repaint asked for during it. */
	public void unlockDrawing() {
		locked = false;
		if (pending) {
			repaint();
		}
	}

	/** Does a repaint held back while the pop-up plane was frozen. */
	void unlockPending() {
		if (pending) {
			repaint();
		}
	}

	/** Same as lockDrawing. */
	public void lock() {
		lockDrawing();
	}

	/** true locks, false unlocks. */
	public void setLocked(boolean b) {
		if (b) {
			lockDrawing();
		} else {
			unlockDrawing();
		}
	}

	/** Paints every shown screen into g (the plane's coordinates). */
	public void paint(Graphics2D g) {
		Object[] all = screens.toArray();
		for (int i = 0; i < all.length; i++) {
			try {
				((MenuScreen) all[i]).paint(g);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
