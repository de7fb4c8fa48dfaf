/*
 * Drives the menu selector page. isValid decides whether the selector is shown. With no language
 * screen, it fixes the menu language to English or Japanese and reports invalid. On BD it loads
 * the ILSM resource set when that file exists, then refreshes menu settings and requires at least
 * two project languages. onEntry hides the menu icons and decides, on UHD, whether getPlaylist
 * returns the UltraPlay playlist instead of the selector page.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * State for the menu selector page.
 */
public class MenuSelectorState extends PlaybackStateBase
{
	/**
	 * Set only in onEntry, so on UHD getPlaylist picks by the value from the latest entry.
	 */
	private boolean canPlayUltraPlayAfterDVM = false;
  public MenuSelectorState(String name)
  {
    super(name);
  }
  
  protected boolean onEntry()
  {
    //when Menu selector loads, Hide the menu audio,subtitle icon
    DiscSettings.setMenuVisible(false);
   canPlayUltraPlayAfterDVM = PlaybackState.IS_UHD && MediaRegistry.canPlayUltraPlay();
    
    return true;
  }
  
  public void setAudio(HashMap callbackTable)
  {
      // Runs under FeatureStreams.lock. The audio set becomes 2 when the ADES button exists and 1
      // otherwise. onPrimaryAudioChanged is given the previous set, not the new one.
      synchronized(FeatureStreams.lock)
      {
          int oldAudioSet = audioSet;
          
          if(PlaybackState.isADESButtonExists_in_ILSM)
          {
              audioSet = 2;
          }
          else
          {
              audioSet = 1;
          }
          
          DebugLog.logLevel( "setAudioStreamTo "+audioSet, 50 );
             PlayerController.getInstance().setAudio(audioSet);
          onPrimaryAudioChanged(oldAudioSet);
      }
  }
  
  protected Playlist getPlaylist()
  {
	  // On non-UHD discs, the selector page exists only for binge templates or TEMPLATE_TYPE 3.
	  // Otherwise there is no playlist.
	  if (!PlaybackState.IS_UHD) {
		if (PlaybackState.isBingeTemplate || PlaybackState.TEMPLATE_TYPE==3)
			return MediaRegistry.findPlaylist("MenuSelectorPage");
		else
                   return null;
	  }
	  else if(canPlayUltraPlayAfterDVM)
	  {
		  return MediaRegistry.findPlaylist("DVM_UltraPlay_VPC");
	  }
	  else
	  {
		  return MediaRegistry.findPlaylist("MenuSelectorPage");
	  }
  }
  
  public boolean isValid()
  {
	  int languageChoice = MediaRegistry.getLanguageChoice();
	  
	  MenuScreen languageScreen = EventDispatcher.getInstance().findScreen(MenuButtonIds.LANGUAGE_SCREEN);
	  boolean valid;
	  
	  if(languageScreen == null)
	  {
		  // No language screen: fall back to a fixed menu language
		  if(languageChoice == 1)
		  {
			  PlaybackState.currentMenuLanguage = "_eng";
			  PlaybackState.CURRENT_MENU_LANGUAGE = LanguageCodes.ENGLISH;
			  StateMachine.getInstance().putValue("SELECT_LANG", PlaybackState.currentMenuLanguage.substring(1));
		      valid = false;
		  }
		  else
		  {
			  PlaybackState.currentMenuLanguage= "_jpn";
			  PlaybackState.CURRENT_MENU_LANGUAGE=LanguageCodes.JAPANESE;
			  StateMachine.getInstance().putValue("SELECT_LANG", PlaybackState.currentMenuLanguage.substring(1));
		      valid = false;
		  }
	  }
	  else if(languageScreen!=null && languageChoice==1 && !PlaybackState.isADESButtonExists_in_ILSM)
	  {
		  // With a language screen, choice 1 and no ADES button, a non-UHD selector is skipped
		  // when the player audio is "eng" in REGION_A. UHD stays valid.
		  if(!PlaybackState.IS_UHD)
			  valid = !(MediaState.getInstance().getAudioLanguage(true).equals("eng") && MediaState.getInstance().getRegion() == SystemSettings.REGION_A );
		  else
			  valid = true;
	  }
	  else
		  valid = true;
	  	  
		// Load the ILSM resources (BD only, when the disc has them)
		MenuScreen obScreen = EventDispatcher.getInstance().findScreen(MenuButtonIds.LANGUAGE_SCREEN);
	    String sFile = SystemSettings.RESOURCES_PATH+ "resources_ilsm_loader.xml";
	    if( !PlaybackState.IS_UHD && obScreen != null && new File(sFile).exists() )
		{
	    	ResourceSet obResourceSet = new ResourceSet();
	    	try
	        {
	    		// Load failures are only logged. The repository below is still built and loaded
	    		// from whatever the set holds.
	    		XmlLoader.load( new InputSource(new InputStreamReader(new FileInputStream(SystemSettings.RESOURCES_PATH+"resources_ilsm_loader.xml"),"UTF-8")),obResourceSet, "");
	    		
	    	}
	    	catch (FileNotFoundException fnfe)
	        {
	    		DebugLog.logLevel("Exception while loading FileNotFoundException", 9000);
	          fnfe.printStackTrace();
	        }
	        catch (SAXException spe)
	        {
	          spe.printStackTrace();
	          DebugLog.logLevel("Exception while loading SAXException" +spe.getMessage(), 9000);
	        }
	        catch (IOException ioe)
	        {
	          ioe.printStackTrace();
	          DebugLog.logLevel("Exception while loading IOException" + ioe.getMessage(), 9000);
	        }
	    	catch (Exception exe)
	        {
	    		exe.printStackTrace();
	          DebugLog.logLevel("Exception while loading Exception" +exe.getMessage(), 9000);
	      }
	        
	    	SystemSettings.resourceRepo = new ResourceRepository(obResourceSet, "ilsm_loader");
	        SystemSettings.resourceRepo.load();
		}
	  	  
	    // Runs on every check, even when valid is already false.
	    MediaRegistry.refreshMenuSettings();   
	    // At least two project languages are needed for the selector
	    if(PlaybackState.projectsLanguages.size() < 2)
	      return false;
	    
	    return valid;
	}
}
