/*
 * Runs the main feature playlist as a playback state and keeps disc settings in step with it.
 * onEntry plays or stops the disc depending on a pending VamPlay All. It then publishes any saved
 * media time, reads the chapter mark from the state machine, records the feature name, and hands
 * off to the base entry. onExit stops playback. A completed feature clears the saved time and
 * resets playback state, while an interrupted one keeps its time only on UHD. The audio and
 * subtitle hooks copy choices into DiscSettings, and also into the commentary slots while
 * audioSetting is "ACOM".
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Treat the main feature as a state
 */
public class FeatureState extends PlaybackStateBase 
{
  /**
   * This static map is shared by every instance and is created by the first constructor that finds
   * it null.
   */
  public static HashMap featureTimes = null;
  /**
   * Holds the raw "startMark" value read on entry, including null.
   */
  public Object selectedChapter = null;
  
  // Name of the feature playlist captured on entry
  protected String featureNameAtStart = "";
  
  public String getFeatureAtStart()
  {
    return featureNameAtStart;
  }
  
  public FeatureState(String name)
  {
    super(name);
    if (PlaybackState.CAN_PLAY_3D && MediaConstants.MAIN_FEATURE_PLAYLIST.equals(PlaybackState.FEATURE_NAME_3D))
    {
      requiredTitle = 1;
    }
    else
      requiredTitle = 1;
    if(featureTimes==null)
    	featureTimes = new HashMap();
  }

  protected Playlist getPlaylist()
  {
    return MediaRegistry.findPlaylist(MediaConstants.MAIN_FEATURE_PLAYLIST);
  }

  public AudioStream[] getPlaylistAudioStreams()
  {
    return getPlaylist().getAudioStreams();
  }
  
  public SubtitleStream[] getPlaylistSubtitleStreams()
  {
    return getPlaylist().getSubtitleStreams();
  }
  
  public boolean isValid()
  {
    return true;
  }
  
  protected boolean onEntry()
  {
    SlideState.CurrentSlide = 0;
    
    VamState.VamNameAtStart="";
	try
	{
		// Play the next disc only while a VamPlay All is still pending
		if (MediaRegistry.vamPlayAllRequested && MediaRegistry.vamPlayAllPending)
		{
			DiscController.getInstance().playDisc(false);
		}
		else
		{
			DiscController.getInstance().stopDisc();			
		}
		
		// The pending flag is cleared after either branch, so a Play All advances the disc once.
		// If a disc call throws, the Throwable is swallowed and this line is skipped.
		MediaRegistry.vamPlayAllPending = false;
	} catch (Throwable t) {}
	
    // Only a saved time above zero replaces "mediaTime". Resume is then switched off in the
    // settings.
    long mediaTime = DiscSettings.getSavedMediaTime();
    if( mediaTime > 0 )
    {
      StateMachine.getInstance().putValue("mediaTime", new Long(mediaTime));
    }
    
    DiscSettings.setResumeEnabled( false );
    setChapterPoint();
   
    if(!PlaybackState.IS_UHD)
    {
      MediaRegistry.uhdCompletionFlag=false;
    }
    // The name is captured before super.onEntry, so getFeatureAtStart reports the playlist that
    // was current at entry.
    featureNameAtStart = getPlaylist().getName();
    return super.onEntry();
  }
  
  private void setChapterPoint()
  {
	  Object point = StateMachine.getInstance().getValue("startMark");
	  selectedChapter = point;
	  if( point != null )
	  {
	      // The value's text is parsed as an int, so "3" gives mark 3. A non-numeric value throws
	      // NumberFormatException, and null gives 0.
	      startMark = Integer.parseInt( point.toString() );      
	  }
	  else
	      startMark = 0;
  }
  
  protected void onMarkReached( int mark )
  {
  }
  
  protected void onPresented()
  {
    DiscSettings.setPresentedFlag(true);
    // The playlist id is narrowed to a short for storage.
    DiscSettings.setPlaylistId( (short)getPlaylist().getId() );
  }
  public Playlist getCurrentPlaylist()
  {
	return getPlaylist();
  }
  protected void onExit()
  {
	// if isCompleted is false then state is interrupted before complete
	if(PlayerController.getInstance().isPlaying())
	{
		PlayerController.getInstance().stopPlayback();
		PlayerController.getInstance().setAutoPlay(false);
	}
    if( isCompleted )
    {
      // A completed feature clears the saved time, "mediaTime" and "startMark", so the next entry
      // starts at the beginning. An interrupted one clears only "startMark", and keeps the current
      // time in both places only on UHD.
      DiscSettings.setSavedMediaTime(0L);
      StateMachine.getInstance().putValue("mediaTime", new Long(0L));
      StateMachine.getInstance().putValue("startMark", null);
     
      MediaRegistry.resetPlaybackState( true );
    }
    else
    {
     if(PlaybackState.IS_UHD)
    	 DiscSettings.setSavedMediaTime(mediaTime);
     StateMachine.getInstance().putValue("startMark", null);
     
     if(PlaybackState.IS_UHD){
    // Save the media time once the feature playback is stopped so the feature can resume from it.
    StateMachine.getInstance().putValue("mediaTime", new Long(mediaTime));
     }
    }
  }

  protected void onSubtitleChanged(int subtitleSet)
  {
      // The general setting comes from the subtitleSet field. The parameter is used only for the
      // commentary subtitle.
      DiscSettings.setSubtitleSet(this.subtitleSet);
      if("ACOM".equals(StateMachine.getInstance().getString("audioSetting")))
      {
          DiscSettings.setCommentarySubtitle( subtitleSet );
      }
  }
  
  protected void onSubtitleFlagChanged(boolean subtitlesOn)
  {
      DiscSettings.setSubtitleSet(StateMachine.getInstance().getSubtitleFlag());
      if("ACOM".equals(StateMachine.getInstance().getString("audioSetting")))
      {
          DiscSettings.setCommentarySubtitle( subtitlesOn );
      }
  }
  
    /**
     * Keeps streams whose language equals language or whose name starts with language + "_". Only
     * when none match does "cat" fall back to "spa" streams tagged DM or CS. For other languages the
     * result may be empty. Every element must be a SubtitleStream.
     */
    protected List checkSubsLanguage(String language, List subtitles) {        
    List subs = new ArrayList();
   
    
    List spaSubs = new ArrayList();
    
    for(int s=0; s<subtitles.size(); s++) {
        
        if(((SubtitleStream)subtitles.get(s)).language.equals(language) ||
                ((SubtitleStream)subtitles.get(s)).name.startsWith(language + "_")) {
            subs.add(subtitles.get(s));
        } else if( language.equals( "cat" ) 
                   && ((SubtitleStream)subtitles.get(s)).language.equals( "spa" )
                   && ( "DM".equals(((SubtitleStream)subtitles.get(s)).streamLanguageRegion) 
                        || "CS".equals(((SubtitleStream)subtitles.get(s)).streamLanguageRegion))) {
            // Catalan may fall back to Spanish
            spaSubs.add(subtitles.get(s));
        }
    }
    // The Spanish list is used only when nothing matched directly. For "cat", streams [spa/CS,
    // cat] give [cat], and [spa/CS, spa/US] give [spa/CS].
    if(subs.size() == 0) {
      subs = spaSubs;
    }
    return subs;
  }
    
    protected void onPrimaryAudioChanged(int streamId)
  {
      // The audioSet field goes to the general slot, and streamId is used only for commentary.
      DiscSettings.setAudioSet( (byte)audioSet );
      
    if("ACOM".equals(StateMachine.getInstance().getString("audioSetting")))
    {
        DiscSettings.setCommentaryAudio( (byte)streamId );
    }
  }
    
    public void playlist_onMediaEnd(Object playlist, Object media)
  {
      // Only instances that are not MainFeatureState mark the previous state as a feature.
      if( !( this instanceof MainFeatureState ) )
      {
          PlaybackState.PREVIOUS_STATE_IS_FEATURE = true;
      }
      // When a "VAM_PLAY_ALL" stream set exists, it is reset, its button flag is cleared, and the
      // end is reported before the base handling runs.
      FeatureStreams streams = StateMachine.getInstance().getFeatureStreams("VAM_PLAY_ALL");
      if (streams!=null)
      {
          streams.resetState();
          if(streams instanceof VamPlayAllState) ((VamPlayAllState)streams).setPlayAllFromButton(false);
          MediaRegistry.notifyVamPlayAllEnd(playlist, streams);
      }
  
    
      super.playlist_onMediaEnd(playlist, media);
  }
  /** 
   * Checks for the language and subtitle setting made by user in menu to the disc 
   * 
   * */
  public void initSubtitleSelection(HashMap callbackTable) {
	  if(isInitialize()){
	    // The required and current values are read from the same fields. The test therefore comes
	    // down to four conditions: no current subtitle match, a region match, and either
	    // keepSubtitlesSettings false or forceMatchPlayerSubs set to "YES".
	    String requiredLanguage = PlaybackState.currentMenuLanguage.substring(1);
	    String currentLanguage = PlaybackState.currentMenuLanguage.substring(1);
	    String currentCountry = PlaybackState.currentMenuRegion;
	    String requiredCountry = PlaybackState.currentMenuRegion;
	            
	      boolean hasForceMatchSubs = "YES".equals(StateMachine.getInstance().getString("forceMatchPlayerSubs"));
	      
	      // If the current player subtitle matches the menu language, don't set the subtitle unless forceMatchPlayerSubs is set.
	      if((keepSubtitlesSettings(currentLanguage) || !StateMachine.getInstance().hasSubtitleMatch(currentLanguage, currentCountry) || hasForceMatchSubs)
	    		  && (!keepSubtitlesSettings(requiredLanguage) || hasForceMatchSubs)
	    		  && StateMachine.getInstance().hasSubtitleRegionMatch(requiredLanguage, requiredCountry)
	    		  && !StateMachine.getInstance().hasSubtitleMatch(currentLanguage, currentCountry)) {
	    	  callbackTable.put("subFlag", "true");
	      }
	  }
  }
  
  public boolean hasSubtitleStreamWithName(String category, String name, String lang, String region) {
	  
	  boolean found = false;
	  Playlist pl = getPlaylist();
	  if(pl != null)
	  {
		  // The loop scans from last to first and stops at the first hit. A stream passes the
		  // region check if its region is "DM", if the requested region is "DM", or if the two are
		  // equal. A null playlist gives false.
		  for(int s=pl.getSubtitleStreams().length-1; s>=0; s--) {
			  SubtitleStream st = pl.getSubtitleStreams()[s];
		    
			  if( st.language.equals( lang ) 
					  && st.name.startsWith( name ) 
					  && st.subtitleStreamSetting.equals( category )
					  && ( st.streamLanguageRegion.equals( "DM" ) 
							  || "DM".equals( region ) 
							  || st.streamLanguageRegion.equals( region ) ) )	      
			  {
				  found = true;
				  break;
			  }
		  }
	  }
	   return found;
  }
  public void setIsComplete(boolean complete)
  {
	  // This lets callers decide which branch onExit takes.
	  isCompleted = complete;
  }
}
