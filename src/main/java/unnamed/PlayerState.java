package unnamed;

/**
 * A playlist state; also holds the commentary types the extras menu lists ("" is the untyped
 * commentary, "2" gives the buttons with suffix "_2").
 */
public class PlayerState extends PlaybackStateBase
{
	public static String[] CommentaryTypes = { "", "2" };

	public PlayerState(String name)
	{
		super(name);
	}
}
