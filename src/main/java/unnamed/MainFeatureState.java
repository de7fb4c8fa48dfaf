package unnamed;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Playback state for the main feature. It carries disc, media time and queue values through
 * DiscSettings and MediaRegistry across entry and exit.
 */
public class MainFeatureState extends FeatureState
{
	public MainFeatureState(String name)
	{
		super(name);
		this.requiredTitle = 1;
	}

	protected Playlist getPlaylist()
	{
		
		String episodeName = (String) StateMachine.getSharedData().get(Episode.EPISODE_NAME_KEY);
		Playlist main = null;
		
		if (episodeName == null)
		{
			main = AdesController.instance().getDefaultEpisode().getPlaylist();
		}
		else
		{
			// The named episode must exist, because its playlist is read directly.
			main = AdesController.instance().findEpisode(episodeName).getPlaylist();
		}
		
		// In disc mode 3, use the recap episode of the feature if one exists
		if (DiscSettings.getDiscMode() == 3)
		{
			// The recap is found by name: a main playlist named "X" looks for episode "X_recap".
			// If there is no such episode, or it has no playlist, main is returned.
			Episode recap = AdesController.instance().findEpisode(main.getName() + "_recap");
			if (recap != null)
			{
				Playlist recapPlaylist = recap.getPlaylist();
				if (recapPlaylist != null)
				{
					DebugLog.log(recapPlaylist.getName());
					return recapPlaylist;
				}
			}
		}
		
		return main;
		
	} // end of method
	
	public boolean isValid()
	{
		return true;
	}

	protected boolean onEntry()
	{
		VamState.VamNameAtStart = "";
		
		// Restore the saved playback queue if one exists
		if (MediaRegistry.savedQueue != null)
		{
			// These are copies, so clearing the saved collections below leaves the restored queue
			// and index intact.
			MediaRegistry.queue = new LinkedList<>(MediaRegistry.savedQueue);
			MediaRegistry.index = new HashMap<>(MediaRegistry.savedIndex);
			MediaRegistry.title = MediaRegistry.savedTitle;
			MediaRegistry.subtitle = MediaRegistry.savedSubtitle;
			
			MediaRegistry.savedQueue.clear();
			MediaRegistry.savedIndex.clear();
			
			// Nulling the saved queue means this restore runs only once per save.
			MediaRegistry.savedQueue = null;
			MediaRegistry.savedIndex = null;
																   
			MediaRegistry.savedTitle = "";
			MediaRegistry.savedSubtitle = "";
		}

		// Restore the saved playback time
		if (DiscSettings.isMultiDisc())
		{
			DiscSettings.setMediaTime(DiscSettings.getSavedMediaTime());
			StateMachine.getSharedData().put("mediaTime", new Long(DiscSettings.getSavedMediaTime()));
			DiscSettings.setDisc(DiscSettings.getSavedDisc());
		}
		else
		{
			// Not multi-disc: clear the playback time unless skipped once
			if (MediaRegistry.skipNextFlag)
			{
				// skipNextFlag keeps the current time for a single entry and is reset here.
				MediaRegistry.skipNextFlag = false;
			}
			else
			{
				DiscSettings.setMediaTime(0);
				StateMachine.getSharedData().put("mediaTime", new Long(0));
			}
		}
		// Set the disc
		Episode episode = AdesController.instance().findEpisode((String) StateMachine.getSharedData().get(Episode.EPISODE_NAME_KEY));
		
		// If no episode then use the default
		if (episode == null)
		{
			episode = AdesController.instance().getDefaultEpisode();
		}
		
		// An episode on a different disc type starts from zero unless forceStart is set.
		// forceStart is cleared on the other path.
		if (episode.getType() != DiscSettings.getDisc() && !MediaRegistry.forceStart)
		{
			startMediaTimeFromBeginning(episode);
		}
		else
		{
			MediaRegistry.forceStart = false;
			DiscSettings.setDisc(episode.getType());
			long resume = DiscSettings.getResumeTime();
			// Only a positive resume time replaces mediaTime. Zero or a negative value keeps the
			// value set above.
			if (resume <= 0)
			{
			}
			else
			{
				StateMachine.getSharedData().put("mediaTime", new Long(resume));
			}
		}		
		
		if (DiscSettings.isMultiDisc())
		{
			MediaRegistry.dubPending = false;
		}
		
		DiscSettings.setPlaybackPending(false);

		setChapterPoint();

		return true;
		
	} // end of method
	
	private void startMediaTimeFromBeginning(Episode episode)
	{
		// Initialize the initial values we set up
		DiscSettings.setKind(episode.getKind());
		DiscSettings.setPlaylistId((short) episode.getPlaylist().getId());
		DiscSettings.setDisc(episode.getType());
		DiscSettings.setMediaTime(0);
		StateMachine.getSharedData().put("mediaTime", new Long(0));

	} // end of method
	
	private void setChapterPoint()
	{
		Object feed = StateMachine.getSharedData().lookup("startMark");
		if (feed != null)
		{
			// parseInt throws NumberFormatException if startMark is not numeric. A missing
			// startMark gives 0.
			startMark = Integer.parseInt(feed.toString());
		}
		else
		{
			startMark = 0;
		}
	} // end of method		

	/**
	 * Marks need no handling in this state.
	 */
	protected void onMarkReached(int markType)
	{
	} // end of method

	protected void onPresented()
	{
		DiscSettings.setActive(true);
		// The playlist id is narrowed to short, so ids above 32767 wrap.
		DiscSettings.setPlaylistId((short)getPlaylist().getId());
		
		if (DiscSettings.isMultiDisc())
		{
			DiscSettings.setSelectedDisc(DiscSettings.getDisc());
		}
	} // end of method
	
	public Playlist getCurrentPlaylist()
	{
		return getPlaylist();
	}

	protected void onExit()
	{
		if (DiscSettings.isMultiDisc())
		{
			DiscSettings.setMediaTime(DiscSettings.getSavedMediaTime());
			StateMachine.getSharedData().put("mediaTime", new Long(DiscSettings.getSavedMediaTime()));
		}
		
		// If completed playing, then do not resume
		if (isCompleted)
		{
			// Get the playing disc number
			byte disc = DiscSettings.getDisc();
			
			if (PlaybackState.TEMPLATE_TYPE == 3)
			{
				MediaRegistry.refreshDiscs();
			}

			// See if we need to return to the join disc to find the next disc
			if (DiscSettings.isMultiDisc() && disc == AdesController.instance().getDefaultDiscNumber() )
			{
				DiscSettings.clearDiscState();
				// Disc, selected disc and disc media time are reset to 0, and a resume is flagged.
				DiscSettings.setDisc((byte) 0);
				DiscSettings.setSelectedDisc((byte) 0);
				DiscSettings.setDiscMediaTime(0);
				MediaRegistry.setPendingResume(true);
			}
			// Else clear our position
			else
			{
				// Clear out any mult-disc values
				if (DiscSettings.isMultiDisc())
				{
					DiscSettings.setDiscMediaTime(0);
				}
				
				DiscSettings.setMediaTime(0);
				
				if (!DiscSettings.isMultiDisc())
				{
					DeletedScenesState.sceneSelected = true;
				}
			}
		}
		// Otherwise, we are playing so save the time
		else
		{
			// If we have a multi-disc and saving is not suppressed then save our position
			if (!MediaRegistry.suppressSave1 && !MediaRegistry.suppressSave2 && DiscSettings.isMultiDisc())
			{
				DiscSettings.setDiscMediaTime(mediaTime);
			}
	
			if (!MediaRegistry.suppressSave1)
			{
				DiscSettings.setMediaTime(mediaTime);
			}
		}
		
	} // end of method

	public String getPreferredNextState()
	{
		String state = null;

		if (isCompleted && DiscSettings.isMultiDisc())
		{
			// Show the dub card if it is valid
			DubCardState dubCard = (DubCardState) StateMachine.getSharedData().getState("DUB_CARD");
			// A valid dub card takes priority over moving to the next disc.
			if (dubCard.isValid())
			{
				state = "DUB_CARD";
			}
			else
			{
				byte disc = DiscSettings.getDisc();
				// The next disc is computed as an int: disc 2 gives 3. It is chosen only if its
				// episode exists and isCurrentDisc is true.
				int nextDisc = disc + 1;
				Episode currentEpisode = AdesController.instance().findEpisodeByDisc(disc);
				Episode episode = AdesController.instance().findEpisodeByDisc(nextDisc);
				
				if (episode != null && episode.isCurrentDisc())
				{
					DebugLog.log(episode.getName());
					if (currentEpisode != null)
					{
						StateMachine.getSharedData().put(Episode.PREV_EPISODE_NAME_KEY, currentEpisode.getName());
					}
					StateMachine.getSharedData().put(Episode.EPISODE_NAME_KEY, episode.getName());
					DiscSettings.setSelectedDisc((byte) nextDisc);
					state = "MAIN_FEATURE";
				}
			}
		}
		
		// Null means this state has no preferred next state.
		return state;
		
	} // end of method

	public void playlist_onMediaEnd(Object sender, Object eventArgs)
	{
		byte disc = DiscSettings.getDisc();
		
		// In multi-disc mode only the default disc sets PREVIOUS_STATE_IS_FEATURE. A single disc
		// always sets it before the base handler runs.
		if (DiscSettings.isMultiDisc())
		{
			// Only the default disc marks the previous state as feature
			if (disc == AdesController.instance().getDefaultDiscNumber())
			{
				PlaybackState.PREVIOUS_STATE_IS_FEATURE = true;
			}
		}
		else
		{
			PlaybackState.PREVIOUS_STATE_IS_FEATURE = true;
		}

		super.playlist_onMediaEnd(sender, eventArgs);
	} // end of method	

} // end of class
