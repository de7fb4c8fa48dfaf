/*
 * Builds a static list of audio commentary playlist names for the menu language and region, then
 * plays those playlists in order as a playback state. getPlaylist and isValid build the list on
 * first use. start calls onEntry, then plays the entry at sequenceIndex from a start mark, from a
 * start time clamped near the end, or from the beginning. onExit advances the index. An
 * interrupted run, or an index past the end seen by isValid, clears both the index and the shared
 * static list, so the next use rebuilds it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plays the audio commentary playlists for the current menu language and
 * region.
 */
public class AudioCommentaryState extends PlaybackStateBase {

	/**
	 * This is -1 until buildSequence sets it to 0. onExit adds one after each playlist, and once
	 * it reaches the list size the state stops being valid.
	 */
	int sequenceIndex = -1;

	private static ArrayList playlistSequence;

	private static final long SECOND = 1000000000L;

	public AudioCommentaryState(String name) {
		super(name);

		requiredTitle = 1;
	}

	protected Playlist getPlaylist() {
		if (playlistSequence == null) {
			buildSequence();
		}

		// Only the name is stored, so each call resolves it again through MediaRegistry. start
		// only gets here after onEntry has checked that the index is within the list.
		return MediaRegistry.findPlaylist((String) playlistSequence
				.get(sequenceIndex));
	}

	public void setSubtitle(HashMap map) {
		// Do not set subtitles.
	}

	public boolean isValid() {
		if (playlistSequence == null)
			buildSequence();

		// buildSequence leaves the index at 0, so an empty list, where no commentary was found, is
		// invalid on the first check and is reset.
		boolean valid = sequenceIndex < playlistSequence.size();

		if (!valid) {
			resetState();
		}

		return valid;
	}

	protected void buildSequence() {
		playlistSequence = new ArrayList();

		// The menu language carries a one-character prefix, as in "_eng", which is dropped to get
		// the three-letter code.
		String language = PlaybackState.currentMenuLanguage.substring(1);
		String country = PlaybackState.currentMenuRegion;
		String prefix = "ML_Audio_Comm_";

		if (language.equals("kaz")) {
			language = "rus";
		}

		if (country.equals("CAN")) {
			country = "TM";
		}

		// The "ML_Audio_Comm_" prefix is kept only on non-UHD discs whose StudioType equals the
		// compared constant.
		if (PlaybackState.IS_UHD || PlaybackState.StudioType != PlaybackState.StudioType_Marvel) {
			prefix = "Audio_Comm_";
		}

		boolean found = addPLtoSequence(MediaRegistry.findAudioCommentary(
				prefix, language, country));

		// Fallbacks run only when nothing matched and the country is "DM". If exactly one of the
		// two fallback regions has commentary, that one is used. If both or neither do, English is
		// tried, but only for non-UHD discs with the "Audio_Comm_" prefix.
		if (!found && country.equals("DM")) {
			Playlist tmCommPlaylist = MediaRegistry.findAudioCommentary(
					prefix, language, MediaRegistry.getFallbackRegion(language,
							true));
			Playlist csCommPlaylist = MediaRegistry.findAudioCommentary(
					prefix, language, MediaRegistry.getFallbackRegion(language,
							false));

			if ((tmCommPlaylist == null) && (csCommPlaylist != null)) {
				addPLtoSequence(csCommPlaylist);
			} else if ((csCommPlaylist == null) && (tmCommPlaylist != null)) {
				addPLtoSequence(tmCommPlaylist);
			} else if (!PlaybackState.IS_UHD && prefix.equals("Audio_Comm_")) // no English fallback for UHD or ML commentary
			{
				addPLtoSequence(MediaRegistry.findAudioCommentary(prefix,
						"eng", MediaRegistry.getFallbackRegion("eng", true)));
			}
		}

		sequenceIndex = 0;
	}

	private boolean addPLtoSequence(Playlist pl) {
		if (pl != null) {
			playlistSequence.add(pl.getName());
			return true;
		}

		return false;
	}

	protected void onExit() {
		// The index moves on before the completion check, so a finished playlist leads to the next
		// entry, while an interrupted one drops the whole sequence.
		sequenceIndex++;

		if (!isCompleted) {
			resetState();
		}
	}

	public void resetState() {
		sequenceIndex = -1;
		playlistSequence = null;
	}

	protected boolean onEntry() {
		// Entry fails when no list was built or every entry has played. Otherwise the shared
		// "mediaTime" is set to zero.
		if ((playlistSequence == null)
				|| (sequenceIndex >= playlistSequence.size())) {
			return false;
		} else {
			StateMachine.getInstance().putValue("mediaTime", new Long(0L));
			return true;
		}
	}

	public static ArrayList getPlaylistSequence() {
		return playlistSequence;
	}

	public void start() {
		stateStarted = true;
		stateMediaStarted = false;
		stateMediaPresented = false;

		if (onEntry() == true) {
			Playlist playlist = getPlaylist();

			if (playlist != null) {
				getPlaylist();
				// Keep the subtitle flag and disable subtitles
				subtitleFlagSet = StateMachine.getInstance()
						.getSubtitleFlag();
				StateMachine.getInstance().resetSubtitleState();

				Playlist pl = getPlaylist();

				isCompleted = false;
				mediaTime = 0L;
				EventDispatcher.getInstance()
						.dispatch(stateName, "onStateStart");
				listener.onStateStarted(this);

				DebugLog.log("PlaybackState.start: "
						+ pl.getFirstMedia().name);

				// A positive startMark takes priority, then a positive startTime, and otherwise
				// the playlist plays from its start.
				if (startMark > 0)
					PlayerController.getInstance().startPlaylistAtMark(pl, startMark);
				else {
					if (startTime > 0L) {
						// The length and startTime use the unit in which SECOND is 1,000,000,000
						// per second.
						long length = getLength();
						// A start of 9.5 s on a 10 s playlist becomes 8 s, and a playlist shorter
						// than 2 s starts at 0.
						long twoSecondsFromEnd = length - 2 * SECOND;
						if (startTime > twoSecondsFromEnd) {
							startTime = twoSecondsFromEnd;
							if (startTime < 0L)
								startTime = 0L;
						}

						PlayerController.getInstance().startPlaylistAtTime(pl, startTime);
					} else {
						PlayerController.getInstance().startPlaylist(pl);
					}
				}
			} else if (autoMoveToNextState)
				StateMachine.getInstance().moveToNextState();
			else
				exitState();
		} else if (autoMoveToNextState)
			StateMachine.getInstance().moveToNextState();
		else
			exitState();
	}

	/**
	 * After commentary, the state returns to whatever name the state machine stored as
	 * "previousState".
	 */
	public String getPreferredNextState() {
		return StateMachine.getInstance().getString("previousState");
	}

}
