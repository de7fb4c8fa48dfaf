package unnamed;

/**
 * Base of the disc's playlist states; the life cycle is in FeatureStreams.
 */
public class PlaybackState2 extends PlaybackStateBase
{
	public PlaybackState2(String name)
	{
		super(name);
	}
}
