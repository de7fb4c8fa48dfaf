package unnamed;

/**
 * Player system values. REGION_A is the region A bit of the player region register (PSR 20:
 * A = 1, B = 2, C = 4), compared with MediaState.getRegion().
 */
public class SystemSettings extends PlatformInfo {
	public static final int REGION_A = 1;
}
