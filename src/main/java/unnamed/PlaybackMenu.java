/*
 * Drives the playback-side menu logic by reacting to state-machine callbacks (state start, end and
 * presented), media events from the PlaybackListener created in playbackMenu_onLoad, key presses,
 * user events and a set of named timers. Resource loading runs through loadResources, which builds
 * the shared ResourceRepository; the static resourceLoaded flag, set in
 * playbackMenu_onResourceLoadingComplete, is what the timer ticks and state-end handlers test
 * before advancing the state machine. State-end handlers record lastState, and
 * playbackListener_onMediaPresented reads it when MAIN_MENU presents to rebuild the popup chain in
 * MenuUtils.menuOrder and menuButtonMap, then clears it. Popup menus are toggled by
 * handlePopUpPressed and closed on timeout by pop_Timer. playbackMenu_onLoad must run before the
 * other handlers, because it creates the listener, splash timer, sync object and error-code table
 * they use.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;

import org.bluray.media.PlaybackMarkEvent;
import org.dvb.event.UserEvent;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * PlaybackMenu Screen Controller
 */
public class PlaybackMenu extends MenuController {	
	
	/**
	 * Popup auto-close delay used by handlePopUpPressed instead of DEFAULT_TIMEOUT when the
	 * current state is FORCED_TRAILER.
	 */
	public static final long forcedTrailerPUTimeOut = 5000;
	/**
	 * Base delay for the stream-selection popup timer; setPopupTimerToStreamSelectionTimer
	 * subtracts time already elapsed, so a call with 1500 starts a 3500 timer.
	 */
	public static final long StreamsSelectionPUTimeOut = 5000;

	/**
	 * Static and not final: playbackMenu_onLoad lowers it to 15000 for binge or template-type-3
	 * discs, and nothing in this class sets it back. Used as the popup timeout by
	 * handlePopUpPressed and resetPUTimer.
	 */
	private static long DEFAULT_TIMEOUT = 30000;
	/**
	 * Loading-timer length for VAM discs in the ASSET_LOADER_DYN state; setVAMDiscLoadingTime
	 * replaces it, affecting only timers started after the call.
	 */
	private static int VAM_DISC_LOADING_TIMEOUT = 5000;
	/**
	 * Created and attached to the presentation in playbackMenu_onLoad and detached in
	 * playbackMenu_onUnload; its events reach the playbackListener_on... handlers.
	 */
	PlaybackListener listener;
	/**
	 * Popup auto-close timer. initPUTimer replaces it without starting it, startPUTimer starts it,
	 * closePUTimer stops it and sets it to null, and its tick closes open popup menus.
	 */
	private Timer pop_Timer;
	/**
	 * Timer for the ultra-play menu; its tick either fires UltraPlayStartEvent or, if resources
	 * are not yet loaded, shows the black screen and sets ultraStage to 0.
	 */
	private Timer ultraPlayTimer;
	/**
	 * Timer that samples the media time during MAIN_FEATURE so the position can be saved through
	 * PlaybackSettings.
	 */
	private Timer featureTimeTimer;
	/**
	 * Last media time taken as the feature position; saved through PlaybackSettings when
	 * MAIN_FEATURE ends, and used by initFeatureTimeTimer as the entry point for the next feature
	 * run.
	 */
	protected long currentFeatureTime = 0L;
	/**
	 * Media time captured when MAIN_FEATURE starts; the feature-time tick ignores any reading
	 * equal to it.
	 */
	protected long prefetchTime = 0L;
	/**
	 * Position at which the current feature run began; the feature-time tick ignores readings
	 * equal to it so the entry point is not stored as progress.
	 */
	protected long entryFeatureTime = 0L;
	/**
	 * Single-shot loading timer; startLoadingTimer stops any earlier one first, so at most one is
	 * pending.
	 */
	private Timer loadTimer;
	/**
	 * Two-second retry timer used only on UHD discs; its tick only logs, and
	 * playbackMenu_onResourceLoadingComplete stops it.
	 */
	private Timer loadTimer_2seconds;
	/**
	 * Static and shared by all instances. Only playbackMenu_onResourceLoadingComplete sets it to
	 * true; the loading-timer ticks, PRE_DUMMY state end and ultra-play handlers read it to decide
	 * whether to advance or keep waiting. Nothing shown resets it to false.
	 */
	public static boolean resourceLoaded = false;
	/**
	 * Set when a state needs to continue once resources arrive (PRE_DUMMY end without resources,
	 * ultra play); playbackMenu_onResourceLoadingComplete reads it on UHD, and an ExitEvent clears
	 * it.
	 */
	protected boolean startWhenLoad = false;
	/**
	 * Read by closePUMenus: when a warning is shown and this is false, every menu in the chain is
	 * closed instead of the current screen being re-shown.
	 */
	private boolean warningPopupMessageEnabled = false;
	/**
	 * While true, most state-start, state-end, media-presented and stream-change handlers return
	 * early. It is cleared by EmptyCallback and PlaybackStateEvent user events, and on UHD by the
	 * wait states.
	 */
	protected boolean isResumeMode = false;
	/**
	 * Name of the last content state that ended (feature, VAM, trailer, PIP and others); read and
	 * then cleared when MAIN_MENU media is presented to decide which popup chain to rebuild.
	 */
	protected String lastState;
	/**
	 * Index into errorCodesArray for the BD-Live debug key; it wraps to 0 after the last entry.
	 */
	private int bdliveMsgIndex = 0;
	/**
	 * Index into errorCodesArray for the MMP message debug key, wrapping the same way as
	 * bdliveMsgIndex.
	 */
	private int mmpMsgIndex = 0;
	/**
	 * State name recovered from BD-Live resume data in checkBDLiveResumeCase;
	 * handleReturnFromMovieIQ may replace it with DUB_CARD or VAM_DISCLAIMER.
	 */
	protected String BDliveResumeState = null;
	/**
	 * Set when the BD-Live loader resources start loading and cleared by unloadBDLiveLoaderImages.
	 */
	protected boolean loadingBDLiveImages;
	/**
	 * Single-shot splash timer created in playbackMenu_onLoad and started from the MAIN_MENU
	 * media-presented path when a splash has not yet played.
	 */
	protected Timer splashTimer;
	/**
	 * Becomes true once the splash has been ended by either the splash timer or the chapter-next
	 * key; both paths test and set it under syncObject so the extras menu is shown once.
	 */
	private boolean splashEnd;
	/**
	 * Lock shared by onPlayerChapterNextPressed and splashTimer_onTimerTick so their check-and-set
	 * of splashEnd cannot interleave.
	 */
	Object syncObject;
	private int mmpMsg = 0;
	/**
	 * Timer whose tick closes the BD-Live message menu and resets lastBKMsg;
	 * playbackMenu_onPopUpPressed stops it early when lastBKMsg is 2.
	 */
	private Timer bkMsgTimer;
	/**
	 * Kind of the BD-Live message currently shown, -1 for none; reset by the bkMsgTimer tick.
	 */
	private int lastBKMsg = -1;

	// Error codes cycled through by the debug keys
	private int[] errorCodesArray;

	/**
	 * Static video frame shown by showPopupFrame and hidden by hidePopupFrame; both return at once
	 * while it is null.
	 */
	public static Control videoFrame;

	/**
	 * Reset to false on load; the non-VAM, non-UHD loadTimer tick sets it to true when the timer
	 * expires.
	 */
	public static boolean canPlayForcedTrailers = false;

	/**
	 * Set when an UltraPlayEvent skips into the ultra-play segment; it makes isUltraPlayState
	 * treat ULTRA_LEAD as an ultra-play state as well.
	 */
	protected boolean inUltraPlaySegment = false;

	/**
	 * Full-screen black control, built lazily by createBlackScreenControl and shared across
	 * instances.
	 */
	private static TextControl blackScreenControl = null;

	/**
	 * Must run before the other handlers: syncObject, splashTimer and errorCodesArray are created
	 * only here, and the synchronized blocks and debug-key lookups would fail on null without
	 * them.
	 */
	public void playbackMenu_onLoad(Object sender, Object data) {
		listener = new PlaybackListener("playbackListener");
		listener.attach(presentation);
		splashTimer = new Timer("splashTimer", AppSettings.SPLASH_DELAY, 1, false);
		splashEnd = false;
		syncObject = new Object();
		// Eight entries, so the debug indices run from 0 to 7 before wrapping.
		errorCodesArray = new int[] { -1, -2, -4, -10, -14, 303, -100, 0 };
		canPlayForcedTrailers = false;
		// Shortens every later popup timeout from 30000 to 15000 for these disc templates.
		if(AppSettings.isBingeTemplate || AppSettings.TEMPLATE_TYPE==3) {
			DEFAULT_TIMEOUT = 15000;
		}
	}

	/**
	 * Builds the control once: while the static field is non-null later calls do nothing. The
	 * control covers ScreenDrawer.WIDTH by ScreenDrawer.HEIGHT with black and is attached to the
	 * drawer so it paints over the screen.
	 */
	public static void createBlackScreenControl(MenuScreen screen) {
		if (blackScreenControl == null) {
			ColorBackground background = new ColorBackground(ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT, Color.black);
			blackScreenControl = new TextControl("blackScreenControl",ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT, background);
			
			screen.addControl(blackScreenControl);
			blackScreenControl.attach(ScreenDrawer.getInstance());
		}
	}

	/**
	 * Detaches the control from the drawer only; the field keeps its reference and the control
	 * stays added to its screen.
	 */
	public static void removeBlackScreenControl() {
		if (blackScreenControl != null) {
			blackScreenControl.detach(ScreenDrawer.getInstance());
		}
	}

	/**
	 * TRACK_NEXT is registered with KeyRegistry at the start of MAIN_MENU and GALLERY, which is
	 * how it reaches this handler; only that key is acted on.
	 */
	public void playbackMenu_onPlayerKeyEvent(final Object sender, Object data) {
		if ( data instanceof UserEvent) {
			UserEvent ue = (UserEvent)data;
			// Released and typed events are ignored.
			if(ue.getType() == KeyEvent.KEY_PRESSED){
				switch( ue.getCode() ){
				case KeyCodes.TRACK_NEXT: // CHAPTER NEXT
					onPlayerChapterNextPressed();
					break;
				}
			}
		}
	}

	/**
	 * Lets the chapter-next key end the splash early. The outer splashEnd test avoids taking the
	 * lock after the splash is over; the state and splashEnd are tested again inside the lock
	 * because the splash timer may have ended it while this thread waited. Only when the splash is
	 * live and the extras menu is not already current does it jump playback to the next entry
	 * mark, stop the splash timer and show the extras menu.
	 */
	protected void onPlayerChapterNextPressed() {
		if ("MAIN_MENU".equals(AppContext.getStateMachine().getCurrentState().getStateName())) {

			if (splashEnd) return;

			synchronized (syncObject) {
				if (!splashEnd) {
					if ("MAIN_MENU".equals(AppContext.getStateMachine().getCurrentState().getStateName())) {
						if (AppSettings.HAS_SPLASH) {
							MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
							if (!splashEnd && !msm.getId().equals(MenuButtonIds.EXTRAS_MENU)) {

								PlayerController.getInstance().nextEntryMark();
								splashTimer.stop();
								splashEnd = true;
								MessageEvent me = new MessageEvent(1);
								EventDispatcher.getInstance().show(MenuButtonIds.EXTRAS_MENU, null, me);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same double-checked pattern as onPlayerChapterNextPressed. The timer is stopped before the
	 * screen check, so if the extras menu is already current the splash is not marked ended and no
	 * menu is shown, but the timer does not fire again.
	 */
	public void splashTimer_onTimerTick(final Object sender, Object data) {
		if (splashEnd) return;
		synchronized (syncObject) {
			if (splashEnd) return;
			splashTimer.stop();
			MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
			if (!splashEnd && !msm.getId().equals(MenuButtonIds.EXTRAS_MENU)) {
				splashEnd = true;
				MessageEvent me = new MessageEvent(1);
				EventDispatcher.getInstance().show(MenuButtonIds.EXTRAS_MENU, null, me);
			}
		}
	}

	/**
	 * Undoes the attach done in playbackMenu_onLoad; a null listener means onLoad never ran.
	 */
	public void playbackMenu_onUnload(Object sender, Object data) {
		if (listener != null) {
			listener.detach();
		}
	}   

	/**
	 * data is the name of the state that started. The 3D offset is applied before the resume-mode
	 * check so it takes effect even in resume mode; any Throwable from the 3D controller is only
	 * logged.
	 */
	public void playbackMenu_onStateStart(final Object sender, Object data) { 
		if(AppSettings.CAN_PLAY_3D){
			try{
				if("MAIN_MENU".equals(data)){
					Stereo3DController.getInstance().setSequenceId(AppSettings.OFFSET_SEQUENCEID_3D_TOPMENU);
				}else if("MAIN_FEATURE".equals(data) && AppSettings.FEATURE_NAME_3D.equals(MenuUtils.getFeatureName())){
					Stereo3DController.getInstance().setSequenceId(AppSettings.OFFSET_SEQUENCEID_3D_FEATURE);
				}else if("VAM".equals(data) || "MENU_TRAILER".equals(data) || "VAM_PLAY_ALL".equals(data)){
					if(AppSettings.ALL_VAM_3D){
						Stereo3DController.getInstance().setSequenceId(AppSettings.OFFSET_SEQUENCEID_3D_FEATURE);
					}
				}
			}catch(Throwable t){
				Logger.log("Error in apply 3d offset !",100);
			}
		}
		// In resume mode only the two wait states get past this point; all other starts return
		// before menu activity or sound is touched.
		if (isResumeMode) {
			if(StateNames.STATE_WAIT_A.equals(data)||StateNames.STATE_WAIT_B.equals(data))	{

			} else {
				return;
			}
		}
		// Menus are marked inactive for every state start that gets this far; MAIN_MENU and popup
		// handlers activate them again elsewhere.
		MenuUtils.setMenuActive(false);
		Logger.debug("STATED Started "+data);
		// On UHD discs the dynamic asset loader loads resources inline and then starts an 8000
		// loading timer, whose tick decides whether to advance, show the loading menu or retry.
		if(AppSettings.IS_UHD && "ASSET_LOADER_DYN".equals(data)) {
			loadResources();
			startLoadingTimer(8000);
		}
		else if ("MAIN_FEATURE".equals(data)) {
			// The media time at feature start is kept in prefetchTime so the feature-time tick
			// does not save that starting reading as progress; any exception from the controller
			// is ignored.
			MenuUtils.setSelectedIndex(0);
			try {
				prefetchTime = playbackController.getMediaTime();
			} catch (Exception e) {}
			// While a stream selection is pending, the on-player overlay and the menu reset are
			// skipped so the pending selection popup can be restored.
			if (!MenuUtils.streamSelectionPending) {
				if(!MenuUtils.isPopupOpen()) {
					if(AppSettings.TEMPLATE_TYPE == 7) { // Trivia discs
						EventDispatcher.getInstance().show(MenuButtonIds.TRIVIA_MENU, null, data);
					} else if(AppSettings.BLU_METER_EXIST) {
						EventDispatcher.getInstance().show(MenuButtonIds.BLU_METER_MENU, null, data);					
					}					
				}
				// An empty popup id means no popup chain is open, so the chain model can be
				// cleared.
				if ("".equals(MenuUtils.getCurrentPopupId())) {
					MenuUtils.resetMenus();
				}			
			}
			// The user's menu-sound setting is saved here and restored by playbackMenu_onStateEnd
			// when the feature ends; VAM, trailer and PIP starts do the same.
			AppSettings.tempMenuSound = MenuSound.isSoundEnabled();
			MenuSound.setSoundEnabled(false);	
		} 
		else if ("VAM".equals(data) || "MENU_TRAILER".equals(data) || "VAM_PLAY_ALL".equals(data)) {				
			AppSettings.tempMenuSound = MenuSound.isSoundEnabled();	
			MenuSound.setSoundEnabled(false);
		} 
		else if ("RESUME".equals(data)) {
			// Non-UHD resume is handled at state start; UHD resume is handled later in
			// playbackListener_onMediaPresented with the UHD resume menu.
			if (!AppSettings.IS_UHD && DiscInfo.hasResumeData()) {
				isResumeMode = true;
				EventDispatcher.getInstance().show(MenuButtonIds.RESUME_MENU, null, null);
			}

		}
		else if ("MAIN_MENU".equals(data)) {
			// For template-type-3 discs a missing saved feature time is initialized to 0 when the
			// top menu starts.
			if (AppSettings.TEMPLATE_TYPE == 3&&  !PlaybackSettings.isTimeSet() ) {
				PlaybackSettings.setFeatureTime(0L);
			}
			MenuSound.setSoundEnabled(true);	
			MenuUtils.setSelectedIndex(0);
			// Registers the chapter-next key so onPlayerChapterNextPressed can skip the splash;
			// playbackMenu_onStateEnd removes it when MAIN_MENU ends.
			KeyRegistry.getInstance().addKey(KeyCodes.TRACK_NEXT); 
			KeyRegistry.getInstance().start();
		}
		else if (StateNames.STATE_WAIT_A.equals(data) || StateNames.STATE_WAIT_B.equals(data)) {
			// On UHD the wait states end resume mode, which is why the resume check above lets
			// these two states through.
			if (AppSettings.IS_UHD) {
				isResumeMode = false;
			}
			// Returns to the bare presentation screen if some menu is still current.
			if (!EventDispatcher.getInstance().getCurrentScreen().getId().equals(presentation.getId())) {
				EventDispatcher.getInstance().show(presentation, "no", false);
			}
		}
		else if("PIP".equals(data)){
			AppSettings.tempMenuSound = MenuSound.isSoundEnabled();	
			MenuSound.setSoundEnabled(false);
		}
		else if("GALLERY".equals(data)) {
			// Gallery navigation keys; playbackMenu_onStateEnd removes the same six keys when
			// GALLERY ends.
			KeyRegistry.getInstance().addKey(KeyCodes.TRACK_NEXT);
			KeyRegistry.getInstance().addKey(KeyCodes.TRACK_PREV);

			KeyRegistry.getInstance().addKey(KeyCodes.PAUSE);
			KeyRegistry.getInstance().addKey(KeyCodes.STILL_OFF);
			KeyRegistry.getInstance().addKey(37);
			KeyRegistry.getInstance().addKey(39);

			KeyRegistry.getInstance().start();
		}		
		// Placed after the branches so the feature choice by audio runs for MAIN_MENU starts
		// whichever branch was taken above.
		if(AppSettings.HAS_MET_PLAYLISTS && "MAIN_MENU".equals(data)) {		
			AppSettings.selectCorrectFeatureAccordingToAudio();
		}			
	}
	
	/**
	 * Stops any running loading timer first, so only the newest timer is pending; callers pass
	 * 8000 or VAM_DISC_LOADING_TIMEOUT.
	 */
	private void startLoadingTimer(int milliseconds) {
		System.err.println("Start Loading Timer "+milliseconds+" MillSeconds");
		stopLoaderTimer();
		loadTimer = new Timer("loadTimer", milliseconds, 1, false);
		loadTimer.start(presentation);
	}

	/**
	 * Safe to call repeatedly: the field is set to null after stopping, so a second call does
	 * nothing.
	 */
	public void stopLoaderTimer() {
		if (loadTimer != null) {
			System.err.println("Stop Loading Timer");
			loadTimer.stop();
			loadTimer = null;
		}
	}
	
	/**
	 * On non-UHD discs no timer is started: it advances at once if resources are loaded and
	 * otherwise shows the loading menu unless it is already current. On UHD it restarts the
	 * two-second timer.
	 */
	private void startLoadingTimer_2_seconds() {
		System.err.println("Start Loading Timer 2 seconds");
		if(!AppSettings.IS_UHD) {
			if(resourceLoaded) AppContext.getStateMachine().advance();
			else {
				if (!EventDispatcher.getInstance().getCurrentScreen().getId().equals(MenuButtonIds.LOADING_MENU)) {
					EventDispatcher.getInstance().show(MenuButtonIds.LOADING_MENU,null, null);
				}
			}
			return;
		}
		stopLoadingTimer_2_seconds();
		loadTimer_2seconds = new Timer("LoadingTimer_2_seconds",2000, 1, false);
		loadTimer_2seconds.start(presentation);
	}

	/**
	 * Stops and forgets the two-second timer; called from playbackMenu_onResourceLoadingComplete
	 * so the retry does not outlive a finished load.
	 */
	public void stopLoadingTimer_2_seconds() {
		if (loadTimer_2seconds != null) {
			System.err.println("Stop Loading Timer 2 seconds");
			loadTimer_2seconds.stop();
			loadTimer_2seconds = null;
		}
	}
	
	public void LoadingTimer_2_seconds_onTimerTick(Object sender, Object data) {
		System.err.println("Loading Timer 2 seconds Completed");
	}

	/**
	 * On UHD: advance if loaded; on a reported failure show the loading menu; otherwise start the
	 * two-second retry. Non-UHD work runs under this object's monitor, the same one used by
	 * playbackMenu_onResourceLoadingComplete and the PRE_DUMMY state end, so the resourceLoaded
	 * check and the advance cannot interleave with those handlers.
	 */
	public void loadTimer_onTimerTick(Object sender, Object data) {
		if(AppSettings.IS_UHD) {
			System.err.println("Loading Timer 8 seconds Completed");
			if (resourceLoaded) {
				AppContext.getStateMachine().advance();
			} else {
				if (MenuUtils.loadFailed) {
					EventDispatcher.getInstance().show(MenuButtonIds.LOADING_MENU,null, null);
				} else {
					startLoadingTimer_2_seconds();					
				}
			}
			return;
		}
		synchronized (this) {
			// VAM discs never retry: they advance if resources are loaded, otherwise the loading
			// menu is shown and the completion handler does the advancing.
			if(AppSettings.IS_VAM_DISC){
				System.err.println("Loading Timer 5 seconds Completed");
				if (resourceLoaded) {
					AppContext.getStateMachine().advance();
				} else {
					if (!EventDispatcher.getInstance().getCurrentScreen().getId().equals(MenuButtonIds.LOADING_MENU)) {
						EventDispatcher.getInstance().show(MenuButtonIds.LOADING_MENU,null, null);
					}											
				}				
			}else{
				System.err.println("Loading Timer 8 seconds Completed");
				// Four cases from resourceLoaded and loadFailed. Loaded and not failed: advance.
				// Not loaded and failed: nothing. Both remaining cases go to
				// startLoadingTimer_2_seconds, which on non-UHD advances if loaded or shows the
				// loading menu; for example loaded and failed sets canPlayForcedTrailers and then
				// advances through that call.
				if (resourceLoaded && !MenuUtils.loadFailed) {
					canPlayForcedTrailers = true; // Show forced trailer after timer finished
					AppContext.getStateMachine().advance();
				} else if(!resourceLoaded && MenuUtils.loadFailed) {
					// Loading failed: nothing to do
				} else {	
					canPlayForcedTrailers = true; // Show forced trailer after timer finished
					startLoadingTimer_2_seconds();
				}
			}
		}
	}

	/**
	 * Only runs when no repository exists. The BD-Live resource file is parsed as UTF-8 and
	 * wrapped in a repository with caching off. A missing file raises an exception only on a PC or
	 * debug build, and that exception is printed by the catch below; on other builds a missing
	 * file is skipped silently.
	 */
	protected void loadBDLiveLoaderImages(){
		if(PlatformInfo.resourceRepo == null){
			try{
				String res = PlatformInfo.RESOURCES_PATH + "resources_bdlive.xml";
				File file = new File(res);
				if(file.exists()){
					// Set before parsing, so it stays true even if parsing throws and no
					// repository is created.
					loadingBDLiveImages = true;
					ResourceSet rsets = new ResourceSet();
					XmlLoader.load(new InputSource(new InputStreamReader(new FileInputStream(res),"UTF-8")), rsets,"");
					PlatformInfo.resourceRepo = new ResourceRepository( rsets); 
					PlatformInfo.resourceRepo.setCacheEnabled(false);
				}else if(PlatformInfo.isOnPC || PlatformInfo.DEBUG_BUILD){
					throw new Exception("ERROR resources_bdlive.xml IS MISSING FROM PROJECT !!!!!!!!!!");		// Flag an error
				}

			}catch(FileNotFoundException e){
				e.printStackTrace();
			}catch(SAXException se){
				se.printStackTrace();
			}catch (IOException e){
				e.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Any exception is only printed; if the repository is already null, flush throws, the
	 * exception is printed, and loadingBDLiveImages keeps its value.
	 */
	protected void unloadBDLiveLoaderImages(){
		try{
			PlatformInfo.resourceRepo.flush();
			PlatformInfo.resourceRepo = null;
			loadingBDLiveImages = false;
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Two paths. With no repository yet, a first load builds one from the common or UHD resource
	 * file. With a repository present, the language-specific file is loaded and replaces it. Both
	 * fall back to resources_eng.xml and then resources.xml when the chosen file is missing. Parse
	 * and I/O exceptions are only logged, and a repository is still built from whatever the
	 * ResourceSet holds.
	 */
	protected void loadResources() {
		if(PlatformInfo.resourceRepo == null) {		
			ResourceSet rsets = new ResourceSet();
			try{
				String res;
				// UHD discs normally load the common composites file; with resume data the UHD
				// resources are prepared first and the language-specific file is used instead.
				if(AppSettings.IS_UHD) {
					res = PlatformInfo.RESOURCES_PATH+"resources_common_composites.xml";
					if(AppSettings.IS_UHD && DiscInfo.hasResumeData()) {
						MenuUtils.prepareUhdResources();
						res = PlatformInfo.RESOURCES_PATH+"resources" + MenuUtils.getLanguageSuffix() +".xml";
					}
				} 
				else res = MenuUtils.getCommonResourcesName();
				File file = new File(res);
				if(file.exists()){
					XmlLoader.load(new InputSource(new InputStreamReader(new FileInputStream(res),"UTF-8")), rsets,"");
				} else{
					String resEng=PlatformInfo.RESOURCES_PATH+"resources_eng.xml";
					file = new File(resEng);
					if(file.exists()){
						XmlLoader.load(new InputSource(new InputStreamReader(new FileInputStream(PlatformInfo.RESOURCES_PATH+"resources_eng.xml"),"UTF-8")), rsets,"");
					}
					else{
						XmlLoader.load(new InputSource(new InputStreamReader(new FileInputStream(PlatformInfo.RESOURCES_PATH+"resources.xml"),"UTF-8")), rsets,"");
					}
				}
			}
			catch(FileNotFoundException e) {
				Logger.log("Exception while loading FileNotFoundException", 9000);
				e.printStackTrace();
			}
			catch(SAXException se) {
				se.printStackTrace();
				Logger.log("Exception while loading SAXException"+se.getMessage(), 9000);
			}
			catch (IOException e) {
				e.printStackTrace();
				Logger.log("Exception while loading IOException"+e.getMessage(), 9000);
			}
			catch (Exception e) {
				e.printStackTrace();
				Logger.log("Exception while loading Exception"+e.getMessage(), 9000);
			}
			
			// Composites are sorted before the repository is built; the reload path below builds
			// its repository without this sort.
			Arrays.sort(rsets.composite, new CompositeComparator(this));
			PlatformInfo.resourceRepo = new ResourceRepository(rsets,"loader"); 
			// Caching is turned on only when assets are ready on a non-UHD disc; otherwise the
			// loading menu is shown and the cache stays off.
			if(ResourceFlags.assetsReady && !AppSettings.IS_UHD)
			{
				PlatformInfo.resourceRepo.setCacheEnabled(true);
			}else{
				EventDispatcher.getInstance().show(MenuButtonIds.LOADING_MENU, null, null);
				PlatformInfo.resourceRepo.setCacheEnabled(false);				
			}
			// UHD loading is finished only after the new repository is in place.
			if(AppSettings.IS_UHD) MenuUtils.finishUhdLoad();
		}
		else {
			// Reload path: the language suffix picks the file, e.g. suffix "_spa" gives
			// RESOURCES_PATH + "resources_spa.xml".
			ResourceSet rsets = new ResourceSet();
			try{
				String res = MenuUtils.getLanguageSuffix();
				res = PlatformInfo.RESOURCES_PATH+"resources"+res+".xml";
				File file = new File(res);
				if(file.exists()){
					XmlLoader.load(new InputSource(new InputStreamReader(new FileInputStream(res),"UTF-8")), rsets,"");
				} else{
					String resEng=PlatformInfo.RESOURCES_PATH+"resources_eng.xml";
					file = new File(resEng);
					if(file.exists()){
						XmlLoader.load(new InputSource(new InputStreamReader(new FileInputStream(PlatformInfo.RESOURCES_PATH+"resources_eng.xml"),"UTF-8")), rsets,"");
					}
					else{
						XmlLoader.load(new InputSource(new InputStreamReader(new FileInputStream(PlatformInfo.RESOURCES_PATH+"resources.xml"),"UTF-8")), rsets,"");
					}
				}
			}
			catch(FileNotFoundException e) {
				Logger.log("Exception while loading FileNotFoundException", 9000);
				e.printStackTrace();
			}
			catch(SAXException se) {
				se.printStackTrace();
				Logger.log("Exception while loading SAXException"+se.getMessage(), 9000);
			}
			catch (IOException e) {
				e.printStackTrace();
				Logger.log("Exception while loading IOException"+e.getMessage(), 9000);
			}
			catch (Exception e) {
				e.printStackTrace();
				Logger.log("Exception while loading Exception"+e.getMessage(), 9000);
			}
			// The old repository is flushed only after the new set has been parsed, so it stays in
			// use during the parse and is then replaced.
			PlatformInfo.resourceRepo.flush();
			PlatformInfo.resourceRepo = null;
			PlatformInfo.resourceRepo = new ResourceRepository(rsets,"loader"); 
			// Unlike the first-load path, this test does not look at IS_UHD.
			if(ResourceFlags.assetsReady)
			{
				PlatformInfo.resourceRepo.setCacheEnabled(true);
			}else{
				EventDispatcher.getInstance().show(MenuButtonIds.LOADING_MENU, null, null);
				PlatformInfo.resourceRepo.setCacheEnabled(false);				
			}
		}
		
		// For trivia discs the trivia model is filled after either path. If the language-specific
		// trivia file is missing, trivia_eng.txt is used; nothing is filled when no trivia screen
		// is registered.
		if(AppSettings.TEMPLATE_TYPE==7){
			// Fill the trivia model for trivia discs
			TriviaMenu controllerTriviaMenu =null;
			Screen triviaScreen=  EventDispatcher.getInstance().getScreen(MenuButtonIds.TRIVIA_MENU);
			if(triviaScreen!=null){
				String triviaFilePath=MenuUtils.getTriviaFilePath();
				File file=new File(triviaFilePath);
				if(!file.exists()){
					triviaFilePath=PlatformInfo.RESOURCES_PATH+"trivia_eng.txt";
				}
				controllerTriviaMenu=(TriviaMenu)triviaScreen.getController();
				controllerTriviaMenu.fillTriviaEvents(triviaFilePath,AppSettings.NUMBER_OF_COLUMNS);
			}
		}
	}
	
	/**
	 * Tries four layer names from most to least specific and keeps the first that AssetLoader
	 * finds. For language "_spa" and region "B" the order is "chapterNames_n_spa_B",
	 * "chapterNames_n_spa", "chapterNames_n_eng", "chapterNames_n". Region "DM" becomes an empty
	 * string, so the first name ends in an underscore. Called from
	 * playbackMenu_onResourceLoadingComplete.
	 */
	protected void initChaptersText() {
	
		String region = AppSettings.currentMenuRegion;
		
		if (region.equals("DM")) 
			region = "";
		
		String lang = AppSettings.currentMenuLanguage;
		
		// Menu language "_kaz" uses the "_rus" chapter layers and "_cat" uses "_spa"; the language
		// setting itself is not changed.
		if (AppSettings.currentMenuLanguage.equals("_kaz")) {
			lang = "_rus";
		} else if (AppSettings.currentMenuLanguage.equals("_cat")) {
			lang = "_spa";
		}
		// Language and region
		AppSettings.CHAPTER_TEXT_layers = AssetLoader.findLayers("chapterNames_n" + lang+ "_"+region);
		if (AppSettings.CHAPTER_TEXT_layers == null) {
			// Language only
			AppSettings.CHAPTER_TEXT_layers = AssetLoader.findLayers("chapterNames_n" + lang);
			if (AppSettings.CHAPTER_TEXT_layers == null) {
				// English
				AppSettings.CHAPTER_TEXT_layers = AssetLoader.findLayers("chapterNames_n_eng");
				if (AppSettings.CHAPTER_TEXT_layers == null ) {
					// No language
					AppSettings.CHAPTER_TEXT_layers = AssetLoader.findLayers("chapterNames_n");
				}
			}
		}
	}

	/**
	 * Called on every state end so a key held in the previous state is not treated as still held
	 * by the current screen's controller. Does nothing when no screen is current or its controller
	 * is not a MenuController.
	 */
	protected void StopKeyHold() {
		Screen currScreen = EventDispatcher.getInstance().getCurrentScreen();
		if ( currScreen == null) return;
		BaseScreen screenController = (BaseScreen) currScreen.getController();
		if ( screenController instanceof MenuController){
			// Reset cached held keys on screen change
			((MenuController)screenController).resetHoldKeys();
		}
	}

	/**
	 * data is the name of the state that ended. The feature choice by audio runs before the resume
	 * check so it happens even in resume mode. In resume mode the rest is skipped unless a UHD
	 * disc is in narration mode.
	 */
	public void playbackMenu_onStateEnd(Object sender, Object data) {	
		if(AppSettings.HAS_MET_PLAYLISTS && "VAM".equals(data)) {		
			AppSettings.selectCorrectFeatureAccordingToAudio();
		}
		if(isResumeMode){
			if (!(AppSettings.NarrationMode && AppSettings.IS_UHD)) return; // In Resume Mode, Do Nothing !!!
		}
		// Remembers which content state the popup chain belongs to; ending the top menu clears it.
		if("MAIN_FEATURE".equals(data) || "VAM".equals(data) || "MENU_TRAILER".equals(data) || "INTRO_MAIN_FEATURE".equals(data)){
			MenuUtils.lastPopupState = (String)data;
		}else if("MAIN_MENU".equals(data)){
			MenuUtils.lastPopupState = null;
		}
		MenuUtils.onStateEnded();
		AppSettings.isPopupMode = false;
		// Marks a state transition in progress; playbackMenu_onStatePresented clears it when the
		// next state presents.
		AppSettings.PLAYBACK_IN_TRANSITION = true;
		Logger.debug("STATED ENDED "+data);
		StopKeyHold();
		if("ASSET_LOADER_DYN".equals(data)) {
			if(AppSettings.IS_UHD){ 
				System.err.println("Tuned Card ended");
				// The dynamic loader only advances here when its state reports completion; then it
				// advances if resources are loaded, else shows the loading menu unless it is
				// already current.
				if(AppContext.getStateMachine().getState("ASSET_LOADER_DYN").isCompleted()) {
					System.err.println("Tuned Card completed after 10 seconds");
					if (resourceLoaded) {
						AppContext.getStateMachine().advance();
					} else {
						if (!EventDispatcher.getInstance().getCurrentScreen().getId().equals(MenuButtonIds.LOADING_MENU)) {
							EventDispatcher.getInstance().show(MenuButtonIds.LOADING_MENU,null, null);
						}
					}
				}
			}
		}
		else if("ASSET_LOADER".equals(data)) {
			//-- Already Loaded.
		}
		else if("PRE_DUMMY".equals(data)) {
			// Same monitor as the loading-timer tick and the completion handler. With resources
			// loaded and automatic feature play, the default menu language goes straight to
			// MAIN_FEATURE; other languages request PRE_FEATURE_WARNINGS, and only if that request
			// returns false is MAIN_FEATURE requested. Without resources, startWhenLoad is set and
			// the loading menu shown so the completion handler can continue.
			synchronized (this) {
				if (resourceLoaded) {
					if(ResourceFlags.assetsReady) {
						EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.LOADING_MENU), null, null, false);
					}
					if(AppSettings.FEATURE_PLAY_AUTOMATICALLY) {
						if(AppSettings.CURRENT_MENU_LANGUAGE == LanguageCode.DEFAULT) {
							// Skip Warnings (PRE_FEATURE_WARNINGS) and Play 'MAIN_FEATURE'
							AppContext.getStateMachine().requestState("MAIN_FEATURE");	
						} else {  
							// IF -> Non English UI
							if(!AppContext.getStateMachine().requestState("PRE_FEATURE_WARNINGS")) {
								// No Warnings -> Play 'MAIN_FEATURE'
								AppContext.getStateMachine().requestState("MAIN_FEATURE");	
							}
						}
					} 
					else {
						AppContext.getStateMachine().advance();
					}
				}								
				else
				{
					startWhenLoad = true;
					EventDispatcher.getInstance().show(MenuButtonIds.LOADING_MENU,null, null);
				}
			}
		}
		else if ("MAIN_FEATURE".equals(data)) {		
			// The feature-time timer is closed before saving so a late tick cannot overwrite the
			// value saved here.
			closeFeatureTimeTimer();
			try {
				PlaybackSettings.setFeatureTime(currentFeatureTime);
			}
			catch (Exception ex) {
				Logger.log("Save Failed ", 50);
			}
			MenuSound.setSoundEnabled(AppSettings.tempMenuSound);
			// While a stream selection is pending, lastState and the open menus are left alone so
			// the selection can resume.
			if (!MenuUtils.streamSelectionPending) {	
				lastState = (String)data;				
				if(AppSettings.BLU_METER_EXIST) {
					EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.BLU_METER_MENU), null, null, false);
				}
				// Menus are closed with drawing locked so the intermediate screens are not
				// painted; closeAllMenus is used when a popup chain is open, closeMenu otherwise.
				MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
				if (!msm.getId().equals(presentation.getId())) {
					if(!"".equals(MenuUtils.getCurrentPopupId())) {
						ScreenDrawer.getInstance().lockDrawing();
						EventDispatcher.getInstance().closeAllMenus(msm,msm,"no",true);
						hidePopupFrame(); 
						ScreenDrawer.getInstance().unlockDrawing();
					}
					else {
						ScreenDrawer.getInstance().lockDrawing();
						EventDispatcher.getInstance().closeMenu(msm,msm,"no", true);
						hidePopupFrame(); 
						ScreenDrawer.getInstance().unlockDrawing();
					}				
				}
				MenuScreen ms = EventDispatcher.getInstance().getScreen(MenuButtonIds.NOTICE_MENU);
				EventDispatcher.getInstance().closeMenu(ms,ms,"no", true);				
			}
		} 
		else if( "VAM".equals(data) || "SUBS_LANG_BASED_WARNINGS".equals(data) || "INTRO_MAIN_FEATURE".equals(data) ) {
			// lastState is recorded only when a popup chain existed, so returning to the top menu
			// rebuilds it.
			MenuSound.setSoundEnabled(AppSettings.tempMenuSound);
			if(MenuUtils.menuOrder.size() > 0) {
				lastState = (String)data;
			}
			AppContext.getStateMachine().getCurrentState().getType();
			MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
			if (!msm.getId().equals(presentation.getId())) {
				ScreenDrawer.getInstance().lockDrawing();
				EventDispatcher.getInstance().closeAllMenus(msm,msm,"no",true); 
				hidePopupFrame();
				ScreenDrawer.getInstance().unlockDrawing();
			}					
		}
		else if("MENU_TRAILER".equals(data)) {
			// For MENU_TRAILER, lastState and sound are restored only when a chain exists and
			// either a VAM option is pending or the trailer state is no longer valid. Menus are
			// closed whatever the outcome.
			State stateFromStateMachine = AppContext.getStateMachine().getState((String)data);			
			if(stateFromStateMachine instanceof MenuTrailerState) {	
				MenuTrailerState state = (MenuTrailerState)stateFromStateMachine;					
				if(MenuUtils.menuOrder.size()>0) {
					if (MenuUtils.vamOptionPending || !state.isValid()){
						MenuSound.setSoundEnabled(AppSettings.tempMenuSound);
						lastState = (String)data;
					}
				}
				AppContext.getStateMachine().getCurrentState().getType();
				MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
				if (!msm.getId().equals(presentation.getId())) {
					ScreenDrawer.getInstance().lockDrawing();
					EventDispatcher.getInstance().closeAllMenus(msm,msm,"no",true);
					hidePopupFrame();
					ScreenDrawer.getInstance().unlockDrawing();
				}					
			}
		}
		else if("VAM_PLAY_ALL".equals(data)) {
			State stateFromStateMachine = AppContext.getStateMachine().getState((String)data);
			if(stateFromStateMachine instanceof VamPlayAllState) {	
				VamPlayAllState state = (VamPlayAllState)stateFromStateMachine;					
				// Note the condition differs from MENU_TRAILER: here it is no VAM option pending,
				// or the state is invalid, with no test on the chain size.
				if (!MenuUtils.vamOptionPending || !state.isValid()){
					MenuSound.setSoundEnabled(AppSettings.tempMenuSound);
					lastState = (String)data;
				}
				AppContext.getStateMachine().getCurrentState().getType();
				MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
				if (!msm.getId().equals(presentation.getId())) {
					ScreenDrawer.getInstance().lockDrawing();
					EventDispatcher.getInstance().closeAllMenus(msm,msm,"no",true);
					hidePopupFrame();
					ScreenDrawer.getInstance().unlockDrawing();
				}					
			}
		}
		else if ( StateNames.STATE_SKIP_A.equals(data) || StateNames.STATE_SKIP_B.equals(data) ) {
				// Skip states always record lastState and restore sound before closing any open
				// menus.
				MenuSound.setSoundEnabled(AppSettings.tempMenuSound);
				lastState = (String)data;
				MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
				if (!msm.getId().equals(presentation.getId())) {
						ScreenDrawer.getInstance().lockDrawing();
						EventDispatcher.getInstance().closeAllMenus(msm,msm,"no",true); 
						hidePopupFrame();
						ScreenDrawer.getInstance().unlockDrawing();
				}
		}
		else if ("RESUME".equals(data)) {
			// On UHD an active narration is stopped; non-UHD discs with resume data enter resume
			// mode and show the resume menu.
			if(AppSettings.IS_UHD) {
				if(AppSettings.NarrationMode){
					MenuUtils.stopNarration();
				}
			}
			if (!AppSettings.IS_UHD&&DiscInfo.hasResumeData()) {
				isResumeMode = true;
				EventDispatcher.getInstance().show(MenuButtonIds.RESUME_MENU, null, null);
			}
			
		}		
		else if ( "MAIN_MENU".equals(data) ) {
			// Closes the top menu's screens, all of the chain if a popup id is set, then removes
			// the chapter-next key registered at MAIN_MENU start.
			if("".equals(MenuUtils.getCurrentPopupId())) {
				MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
				if (!msm.getId().equals(presentation.getId())) {
					ScreenDrawer.getInstance().lockDrawing();
					EventDispatcher.getInstance().closeMenu(msm,msm,"no",true);
					ScreenDrawer.getInstance().unlockDrawing();
				}
			} else {
				MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
				if (!msm.getId().equals(presentation.getId())) {
					ScreenDrawer.getInstance().lockDrawing();
					EventDispatcher.getInstance().closeAllMenus(msm,msm,"no",true);
					ScreenDrawer.getInstance().unlockDrawing();
				}
			}
			KeyRegistry.getInstance().removeKey(KeyCodes.TRACK_NEXT); //Remove Chapter Next
			KeyRegistry.clear();			
		}
		else if("GALLERY".equals(data)) {
			// Removes the same six keys registered when GALLERY started.
			KeyRegistry.getInstance().removeKey(KeyCodes.TRACK_NEXT);//Remove Chapter Next
			KeyRegistry.getInstance().removeKey(KeyCodes.TRACK_PREV);//Remove Chapter Prev
			KeyRegistry.getInstance().removeKey(KeyCodes.PAUSE);
			KeyRegistry.getInstance().removeKey(KeyCodes.STILL_OFF);
			KeyRegistry.getInstance().removeKey(37);
			KeyRegistry.getInstance().removeKey(39);
			KeyRegistry.clear();
		}		
		else if("DUB_CARD".equals(data)) {
				// Makes the return to the top menu follow the after-feature path in
				// playbackListener_onMediaPresented.
				lastState = "MAIN_FEATURE";
		}
		else if("PIP".equals(data)) {
			lastState = (String)data;
			MenuSound.setSoundEnabled(AppSettings.tempMenuSound);
			MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
			if (!msm.getId().equals(presentation.getId())) {
				ScreenDrawer.getInstance().lockDrawing();
				EventDispatcher.getInstance().closeAllMenus(msm,msm,"no",true);
				ScreenDrawer.getInstance().unlockDrawing();
			}
		}
		else if("FORCED_TRAILER".equals(data)) {
			// Stops the forced-trailer popup timeout and closes the forced-trailer menu if it is
			// current.
			closePUTimer();
			MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
			if (! msm.getId().equals(presentation.getId())) {
				ScreenDrawer.getInstance().lockDrawing();
				EventDispatcher.getInstance().closeMenu(msm,msm,"no",true);
				ScreenDrawer.getInstance().unlockDrawing();
			}			
		}
		else if(!AppSettings.IS_UHD && StateNames.STATE_ULTRA_LEAD.equals(data) && !AppSettings.isBingeTemplate && AppSettings.TEMPLATE_TYPE != 3) {
			if(!PlatformInfo.isOnPC) {
				if(AppSettings.isADESButtonExists_in_ILSM){
					MenuUtils.setAdesState(2);
				}
				MenuUtils.setAdesMode(1);
			}
			EventDispatcher.getInstance().show(MenuButtonIds.ULTRA_EXIT_MENU,null, null);
			MenuUtils.resetMenus();
		}
		else if(AppSettings.IS_UHD && StateNames.STATE_ULTRA_LEAD.equals(data)) {
				if(AppSettings.NarrationMode){
					MenuUtils.stopNarration();
				}else if(isUltraPlayState(StateNames.STATE_ULTRA_LEAD) && resourceLoaded) {
					MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
					if (!msm.getId().equals(presentation.getId())) {
						ScreenDrawer.getInstance().lockDrawing();
						EventDispatcher.getInstance().closeMenu(msm,msm,"no",true);
						ScreenDrawer.getInstance().unlockDrawing();
					}
				}		
		}
		else if(AppSettings.IS_UHD && isUltraPlayState((String)data)) {
				if(resourceLoaded){
					MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
					if (!msm.getId().equals(presentation.getId())) {
						ScreenDrawer.getInstance().lockDrawing();
						EventDispatcher.getInstance().closeMenu(msm,msm,"no",true);
						ScreenDrawer.getInstance().unlockDrawing();
					}
				}
		}
		else if(AppSettings.IS_UHD && StateNames.STATE_LANGUAGE.equals(data)) {
				EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.LOADING_MENU), null, null, false);
				updateProjectLoadedMenus();
		}		
		else if("INIT_DUMMY".equals(data) && !PendingMenuQueue.getInstance().hasPending()) {
				AppContext.getStateMachine().putValue("subsSet", null);
				AppContext.getStateMachine().putValue("audioSet", null);
		}		
	}
	
    /**
     * Joins two registers into one 64-bit value: each is masked to its low 32 bits, the high one
     * is shifted left by 32 and ORed with the low one. For high = 1 and low = 5 the result is
     * 4294967301.
     */
    public long restoreFeatureTimeAfterMovieIQ() {
        // Get GPR 16(high) and 18(low) to obtain current feature time
        long high = Registers.getInstance().getGPR(16);
        high = high & 0xFFFFFFFFL;
        long low = Registers.getInstance().getGPR(18);
        low = low & 0xFFFFFFFFL;
        return high << 32 | low;
    }
	
	/**
	 * Runs only when the BD-Live resume file has a non-empty saved state. It records that state's
	 * name, handles the return from Movie IQ when register 920 holds 4, restores the feature time,
	 * marks the splash as resumed, then copies every property from the save file into the state
	 * machine and deletes the file so it is applied once.
	 */
	protected void checkBDLiveResumeCase() {
        ResumeData bdliveResumeData= ResumeData.open("res_dta.txt");
        String savedStateName=bdliveResumeData.getValue("saved-state");
       if(!ThreadUtils.isEmpty(savedStateName)) {
       	   State savedState=AppContext.getStateMachine().getState(savedStateName);
       	   BDliveResumeState=savedState.getStateName();
	       if(Registers.getInstance().getGPR(920)==4L){
	    	   handleReturnFromMovieIQ();
	       }
	       /*Init Feature Time */
		   PlaybackSettings.setFeatureTime(Long.parseLong(bdliveResumeData.getValue("feature-time")));
		   if(AppSettings.HAS_SPLASH && "1".equals(bdliveResumeData.getValue("splash_played"))) {
		   	   PlaybackSettings.setResumed(true);
		   }
	   	   Properties rawProperties = new Properties();
	   	   FileInputStream fis = null;
	   	   try{
			  fis = new FileInputStream(SaveFile.getPath());
		      rawProperties.load(fis);
		      fis.close();
		      File savedFile = new File(SaveFile.getPath());
		      if(savedFile.exists()){
		    	  // The save file is deleted right after loading, so a second call finds no file
		    	  // and only prints the resulting exception.
		    	  savedFile.delete();
		      }
		      
 		      for(Iterator iterator = rawProperties.keySet().iterator(); iterator.hasNext();) {
		          String key = (String)iterator.next();
		          AppContext.getStateMachine().putValue(key,rawProperties.get(key));
		      }	
	   		  // Marks assets as not ready so the next loadResources shows the loading menu and
	   		  // keeps caching off.
	   		  ResourceFlags.assetsReady = false;
	   	   }catch(Exception e){
	   		   e.printStackTrace();
	   	   }finally{
	   		  ResumeData.closeQuietly(fis);
	   		  bdliveResumeData.close();
	   	   }
       }
	}

	/**
	 * Restores audio and subtitle streams from registers, then reads the feature time. A time of
	 * zero or less rebuilds the after-feature popup chain the same way
	 * handleShowingMenusAfterFeatureEnds does, hides extras, and sets the resume state to DUB_CARD
	 * if valid, otherwise VAM_DISCLAIMER if valid.
	 */
	private void handleReturnFromMovieIQ() {
		//getting stream selection from MIQ
		int audioStreamNumber = (int)Registers.getInstance().getGPR(20);
		int subsStreamNumber = (int)Registers.getInstance().getGPR(22);
		boolean subFlag = Registers.getInstance().getGPR(24)==1;
		restoreStreamsFromMIQ(audioStreamNumber, subsStreamNumber, subFlag);
		//getting current time from MIQ
		long currentTime = restoreFeatureTimeAfterMovieIQ();
		if(currentTime<=0) { //only return to top menu if main feature is finished
			//Load default menus
			MenuUtils.resetMenus();
			if(AppSettings.previewsButtonID == null) {
				MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU );
				MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.tm_ExtrasButtonID);
			} else {
				boolean openMenu = false; 
				//case of exist previews button and popup menu is extras menu
				MenuController commentaryMenuController = (MenuController)(EventDispatcher.getInstance().getScreen(MenuButtonIds.COMMENTARY_MENU).getController());
				Object mapValue = commentaryMenuController.getControlInfoFromMap(AppSettings.previewsButtonID);
				String PreviewsPopupID=null;
				if(mapValue!=null) {
					PreviewsPopupID = (String)mapValue;
					mapValue = commentaryMenuController.getControlGroupFromMap(AppSettings.previewsButtonID);
					if (mapValue!=null &&  mapValue.equals("OPEN_MENU_GROUP"))
						openMenu = true;
				}
				if(openMenu) {
					MenuUtils.setPopupButton(PreviewsPopupID);
					MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU); 
					MenuUtils.menuOrder.add(MenuButtonIds.COMMENTARY_MENU); 
					MenuUtils.menuOrder.add(PreviewsPopupID); 
					MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.tm_ExtrasButtonID);
					MenuUtils.menuButtonMap.put (MenuButtonIds.COMMENTARY_MENU, AppSettings.previewsButtonID); 
				} 
				else {
					MenuUtils.setPopupButton(MenuButtonIds.COMMENTARY_MENU);
					MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU); 
					MenuUtils.menuOrder.add(MenuButtonIds.COMMENTARY_MENU); 
					MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.tm_ExtrasButtonID);
					if(AppSettings.previewsButtonID !=null)
						MenuUtils.menuButtonMap.put (MenuButtonIds.COMMENTARY_MENU, AppSettings.previewsButtonID);
					MenuUtils.setPreviewsButton(AppSettings.previewsButtonID);
				}
			}
			MenuUtils.setExtrasVisible(false);

			if(AppContext.getStateMachine().getState("DUB_CARD").isValid()){
				BDliveResumeState = "DUB_CARD";
			}else if(AppContext.getStateMachine().getState("VAM_DISCLAIMER").isValid()){
				BDliveResumeState = "VAM_DISCLAIMER";
			}			
		}
	}
	/**
	 * Finds the main playlist, then looks up the first play item's first angle. The audio register
	 * value is incremented by one before matching stream numbers, while the subtitle value is
	 * matched as read; e.g. audio register 0 matches audio stream number 1. When no stream
	 * matches, the stored value is left unchanged. Any exception is only printed.
	 */
	private void restoreStreamsFromMIQ(int audioStreamNumber,int subsStreamNumber,boolean subFlag) {
		try {			
            Iterator it = BinaryDiscData.objFromBin.plMap.keySet().iterator();
            Playlist selectedPlaylist = null;
            while(it.hasNext()) {
                   String plType = (String)it.next();
                   if(plType.equals(MediaConstants.MAIN_PLAYLIST)) {
                           selectedPlaylist = MenuUtils.getPlaylist(plType);
                           break;
                   }
            }
			audioStreamNumber+=1;
			if(selectedPlaylist!=null) {
				//get current playlist
				AudioStream[] audioStreams = selectedPlaylist.getPlayInfo().PlayItem[0].Angle[0].PrimaryAudioStream;
				SubtitleStream[] subsStreams = selectedPlaylist.getPlayInfo().PlayItem[0].Angle[0].PGtextSTStream;
				//for audio and subtitle we have to search according to id in the mpl element (number). then put the corresponding language
				for(int i=0;i<audioStreams.length;i++) {
					if(audioStreams[i].number==audioStreamNumber) {
						AppContext.getStateMachine().putValue("ADLG",audioStreams[i].language);
						break;
					}
				}			
				for(int i=0;i<subsStreams.length;i++) {
					if(subsStreams[i].number==subsStreamNumber) { 
						AppContext.getStateMachine().putValue("SDLG",subsStreams[i].language); // PGtextSTStream
						break;
					}
				}
				// A cleared subtitle flag is stored as subFlag "false" with subType "SDLG".
				if(!subFlag) {
					AppContext.getStateMachine().putValue("subFlag","false");
					AppContext.getStateMachine().putValue("subType","SDLG");
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Template-type-3 discs keep the chain unless the feature has finished; all others always
	 * reset it.
	 */
	protected void mainMenuMediaPresentedAfterFeature() {
		if(AppSettings.TEMPLATE_TYPE == 3) {		
			if (MenuUtils.isFeatureFinished()) {
				MenuUtils.resetMenus();
			}
		} else {
			MenuUtils.resetMenus();
		}            
	}
	
	/**
	 * The tick handler for the 10 ms timer started in the non-UHD ASSET_LOADER_DYN branch of
	 * playbackListener_onMediaPresented; the timer's name is this method's prefix.
	 */
	public void loaderResourcesInAnotherThread_onTimerTick(Object sender, Object data) {
		loadResources();
	}

    public static void setVAMDiscLoadingTime(int time){
		VAM_DISC_LOADING_TIMEOUT = time;
    }
	
	/**
	 * Dispatches on the current state's name rather than on data. The HDR mode is refreshed on UHD
	 * first. In resume mode only the menu state is refreshed, and the handler is replayed later by
	 * playbackMenu_onUserEvent when playback resumes.
	 */
	public void playbackListener_onMediaPresented(Object sender, Object data) {
		if (AppSettings.IS_UHD) {
			// Detect HDR Mode
			AppSettings.IS_HDR_CONVERSION_MODE = HdrController.getInstance().isHDRConversionMode() && !AppSettings.SDR_TITLE;
		}
		if(isResumeMode){
        	MenuUtils.refreshMenuState();
        	return;
        }
        String currentStateName = AppContext.getStateMachine().getCurrentState().getStateName();
        // Non-UHD dynamic loading starts the loading timer only for VAM discs or when a forced
        // trailer is valid, then loads resources from a 10 ms timer so this handler returns first.
        // Without a loading timer, playbackMenu_onResourceLoadingComplete is not held back by it.
        if(!AppSettings.IS_UHD && "ASSET_LOADER_DYN".equals(currentStateName)) {
	        if(AppSettings.IS_VAM_DISC){
				startLoadingTimer(VAM_DISC_LOADING_TIMEOUT);
			} else if (AppContext.getStateMachine().getState("FORCED_TRAILER").isValid()) {
				startLoadingTimer(8000); //Play FT till Timer (8sec) Completed.
			}
        	new Timer("loaderResourcesInAnotherThread",10, 1, false).start(presentation);
		} else if (AppSettings.IS_UHD && "RESUME".equals(currentStateName)) {
			if (DiscInfo.hasResumeData()) {
				isResumeMode = true;
				EventDispatcher.getInstance().show(MenuButtonIds.UHD_RESUME_MENU, null, null);
			}
		} else if ("ASSET_LOADER".equals(currentStateName)) {
			loadResources();
			if(!ResourceFlags.assetsReady) {
				EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.LOADING_MENU), null, null, false);
			}
			EventDispatcher.getInstance().dispatch(new Float(1f),"onResourceProgressCompleted");
			if(AppSettings.IS_UHD) {
				AppContext.getStateMachine().advance();
			}
		} else if ("MAIN_MENU".equals(currentStateName)) {
			if (lastState != null) {
				if (lastState.equals("MAIN_FEATURE")) {
					mainMenuMediaPresentedAfterFeature();
				}
				else if(AppSettings.VAM_PLAY_ALL_POST_FEATURE && lastState.equals("VAM_PLAY_ALL")) {
					State state = AppContext.getStateMachine().getState("VAM_PLAY_ALL");
					int playAllFromNextFeatureChapter = 0;
					if(state instanceof VamPlayAllState) {	 // From Menu Item, Play ALL from current Chapter
						VamPlayAllState vamPlayAllState = (VamPlayAllState)state;
						// 1 only when the state is a VamPlayAllState whose play-all was not
						// started from its button; that case is then treated like returning from
						// the feature.
						playAllFromNextFeatureChapter = vamPlayAllState.getPlayAllFromButton() ? 0:1;
					}
					if(playAllFromNextFeatureChapter == 1) {  // Jump to Next Feature Chapter after Play ALL
						mainMenuMediaPresentedAfterFeature();
					}
				}
			}
			if(!"".equals(MenuUtils.getCurrentPopupId())) {
				// Template-type-3 return from an unfinished VAM with an episode or VAM-play entry
				// in the chain: a pending retry flag is consumed once and the chain kept,
				// otherwise the chain and highlight are cleared.
				if("VAM".equals(lastState) && !AppContext.getStateMachine().getState("VAM").isCompleted() && AppSettings.TEMPLATE_TYPE == 3
						&& (MenuUtils.menuOrder.contains(EpisodeButtonIds.EPISODE_SELECTION) || MenuUtils.menuOrder.contains(MenuButtonIds.VAM_PLAY))) {
					if(MenuUtils.vamRetry) {
						MenuUtils.vamRetry = false;
					} else {
						MenuUtils.resetMenus();
						MenuUtils.clearHighlight();
					}
				} 
				else if("VAM".equals(lastState) && !AppContext.getStateMachine().getState("VAM").isCompleted() && MenuUtils.vamOptionPending){
					MenuUtils.resetMenus();
					MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU); 
					MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, "tm_PlayButton");
					MenuUtils.setPreviewsButton(null);
					MenuUtils.setPopupButton(MenuButtonIds.EXTRAS_MENU);
					MenuUtils.vamOptionPending = false; 
				}					
				// Binge non-UHD discs with sub-videos bring the extras to the top when showing the
				// chain.
				if(AppSettings.isBingeTemplate && !AppSettings.IS_UHD && AppSettings.TOPMENU_HAS_SUB_VIDEOS) {
					showMenus(true); 
				} else {
					showMenus(); 
				}
				MenuUtils.refreshButtons();	
			}
		    else if ( lastState != null && (lastState.equals("VAM") || lastState.equals("MENU_TRAILER") || lastState.equals("VAM_PLAY_ALL"))) {
	    		if(lastState.equals("MENU_TRAILER")) {
					MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU);
					MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, "tm_Previews");	
	    		} else if("VAM".equals(lastState) && !AppContext.getStateMachine().getState("VAM").isCompleted() && MenuUtils.vamOptionPending){						 
					MenuUtils.resetMenus();
					MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU); 
					MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, "tm_PlayButton");
					MenuUtils.setPreviewsButton(null);
					MenuUtils.setPopupButton(MenuButtonIds.EXTRAS_MENU);
					MenuUtils.vamOptionPending = false; 					
	    		} else {
	    			if(MenuUtils.menuButtonMap.containsKey(EpisodeButtonIds.EPISODE_SELECTION)) {
	    				MenuUtils.menuButtonMap.remove(EpisodeButtonIds.EPISODE_SELECTION);
						MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU);
						MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.tm_EpisodeSelectionBtnID);		    				
	    			} else if(AppSettings.tm_ExtrasButtonID!= null) {
						MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU);
						MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.tm_ExtrasButtonID);
						MenuUtils.setExtrasVisible(false);
	    			} else if(AppSettings.previewsButtonID != null) {
						MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU);
						MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.previewsButtonID);
	    			} 
	    		}
	    		showMenus();
	    		if(AppSettings.isBingeTemplate && !AppSettings.IS_UHD && AppSettings.TOPMENU_HAS_SUB_VIDEOS) {
					// Binge non-UHD discs with sub-videos also jump playback to the top-menu loop
					// mark.
					PlayerController.getInstance().skipToMark(MainMenuState.TopMenu_LoopMark);
	    		}  
	    	}
	        else if(MenuUtils.isFeatureFinished() && AppSettings.tm_ExtrasButtonID!=null){
	        	if(AppSettings.TEMPLATE_TYPE == 7){
					// just go to main menu
	        	}
	        	else{
	        		// Template-type-7 discs skip this and simply stay on the top menu.
	        		handleShowingMenusAfterFeatureEnds();		        		
	        	}
			} else if(AppSettings.HAS_SPLASH && !PlaybackSettings.isSplashPlayed()) {				
				// The splash timer, when it fires, ends the splash and shows the extras menu
				// unless the chapter-next key did it first.
				splashTimer.start(presentation);               	    
	    	}
	    	else if(PendingMenuQueue.getInstance().hasPending()) {
	    		PendingMenuQueue.getInstance().flushPending();
				showMenus(AppSettings.isBingeDesign);
	    	} else {
            	MessageEvent me = new MessageEvent(1);
				EventDispatcher.getInstance().show(MenuButtonIds.EXTRAS_MENU, null, me);
	    	}					
			// The chain has already been posted to the screens by now, so clearing the model and
			// lastState here only affects the next return to the top menu.
			lastState = null;
			MenuUtils.resetMenus();	
			MenuUtils.vamOptionPending = false; 
		} else if ("MAIN_FEATURE".equals(currentStateName)) {
		    // Init must run before start: init picks the entry time and creates the timer, start
		    // reads the current media time and starts it.
		    initFeatureTimeTimer();
		    startFeatureTimeTimer();
		    if(MenuUtils.isPopupOpen()) {
		    	MessageEvent me = new MessageEvent(1);
				EventDispatcher.getInstance().show(MenuButtonIds.NOTICE_MENU, null, me);		    	
		    }
		    // Opens the popup and then replaces its timer with a 4000 one, since initPUTimer stops
		    // the timer handlePopUpPressed started.
		    if(AppSettings.IS_MOD_DISC) {
		    	playbackMenu_onPopUpPressed(sender, data);
		    	initPUTimer(4000);
				startPUTimer();
		    	
		    }
			MenuUtils.vamOptionPending = false; 
		    // The key listener is added again and the stream-selection popup gets 5000 - 1500 =
		    // 3500 left, applied only if a menu is open in MAIN_FEATURE.
		    if (MenuUtils.streamSelectionPending) {
				ResourceFlags.getKeyComponent().addKeyListener( EventDispatcher.getInstance() );
				setPopupTimerToStreamSelectionTimer(1500l);
		    }
		    MenuUtils.streamSelectionPending=false;
		} else if(StateNames.STATE_SKIP_A.equals(currentStateName) || StateNames.STATE_SKIP_B.equals(currentStateName)) {
			EventDispatcher.getInstance().show(MenuButtonIds.HOLD_MENU, null, null);
		}
        else if("GALLERY_INFO".equals(currentStateName)) {
        	// The gallery menu id is one-shot: it is cleared after its menu is shown.
        	String menuId = (String)AppContext.getStateMachine().getValue("vamGalleryMenu");
        	if(menuId != null && menuId.length()>0) {
				MenuUtils.vamOptionPending = false; 
				EventDispatcher.getInstance().show(menuId, null, null);
				AppContext.getStateMachine().putValue("vamGalleryMenu", null);
        	}
        }
        else if("GALLERY".equals(currentStateName)) {
			MessageEvent me = new MessageEvent(1);
			EventDispatcher.getInstance().show(MenuButtonIds.GALLERY_MENU, null, me);				 
			MenuUtils.vamOptionPending = false; 
        }
        else if ( "VAM".equals(currentStateName) ) {
        	if(AppContext.getStateMachine().getCurrentState().getType() == 2) {
        		// Slide show
        		EventDispatcher.getInstance().show("slideshowMenu", null, null);
        	}
        }
        else if(!AppSettings.IS_UHD && StateNames.STATE_ULTRA_LEAD.equals(currentStateName)) {
        	// Binge and template-type-3 discs show the ultra exit menu when the non-UHD ultra lead
        	// presents; the other templates show it at state end.
        	if(AppSettings.isBingeTemplate || AppSettings.TEMPLATE_TYPE==3) {
        		// At the end of "ULTRA LEAD" display the transition menu
    			EventDispatcher.getInstance().show(MenuButtonIds.ULTRA_EXIT_MENU,null, null);
    			MenuUtils.resetMenus();
        	}
        }
        else if(AppSettings.IS_UHD && StateNames.STATE_ULTRA_LEAD.equals(currentStateName)) {
    			EventDispatcher.getInstance().show(MenuButtonIds.ULTRA_EXIT_MENU,null, null);
    			MenuUtils.resetMenus();
        }
        else if(AppSettings.IS_UHD && StateNames.STATE_ULTRA_PLAY.equals(currentStateName)){//After loading ULTRA Segment
			EventDispatcher.getInstance().show(MenuButtonIds.ULTRA_PLAY_MENU, null, null);
        	initUltraPlayTimer(5000);
			startUltraPlayTimer();
			MenuUtils.resetMenus();
			startWhenLoad = true;
        } 
        else if ( "FORCED_TRAILER".equals(currentStateName)) {
   			// Only the first forced trailer opens the popup automatically.
   			if(((ForcedTrailerState)AppContext.getStateMachine().getCurrentState()).isFirstTrailer()) {
	   				playbackMenu_onPopUpPressed(sender, data);
	    	}
        }
        else if(AppSettings.IS_UHD && StateNames.STATE_LANGUAGE.equals(currentStateName)){
    		changeLanguage(); // Reload Resources Project
        }
		// Runs for every state except the resume-mode early return.
		MenuUtils.refreshMenuState();
	}
	
	
	/**
	 * Three layouts. Without a previews button, only the extras menu is chained, and its screen is
	 * initialized so its controller exists before the button map is used. With a previews button
	 * mapped to OPEN_MENU_GROUP, the chain is extras, commentary, then that button's popup,
	 * appended without a reset. Otherwise the chain is reset and rebuilt as extras then
	 * commentary.
	 */
	protected void handleShowingMenusAfterFeatureEnds() {
		if(AppSettings.previewsButtonID == null) {
			if(AppSettings.TEMPLATE_TYPE == 3) {
				MenuUtils.resetMenus();	
			}
			MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU);
			// force creating the controller
			Screen mScreen = EventDispatcher.getInstance().getScreen(MenuButtonIds.EXTRAS_MENU);
			if (mScreen != null) {
				try {
					mScreen.init();
				} catch(Exception e) {
					Logger.log("Error in handleShowingMenusAfterFeatureEnds(): " + e.getMessage(), 100);
				}
			}
			MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.tm_ExtrasButtonID);
		} else {
			boolean openMenu = false; 
			MenuController commentaryMenuController = (MenuController)(EventDispatcher.getInstance().getScreen(MenuButtonIds.COMMENTARY_MENU).getController());
			Object mapValue = commentaryMenuController.getControlInfoFromMap(AppSettings.previewsButtonID);
			String PreviewsPopupID=null;
			if(mapValue!=null) {				
				PreviewsPopupID = (String)mapValue;
				mapValue = commentaryMenuController.getControlGroupFromMap(AppSettings.previewsButtonID);
				if (mapValue!=null &&  mapValue.equals("OPEN_MENU_GROUP"))
					openMenu = true;
			}
			if(openMenu) {
				MenuUtils.setPopupButton(PreviewsPopupID);
				MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU); 
				MenuUtils.menuOrder.add(MenuButtonIds.COMMENTARY_MENU); 
				MenuUtils.menuOrder.add(PreviewsPopupID); 
				MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.tm_ExtrasButtonID);
				MenuUtils.menuButtonMap.put (MenuButtonIds.COMMENTARY_MENU, AppSettings.previewsButtonID); 
			} 
			else {
				MenuUtils.resetMenus();
				MenuUtils.setPopupButton(MenuButtonIds.COMMENTARY_MENU);
				MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU); 
				MenuUtils.menuOrder.add(MenuButtonIds.COMMENTARY_MENU); 
				MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.tm_ExtrasButtonID);
				if(AppSettings.previewsButtonID !=null)
					MenuUtils.menuButtonMap.put (MenuButtonIds.COMMENTARY_MENU, AppSettings.previewsButtonID);
				MenuUtils.setPreviewsButton(AppSettings.previewsButtonID);

			}
					
		}
			
		// Shown once the chain is built; extras visibility is turned off afterwards.
		showMenus();					
		MenuUtils.setExtrasVisible(false);
	}

	/**
	 * The rate is read before any menu is closed. A 3D sequence reset happens only for timeouts at
	 * normal speed. Menus are closed only if one is open and a screen is current, with drawing
	 * locked: all of them when a warning is shown and no warning message is enabled, otherwise the
	 * current screen is re-shown with "no".
	 */
	public void closePUMenus(boolean timeoutCaused) {
		ScreenDrawer sd = ScreenDrawer.getInstance();
		float playbackRate = playbackController.getRate();
		if(AppSettings.CAN_PLAY_3D && timeoutCaused){
			try{
				if(playbackRate==1.0f){
					Stereo3DController.getInstance().resetSequence();
				}
			}catch(Throwable t){}
		}
		MenuScreen msm = EventDispatcher.getInstance().getCurrentScreen();
		if (MenuUtils.isMenuOpen() && msm!=null) {
			sd.lockDrawing();
			if ( MenuUtils.isWarningShown() && !warningPopupMessageEnabled){
				EventDispatcher.getInstance().closeAllMenus(msm,msm,"no",true);					
			} else {
				warningPopupMessageEnabled = false;
				EventDispatcher.getInstance().show(EventDispatcher.getInstance().getCurrentScreen(),"no", true);
			}
			State currentState = AppContext.getStateMachine().getCurrentState();
			// On non-UHD feature playback, a current BLU_METER_ALT screen is replaced by
			// BLU_METER_MENU.
			if(!AppSettings.IS_UHD && currentState != null &&AppSettings.BLU_METER_EXIST){
				if(currentState.getStateName().equals("MAIN_FEATURE")) {
					if(!EventDispatcher.getInstance().getCurrentScreen().getId().equals(MenuButtonIds.BLU_METER_MENU)
						&& EventDispatcher.getInstance().getCurrentScreen().getId().equals(MenuButtonIds.BLU_METER_ALT)){
						EventDispatcher.getInstance().show(MenuButtonIds.BLU_METER_MENU, null, null);					
					}
				}
			}
			// A PlaybackMark is sent to the presentation before drawing is unlocked; a rate of 0
			// additionally gets a restart event after the unlock.
			PlaybackMark event = new PlaybackMark();
			EventDispatcher.getInstance().dispatch(presentation,event);
			sd.unlockDrawing();
			if(playbackRate==0.0f) {
				EventDispatcher.getInstance().dispatch(presentation,new PlaybackRestartEvent());
			}
		}
	}



	/**
	 * Hides the frame and deactivates the overlay only while the overlay is active, and unlocks
	 * drawing between the two steps.
	 */
	protected void hidePopupFrame() {
		if(videoFrame == null) return;
		VideoOverlay videoOverlay = VideoOverlay.getInstance();
		if (videoOverlay.isActive()) videoFrame.setVisible(false);
		ScreenDrawer.getInstance().unlockDrawing();
		if (videoOverlay.isActive()) videoOverlay.deactivate();
	}

	
	/**
	 * Runs under this object's monitor, shared with the loading-timer tick. Chapter text is set up
	 * and the two-second retry stopped first. On UHD, resourceLoaded becomes true only with resume
	 * data, a loaded ultra segment or a JPN-only disc; non-UHD discs always set it.
	 */
	public void playbackMenu_onResourceLoadingComplete(Object sender, Object data){
	    synchronized(this) {
	    	initChaptersText();
	    	stopLoadingTimer_2_seconds();
	    	if (AppSettings.IS_UHD) {
	    		if (DiscInfo.hasResumeData()) {
	    			resourceLoaded = true;
	    		} else if (MenuUtils.ultraSegment != null) {
		    		resourceLoaded = true;
		    		// Continues a waiting ultra play only if no ultra-play timer is running.
		    		// Stages 0 and 1 resume and direct-play with a countdown, stage 2 goes to the
		    		// top menu; the stage is then set to -1 so this happens once.
		    		if(startWhenLoad && (ultraPlayTimer==null || !ultraPlayTimer.isRunning())) {
	    				removeBlackScreenControl();
						if(MenuUtils.ultraStage == 0 || MenuUtils.ultraStage==1) {
							PlaybackSettings.setResumed(true);
							PlaybackSettings.setDirectPlay(true);
							MenuUtils.startCountdown();
			    		}
						else if ( MenuUtils.ultraStage == 2) {
							AppContext.getStateMachine().requestState("MAIN_MENU");
						}
		    			MenuUtils.ultraStage = -1;
		    		}
	    		} else if (AppSettings.JPN_DISC_ONLY) {
	    			resourceLoaded = true;
	    		}
	    	} else {
	    		resourceLoaded = true;
				// Without dynamic loading, the top menu is forced here and execution still
				// continues to the checks below.
				if(!AppSettings.DynammicLoading){
					EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.LOADING_MENU), null, null, false);
					AppContext.getStateMachine().forceState("MAIN_MENU");
				}
	    	}
			// While the loading timer runs, its tick does the advancing instead.
			if(loadTimer!=null && loadTimer.isRunning()) {
				// Do not advance while the load timer is running
				return;
			}
			if(AppSettings.IS_UHD) {	
				if(AppSettings.NarrationMode){
					AppSettings.NarrationMode = false;
					EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.LOADING_MENU), null, null, false);
				}
			} else {
				if(ResourceFlags.assetsReady)
					EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.LOADING_MENU), null, null, false);
				// A failed or pending load stops the loading timer (only on failure), clears the
				// chain and forces the top menu, returning before previousState is cleared.
				if(MenuUtils.loadFailed || MenuUtils.loadPending) {
					if(MenuUtils.loadFailed) {
						stopLoaderTimer();
					}
					//Flush previous content
					MenuUtils.resetMenus();
					AppContext.getStateMachine().forceState("MAIN_MENU");
					return;
				}
				AppContext.getStateMachine().advance();
			}
			AppContext.getStateMachine().putValue("previousState",null);
	    }
	}


	/**
	 * Stops any previous timer so two never run at once, but does not start the new one;
	 * startPUTimer must follow.
	 */
	private void initPUTimer(long milliseconds) {
		if( pop_Timer != null ) pop_Timer.stop();
		pop_Timer = new Timer("pop_Timer", milliseconds, 1, false);
	}
	
	private void startPUTimer() {
		if( pop_Timer != null ) pop_Timer.start(presentation);
	}
	
	/**
	 * Safe to call repeatedly: the field is nulled, so later stop calls and startPUTimer do
	 * nothing until initPUTimer runs again.
	 */
	public void closePUTimer() {
		if( pop_Timer != null ) {
			pop_Timer.stop();
			pop_Timer = null;
		}
	}
	
	// Timer for AutoMatic Jump/SKIP to Play Resources
	private void initUltraPlayTimer(long milliseconds) {
		// Clears any running ultra-play timer first so only one can fire.
		closeUltraPlayTimer();
		ultraPlayTimer = new Timer("ultraPlayTimer", milliseconds, 1, false);
	}
	
	private void startUltraPlayTimer() {
		if( ultraPlayTimer != null ) ultraPlayTimer.start(presentation);
	}
	
	public void closeUltraPlayTimer() {
		if( ultraPlayTimer != null ) {
			ultraPlayTimer.stop();
			ultraPlayTimer = null;
		}
	}
	
	

	/**
	 * Acts only when the presentation is visible and a popup timer exists. With a menu open in
	 * MAIN_FEATURE the timer is replaced by a fresh DEFAULT_TIMEOUT one; otherwise the same timer
	 * object is restarted.
	 */
	protected void resetPUTimer() {
		synchronized (this) {
			System.err.println("resetPUTimer");
			if(presentation.isVisible() && pop_Timer !=null) {
				pop_Timer.stop();
				String currentState = AppContext.getStateMachine().getCurrentState().getStateName();
				if(MenuUtils.isMenuOpen() && "MAIN_FEATURE".equals(currentState)) {
					initPUTimer(DEFAULT_TIMEOUT);
				}
				startPUTimer();
			}
		}
	}
	
	/**
	 * On the forced-trailer menu the timeout raises a PopupOpenEvent instead of closing; other
	 * menus are closed and the timer dropped.
	 */
	public void pop_Timer_onTimerTick(Object sender, Object data) {
		if(AppSettings.isPopupMode && MenuUtils.isMenuOpen()){
			if (EventDispatcher.getInstance().getCurrentScreen().getId().equals(MenuButtonIds.FORCED_TRAILER_MENU)) {
				PopupOpenEvent me = new PopupOpenEvent();
				EventDispatcher.getInstance().dispatch(presentation, me);
			} else {
				closePUMenus(true);
				closePUTimer();
			}
		}
	}
	
	/**
	 * Picks the entry time: the saved feature time on the first run (current time 0), otherwise
	 * the time from the last run. For example a previous run ending at 5000 gives an entry time of
	 * 5000 for the next run.
	 */
	private void initFeatureTimeTimer(){
	    if( featureTimeTimer != null ) {
	    	featureTimeTimer.stop();
	    	featureTimeTimer = null;
	    }
	    if(currentFeatureTime==0L) {
	    	// use the saved feature time if there is one
	    	entryFeatureTime = PlaybackSettings.getSavedFeatureTime();
	    } else {
	    	entryFeatureTime = currentFeatureTime;
	    }
	    currentFeatureTime = 0L;
		featureTimeTimer = new Timer("featureTimeTimer", 1000, -1, false);
	}
	
	private void startFeatureTimeTimer() {
	    if( featureTimeTimer != null ) {
	    	currentFeatureTime = playbackController.getMediaTime();
	    	featureTimeTimer.start(presentation);
	    }
	}
	
	public void closeFeatureTimeTimer() {
		if( featureTimeTimer != null ) {
			featureTimeTimer.stop();
			featureTimeTimer = null;
		}
	}
	
	/**
	 * Stores the media time only in MAIN_FEATURE and only for a reading above 0 that differs from
	 * both the entry and prefetch times. With entry 5000, a reading of 5000 is skipped and 6000 is
	 * stored and saved. Exceptions are silently dropped.
	 */
	public void featureTimeTimer_onTimerTick(Object sender, Object data) {
		try {
			long mTime = playbackController.getMediaTime();
			String currentState = AppContext.getStateMachine().getCurrentState().getStateName();
			if(!currentState.equals("MAIN_FEATURE")) return;
			if(mTime > 0 && entryFeatureTime != mTime && mTime!=prefetchTime) { 
				currentFeatureTime = mTime;			
				PlaybackSettings.setFeatureTime(currentFeatureTime);	
			}
		} catch(Exception ex){
		}
	}
	
	/**
	 * data must be an AWT KeyEvent. Keys go to onKeyPressed first, then UHD query keys, then debug
	 * keys on debug builds: in KeyEvent, 51 to 56 are VK_3 to VK_8, used here for stream logging,
	 * two message menus, the error menu, and 3D sequence up and down.
	 */
	public void playbackMenu_onKeyPressed(Object sender, Object data) {
		onKeyPressed(sender, data);
		
		if (AppSettings.IS_UHD) {
			int keyCode= ((KeyEvent)data).getKeyCode();
	        if (AppSettings.ENABLE_QUERY && keyCode == KeyCodes.QUERY_REGISTERS) {
	            HdrController.getInstance().queryRegisters();
	        }
	        if (AppSettings.ENABLE_QUERY && keyCode == KeyCodes.TOGGLE_HDR) {
	        	AppSettings.IS_HDR_CONVERSION_MODE = !AppSettings.IS_HDR_CONVERSION_MODE;
	        }
		}

		if(PlatformInfo.DEBUG_BUILD && ((KeyEvent)data).getKeyCode() == 51) {
			boolean subsFlag = Registers.getInstance().isSubsFlagSet();
			SubtitleStream currSubsStream = getCurrentSubsStream();
			AudioStream currAudioStream = getCurrentAudioStream();
			String currPlaylist = getCurrentPLName();
			if(currPlaylist!=null) {
				Logger.log("Playlist: " + currPlaylist, PlatformInfo.minLogLevel+1);
			}
			if(currSubsStream!=null) {
				Logger.log("Subs: " + currSubsStream.name + " , ID: " + currSubsStream.number + " , Lang: " + currSubsStream.language, PlatformInfo.minLogLevel+1);
				Logger.log("Subs Flag: " + subsFlag , PlatformInfo.minLogLevel+1);
			}
			if(currAudioStream!=null) {
				Logger.log("Audio: " + currAudioStream.name + " , ID: " + currAudioStream.number + " , Lang: " + currAudioStream.language, PlatformInfo.minLogLevel+1);
			}			
		} else if(PlatformInfo.DEBUG_BUILD && ((KeyEvent)data).getKeyCode() == 52){
			EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.BDLIVE_DEBUG_MENU), null, null, false);					
				
				// Cycles through the error codes; for the eight-entry table, index 7 wraps back to
				// 0.
				int errorId = errorCodesArray[bdliveMsgIndex];
								
				MessageEvent me = new MessageEvent(0, null, MenuUtils.createMessage(errorId,1));
				EventDispatcher.getInstance().post(MenuButtonIds.BDLIVE_DEBUG_MENU, me);
				if (bdliveMsgIndex == errorCodesArray.length - 1) {
					bdliveMsgIndex = 0;
				} else {
					++bdliveMsgIndex;
				}

		} else if(PlatformInfo.DEBUG_BUILD && ((KeyEvent)data).getKeyCode() == 53){
			EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.MMP_MSG_MENU), null, null, false);					
			int errorId = errorCodesArray[mmpMsgIndex];
			MessageEvent me = new MessageEvent(0, null, MenuUtils.createMessage(errorId,0));
			EventDispatcher.getInstance().post(MenuButtonIds.MMP_MSG_MENU, me);
			if (mmpMsgIndex == errorCodesArray.length - 1) {
				mmpMsgIndex = 0;
			} else {
				++mmpMsgIndex;
			}
		} else if( PlatformInfo.DEBUG_BUILD && ((KeyEvent)data).getKeyCode() == 54){
			
			Screen msm = EventDispatcher.getInstance().getCurrentScreen();
			// The error-menu key toggles: closes the menu if current, otherwise posts the same
			// error message.
			if (msm == EventDispatcher.getInstance().getScreen(MenuButtonIds.ERROR_MENU))
				 EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.ERROR_MENU), null, null, false);
			else {
				MessageEvent me = new MessageEvent(0, null, MenuUtils.createMessage(-10,0));
				EventDispatcher.getInstance().post(MenuButtonIds.ERROR_MENU, me);
			}
		}
		if (PlatformInfo.DEBUG_BUILD && AppSettings.CAN_PLAY_3D && ((KeyEvent)data).getKeyCode() ==55){
			try{
				int currSq = Stereo3DController.getInstance().getSequenceId();
				Logger.log("Current Sequence ID "+currSq,PlatformInfo.minLogLevel+1);
				Logger.log("Setting Sequence ID to "+(currSq+1), PlatformInfo.minLogLevel+1);
				Stereo3DController.getInstance().setSequenceId(currSq+1);
			}catch(Throwable t){}
		}
		if (PlatformInfo.DEBUG_BUILD && AppSettings.CAN_PLAY_3D && ((KeyEvent)data).getKeyCode() ==56){
			try{
				int currSq = Stereo3DController.getInstance().getSequenceId();
				Logger.log("Current Sequence ID "+currSq,PlatformInfo.minLogLevel+1);
				Logger.log("Setting Sequence ID to "+(currSq-1), PlatformInfo.minLogLevel+1);
				Stereo3DController.getInstance().setSequenceId(currSq-1);
			}catch(Throwable t){}
		}
		State state = AppContext.getStateMachine().getCurrentState();
   		// During a forced trailer with no menu open, the arrow keys (KeyEvent codes 37 to 40,
   		// VK_LEFT, VK_UP, VK_RIGHT, VK_DOWN) open the popup.
   		if("FORCED_TRAILER".equals(state.getStateName())) {
   			int keyCode = ((KeyEvent)data).getKeyCode();
   			if(!MenuUtils.isMenuOpen()){
   				if(keyCode==37||keyCode==39||keyCode==38||keyCode==40){
   					// Dont Skip Forced Trailer.
               		playbackMenu_onPopUpPressed(sender, data);
   				}
   			}
   		}
   		else if(AppSettings.IS_UHD && MenuUtils.hasUltraMenu()) {
   			int keyCode = ((KeyEvent)data).getKeyCode();
   			if(!MenuUtils.isMenuOpen()){
	   			String currentStateName = state.getStateName();
	   			if( !"MAIN_FEATURE".equals(currentStateName)
	   					&& !"INTRO_MAIN_FEATURE".equals(currentStateName) 
	   					&& !"VAM".equals(currentStateName) 
	   					&& !"SUBS_LANG_BASED_WARNINGS".equals(currentStateName)
	   					&& !"VAM_PLAY_ALL".equals(currentStateName)
	   					&& !"MENU_TRAILER".equals(currentStateName)) {
		   				if("FORCED_TRAILER".equals(currentStateName)) {
	   						if(keyCode==38 || keyCode==40|| keyCode==37 || keyCode==39){
	   							playbackMenu_onPopUpPressed(sender, data);
		            		}
		   				}
		   			}
		   		}
		}
    }
	
	/**
	 * Finds the playing playlist in disc 0 and returns the first play item's primary audio stream
	 * whose number matches the register; null when nothing matches or any exception occurs.
	 */
	public AudioStream getCurrentAudioStream() {
		try {	
			int audioStreamNumber = Registers.getInstance().getAudioStreamNumber();
			int playlistID = PlayerController.getInstance().getPlaylist();
			PlayListInfo[] plInfos = BinaryDiscData.objFromBin.Disc[0].PlayList;
			for(int i=0;i<plInfos.length;i++)
			{
				if(plInfos[i].id == playlistID)
				{
					AudioStream[] audStreams = plInfos[i].PlayItem[0].Angle[0].PrimaryAudioStream;
					for(int j=0;j<audStreams.length;j++)
					{
						if(audStreams[j].number == audioStreamNumber)
						{
							return audStreams[j];
						}
					}							
				}
			}			
		}
		catch (Exception e) {e.printStackTrace();}
		return null;
	}
	
	/**
	 * Same lookup as getCurrentAudioStream for subtitle streams, matched against the subtitle
	 * register.
	 */
	public SubtitleStream getCurrentSubsStream() {
		try {	
			int subsStreamNumber = Registers.getInstance().getSubtitleStreamNumber();
			int playlistID = PlayerController.getInstance().getPlaylist();
			PlayListInfo[] plInfos = BinaryDiscData.objFromBin.Disc[0].PlayList;
			for(int i=0;i<plInfos.length;i++)
			{
				if(plInfos[i].id == playlistID)
				{
					SubtitleStream[] subStreams = plInfos[i].PlayItem[0].Angle[0].PGtextSTStream;
					for(int j=0;j<subStreams.length;j++)
					{
						if(subStreams[j].number == subsStreamNumber)
						{
							return subStreams[j];
						}
					}							
				}
			}
		}
		catch (Exception e) {e.printStackTrace();}
		return null;
	}


	/**
	 * Uses the index of the current disc when the set has several, otherwise disc 0; returns null
	 * when the playlist id is not found.
	 */
	public String getCurrentPLName() {
      int discIndex = 0;
      if(AppSettings.HAS_MULTIPLE_DISCS){
         discIndex = BinaryDiscData.objFromBin.getDiscIndex(PlatformInfo.DISC_ID);
      }
		try {
			int playlistID = PlayerController.getInstance().getPlaylist();
			PlayListInfo[] plInfos = BinaryDiscData.objFromBin.Disc[discIndex].PlayList;
			for(int i=0;i<plInfos.length;i++)
			{
				if(plInfos[i].id == playlistID)
				{
					return plInfos[i].name;				
				}
			}
		}
		catch (Exception e) {e.printStackTrace();}
		return null;
	}
	

	/**
	 * Runs under this object's monitor. If resources are not loaded, stage 0 and the black screen
	 * make playbackMenu_onResourceLoadingComplete start playback once they are.
	 */
	public void ultraPlayTimer_onTimerTick(Object sender, Object data) {
		synchronized (this) {
	           if (resourceLoaded) {
	   				UltraPlayStartEvent e = new UltraPlayStartEvent();
	       			EventDispatcher.getInstance().dispatch(presentation, e);
	           }					
				else{
					//Remove Ultra Menu, Show Black Screen, Wait 'resourceLoaded' .
					MenuUtils.ultraStage = 0;
					createBlackScreenControl(presentation);
					ScreenDrawer.getInstance().repaint();
				}
			}						
	}
	
	/**
	 * Template-type-7 discs ignore these keys. In popup mode a handled key restarts the popup
	 * timeout. On non-UHD forced trailers, Enter (KeyEvent code 10) opens the popup unless the
	 * forced-trailer menu is moving to the next trailer, in which case that flag is consumed
	 * instead.
	 */
	protected void onKeyPressed(Object sender, Object data) {
		if(AppSettings.TEMPLATE_TYPE==7) return;
    	if (AppSettings.isPopupMode && MenuUtils.handleKey(presentation, data)) {
        	resetPUTimer();
    	}
    	String currentStateName = AppContext.getStateMachine().getCurrentState().getStateName();
    	if(!AppSettings.IS_UHD && !MenuUtils.isMenuOpen() && currentStateName.equals("FORCED_TRAILER")) {
    		if(((KeyEvent)data).getKeyCode() == 10) {
    			PopupBaseMenu pbm = (PopupBaseMenu)EventDispatcher.getInstance().getScreen(MenuButtonIds.FORCED_TRAILER_MENU).getController();
    			if (pbm != null && pbm.isTransitioningNextTrailer) {
    				pbm.isTransitioningNextTrailer = false;
    			} else {
    				playbackMenu_onPopUpPressed(sender, data);
    			}
    		}
    	}
    	if (	AppSettings.IS_UHD && 
    			isUltraPlayState(currentStateName) &&
    			(((KeyEvent)data).getKeyCode()==37 
	    			|| ((KeyEvent)data).getKeyCode()==39
					|| ((KeyEvent)data).getKeyCode()==38 
					|| ((KeyEvent)data).getKeyCode()==40)){
    		// In ultra play, an arrow key restarts the ultra-play timer with 10000, twice the
    		// first delay.
    		closeUltraPlayTimer();
        	initUltraPlayTimer(10000);
			startUltraPlayTimer();
    	}
	}
	
	
	/**
	 * Deactivates and disables any active video overlay whenever new media starts.
	 */
	public void playbackListener_onMediaStart(Object sender, Object data) {
		VideoOverlay vo = VideoOverlay.getInstance();
		if (vo.isActive()) {
			vo.deactivate();
			vo.setEnabled(false);
		}
	}
	
	public void bkMsgTimer_onTimerTick(Object sender, Object data) {
		if(AppSettings.CAN_PLAY_3D){
			try{
				Stereo3DController.getInstance().resetSequence();
			}catch(Throwable t){}
		}
		MenuScreen ms = EventDispatcher.getInstance().getScreen(MenuButtonIds.BDLIVE_MSG_MENU);
		EventDispatcher.getInstance().closeMenu(ms,null, data, false);
		lastBKMsg = -1;
	}

	public void playbackMenu_onPopUpClosed(Object sender, Object data) {
	    closePUTimer();
	}

	/**
	 * VAM discs only toggle the popup in popup mode and skip the other checks. Otherwise the wait
	 * states refuse popups, and the rest runs while holding the BLU meter controller's monitor.
	 */
	public void playbackMenu_onPopUpPressed(Object sender, Object data) {
		String currentState = AppContext.getStateMachine().getCurrentState().getStateName(); 
	    if(AppSettings.IS_VAM_DISC) {
	    	if (AppSettings.isPopupMode) {
	    		handlePopUpPressed(currentState);
	    	}
	    	return;
	    }
		// Popups are not allowed while waiting
		if( currentState.equals(StateNames.STATE_WAIT_A) || currentState.equals(StateNames.STATE_WAIT_B) ) {
			return;
		}
		
		MenuScreen msm = EventDispatcher.getInstance().getScreen(MenuButtonIds.BLU_METER_MENU);
		synchronized (msm.getController()) {
			// A visible BLU meter is hidden and its timers stopped before the popup opens; this
			// also happens in resume mode, which then returns.
			if(EventDispatcher.getInstance().getCurrentScreen().getId().equals(MenuButtonIds.BLU_METER_MENU)) {
				if ( msm.isVisible() ) {
					msm.setVisible(false);
					ScreenDrawer.getInstance().repaint();
					((OverlayMenu)msm.getController()).stopTimers();
				}
			}
			if(isResumeMode) {
		       	return;
		    }
			if("VAM".equals(currentState) && MenuUtils.getVamGalleryCount()>0) {
		       	AppContext.getStateMachine().requestState("GALLERY");
		       	return; 
			}
			// A running BD-Live message of kind 2 is closed before the popup is toggled.
			if (AppSettings.isPopupMode) { 
		    	if ( bkMsgTimer !=null && bkMsgTimer.isRunning()) { 
		    		if (lastBKMsg == 2) {
		    			bkMsgTimer.stop();
		    			msm = EventDispatcher.getInstance().getScreen(MenuButtonIds.BDLIVE_MSG_MENU);
		    			EventDispatcher.getInstance().closeMenu(msm,null, data, false);
		    		}
		    	}
				handlePopUpPressed(currentState);
			}
			return;			
		}
	}

	/**
	 * Toggles the popup: an open menu is closed with its timer. VAM-like states open nothing
	 * unless a VAM popup menu exists. The timeout is 5000 for forced trailers and DEFAULT_TIMEOUT
	 * otherwise.
	 */
	protected void handlePopUpPressed(String currentState) {
		if(MenuUtils.isMenuOpen()) {
			closePUMenus(true);
			closePUTimer();
		} else {
			if(	("VAM".equals(currentState)||"MENU_TRAILER".equals(currentState) || "VAM_PLAY_ALL".equals(currentState) || "INTRO_MAIN_FEATURE".equals(currentState) || "SUBS_LANG_BASED_WARNINGS".equals(currentState))) {
				if(!AppSettings.VAM_POP_MENU_EXISTS) {
					return;
				}
			}
			warningPopupMessageEnabled = false;
			long timeOutMillis = DEFAULT_TIMEOUT;	
			if(AppSettings.CAN_PLAY_3D){
				try{
					Stereo3DController.getInstance().setSuspended(false);
				}catch(Throwable t){}
			}
			MessageEvent me = new MessageEvent(1);
			if("FORCED_TRAILER".equals(currentState)) {
				timeOutMillis = forcedTrailerPUTimeOut;
				EventDispatcher.getInstance().show(MenuButtonIds.FORCED_TRAILER_MENU, null, me);
			} else {
				showPopupFrame();
				// The state is read again after the frame is shown because it may have changed
				// meanwhile.
				currentState = AppContext.getStateMachine().getCurrentState().getStateName();
				// With commentary on in the feature, template-type-3 discs with a saved time show
				// extras alone; the rest open the commentary chain.
				if("MAIN_FEATURE".equals(currentState) && MenuUtils.isCommentaryOn()) {	
					if(AppSettings.TEMPLATE_TYPE==3) {
						if(PlaybackSettings.isTimeSet()) {
							EventDispatcher.getInstance().show(MenuButtonIds.EXTRAS_MENU, null, me);
						} else {
							openCommentaryMenu();
							showMenus();
						}
					} else {
						openCommentaryMenu();
					    showMenus();
					}
				}else if ("MAIN_FEATURE".equals(currentState) && AppSettings.isBingeTemplate && !AppSettings.IS_UHD ) {
					Screen bonusMenuScreen = EventDispatcher.getInstance().getScreen(MenuButtonIds.EXTRAS_MENU);
					Container container = null;
					if(bonusMenuScreen.getController() instanceof BaseMenuScreen){
						container = ((BaseMenuScreen) bonusMenuScreen.getController()).getFeatureBonusContainer();
					}
				    // Binge non-UHD features open the extras chain only when the extras controller
				    // has a feature bonus container; otherwise the extras menu is shown directly.
				    if (container != null) {
						openPUMenuAndExtras();
						showMenus();
					} else {
						EventDispatcher.getInstance().show(MenuButtonIds.EXTRAS_MENU, null, me);					
					}
				} else {
					EventDispatcher.getInstance().show(MenuButtonIds.EXTRAS_MENU, null, me);
				}
			}
			
	        initPUTimer(timeOutMillis);
	        startPUTimer();
		}				
	}
	
	/**
	 * The background is configured before the frame becomes visible, and the overlay is prepared
	 * and enabled before the repaint.
	 */
	protected void showPopupFrame() {
		if(videoFrame == null) return;
        // -- POP UP MENU CHAIN OPENING -- //
        ThemeManager.getInstance().configureBackGround();
        videoFrame.setVisible(true);					
        VideoOverlay videoOverlay = VideoOverlay.getInstance();
		videoOverlay.prepare();
		videoOverlay.setEnabled(true);
		ScreenDrawer.getInstance().repaint();
	}

	protected void openPUMenuAndExtras(){
		MenuUtils.resetMenus();
		MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU); 
		if(AppSettings.isBingeTemplate && !AppSettings.IS_UHD) {
			MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.fpu_ExtrasButtonID);
		}
	}
	
	protected void showMenus() {
		showMenus(false);
	}
	
	/**
	 * A chain of one posts a type-3 message; longer chains post type 6 with the chain length so
	 * the screens can merge. For [EXTRAS, COMMENTARY] each screen gets type 6 with 2. All posts
	 * happen with drawing locked.
	 */
	protected void showMenus(boolean bringExtrasToTop) {
		MessageEvent me = new MessageEvent(MenuUtils.getCurrentPopupId(), 3, MenuUtils.getCurrentPopupMode(), null);
		
		ScreenDrawer.getInstance().lockDrawing();
		
		int menuOrderSize = MenuUtils.menuOrder.size();
		
		if (menuOrderSize > 1) { // only merge if needed
			me = new MessageEvent(MenuUtils.getCurrentPopupId(), 6, MenuUtils.getCurrentPopupMode(), new Integer(menuOrderSize));
		}
		
		for (int i = 0; i < menuOrderSize; i++){
			String menuId = (String)MenuUtils.menuOrder.get(i);

			if (i == MenuUtils.menuOrder.size() - 1) {
				if ( lastState != null && (lastState.equals("VAM")
						|| lastState.equals("MENU_TRAILER")
						|| lastState.equals("VAM_PLAY_ALL"))) {
					if (!lastState.equals("VAM") || !AppContext.getStateMachine().getState("VAM").isCompleted()) { 
						if(lastState.equals("MENU_TRAILER")) {
				    		MenuTrailerState mtrs = (MenuTrailerState)AppContext.getStateMachine().getState("MENU_TRAILER");
				    		if ( !mtrs.isValid() ) {
				    			mtrs.isCompleted();
				    		}
						} else if(lastState.equals("VAM_PLAY_ALL")) {
				    		VamPlayAllState vamPAState = (VamPlayAllState)AppContext.getStateMachine().getState("VAM_PLAY_ALL");
				    		if ( !vamPAState.isValid() ){
				    			vamPAState.isCompleted();
				    		}
						}
					}			
				}
			} 
			EventDispatcher.getInstance().post(menuId, me);
			MenuUtils.menuChanged = false;
		}

		boolean selectedBonButton = false;
		
		// Bringing extras to the top selects the bonus button for longer chains, or for a single
		// extras menu only when its mapped control sits past position 2 in the bonus container.
		if(bringExtrasToTop) {
			if(MenuUtils.menuOrder.size()>1){
				MenuUtils.selectBonus();
				selectedBonButton = true;
			}else {
				String controlId = (String)MenuUtils.menuButtonMap.get(MenuButtonIds.EXTRAS_MENU);
				if(controlId!=null){
					MenuScreen extraMenuScreen = EventDispatcher.getInstance().getScreen(MenuButtonIds.EXTRAS_MENU);
					BaseMenuScreen controller = (BaseMenuScreen)extraMenuScreen.getController();
					Control ctrl = extraMenuScreen.getControl(controlId);
					Container bonusControl = controller.getFeatureBonusContainer();
					if(bonusControl != null && ctrl !=null){
						int position = MenuUtils.getControlPosition(bonusControl,ctrl);
						if(position>2){
							MenuUtils.selectBonus();
							selectedBonButton = true;

						}
					}
				}
			}
		}
		ScreenDrawer.getInstance().unlockDrawing();
		
		// After drawing is unlocked, selecting the bonus jumps to the top-menu loop mark and
		// blocks the calling thread for 1250 ms.
		if(selectedBonButton){
			PlayerController.getInstance().skipToMark(MainMenuState.TopMenu_LoopMark);
			ThreadUtils.sleep(1250);
		}
	}
	
	
	/**
	 * Eight states (MAIN_FEATURE, VAM, MENU_TRAILER, VAM_PLAY_ALL, PIP, FORCED_TRAILER,
	 * INTRO_MAIN_FEATURE and SUBS_LANG_BASED_WARNINGS) enable popup mode; every other state
	 * disables it. The transition flag set at state end is cleared first.
	 */
	public void playbackMenu_onStatePresented(Object sender, Object data) {		
		AppSettings.PLAYBACK_IN_TRANSITION = false;
		if ( "MAIN_FEATURE".equals(data) ) {
			AppSettings.isPopupMode = true;
		} else if ( "VAM".equals(data) ) {
			AppSettings.isPopupMode = true;	
		} else if ("MENU_TRAILER".equals(data)) {
			AppSettings.isPopupMode = true;
		} else if ("VAM_PLAY_ALL".equals(data)) {
			AppSettings.isPopupMode = true;
		} else if("PIP".equals(data)){
			AppSettings.isPopupMode = true;
		} else if("FORCED_TRAILER".equals(data)) {
			AppSettings.isPopupMode = true;
		}else if("INTRO_MAIN_FEATURE".equals(data)) {
			AppSettings.isPopupMode = true;
		}else if("SUBS_LANG_BASED_WARNINGS".equals(data)) {
			AppSettings.isPopupMode = true;
		}else {
			AppSettings.isPopupMode = false;
		}
	}
	
	/**
	 * UHD only. data must be a Float; its value is re-dispatched as a RateChangeEvent after the
	 * BLU meter swap.
	 */
	public void playbackListener_onRateChangeEvent(Object sender, Object data) {
		if (AppSettings.IS_UHD) {
			State currentState = AppContext.getStateMachine().getCurrentState();
			if(currentState != null &&AppSettings.BLU_METER_EXIST){
				if(currentState.getStateName().equals("MAIN_FEATURE")) {
					if(!EventDispatcher.getInstance().getCurrentScreen().getId().equals(MenuButtonIds.BLU_METER_MENU)
					&& EventDispatcher.getInstance().getCurrentScreen().getId().equals(MenuButtonIds.BLU_METER_ALT)){
						EventDispatcher.getInstance().show(MenuButtonIds.BLU_METER_MENU, null, null);					
					}
				}
			}
			float rate = ((Float)data).floatValue();
			RateChangeEvent e = new RateChangeEvent(rate);
			EventDispatcher.getInstance().dispatch(null,e);
		}
	}
	
	/**
	 * Binge non-UHD top menus waiting for a mark stop waiting once the top-menu exit mark is
	 * reached.
	 */
	public void playbackListener_onMarkReached(Object sender, Object data) {
		if(!AppSettings.isBingeTemplate || AppSettings.IS_UHD){
			return;
		}
		if(AppContext.getStateMachine().getCurrentState().getStateName().equals("MAIN_MENU")) {
			if(!AppSettings.WAIT_FOR_MARK){
				return;
			}
			PlaybackMarkEvent pme = (PlaybackMarkEvent)data;
			if(pme.getMark() ==  MainMenuState.TopMenu_ExitMark){
				Logger.log("####### MARK REACHED",99);
				AppSettings.WAIT_FOR_MARK = false;
			}
		}		
	}
	
	/**
	 * In popup mode an audio change clears the stream-selection state and restarts the popup
	 * timeout.
	 */
	public void playbackMenu_onPrimaryAudioChange(Object sender, Object data) {
		if(isResumeMode){
        	return;
        }
		if (AppSettings.isPopupMode) {
	    	MenuUtils.setStreamSelection(false, null);
	    	resetPUTimer();
		}
	}
	
	public void playbackMenu_onSubtitleChange(Object sender, Object data) {
		if(isResumeMode){
        	return;
        }
		if (AppSettings.isPopupMode) {
			resetPUTimer();
		}
	}
	
	public void playbackMenu_onSubtitleFlagChange(Object sender, Object data) {
		if(isResumeMode){
        	return;
        }
		if (AppSettings.isPopupMode) {
			resetPUTimer();
		}
	}
	
	protected Container getMainContainer() {
		return null;
	}    	

	/**
	 * Dispatches on the type of data. A resumed PlaybackStateEvent leaves resume mode and replays
	 * the media-presented logic for any state but MAIN_MENU, because that handler returned early
	 * during resume.
	 */
	public void playbackMenu_onUserEvent(Object sender, Object data){
		String currentStateName = AppContext.getStateMachine().getCurrentState().getStateName();
		if(data instanceof EmptyCallback){
			isResumeMode = false;
		}
		else if ( data instanceof PlaybackStateEvent) {
			if(((PlaybackStateEvent)data).resumed) {
				isResumeMode = false;
				if(!"MAIN_MENU".equals(currentStateName)) {
					playbackListener_onMediaPresented(null, data);
					if (  "MAIN_FEATURE".equals(currentStateName) && AppSettings.TEMPLATE_TYPE!=7  //Don't show On Player BD-TRIVIA MENU
							&& !MenuUtils.isPopupOpen() && !((PlaybackStateEvent)data).fromMenu && AppSettings.BLU_METER_EXIST) {
						EventDispatcher.getInstance().show(MenuButtonIds.BLU_METER_MENU, null, data);
					}
				}
			} else {				
				// A non-resumed playback state ends both popup mode and resume mode.
				AppSettings.isPopupMode = false;
				isResumeMode = false;
			}
		}
		else if(data instanceof PopupTimeoutEvent) {
			initPUTimer(((PopupTimeoutEvent)data).getTimeout());
			startPUTimer();
		}
		else if(data instanceof PlaybackMark) {
			if (AppSettings.isPopupMode && MenuUtils.isMenuOpen()) {
				closePUMenus(true);
				closePUTimer();
			}
		}		
		else if(data instanceof RefreshEvent){
			MenuScreen ms = EventDispatcher.getInstance().getScreen(MenuButtonIds.NOTICE_MENU);
			EventDispatcher.getInstance().closeMenu(ms,ms, null, false);
		}
		else if (data instanceof StreamSelectionEvent) {
			MenuUtils.setStreamSelection(true, (StreamSelectionEvent)data);
			if (!MenuUtils.streamSelectionPending){
				setPopupTimerToStreamSelectionTimer(0);
			}
		}
		else if(AppSettings.IS_UHD && data instanceof ExitEvent) {
			
			ScreenDrawer.getInstance().lockDrawing();
			if ("MAIN_FEATURE".equals(AppContext.getStateMachine().getCurrentState().getStateName())) {
					closePUTimer();
					EventDispatcher.getInstance().closeMenu(EventDispatcher.getInstance().getScreen(MenuButtonIds.BLU_METER_MENU), null, null, false);					
			}	
			if (!EventDispatcher.getInstance().getCurrentScreen().getId().equals(presentation.getId())) {
				EventDispatcher.getInstance().show(presentation,"no", true);
			}
			ScreenDrawer.getInstance().unlockDrawing();
			startWhenLoad = false;
			closeUltraPlayTimer();
			AppContext.getStateMachine().requestState(StateNames.STATE_LANGUAGE);
		}
		else if (AppSettings.IS_UHD && data instanceof UltraPlayEvent && !AppSettings.NarrationMode) { 
			// Exit Ultra Lead: skip to Ultra Play
			EventDispatcher.getInstance().show(presentation,data,false);
			updateProjectLoadedMenus();
			MenuUtils.releaseSegment(MenuUtils.ultraSegment);
			MenuUtils.clearSegment();
			MenuUtils.ultraSegment = MenuUtils.loadSegment(true);
			SegmentState segState = (SegmentState)AppContext.getStateMachine().getState(StateNames.STATE_ULTRA_SEGMENT);
			if(MenuUtils.canPlayUltra() && !segState.isValid()) {
				PlayerController.getInstance().skipToMark(2);
				inUltraPlaySegment = true;
				ThreadUtils.sleep(1000); //Skip Effect
				EventDispatcher.getInstance().show(MenuButtonIds.ULTRA_PLAY_MENU, null, null);
				initUltraPlayTimer(5000);
				startUltraPlayTimer();
				MenuUtils.resetMenus();
				startWhenLoad = true;
			} else {
				AppContext.getStateMachine().advance();
			}

		}
	}


	/**
	 * changingLanguage is true only for the duration of the requestState call.
	 */
	protected void changeLanguage() {
		EventDispatcher.getInstance().show(MenuButtonIds.LOADING_MENU,null, null);//Show Loading Menu
		MenuUtils.releaseSegment(MenuUtils.ultraSegment);
		MenuUtils.clearSegment();
		MenuUtils.ultraSegment = MenuUtils.loadSegment(false);			
		MenuUtils.changingLanguage = true;
		AppContext.getStateMachine().putValue("subsSet", null);
		AppContext.getStateMachine().putValue("audioSet", null);
		AppContext.getStateMachine().requestState("POST_ILSMDummy");
		MenuUtils.changingLanguage = false;
	}
	
	/**
	 * Empty here; called when the UHD language state ends and on an UltraPlayEvent.
	 */
	protected void updateProjectLoadedMenus() {
	}

	
	/**
	 * Only applies with a menu open in MAIN_FEATURE; the new timer runs for 5000 minus the time
	 * already passed, e.g. 3500 after 1500.
	 */
	private void setPopupTimerToStreamSelectionTimer(long alreadyPassedTime) {
		String currentState = AppContext.getStateMachine().getCurrentState().getStateName();
		if(MenuUtils.isMenuOpen() && "MAIN_FEATURE".equals(currentState)) {
			if( pop_Timer != null ) pop_Timer.stop();
			MenuUtils.streamSelectionFlag = true;
			initPUTimer(StreamsSelectionPUTimeOut-alreadyPassedTime);
			startPUTimer();
		}
	}
	
	/**
	 * Binge designs chain extras then commentary; others add a third commentary-extras entry
	 * mapped to null.
	 */
	protected void openCommentaryMenu() {
		MenuUtils.resetMenus();
		MenuUtils.commentaryOn = true;
		MenuUtils.menuOrder.add(MenuButtonIds.EXTRAS_MENU);
		MenuUtils.menuButtonMap.put (MenuButtonIds.EXTRAS_MENU, AppSettings.fpu_ExtrasButtonID);	
		MenuUtils.menuOrder.add(MenuButtonIds.COMMENTARY_MENU);					
		if(AppSettings.isBingeDesign){
			MenuUtils.menuButtonMap.put (MenuButtonIds.COMMENTARY_MENU, AppSettings.BINGE_commentaryButtonID);	
		}else{
			MenuUtils.menuButtonMap.put (MenuButtonIds.COMMENTARY_MENU, AppSettings.commentaryButtonID);
			MenuUtils.menuOrder.add(MenuButtonIds.COMMENTARY_EXTRAS);
			MenuUtils.menuButtonMap.put (MenuButtonIds.COMMENTARY_EXTRAS, null); 
		}
	}

	/**
	 * ULTRA_LEAD counts only after an UltraPlayEvent has set inUltraPlaySegment.
	 */
	protected boolean isUltraPlayState(String currentState) {
		if(StateNames.STATE_ULTRA_PLAY.equals(currentState)) return true;
		if(StateNames.STATE_ULTRA_LEAD.equals(currentState) && inUltraPlaySegment) return true;
		return false;
	}

}
