package unnamed;

/**
 * Remote-control key codes as BD-J defines them (org.havi.ui.event.HRcEvent,
 * org.bluray.ui.event.HRcEvent). Arrows, OK and digits are the java.awt.event.KeyEvent codes.
 */
public class KeyCodes {
	public static final int PLAY = org.havi.ui.event.HRcEvent.VK_PLAY;
	public static final int PAUSE = java.awt.event.KeyEvent.VK_PAUSE;
	public static final int TRACK_PREV = org.havi.ui.event.HRcEvent.VK_TRACK_PREV;
	public static final int TRACK_NEXT = org.havi.ui.event.HRcEvent.VK_TRACK_NEXT;
	public static final int POPUP_MENU = org.bluray.ui.event.HRcEvent.VK_POPUP_MENU;
	public static final int STILL_OFF = org.bluray.ui.event.HRcEvent.VK_STILL_OFF;

	/** Yellow key; with ENABLE_QUERY on a UHD title it prints the HDR registers. */
	public static final int QUERY_REGISTERS = org.havi.ui.event.HRcEvent.VK_COLORED_KEY_2;
	/** Blue key; with ENABLE_QUERY on a UHD title it toggles the HDR conversion mode. */
	public static final int TOGGLE_HDR = org.havi.ui.event.HRcEvent.VK_COLORED_KEY_3;
}
