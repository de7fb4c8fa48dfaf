/*
 * Runs the extras list and, in binge or Pixar setups, the commentary on/off button pairs inside
 * it. onInit resolves the sflist container and strips the commentary and PIP buttons in the VAM
 * state. For each PlayerState.CommentaryTypes entry it then finds a play-with-commentary
 * container, or its VAM variant, and records its ACOM/ADLG buttons in commentaryContainers. The
 * audio-change, selection-change, OK and key-check handlers walk that list to recompute whether
 * commentary is on and re-mark the buttons. OK on a commentary container toggles commentary and
 * resumes or starts playback; other buttons go to the info, lookup-action or run-action paths.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.dvb.event.UserEvent;

public class ExtrasMenu extends MenuBase {
	protected Container sfList;
	
	protected String rightArrowID = "right_Arrow";
	protected String leftArrowID = "left_Arrow";
	protected String sfListID = "sflist";
	protected Control commButton;
	protected String commButtonID = "Commentary";
	
	protected Control pipButton;
	protected String pipButtonID = "PIPButton";
	
	/**
	 * Button ID prefixes with the commentary type appended: type "" gives "eng_ACOM_", type "X"
	 * gives "eng_ACOM_X". ACOM is the button marked active when commentary is on, ADLG when it is
	 * off.
	 */
	protected String eng_ACOM_ID ="eng_ACOM_";	
	protected String eng_ADLG_ID ="eng_ADLG_";
	protected static float normalOpacity = 1.0f;
	/**
	 * CommentaryButtons entries built by onInit, one per commentary type whose container exists.
	 */
	protected ArrayList commentaryContainers = new ArrayList();
	/**
	 * Set once any type is found only as a playVAMWithCommentary container. From then on the VAM
	 * commentary state is used for that entry, for later entries in the init loop and in the later
	 * handlers.
	 */
	protected boolean isVAMComm = false;
	
	public void extrasMenu_onInit(Object arg0, Object arg1) { 
		onInit(arg0, arg1);
	}
	
	@Override
	public void onInit(Object arg0, Object arg1)
	{
		String curStateName = AppContext.getInstance().getCurrentState().getStateName();
		
		sfList = (Container) presentation.getControl (sfListID);
		
		//reset the list on every init
		commentaryContainers.clear();
		
		//For VAM Title's Extras Menu the Comm list need to be hidden
		
		if ("VAM".equals( curStateName )){
			commButton = presentation.getControl (commButtonID);
			pipButton = presentation.getControl (pipButtonID);
			
			if ( commButton != null){
				sfList.removeControl(commButton);
			}		
			if ( pipButton != null){
				sfList.removeControl(pipButton);
			}
				
			// When the list is paged, the same buttons are also removed from the PageModel's item
			// list, so they leave both collections.
			if ((sfList instanceof ListContainer) && (((ListContainer) sfList).getModel() instanceof PageModel)) {
				PageModel m = (PageModel) ((ListContainer) sfList).getModel();
				
				if (commButton != null && m.getItems().contains(commButton)) {
					m.getItems().remove(commButton);
				}
				
				if (pipButton != null && m.getItems().contains(pipButton)) {
					m.getItems().remove(pipButton);
				}
			}
		}
		setVAMWithCommArray(sfList);
		isVAMComm = false;
		if(AppSettings.isBingeTemplate || AppSettings.StudioType == AppSettings.StudioType_Pixar){
			int i=0;
			for (i = 0; i < PlayerState.CommentaryTypes.length; i++)
			{
				// A non-empty type puts an underscore in the container suffix: type "" looks up
				// "playMovieButtonWithCommentary", type "X" looks up
				// "playMovieButtonWithCommentary_X". The button IDs append the type without an
				// underscore.
				boolean appendUnderScore = (PlayerState.CommentaryTypes[i].length() > 0);

				String suffix = appendUnderScore ? "_" + PlayerState.CommentaryTypes[i] : PlayerState.CommentaryTypes[i];
				// Get Play Container
				Container playContainer = (Container) presentation.getControl("playMovieButtonWithCommentary"+suffix);

				// Get VAM Container if Play container is not found
				if ( playContainer == null ){
					playContainer = (Container) presentation.getControl("playVAMWithCommentary"+suffix);	

					if ( playContainer!=null ){
						isVAMComm = true;
					}
				}
				
				
				
				
				boolean commentaryEnabled;
			
				if (playContainer != null)
				{
					Button acom = (Button) presentation.getControl(eng_ACOM_ID + PlayerState.CommentaryTypes[i]);
					Button adlg = (Button) presentation.getControl(eng_ADLG_ID + PlayerState.CommentaryTypes[i]);

					int coords = 0;
	            
					// Commentary counts as on for VAM entries by the VAM state. A typed entry
					// needs commentary on and the COM_TYPE attribute equal to its type, while the
					// untyped entry only needs commentary on.
					if (isVAMComm)
					{
						commentaryEnabled = MenuUtils.isVAMCommentaryOn();
					}
					else if (appendUnderScore)
					{
						String commType = (String) AppContext.getInstance().getAttribute("COM_TYPE");
						commentaryEnabled = MenuUtils.isCommentaryOn() && PlayerState.CommentaryTypes[i].equals(commType);
					}
					else
					{
						commentaryEnabled = MenuUtils.isCommentaryOn();
					}
				
					initButtonSkins( acom, adlg, commentaryEnabled, false );

					// The list focuses this container at init only when the one-shot
					// focusCommentaryOnInit flag is set, commentary is on and selectable, and the
					// entry is not VAM.
					if (commentaryEnabled  && MenuUtils.focusCommentaryOnInit == true && !isVAMComm && MenuUtils.isCommentarySelectable() == true)
					{
						getMainContainer().setSelectedControl(playContainer);
					}
					
					 // The x positions must differ by under 10, e.g. 100 and 106 differ by 6 and
					 // pass, while 100 and 112 do not.
					 if (adlg != null && acom != null && Math.abs( adlg.getX() - acom.getX() ) < 10)
					 {
						// acom and adlg buttons are aligned in the same column
						playContainer.setNavigationType( ButtonContainer.NAV_HORIZONTAL );
					 }
						
					

					CommentaryButtons cb = new CommentaryButtons();
					cb.container = playContainer;
					cb.acomButton = acom;
					cb.adlgButton = adlg;
					cb.commentaryType = PlayerState.CommentaryTypes[i];
					// Inside the pair, focus starts on the button matching the current state: ACOM
					// when on, ADLG when off.
					playContainer.setSelectedControl(commentaryEnabled ? acom : adlg);
					
					commentaryContainers.add(cb);
				}
			}
		}
		
		
		
		// Cleared after the loop so the focus request applies to one init only, including when the
		// binge branch is skipped.
		MenuUtils.focusCommentaryOnInit = false;
		
		super.onInit(arg0, arg1);
	}
	
	protected void onLoad(Object arg0, Object arg1)
	{
		super.onLoad(arg0, arg1);
	}
	public void extrasMenu_onLoad(Object arg0, Object arg1) {
		onLoad(arg0, arg1);
	}
	
	public void extrasMenu_onActivate(Object arg0, Object arg1) { 
		onActivate(arg0, arg1);
		//when this menu is not the current page
		if (!( (MenuUtils.getCurrentPageId()).equals(presentation.getId())))
		{
			hideNavigationArrows();
			
			// When another page is current, the selected list button is given the highlight, and
			// the arrows are hidden.
			Control c = getMainContainer().getControlAt(getMainContainer().getSelectedIndex());
			MenuUtils.highlightButton((Button) c);
						
		}
	}
	
	public void extrasMenu_onPrimaryAudioChange(Object arg0, Object arg1) { 
		// After a primary audio change, every recorded pair is re-marked, with focus styling
		// passed only for the container that is selected; VAM commentary skips this entirely.
		if(!isVAMComm){
			
			for (int i = 0; i < commentaryContainers.size(); i++)
			{
				CommentaryButtons cb = (CommentaryButtons) commentaryContainers.get(i);
				boolean appendUnderScore = (cb.commentaryType.length() > 0);
				int coords = 0;
				
				boolean commentaryEnabled;
				if (appendUnderScore)
				{
					String commType = (String) AppContext.getInstance().getAttribute("COM_TYPE");
					commentaryEnabled = MenuUtils.isCommentaryOn() && cb.commentaryType.equals(commType);
				}
				else
				{
					commentaryEnabled = MenuUtils.isCommentaryOn();
				}
				
	
				initButtonSkins(cb.acomButton, cb.adlgButton, commentaryEnabled, cb.container.isSelected() );
	
			}
		}
	}
	
	public void extrasMenu_onUserEvent(Object arg0, Object arg1) {
		if ( arg1 instanceof UserEvent){
			
		}
	}
	
	public void extrasMenu_onKeyPressed(Object arg0, Object arg1) {
		super.onKeyPressed(arg0, arg1);	
	}
	
	public void extrasMenu_onKeyReleased(Object arg0, Object arg1) {
		super.onKeyReleased(arg0, arg1);
	}

	public void extrasMenu_onDeactivate(Object arg0, Object arg1) { 
		onDeactivate(arg0, arg1);
	}
	
	public void sflist_onSelectionChange(Object arg0, Object arg1) {
		/*
		 * Change the selected button in Commentary Container
		 */
		
		if(AppSettings.isBingeTemplate || AppSettings.StudioType == AppSettings.StudioType_Pixar){
			
			for (int i = 0; i < commentaryContainers.size(); i++)
			{
	
				CommentaryButtons cb = (CommentaryButtons) commentaryContainers.get(i);
				boolean appendUnderScore = (cb.commentaryType.length() > 0);
				int coords = 0;
				boolean commentaryEnabled;
				if (isVAMComm)
				{
	
					commentaryEnabled = MenuUtils.isVAMCommentaryOn();
				}else if (appendUnderScore)
				{
					String commType = (String) AppContext.getInstance().getAttribute("COM_TYPE");
					commentaryEnabled = MenuUtils.isCommentaryOn() && cb.commentaryType.equals(commType);
				}
				else
				{
					commentaryEnabled = MenuUtils.isCommentaryOn();
				}
	
				initButtonSkins(cb.acomButton, cb.adlgButton, commentaryEnabled, cb.container.isSelected() );
				// For a vertically laid-out pair that the list selection has just reached, every
				// recorded container's focus is moved to ACOM or ADLG according to this entry's
				// state.
				if (cb.container != null && cb.container.getNavigationType() == ButtonContainer.NAV_VERTICAL )
				{
					if (sfList.getSelectedControl().getId().equals(cb.container.getId()))
					{
						selectActivatedButton(commentaryEnabled);
					}
				}

			}
		}
	}
	
	/**
	 * rightArrow and leftArrow are inherited fields that extrasMenu_onFocus later reads.
	 */
	protected void initControls() {
		rightArrow = presentation.getControl(rightArrowID);
		leftArrow = presentation.getControl(leftArrowID);
		this.sfList = (Container) presentation.getControl (sfListID);
		
		
	}

	protected void initMenuParameters() {
		super.initMenuParameters();
		 
	}
	
	public void extrasMenu_onUnload(Object arg0, Object arg1) { 
		onUnload(arg0, arg1);
	}
	
	public void extrasMenu_onUnfocus(Object arg0, Object arg1) { 
		onUnfocus(arg0, arg1);
	}
	
	public void extrasMenu_onFocus(Object arg0, Object arg1) {	
		//show the arrows again unless they are fully transparent
		if (rightArrow != null && rightArrow.getOpacity() != 0.0f)
			rightArrow.setVisible(true);

		if (leftArrow != null && leftArrow.getOpacity() != 0.0f)
			leftArrow.setVisible(true);
		onFocus(arg0,arg1);
	}
	
	protected Container getMainContainer() {		
		return sfList;

	}
	/*
	 * When a button is pressed on Extras Menu
	 */
	public void sflist_onOK(Object arg0, Object arg1) {
		// Nothing happens if the list was never found.
		if (sfList == null)
			return;
		
		Control c = sfList.getControlAt(sfList.getSelectedIndex());
		
		String controlName = c.getId();

		
		if(AppSettings.isBingeTemplate || AppSettings.StudioType == AppSettings.StudioType_Pixar)
		{
			
			// In binge or Pixar setups, OK on any recorded commentary container, or on
			// previewButton, is fully handled here and returns.
			for (int i = 0; i < commentaryContainers.size(); i++)
			{
				CommentaryButtons cb = (CommentaryButtons) commentaryContainers.get(i);
					
				if( cb.container != null && controlName	.equals( cb.container.getId() ) )
				{
					handleCommentaryButtonInBinge( cb );
					
					return;
				}
			}
			
			if (c.getId().equals("previewButton"))
			{
				MenuUtils.playPreview(c, arg1,presentation);
				return;
			}
		}

		// For remaining buttons, infoButton has its own handler. IDs with no registered action go
		// to runButtonAction, and IDs that have one go to playButtonAction.
		if (controlName.equals("infoButton")) {
			this.playInfoButton(c, arg1);
		} else
		if (MenuUtils.lookupAction( controlName ) == null)
		{
			
			MenuUtils.runButtonAction(controlName, presentation, c, arg1);
		}
		else
		{
			MenuUtils.playButtonAction(c, arg1, presentation);
		}
		
		
	}
	
	/**
	 * Acts on the button focused inside the pair: ACOM turns commentary on, any other button turns
	 * it off, and VAM entries only set the VAM flag.
	 */
	protected void handleCommentaryButtonInBinge(CommentaryButtons cb)
	{
		Control control = cb.container.getSelectedControl();
		boolean appendUnderScore = (cb.commentaryType.length() > 0);
		int coords = 0;
		boolean commentaryEnabled;
		boolean commentaryDisabled = false;
		if (isVAMComm)
		{
			commentaryEnabled = MenuUtils.isVAMCommentaryOn();
		}
		else if (appendUnderScore)
		{
			String commType = (String) AppContext.getInstance().getAttribute("COM_TYPE");
			commentaryEnabled = MenuUtils.isCommentaryOn() && cb.commentaryType.equals(commType);
			// True only for a typed entry while commentary is on for a different type, e.g.
			// COM_TYPE "A" while ACOM of "B" is pressed; that commentary state is then cleared
			// before toggling.
			commentaryDisabled = !commentaryEnabled ? MenuUtils.isCommentaryOn() : false;
		}
		else
		{
			commentaryEnabled = MenuUtils.isCommentaryOn();
		}
		
		String type = cb.commentaryType;
		if ( control.getId().equals( eng_ACOM_ID + type ) )
		{
			// Skins move to ACOM as active, with focus, only if commentary was off; when it was on
			// they already match.
			if (!commentaryEnabled)
				initButtonSkins(cb.acomButton, cb.adlgButton, true, true);

			if (!isVAMComm)
			{
                if ( commentaryDisabled)
                    MenuUtils.setCommentaryState( false , false );
				// toggleCommentary receives the state from before the press, and audio indicators
				// are refreshed afterwards only when that state was on.
				MenuUtils.toggleCommentary(MediaConstants.COMMENTARY_OPTION,commentaryEnabled,control.getId(),control, cb.adlgButton);
			
				if (commentaryEnabled)
				  MenuUtils.updateIndicators(EventDispatcher.getInstance().getCurrentPresentation(), "audio");
			}
			else			
				MenuUtils.setVAMCommentary(true);
			
		}
		else
		{
			if (commentaryEnabled)
				initButtonSkins(cb.acomButton, cb.adlgButton, false, true);

			if (!isVAMComm)
			{
				if (commentaryEnabled)
				{
					MenuUtils.moveIndicator((Button)control, cb.acomButton);
				}
				MenuUtils.disableCommentary();
				
				MenuUtils.updateIndicators(presentation,"audio");
			}
			else		
				MenuUtils.setVAMCommentary(false);
			
		}
		
		// After a non-VAM change with playback inactive, playback resumes if a media time is
		// stored and starts fresh if the time is 0.
		if (!isVAMComm && MenuUtils.isPlaybackActive() != true)
        {        
			if (PlaybackSettings.getMediaTime() != 0)
			{
				MenuUtils.resumePlayback(presentation);
			}
			else
			{
				MenuUtils.startPlayback();
			}


			
        }
		
		
	}
	
	protected void playInfoButton(Control c, Object arg1) {
		
		MenuUtils.prepareButtonAction(c, arg1, false);
        
        // For TEMPLATE_TYPE 3 in MAIN_FEATURE, copies of the history stack and map, plus position
        // and target, are saved, so later changes to the live history leave them intact. Other
        // templates save the return focus instead, and both paths record c as the last button.
        if ( AppSettings.TEMPLATE_TYPE == 3)
        {
           	if ( AppContext.getInstance().getCurrentState().getStateName().equals("MAIN_FEATURE"))
        	{
           		if ( MenuUtils.historyStack != null )
				{
           			MenuUtils.savedHistoryStack = new LinkedList( MenuUtils.historyStack );
           			MenuUtils.savedHistoryMap = new HashMap(MenuUtils.historyMap);

           			MenuUtils.savedHistoryPosition = MenuUtils.historyPosition;
           			MenuUtils.savedHistoryTarget = MenuUtils.historyTarget;

				}
        	}        	
			
            MenuUtils.setLastButton(c);
        }
        else
        {
        	MenuUtils.saveReturnFocus();
            
            MenuUtils.setLastButton(c);
            
        }
					
		
		// Stores the current state name as previousState, then resets and removes any
		// SUBS_LANG_BASED_WARNINGS state.
		AppContext.getInstance().setAttribute("previousState", AppContext.getInstance().getCurrentState().getStateName());
		PlayerState subsLangBasedWarning = (PlayerState) AppContext.getInstance().getState("SUBS_LANG_BASED_WARNINGS");
		if(subsLangBasedWarning != null)
		{
			subsLangBasedWarning.resetState();
		}
		AppContext.getInstance().removeState("SUBS_LANG_BASED_WARNINGS");
		
		
	}
	
	public void onPipPressed(Object arg0, Object arg1)
    {
		MenuUtils.setLastButton ( (Control) arg0);
		MenuUtils.handlePip(arg0, arg1, presentation);
    }
	
	/* set the indicator and Skins for commentary buttons in Binge Title */
	
	protected void initButtonSkins(Button acom , Button adlg, boolean enabled, boolean focused)
	{
		Button activatedButton = null;
		Button deactivatedButton = null;
		// Exactly one button of the pair gets the indicator, ACOM when enabled and ADLG otherwise,
		// and focused is passed to both calls.
		if (enabled)
		{
			activatedButton = acom;
			deactivatedButton = adlg;
		}
		else
		{
			deactivatedButton = acom;
			activatedButton = adlg;
		}
		
		setIndicator(activatedButton, true, focused);
		setIndicator(deactivatedButton, false, focused);
	}
	
	protected void selectActivatedButton(boolean enabled)
	{
		// Applies the same choice to every recorded container, not only the selected one.
		for (int i = 0; i < commentaryContainers.size(); i++)
		{

			CommentaryButtons cb = (CommentaryButtons) commentaryContainers.get(i);
			if (cb.container != null)
			{
				cb.container.setSelectedControl(enabled ? cb.acomButton : cb.adlgButton);
			}
		}
	}

	protected boolean canCloseMenuonKeyCode(int keyCode){
		//To Restrict Binge Navigation in Extras Menu
		if (AppSettings.isBingeTemplate || AppSettings.StudioType == AppSettings.StudioType_Pixar ){
			// Left or right is refused as a close key only when the selected list entry is a
			// vertical commentary container whose focused button is ADLG; every other case defers
			// to MenuBase.
			Control c = sfList.getControlAt(sfList.getSelectedIndex());
			for (int i = 0; i < commentaryContainers.size(); i++){
				CommentaryButtons cb = (CommentaryButtons) commentaryContainers.get(i);
				if (cb.container != null && c.getId().equals(cb.container.getId())){
					if (cb.container.getNavigationType() == ButtonContainer.NAV_VERTICAL){
						Control selected = cb.container.getControlAt(cb.container.getSelectedIndex());
						if (selected.getId().equals(cb.adlgButton.getId())){
							if(keyCode == VK_RIGHT || keyCode == VK_LEFT){
								return false;
							}
						}
					}
				}
			}
		}
		return super.canCloseMenuonKeyCode(keyCode);
	}
	
	public Control navigateToControl(Control current, int dir) {
		// Paged navigation applies only on VAM binge discs whose list is a ListContainer. The
		// page-turned flag is cleared before each move and set again only when left or right
		// reached another page.
		if (AppSettings.IS_VAM_DISC && AppSettings.isBingeTemplate && getMainContainer() != null &&
	            getMainContainer() instanceof ListContainer) {

		  ListContainer cont = (ListContainer)getMainContainer();

		  cont.setPageTurned(false);
		  if ( cont.getNavigator() instanceof PageNavigator ) {
		    PageNavigator nav = (PageNavigator)cont.getNavigator();
		    Control cv = null;

		    switch(dir) {
		      case VK_LEFT:
		      case VK_RIGHT:
			// Left and right both call goToNextPage, with the last argument true for right; a null
			// result falls back to MenuBase navigation.
			cv = nav.goToNextPage(getMainContainer().getPageOffset(),  getMainContainer().getSelectedControl(), ((ListContainer) getMainContainer()).getModel(), VK_RIGHT==dir );
			if ( cv != null ) {
			     cont.setPageTurned(true);
			     return cv;
			}
			break;

		      case VK_DOWN:
		      case VK_UP:
			// Up and down cycle within the current page, with true meaning down; a null result
			// also falls back to MenuBase.
			cv = nav.cycleSamePage(getMainContainer().getPageOffset(),  getMainContainer().getSelectedControl(),
				((ListContainer) getMainContainer()).getModel(), VK_DOWN==dir );
			if ( cv != null ) {
				return cv;
			}

			break;

		      default:
		    }
		  }
		}

		return super.navigateToControl(current, dir);
	}

	
}
