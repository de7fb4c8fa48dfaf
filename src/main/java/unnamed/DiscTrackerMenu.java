/*
 * Runs the resume offer menu. Init keeps either the HD or the SD button container, depending on
 * the current state's resolution, and removes the other. Yes resumes from the last point or starts
 * playback, and No clears all stored resume data before going to the main menu or starting
 * playback. In UHD mode key 5 can select ADES audio and jump straight to mark 1. Most branches
 * depend on the shared PlaybackState flags IS_UHD and TEMPLATE_TYPE.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class DiscTrackerMenu extends MenuController {

    /**
     * Set during init and returned by getMainContainer, so it is null until discTrackerMenu_onInit
     * runs.
     */
    public ButtonContainer targetContainer = null;


    protected ButtonContainer getMainContainer() {
        return (targetContainer);
    }


    public void forcedTrailersMenu_onUnload(Object data1, Object data2) {
    }

    /**
     * The SD container is used only when it exists and the current state reports a non-zero
     * resolution. For example, a presentation with no SD control always ends up with the HD
     * container.
     */
    public void discTrackerMenu_onInit(Object data1, Object data2) {
        ButtonContainer scrollContainer = (ButtonContainer) presentation.getControl("discTrackerContainer");
        ButtonContainer SDScrollContainer = (ButtonContainer) presentation.getControl("SDdiscTrackerContainer");

        if (SDScrollContainer == null) {
            targetContainer = scrollContainer;
        } else {
            FeatureStreams currentState = StateMachine.getInstance().getCurrentState();
            if (currentState != null && currentState.getResolution() != 0) {
                targetContainer = SDScrollContainer;
            } else {
                targetContainer = scrollContainer;
            }
        }
        // hide and drop the container that is not used
        if (scrollContainer != targetContainer) {
            scrollContainer.setVisible(false);
            presentation.removeControl(scrollContainer);
        } else {
            // A missing SD container is skipped here, so removeControl is never called with null.
            if (SDScrollContainer != null && SDScrollContainer != targetContainer) {
                SDScrollContainer.setVisible(false);
                presentation.removeControl(SDScrollContainer);
            }
        }

        // Outside UHD, the base init, the tracker-shown flag and the ADES audio setting are all
        // skipped.
        if (!PlaybackState.IS_UHD) {
            return;
        }

        super.onInit(data1, data2);

        DiscSettings.setDiscTrackerShown(true);

        // A previous ADES choice is applied again to the state machine's audio setting each time
        // the menu opens in UHD.
        if (PlaybackState.ADES_Selected) {
            StateMachine.getInstance().setProperty("audioSetting", "ADES");
        }
    }

    /**
     * In non-UHD mode every key goes to the base onKeyPressed unchanged.
     */
    public void discTrackerMenu_onKeyPressed(Object data1, Object data2) {
        if (!PlaybackState.IS_UHD) {
            onKeyPressed(data1, data2); // the framework moves the focus and fires OK here
            return;
        }
        // Key 5 is an ADES shortcut only when isADESButtonExists_in_ILSM is set. It selects the
        // language, sets the narration flags and starts ADES, then sets start option 1, autostart
        // and menu option 0 before skipping to mark 1.
        if (PlaybackState.isADESButtonExists_in_ILSM && ((KeyEvent) data2).getKeyCode() == KeyEvent.VK_5) {
            LanguageSelector.selectLang("eng_ADES_", presentation, null);
            MediaRegistry.selectionLocked = false;
            // set flag to narration mode
            PlaybackState.NarrationMode = true;
            PlaybackState.EpisodeNarrationMode = true;
            // remember that ADES was selected
            PlaybackState.ADES_Selected = true;
            AdesController.getInstance().init();

            DiscSettings.setStartOption((byte) 1);
            DiscSettings.setAutoStart(true);
            DiscSettings.setMenuOption((byte) 0);
            PlayerController.getInstance().skipToMark(1);
            return; // don't go to onKeyPressed
        } else {
            onKeyPressed(data1, data2);
        }
    }

    /**
     * The selection lock is released and the press animation gets 350 ms before anything closes.
     * Template type 3 starts playback with transitioning raised around the call. Otherwise non-UHD
     * goes to MAIN_FEATURE after resuming, while UHD clears the subtitle and audio properties and
     * plays the main feature.
     */
    public void yesButton_onOK(Object data1, Object data2) {
        MediaRegistry.selectionLocked = false;
        MediaRegistry.animateSelection((Control) data1, data1);
        MediaRegistry.sleep(350);
        if (PlaybackState.TEMPLATE_TYPE == 3) {
            MediaRegistry.transitioning = true;
            EventDispatcher.getInstance().closeMenu(presentation, presentation, null, false);
            EventDispatcher.getInstance().setCallback(presentation, new EmptyCallback());
            DiscSettings.setResumeSelected(true);
            MediaRegistry.startPlayback(false, presentation, data1, data2);
            MediaRegistry.transitioning = false;
        } else {
            if (!PlaybackState.IS_UHD) {
                // the answer ends the offer, closes the menu and ends resume mode
                DiscSettings.setResumeAvailable(false);
                EventDispatcher.getInstance().closeMenu(presentation, presentation, null, false);
                EventDispatcher.getInstance().setCallback(presentation, new EmptyCallback());
                MediaRegistry.resumeLastPoint();
                StateMachine.getInstance().goToState("MAIN_FEATURE");
            } else {
                MediaRegistry.resumeLastPoint();
                StateMachine.getInstance().setProperty("subsSet", null);
                StateMachine.getInstance().setProperty("audioSet", null);
                EventDispatcher.getInstance().closeMenu(presentation, presentation, null, false);
                EventDispatcher.getInstance().setCallback(presentation, new EmptyCallback());
                MediaRegistry.menuVisible = false;
                DiscSettings.setResumeSelected(true);
                // With a stored resume position of zero or below, the pre-feature warning flag is
                // cleared.
                if (DiscSettings.getResumePosition() <= 0) {
                    PlaybackState.WARNING_PRE_FEAT_PLAYED = false;
                }
                MediaRegistry.playMainFeature();
            }
        }
    }

    /**
     * The SD buttons reuse the HD handlers, so both paths behave the same.
     */
    public void sd_yesButton_onOK(Object data1, Object data2) {
        yesButton_onOK(data1, data2);
    }

    /**
     * No clears the start option, chapter, resume position, resume time and availability, then
     * resets the PRE_FEATURE_WARNINGS state. UHD then goes to MAIN_MENU, and other modes start
     * playback (template 3) or play the main feature.
     */
    public void noButton_onOK(Object data1, Object data2) {
        MediaRegistry.selectionLocked = false;
        MediaRegistry.animateSelection((Control) data1, data1);
        MediaRegistry.sleep(350);
        if (PlaybackState.IS_UHD) {
            EventDispatcher.getInstance().setCallback(presentation, new EmptyCallback());
            EventDispatcher.getInstance().closeMenu(presentation, presentation, null, false);
            StateMachine.getInstance().setProperty("subsSet", null);
            StateMachine.getInstance().setProperty("audioSet", null);
            DiscSettings.setResumeSelected(false);
            PlaybackState.WARNING_PRE_FEAT_PLAYED = false;
        }

        DiscSettings.setStartOption((byte) 0);
        DiscSettings.setStartChapter((byte) 0);
        DiscSettings.setResumePosition(0);
        DiscSettings.setResumeTime(0);
        DiscSettings.setResumePosition(0);
        DiscSettings.setResumeAvailable(false);
        // resetState is called without a null check, so this state must be in the graph that
        // StateGraphBuilder builds.
        State pre = StateMachine.getInstance().getState("PRE_FEATURE_WARNINGS");
        pre.resetState();
        if (PlaybackState.IS_UHD) {
            StateMachine.getInstance().goToState("MAIN_MENU");
        } else {
            // resume mode ends when the menu closes
            EventDispatcher.getInstance().setCallback(presentation, new EmptyCallback());
            if (PlaybackState.TEMPLATE_TYPE == 3) {
                MediaRegistry.startPlayback(false, presentation, data1, data2);
            } else {
                MediaRegistry.playMainFeature();
            }
        }
    }

    public void sd_noButton_onOK(Object data1, Object data2) {
        noButton_onOK(data1, data2);
    }


    protected void GenerateControlsInfo() {
    }

    /**
     * Only up and down consult MediaRegistry. When it returns null, or for any other key, the base
     * navigation decides.
     */
    public Control navigateToControl(Control currentControl, int keyCode) {
        // on up/down keys a control supplied by MediaRegistry takes precedence
        if ((KeyEvent.VK_UP == keyCode) || (KeyEvent.VK_DOWN == keyCode)) {
            Control nextControl = MediaRegistry.getNextVisibleControl(currentControl);
            if (nextControl != null) {
                return nextControl;
            }
        }

        return super.navigateToControl(currentControl, keyCode);
    }


}
