package unnamed;

/**
 * The resume prompt: valid when resume data is present. It plays the resume background, if the
 * disc has one, while the resume menu asks; the menu's choice moves the machine on.
 */
public class ResumeState extends PlaybackStateBase
{
	public static final String PLAYLIST = "Resume_Background";

	public ResumeState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return DiscInfo.hasResumeData();
	}

	protected Playlist getPlaylist()
	{
		return findLocalized(PLAYLIST);
	}
}
