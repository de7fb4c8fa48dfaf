package unnamed;

import bdplayer.DiscPlayer;

/**
 * The player's registers: PSRs (1 audio, 2 subtitle stream + display flag, 4 title, 5 chapter,
 * 6 playlist, 13 parental level, 16-18 languages, 20 region) and the 4096 32-bit GPRs.
 */
public class Registers
{
	private static Registers instance = new Registers();

	private Registers()
	{
	}

	public static Registers getInstance()
	{
		return instance;
	}

	public int getPSR(int n)
	{
		return DiscPlayer.getInstance().getPSR(n);
	}

	public int getGPR(int n)
	{
		return DiscPlayer.getInstance().getGPR(n);
	}

	/** PSR1: the primary audio stream number, from 1. */
	public int getAudioStreamNumber()
	{
		return getPSR(DiscPlayer.PSR_AUDIO) & 0xFF;
	}

	/** PSR2: the subtitle stream number. */
	public int getSubtitleStreamNumber()
	{
		return getPSR(DiscPlayer.PSR_SUBTITLE) & 0xFFF;
	}

	/** PSR2: subtitles shown. */
	public boolean isSubsFlagSet()
	{
		return (getPSR(DiscPlayer.PSR_SUBTITLE) & DiscPlayer.SUBTITLE_DISPLAY) != 0;
	}
}
