/*
 * Drives a slide gallery. The next/prev keys and the left/right arrows step a shared static slide
 * index and the player's entry marks, and an optional timer advances one slide per interval.
 * onLoad reads the AutoAdvanceGallery property to decide whether auto-advance starts, pause or
 * still-off toggles it, and onUnload stops it. Slide moves act only while the state machine's
 * current state is a GalleryState, and otherwise they stop the timer. Timer creation, restart and
 * stop are synchronized on the menu instance.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.dvb.event.UserEvent;

public class GalleryMenu extends BaseScreen
{
    private ButtonContainer mainContainer;

    /**
     * Interval in milliseconds between automatic slide moves.
     */
    private long timerDuration = 5000;

    private Timer timer;

    /**
     * Whether auto-advance is allowed for this gallery at all. Only then does pause/still-off
     * toggle the timer.
     */
    public boolean ShouldAutoAdvance = false;

    /**
     * Whether the timer is meant to be running now. Arrow moves restart the timer only when this
     * is set.
     */
    public boolean AutoAdvancing = false;

    /**
     * Static, so the index survives between menu instances. ResetGalleryChapterMark puts it back
     * to 0.
     */
    public static int currentSlide = 0;

    public static void ResetGalleryChapterMark(){
        currentSlide = 0;
    }
    
    /**
     * On PC the index is an absolute mark to skip to, and on the player the relative
     * next-entry-mark call is used. The index has no upper bound here: from slide 4 it becomes 5
     * and, on PC, skipToMark(5) follows.
     */
    public boolean moveToNextSlide(){
        FeatureStreams currentState = (FeatureStreams)StateMachine.getInstance().getCurrentState();
        if (currentState != null)
        {
            if(currentState instanceof GalleryState){
                currentSlide++;
                if(AppSettings.isOnPC){
                    PlayerController.getInstance().skipToMark(currentSlide);
                }
                else{
                    PlayerController.getInstance().nextEntryMark();
                }
            }
            else{
            	stopAutoAdvanceTimer();
            }
        }
        return true;
    }
    
    public boolean moveToPrevSlide(){        
        FeatureStreams currentState = (FeatureStreams)StateMachine.getInstance().getCurrentState();
        if (currentState != null)
        {
            if(currentState instanceof GalleryState){
                // The index never goes below 0, but prevEntryMark is still called on the player at
                // slide 0.
                if(currentSlide>0) {
                	currentSlide--;
                }
                if(AppSettings.isOnPC){
                    PlayerController.getInstance().skipToMark(currentSlide);
                }
                else{
                    PlayerController.getInstance().prevEntryMark();
                }
            }
            else{
            	stopAutoAdvanceTimer();
            }
        }
        return true;
    }

    private void startTimer()
    {
        synchronized(this)
        {
            // Each call builds a new timer named autoTimer with the timerDuration interval. Its
            // ticks reach autoTimer_onTimerTick through that name.
            timer = new Timer("autoTimer", timerDuration, 1, false);
            DebugLog.log("timerDuration = " + timerDuration);
            timer.start(presentation);
        }
    }

    /**
     * Each tick advances one slide and restarts the same timer, which keeps auto-advance going. If
     * the move stopped the timer because the state is not a gallery, the restart finds null and
     * does nothing.
     */
    public void autoTimer_onTimerTick(Object data1, Object data2)
    {
        synchronized(this)
        {
            moveToNextSlide();
            resetAutoAdvanceTimer();
        }
    }

    /**
     * Restarts an existing timer so that a full interval begins now. It does nothing when the
     * timer has been stopped.
     */
    protected void resetAutoAdvanceTimer()
    {
        synchronized(this)
        {
            if (timer != null)
            {
                timer.stop();
                timer.start(presentation);
            }
        }
    }

    /**
     * The reference is nulled, so later resets do nothing until startTimer creates a new timer.
     */
    private void stopAutoAdvanceTimer()
    {
        synchronized(this)
        {
            if (timer != null)
            {
                timer.stop();
                timer = null;
            }
        }
    }

    /**
     * This empty override stops base key handling. Keys arrive through
     * gallerymenu_onPlayerKeyEvent instead.
     */
    public void onKeyPressed(Object data1, Object data2)
    {
        
    }

    /**
     * Only key-pressed UserEvents are handled, and every other event is ignored.
     */
    public void gallerymenu_onPlayerKeyEvent(Object data1, Object data2)
    {
        if(data2 instanceof UserEvent)
        {
            UserEvent event = (UserEvent)data2;

            synchronized (this)
            {
                if( event.getType() == KeyEvent.KEY_PRESSED )
                {
                    int keyCode;

                    keyCode = event.getCode();

                    // Next moves forward and prev moves back. The timer is restarted first so a full
                    // interval follows the manual move.
                    if(keyCode == KeyCodes.TRACK_NEXT)
                    {
                        resetAutoAdvanceTimer();
                        moveToNextSlide();
                    }
                    else if(keyCode == KeyCodes.TRACK_PREV)
                    {
                        resetAutoAdvanceTimer();
                        moveToPrevSlide();
                    }
                    else if(keyCode == KeyEvent.VK_PAUSE || keyCode == KeyCodes.STILL_OFF)
                    {
                        // Pause works only when auto-advance is allowed. It stops or starts the
                        // timer and flips AutoAdvancing to match.
                        if(ShouldAutoAdvance)
                        {
                            synchronized(this)
                            {
                                if(AutoAdvancing)
                                {
                                    //pause
                                    stopAutoAdvanceTimer();
                                }
                                else
                                {
                                    //start
                                    startTimer();
                                }

                                //flip
                                AutoAdvancing = !AutoAdvancing;
                            }
                        }
                    }
                    else if( keyCode == KeyEvent.VK_LEFT )
                    {
                        onLeftPressed();
                    }
                    else if( keyCode == KeyEvent.VK_RIGHT )
                    {
                        onRightPressed();
                    }
                }
            }
        }
    }

    /**
     * The arrow moves a slide only when vamPieceName is found in GALLERIES_THAT_CAN_NAV. The timer
     * is stopped first and started again if auto-advancing, so the next automatic move comes a
     * full interval later.
     */
    protected void onRightPressed()
    {
        String pieceName = (String)StateMachine.getInstance().getProperty("vamPieceName");

        if(pieceName != null && PlaybackState.GALLERIES_THAT_CAN_NAV.indexOf(pieceName) >= 0)
        {
            if (ShouldAutoAdvance)
            {
                stopAutoAdvanceTimer();
            }

            moveToNextSlide();

            if (AutoAdvancing)
            {
                startTimer();
            }
        }
    }

    /**
     * Mirrors onRightPressed but moves one slide back, with the same navigation check and timer
     * restart.
     */
    protected void onLeftPressed()
    {
        String pieceName = (String) StateMachine.getInstance().getProperty("vamPieceName");

        if(pieceName != null && PlaybackState.GALLERIES_THAT_CAN_NAV.indexOf(pieceName) >= 0)
        {
            if (ShouldAutoAdvance)
            {
                stopAutoAdvanceTimer();
            }

            moveToPrevSlide();

            if (AutoAdvancing)
            {
                startTimer();
            }
        }
    }

    /**
     * Both flags and any leftover timer are cleared first. Auto-advance then starts only when the
     * AutoAdvanceGallery property equals the string "true".
     */
    public void onLoad(Object data1, Object data2)
    {
        initControls();
        ShouldAutoAdvance = false;
        AutoAdvancing = false;
        stopAutoAdvanceTimer();

        if( "true".equals(StateMachine.getInstance().getProperty("AutoAdvanceGallery")))
        {
            ShouldAutoAdvance = true;
            AutoAdvancing = true;
            startTimer();
        }
    }

    public void onUnload(Object data1, Object data2)
    {
        stopAutoAdvanceTimer();
    }

    private void initControls()
    {
        mainContainer = (ButtonContainer)presentation.getControl("mainContainer");
    }

    protected ButtonContainer getMainContainer()
    {
        return mainContainer;
    }

    protected void GenerateControlsInfo()
    {
    }
}
