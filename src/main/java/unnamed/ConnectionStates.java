/*
 * Integer codes 0 to 5 for connection and playback states; PlaybackStateManager uses LOADING,
 * READY and CLOSED.
 */
package unnamed;

public class ConnectionStates {
	public ConnectionStates()
	{
	}
	
	public static final int STATE_IDLE=0;
	public static final int STATE_LOADING=1;
	public static final int STATE_READY=2;
	public static final int STATE_PLAYING=3;
	public static final int CONNECTION_ERROR=4;
	public static final int STATE_CLOSED=5;
}
