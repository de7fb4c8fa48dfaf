package unnamed;

/**
 * Builder for the message controllers (BdLiveMessages, TmBdLiveMessages,
 * StreamBdLiveMessages, EasterEggBdLiveMessages): one "messagesContainer" holding one text frame
 * per message. BdLiveMessages picks a frame by its id "name_type_id" (type "bdlive" or "mmp",
 * id the message number); "generalMsg_type" is the fallback of a type; EasterEggBdLiveMessages
 * uses the single frame "msg". The id of the screen is given, so one class serves every message
 * screen.
 */
public class MessagesScreen extends MenuScreen {

	/** BD-Live messages chosen by id. */
	public static final int BDLIVE = 1;
	/** MMP (managed copy) messages chosen by id. */
	public static final int MMP = 0;
	/** The one "msg" frame of EasterEggBdLiveMessages. */
	public static final int SINGLE = 2;

	private static final String[][] BDLIVE_MESSAGES = {
		{ "generalMsg_bdlive", "BD-Live is not available right now." },
		{ "bdlive_bdlive_-1", "No network connection. Check the player's network settings." },
		{ "bdlive_bdlive_-2", "The BD-Live server cannot be reached. Please try again later." },
		{ "bdlive_bdlive_-4", "Not enough local storage for BD-Live content." },
		{ "bdlive_bdlive_-10", "The BD-Live content could not be loaded." },
		{ "bdlive_bdlive_303", "Please update the player's firmware to use BD-Live." },
	};

	private static final String[][] MMP_MESSAGES = {
		{ "generalMsg_mmp", "The digital copy is not available." },
		{ "mmp_mmp_-1", "No network connection for the digital copy." },
		{ "mmp_mmp_-2", "The digital copy server cannot be reached." },
		{ "mmp_mmp_-4", "Not enough space for the digital copy." },
		{ "mmp_mmp_-10", "The digital copy could not be made." },
		{ "mmp_mmp_-14", "This disc's digital copy has already been used." },
	};

	private static final String[][] SINGLE_MESSAGES = {
		{ "msg", "version " },
	};

	private int kind;

	public MessagesScreen(String id, int kind) {
		super();
		this.id = id;
		this.kind = kind;
	}

	public void init() {
		String[][] messages = messages();
		Container container = new Container("messagesContainer", 800, 200);
		container.setPosition(560, 440);
		for (int i = 0; i < messages.length; i++) {
			container.addControl(new TextControl(messages[i][0], 800, 200, new ColorBackground(800, 200, "#202020")));
		}
		addControl(container);
		reset();
	}

	private String[][] messages() {
		return kind == BDLIVE ? BDLIVE_MESSAGES : kind == MMP ? MMP_MESSAGES : SINGLE_MESSAGES;
	}

	/**
	 * Each showing starts from the frames as built: the controllers add the id to a text and
	 * leave the frame they chose shown.
	 */
	public void setVisible(boolean v) {
		if (v) {
			reset();
		}
		super.setVisible(v);
	}

	// TM and Stream pick one frame of several and show it through MediaRegistry.formatMessage,
	// so their frames start hidden; the single frame starts shown.
	private void reset() {
		String[][] messages = messages();
		for (int i = 0; i < messages.length; i++) {
			TextControl frame = (TextControl) getControl(messages[i][0]);
			if (frame != null) {
				frame.setText(messages[i][1]);
				frame.setAlpha(kind == SINGLE ? 1f : 0f);
			}
		}
	}
}
