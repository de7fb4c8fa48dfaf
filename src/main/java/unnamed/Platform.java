package unnamed;

/**
 * The platform's network status, as a ConnectionStates code. The player stand-in has no network
 * connection, so it starts idle.
 */
public class Platform {
	private static Platform statusManager = new Platform();

	private int status = ConnectionStates.STATE_IDLE;

	public static Platform getStatusManager() {
		return statusManager;
	}

	public int getStatus() {
		return status;
	}
}
