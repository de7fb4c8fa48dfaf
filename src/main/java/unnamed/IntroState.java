/*
 * Plays the "MainFeature_Intro" playlist, always valid and enterable, without persisting player
 * changes. On completion it zeroes the saved and current media time and sets "startMark" to "0"
 * before the base exit.
 */
package unnamed;

public class IntroState extends PlaybackStateBase
{
  public IntroState(String name)
  {
    super(name);
    
    requiredTitle   = 1;
    persistPlayerChanges = false;
  }
  protected boolean onEntry()
  { 
      return true;
  }

  protected Playlist getPlaylist()
  {
    return MediaRegistry.findPlaylist("MainFeature_Intro");
  } 
  
  public boolean isValid()
  {
    return true;
  }
  
  protected void onExit()
  {
      if( isCompleted )
      {
          DiscSettings.setSavedMediaTime(0L);
          StateMachine.getInstance().putValue("mediaTime", new Long(0L));
          StateMachine.getInstance().putValue("startMark", String.valueOf( 0 ));
      }
      
      super.onExit();
  }  
}
