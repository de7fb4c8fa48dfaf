/*
 * Plays the playlist named by the static plName, passing lookFor71 to the fallback lookup. It is
 * valid only when a playlist is found, and each entry starts at mark 0. Both fields are static, so
 * they hold for every instance.
 */
package unnamed;

/**
 * A sample class to play a playlist
 */
public class PlaylistState extends PlaybackStateBase
{
  public static String plName = "";
  public static boolean lookFor71 = false;
  
  public PlaylistState(String name)
  {
    super(name);
    
    requiredTitle   = 1;
    persistPlayerChanges = false;
  }
    
  protected Playlist getPlaylist()
  {
    return MediaRegistry.findPlaylistWithFallback(plName, lookFor71);
  }
  
  public boolean isValid()
  {
    if  (getPlaylist() != null)
        return true;
    else
        return false;
  }
  
  public Playlist getCurrentPlaylist()
  {
	  return getPlaylist();
  }
  
  protected boolean onEntry()
  { 
    startMark = 0;
    
    return true;
  }  
}
