package unnamed;

/**
 * The warnings before the feature ("Pre_Feature_Warning_1", ..., in the menu language where the
 * disc has it), one per entry; entered from another state they start with the first. Not for
 * Japanese menus; once all have played (WARNING_PRE_FEAT_PLAYED) they are skipped until that flag
 * is cleared or resetState re-arms them.
 */
public class PreFeatureWarningsState extends PlaylistSequenceState
{
	public static final String PREFIX = "Pre_Feature_Warning_";

	public PreFeatureWarningsState(String name)
	{
		super(name, PREFIX);
	}

	public boolean isValid()
	{
		if (StateMachine.getInstance().getCurrentState() != this)
			index = 0;
		return PlaybackState.CURRENT_MENU_LANGUAGE != LanguageCodes.JAPANESE
				&& !PlaybackState.WARNING_PRE_FEAT_PLAYED && super.isValid();
	}

	protected void onExit()
	{
		super.onExit();
		if (!hasNext())
			PlaybackState.WARNING_PRE_FEAT_PLAYED = true;
	}

	public void resetState()
	{
		super.resetState();
		PlaybackState.WARNING_PRE_FEAT_PLAYED = false;
	}
}
