/*
 * Plays the maximizer playlist, looked up with fallback, and is valid only when it is found. Entry
 * uses SlideState.CurrentSlide directly as the start mark, so slide 2 starts at mark 2. Afterwards
 * the state returns to "previousState".
 */
package unnamed;

public class MaximizerState extends PlaybackStateBase
{
  public MaximizerState(String name)
  {
    super(name);
    
    requiredTitle   = 1;
    persistPlayerChanges = false;
  }
  
  protected Playlist getPlaylist()
  {
    return MediaRegistry.findPlaylistWithFallback(PlaybackState.maximizerPLName, true);
  }
  
  public boolean isValid()
  {
    Playlist playlist = getPlaylist();
    
    if (playlist == null)
    {
      return false;
    }
    
    return true; 
  }

  public Playlist getCurrentPlaylist()
  {
	  	return getPlaylist();
  }
  
  public String getPreferredNextState()
  {
    return StateMachine.getInstance().getString("previousState");
  }
  
  protected boolean onEntry()
  {
    startMark = SlideState.CurrentSlide;
    
    return true;
  }
}
