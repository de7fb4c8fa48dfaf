package unnamed;

/**
 * A sample class to play the main menu
 */
public class MainMenuState extends PlaybackStateBase
{
  /**
   * These marks are mutable statics. setExitMark overwrites TopMenu_ExitMark for every instance.
   */
  public static int TopMenu_IntroMark = 0;
  public static int TopMenu_LoopMark = 1;
  public static int TopMenu_ExitMark = 2;


  public MainMenuState(String name)
  {
    super(name);
    
    requiredTitle = 0;
  }
  
  /**
   * This has a side effect: for these disc types it ejects the disc and returns false instead of
   * showing the menu.
   */
  public boolean isValid()
  {
	  // A MOD disc that is already inserted is ejected instead of showing the top menu
	  if(PlaybackState.IS_MOD_DISC)
	  {
		  if(MediaRegistry.isModDiscInserted())
		  {
			  MediaRegistry.ejectDisc();
			  return false;
		  }
	  }
	  // VAM is not supposed to have a menu state.
	  if(PlaybackState.IS_VAM_NO_MENU_DISC)
	  {
		  MediaRegistry.ejectDisc();
		  return false;
	  }
    return true;
  }
  // Used by state machine
  protected Playlist getPlaylist()
  {
    Playlist playlist = null;
    if (playlist==null)
    {
      playlist = MediaRegistry.findPlaylist(PlaybackState.TOPMENU_NAME_DEFAULT);
    }
    return playlist;
  }
  
  public void resetState()
  {
    MediaRegistry.setTopMenuReset(true);
  }
  
    protected void onExit(){
	// Update menu visibility flag
	DiscSettings.setMenuVisible(true);
  }
  
  protected void onPresented()
  {
	  DiscSettings.setMenuPresented(true);
  }
  
  /**
   * Chooses startMark. In the binge branch the menu starts at the loop mark when looping, or else
   * the intro mark. It starts at the exit mark when a non-main feature is current and either more
   * than one feature is pending or the recent feature's button sits at index 3 or later.
   */
  protected boolean onEntry()
  {
	//Gallery cancel flag initialized
	VamDisclaimerState.ReturnToGallery = false;
	
	//gallery selection flag init
	GalleryState.GalleryInjectCardAtPlayItem="";
	StateMachine.getInstance().getValue("AutoAdvanceGallery") ;
	
	SlideState.CurrentSlide=0;
    if (PlaybackState.EpisodeNarrationMode)
    {
    	PlaybackState.EpisodeNarrationMode = false;
    	AdesController.getInstance().init();
    }
    if (PlaybackState.CAN_PLAY_3D)
    {
     try
    	{
	         DiscController.getInstance().resetDisc();
	         DiscController.getInstance().stopDisc();
    	}
    	catch (Throwable t){}
    }
    VamState.VamNameAtStart="";
    
	MenuScreen obScreen = EventDispatcher.getInstance().findScreen(MenuButtonIds.FEATURE_BONUS_SCREEN);
    ButtonContainer featureBonusContainer = null;
    if(obScreen!=null && (obScreen.getController() instanceof BaseMenuScreen)) 
    {
    	BaseMenuScreen obBaseScreen = (BaseMenuScreen)obScreen.getController();
    	if(obBaseScreen!=null)
    		featureBonusContainer=obBaseScreen.getFeatureBonusContainer();	
    	else
    		featureBonusContainer = null;
    }
    else
    	featureBonusContainer = null;
    
    if (PlaybackState.isBingeTemplate && PlaybackState.TOPMENU_HAS_SUB_VIDEOS && PlaybackState.HAS_SPLASH && !PlaybackState.IS_UHD && featureBonusContainer != null)
	{
    	// Default the exit mark to the last mark of the menu playlist.
    	setExitMark();

		// A null pending list and an empty one are treated the same.
		if ((MediaRegistry.pendingFeatures == null) || (MediaRegistry.pendingFeatures.size() == 0))
		{
			if (DiscSettings.isLooping())
				startMark = TopMenu_LoopMark;
			else
				startMark = TopMenu_IntroMark;
		}
		else if(MediaRegistry.currentFeatureType.equals("MAIN_FEATURE"))
		{
			if (DiscSettings.isLooping())
				startMark = TopMenu_LoopMark;
			else
				startMark = TopMenu_IntroMark;
		}
		else
		{
			// When the current feature is not the main feature and more than
			// one feature is pending, start at the exit mark.
			if(MediaRegistry.pendingFeatures.size()>1)
			{
				startMark = TopMenu_ExitMark;
			}
			else
			{ 
				// Only one feature pending: check where the recent feature's
				// button sits in the feature bonus container.
				String buttonId = (String)MediaRegistry.screenStates.get(MenuButtonIds.FEATURE_BONUS_SCREEN);
			
				if(buttonId!=null)
				{
					// obScreen cannot be null here, since featureBonusContainer was only set from
					// it.
					BaseMenuScreen obBaseScreen = (BaseMenuScreen) obScreen.getController();
			    	Control control = obScreen.findControl(buttonId); 
					featureBonusContainer=obBaseScreen.getFeatureBonusContainer();
					
					int controlIdx = -1;
					if(featureBonusContainer!=null && control!=null)
					{
						controlIdx = MediaRegistry.getControlIndex(featureBonusContainer, control);
						// A control index of -1 (not found) also takes the loop or intro mark.
						if( controlIdx < 3 )
						{
							if (DiscSettings.isLooping())
								startMark = TopMenu_LoopMark;
							else
								startMark = TopMenu_IntroMark;
						}
						else
						{
							startMark = TopMenu_ExitMark;
						}
					}
					else
					{
						if (DiscSettings.isLooping())
							startMark = TopMenu_LoopMark;
						else
							startMark = TopMenu_IntroMark;
					}
				}
				else
				{
					if (DiscSettings.isLooping())
						startMark = TopMenu_LoopMark;
					else
						startMark = TopMenu_IntroMark;
				}				
			}
		}
	}
	else
	{
	    // "mediaTime" is reset to 0 only outside the binge branch.
	    if (PlaybackState.HAS_SPLASH)
		{
			if (DiscSettings.isLooping())
				startMark = PlaybackState.SPLASH_SKIP_MARK;
			else
				startMark = 0;
		}	    
		StateMachine.getInstance().putValue("mediaTime", new Long(0L));
	} 
    
	PlaybackState.PREVIOUS_STATE_IS_FEATURE = false;
    
    System.err.println( "Main Menu start at Mark > "+startMark );
    
    return true;
  }
    
  public void setStartMark(int aStartMark)
  {
      startMark = aStartMark;
    
      DebugLog.log( "MainMenu startMark> "+startMark );
  }
  
  public int getStartMark()
  {
    return startMark;
  }
  
  protected void setExitMark()
  {
	  String name = getPlaylist().getName();	
	  Playlist playlist = PlaylistRegistry.getInstance().findPlaylist(name);
	  // Index of the last mark, e.g. 5 marks give 4. A playlist with no marks gives -1.
	  TopMenu_ExitMark =  playlist.getMarkInfo().length-1;
  }
}
