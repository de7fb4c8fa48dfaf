package unnamed;

/**
 * HDR state of the player: whether it converts HDR video to SDR (system property
 * "bdplayer.hdrConversion"), and a dump of the player registers for the debug key.
 */
public class HdrController
{
	private static HdrController instance = new HdrController();

	private static final int[] SHOWN = { 1, 2, 4, 5, 6, 13, 16, 17, 18, 19, 20 };

	private HdrController()
	{
	}

	public static HdrController getInstance()
	{
		return instance;
	}

	public boolean isHDRConversionMode()
	{
		return Boolean.getBoolean("bdplayer.hdrConversion");
	}

	/** Prints the main PSRs. */
	public void queryRegisters()
	{
		StringBuffer sb = new StringBuffer("PSR:");
		for (int i = 0; i < SHOWN.length; i++)
		{
			sb.append(' ').append(SHOWN[i]).append('=').append(Registers.getInstance().getPSR(SHOWN[i]));
		}
		System.out.println(sb.toString());
	}
}
