package unnamed;

/**
 * An event handed to a menu screen as the data of show/post (for example the message a message
 * screen shows). type says what kind of event it is; payload is what it carries.
 */
public class MenuEvent {
	public int type;
	public Object payload;

	public MenuEvent(int type, Object payload) {
		this.type = type;
		this.payload = payload;
	}
}
