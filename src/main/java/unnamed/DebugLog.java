package unnamed;

/**
 * The names the states log under; both write through Logger.
 */
public class DebugLog {
	public static void log(String msg) {
		Logger.debug(msg);
	}

	public static void logLevel(String msg, int level) {
		Logger.log(msg, level);
	}
}
