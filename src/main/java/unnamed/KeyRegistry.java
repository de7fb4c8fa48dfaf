package unnamed;

import java.awt.event.KeyEvent;
import java.util.Vector;

import org.dvb.event.UserEvent;

/**
 * The remote keys the disc reserves (chapter next/previous, pause, still off, ...). Once started,
 * a reserved key no longer moves the menus: EventDispatcher hands it to the current screen (and
 * the base screen under it) as an org.dvb.event.UserEvent through <screenId>_onPlayerKeyEvent.
 * clear() releases every key.
 */
public class KeyRegistry {
	private static KeyRegistry instance;
	private static Vector keys = new Vector();
	private static boolean started;

	public static synchronized KeyRegistry getInstance() {
		if (instance == null) {
			instance = new KeyRegistry();
		}
		return instance;
	}

	public void addKey(int keyCode) {
		synchronized (keys) {
			Integer k = new Integer(keyCode);
			if (!keys.contains(k)) {
				keys.addElement(k);
			}
		}
	}

	public void removeKey(int keyCode) {
		keys.removeElement(new Integer(keyCode));
	}

	/** Starts delivering the added keys. */
	public void start() {
		started = true;
	}

	/** Releases every key and stops delivering. */
	public static void clear() {
		keys.removeAllElements();
		started = false;
	}

	public boolean isReserved(int keyCode) {
		return started && keys.contains(new Integer(keyCode));
	}

	/** The remote-key event for an AWT key event (type 401 pressed, 402 released). */
	public static UserEvent toUserEvent(KeyEvent e) {
		return new UserEvent(e.getSource(), UserEvent.UEF_KEY_EVENT, e.getID(), e.getKeyCode(), e.getModifiers(), e.getWhen());
	}
}
