package unnamed;

/**
 * The picture-in-picture version of the feature ("PIP_Feature"). It resumes at PIP_MEDIA_TIME
 * when PIP_RESUME_ON_FEATURE is set and keeps its position there when interrupted.
 */
public class PipState extends PlaybackStateBase
{
	public static final String PLAYLIST = "PIP_Feature";

	public PipState(String name)
	{
		super(name);
		requiredTitle = 1;
	}

	public boolean isValid()
	{
		return PlaybackState.HAS_PIP && getPlaylist() != null;
	}

	protected boolean onEntry()
	{
		PlaybackState.PIP_ON = true;
		startMark = 0;
		startTime = PlaybackState.PIP_RESUME_ON_FEATURE ? PlaybackState.PIP_MEDIA_TIME : 0L;
		return true;
	}

	protected Playlist getPlaylist()
	{
		return findLocalized(PLAYLIST);
	}

	protected void onExit()
	{
		PlaybackState.PIP_ON = false;
		PlaybackState.PIP_MEDIA_TIME = isCompleted ? 0L : mediaTime;
	}
}
