package unnamed;

/**
 * The title's one logger, on System.err. A message with a level prints when the level is at
 * least PlatformInfo.minLogLevel (9000 marks errors); debug messages print on debug builds.
 * DebugLog writes through it.
 */
public class Logger {
	public static void log(String msg, int level) {
		if (level >= PlatformInfo.minLogLevel) {
			System.err.println("[" + level + "] " + msg);
		}
	}

	public static void debug(String msg) {
		if (PlatformInfo.DEBUG_BUILD) {
			System.err.println("[debug] " + msg);
		}
	}
}
