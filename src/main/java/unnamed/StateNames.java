package unnamed;

/**
 * Names of states that PlaybackMenu handles but StateGraphBuilder does not create. Each differs
 * from every state name StateGraphBuilder gives and from the other literals PlaybackMenu tests,
 * so its branch is reached only by the state it names.
 */
public class StateNames {
	public static final String STATE_WAIT_A = "WAIT_A";
	public static final String STATE_WAIT_B = "WAIT_B";
	public static final String STATE_SKIP_A = "SKIP_A";
	public static final String STATE_SKIP_B = "SKIP_B";
	public static final String STATE_ULTRA_LEAD = "ULTRA_LEAD";
	public static final String STATE_ULTRA_PLAY = "ULTRA_PLAY";
	public static final String STATE_ULTRA_SEGMENT = "ULTRA_SEGMENT";
	/** The menu language selector (MenuSelectorState). */
	public static final String STATE_LANGUAGE = "MENU_SELECTOR";
}
