package unnamed;

/**
 * The data a menu is opened with. Type 1 opens a menu, 0 carries a message (payload
 * "<type>_<id>") for a message screen, 3 opens a single pop-up menu and 6 the merged pop-up menus
 * (payload = their count).
 */
public class MessageEvent extends MenuEvent {
	/** The screen or control the message comes from, when there is one. */
	public Object source;
	public String popupId;
	public Object popupMode;

	public MessageEvent(int type) {
		super(type, null);
	}

	public MessageEvent(int type, Object source, Object payload) {
		super(type, payload);
		this.source = source;
	}

	public MessageEvent(String popupId, int type, Object popupMode, Object payload) {
		super(type, payload);
		this.popupId = popupId;
		this.popupMode = popupMode;
	}
}
