package unnamed;

/**
 * A state that plays a playlist; the life cycle is in FeatureStreams.
 */
public class PlaybackStateBase extends FeatureStreams
{
	public PlaybackStateBase(String name)
	{
		super(name);
	}
}
