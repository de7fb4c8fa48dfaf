/*
 * Runs a menu of disc-language buttons. On init it finds the button for the current menu language,
 * or the ADES-marked button, falling back to "eng", then gives it the activate skin and indicator
 * and selects it. On OK it moves that marking to the chosen button, asks LanguageSelector to
 * switch, then either resets playback state and plays the destroy title or dispatches an
 * ExitEvent. aActivatedControl is the state shared between init and OK, and the
 * discLanguagesMenu_* handlers forward to the MenuBase lifecycle methods.
 */
package unnamed;

public class DiscLanguagesMenu extends MenuBase {
	Container discLanguagesContainer;

	
	float normalOpacity = 1.0f;
	protected String activatedButtonID;
	Control aActivatedControl;

	/**
	 * Resolves the container before the base init runs, so getMainContainer() already has it once
	 * delegation starts.
	 */
	protected void onInit(Object arg0, Object arg1) { 
		discLanguagesContainer = (Container) presentation.getControl("discLanguagesContainer");
		super.onInit(arg0, arg1);
	}
	
	protected void initControls() {
		discLanguagesContainer = (Container) presentation.getControl("discLanguagesContainer");
		// Re-applies the indicator to whichever button discLanguagesMenu_onInit last chose as
		// active.
		setIndicator((Button) aActivatedControl,true);
	}
	
	public void discLanguagesMenu_onInit(Object arg0, Object arg1) {
		// Screen drawing stays locked through the whole setup so skin, indicator and selection
		// changes appear together; setLocked(false) releases it at the end.
		ScreenDrawer.getInstance().lock();
		
		onInit(arg0,arg1);
		
		// The control ID is the menu language minus its first character, plus "_" and the region
		// unless the region is "DM": e.g. a remainder "fra" with region "CA" gives "fra_CA", and
		// with "DM" gives "fra".
		String currentMenuLangCode = (AppSettings.currentMenuLanguage.substring(1));
		
		if(!AppSettings.currentMenuRegion.equals("DM")){
			currentMenuLangCode+= "_" + AppSettings.currentMenuRegion;
		}
		// need to change skin of activated button 
		
		if(AppSettings.ADES_Selected)
			{aActivatedControl = getADESLanguageButton();
		}else{
		aActivatedControl = presentation.getControl(currentMenuLangCode);
		}
		// If neither lookup found a control, "eng" is tried; if that is missing too, nothing is
		// marked or selected.
		if(aActivatedControl ==null)
			aActivatedControl =  presentation.getControl("eng");
		if(aActivatedControl != null)
		{
			activatedButtonID = aActivatedControl.getId();
		
			MenuUtils.setSkin( (Button) aActivatedControl, "activateSkin");
			setIndicator((Button) aActivatedControl, true); 
			
			getMainContainer().setSelectedControl(aActivatedControl);
		}
		showHideArrowsBasedonVisibleButtons(getMainContainer());
		ScreenDrawer.getInstance().setLocked(false);
	}
	
	//gets ADES language button
	protected Control getADESLanguageButton(){
		Container buttonsContainer = getMainContainer();
		// Scans in container order and returns the first ID containing "_ADES", skipping null
		// entries; null comes back when nothing matches.
		for( int i=0; i < buttonsContainer.getControls().size(); i++){
			Control control = (Control) buttonsContainer.getControls().get(i);
			if (control !=null )
				if(control.getId().indexOf("_ADES") > -1)
					return control;
		}
		return null;
	}
	
	public void discLanguagesMenu_onLoad(Object arg0, Object arg1) {
		onLoad(arg0,arg1);
	}
	
	public void discLanguagesMenu_onFocus(Object arg0, Object arg1) {
		onFocus(arg0,arg1);
	}
	
	public void discLanguagesMenu_onKeyPressed(Object arg0, Object arg1) {
		onKeyPressed(arg0,arg1);
	}
	
	public void discLanguagesMenu_onKeyReleased(Object arg0, Object arg1) {
		onKeyReleased(arg0,arg1);
	}
	
	public void discLanguagesMenu_onUnload(Object arg0, Object arg1) {
		onUnload(arg0,arg1);
	}
	
	public void discLanguagesMenu_onActivate(Object arg0, Object arg1) {
		onActivate(arg0,arg1);
	}
	
	public void discLanguagesMenu_onDeactivate(Object arg0, Object arg1) {
		onDeactivate(arg0,arg1);
	}
	
	protected Container getMainContainer(){
		return discLanguagesContainer;
	}
	
	public void discLanguagesContainer_onOK(Object arg0, Object arg1) {
		Container discLanguagesContainer = getMainContainer();
		
		if (discLanguagesContainer != null) {
			// Acts on the selected control; an ID starting with "back" only closes the menu and
			// skips the language change.
			Control c = discLanguagesContainer.getControlAt(discLanguagesContainer.getSelectedIndex());

			if (c.getId().startsWith("back")) {
				closeMenu();
				return;
			}		
		
			// restore active button's skin
			MenuUtils.setSkin( (Button) aActivatedControl, "default");
			
			//set skin to the newly activated button
			MenuUtils.setSkin( (Button) c, "activateSkin");
			
			setIndicator((Button) c, true, true);
			setIndicator((Button) aActivatedControl, false, true); 
			
			// The chosen button's ID is passed as the language code to switch to.
			LanguageSelector.selectLang(c.getId(), presentation, null);
		}	
		// This branch runs even when the container is null. The destroy path flags the change,
		// marks playback for reset and clears the stored subtitle and audio choices before playing
		// DESTROY_TITLE.
		if(AppSettings.CHANGE_LANGUAGE_DESTROY_XLET)
		{
			MenuUtils.languageChanged = true;
			PlaybackSettings.setResetPending(true);
			AppContext.getInstance().setAttribute("subsSet", null);
			AppContext.getInstance().setAttribute("audioSet", null);
			
			TitleManager.getInstance().playTitle(AppSettings.DESTROY_TITLE);
		}
		else{
		
			ExitEvent ev = new ExitEvent();
			EventDispatcher.getInstance().dispatch(presentation,ev);
		}
	}
	
	public Control navigateToControl(Control current, int dir)
    {  
		// Defers to MenuBase unless the original or the current navigation type is NAV_FREE.
		if (originalNavigation != ButtonContainer.NAV_FREE && getMainContainer().getNavigationType()!=ButtonContainer.NAV_FREE) {
			return super.navigateToControl(current, dir);
		} 


		// Left from the left column hands focus to the presentation itself and returns null, so no
		// control in the container is selected.
		if (dir == VK_LEFT && isLeftColumn(getMainContainer(), getMainContainer().getSelectedControl() ))
    	{
			EventDispatcher.getInstance().transferFocus(presentation, presentation, null, false);
    		return null;
    	}
    	else if (getMainContainer().getNavigationType()==ButtonContainer.NAV_HORIZONTAL)	//horizontal
        {
    		if (dir == VK_LEFT)	 
            {
    			// Steps back with wrap-around: from index 0, (0-1)%n is -1 in Java, so index
    			// becomes n-1, e.g. 4 when there are 5 controls.
    			int index = ((getMainContainer().getSelectedIndex()-1)% getMainContainer().getControls().size());
    			if (index<0)
    			{
    				index = getMainContainer().getControls().size()-1;
    			}
    			return getMainContainer().getControlAt(index);
            }
    		
            else if (dir == VK_RIGHT)
            {
            	// Forward step wraps by modulo: index 4 of 5 gives (4+1)%5 = 0.
            	int index = ((getMainContainer().getSelectedIndex()+1)% getMainContainer().getControls().size());
    			return getMainContainer().getControlAt(index);
            }
        }
    	else if (getMainContainer().getNavigationType()==ButtonContainer.NAV_VERTICAL) 
        {
    		if ((dir == VK_UP))
            {
    			// Same wrap-around as the horizontal case, on the up and down keys.
    			int index = ((getMainContainer().getSelectedIndex()-1)% getMainContainer().getControls().size());
    			if (index<0)
    			{
    				index = getMainContainer().getControls().size()-1;
    			}
    			return getMainContainer().getControlAt(index);
            }
            else if (dir == VK_DOWN)
            {
            	int index = ((getMainContainer().getSelectedIndex()+1)% getMainContainer().getControls().size());
    			return getMainContainer().getControlAt(index);
            }
        }
    	else if (getMainContainer().getNavigationType()==ButtonContainer.NAV_FREE)	//free
    	{
    		// VK_DOWN on the last item moves the focus out of the container
    		if (getMainContainer().getSelectedIndex() == getMainContainer().getControls().size()-1 &&  dir == VK_DOWN)
    		{
    			EventDispatcher.getInstance().transferFocus(presentation, presentation, null, false);
    			return null;
    		}


    		// All other free-mode moves are resolved by onFreeNavigation.
    		return onFreeNavigation(current, getMainContainer(), dir);
    	    
    	}
    	// Reached when a horizontal or vertical container gets a key off its axis. If the menu
    	// started as NAV_FREE and the key is up or down, free navigation is restored and the move
    	// is retried once, now taking the NAV_FREE branch.
    	if ((originalNavigation == ButtonContainer.NAV_FREE && getMainContainer().getNavigationType()!=ButtonContainer.NAV_FREE) && 
    			(dir == VK_DOWN || dir == VK_UP))
    	{
    		getMainContainer().setNavigationType(ButtonContainer.NAV_FREE);
    		
    		return navigateToControl(current, dir);
    	}
    	
    	return super.navigateToControl(current,dir);
    }
	
	
}
