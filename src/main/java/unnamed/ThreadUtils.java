package unnamed;

public class ThreadUtils {
	/**
	 * Blocks the calling thread for ms milliseconds; an interrupt ends the wait early and is kept.
	 */
	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * True for null and for a string of only blanks.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
