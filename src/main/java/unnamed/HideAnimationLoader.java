/*
 * Waits 3000 ms after load, then runs a 250 ms frame timer. The counter restarts it whenever it
 * reaches 21 ticks, and the popup frame is repainted at each restart. Unload stops both timers.
 */
package unnamed;

public class HideAnimationLoader extends BaseScreen
{
  private int counter;
  private Timer hideTimer;
  private Timer frameTimer;

  public HideAnimationLoader()
  {
    super();
  }

  public void loader_onLoad(Object data1, Object data2)
  {
    hideTimer = new Timer( "hide", 3000, 1, false );
    counter = 0;
    hideTimer.start( presentation );
  }

  public void loader_onUnload(Object data1, Object data2)
  {
    if( hideTimer != null )
    {
      hideTimer.stop();
    }

    if( frameTimer != null )
    {
      frameTimer.stop();
    }
  }

  public void hide_onTimerTick(Object data1, Object data2)
  {
    initAnimation();
  }


  private void initAnimation()
  {
    counter = 0;
    PopupFrame.getInstance().repaint();
    frameTimer = new Timer( "drawFrame", 250, 21, false );
    frameTimer.start( presentation );
  }

  public void drawFrame_onTimerTick(Object data1, Object data2)
  {
    // On the 21st tick, initAnimation resets the counter and starts a fresh frame timer, so the
    // cycle repeats.
    counter ++;
    if( counter == 21 )
    {
      initAnimation();
    }
  }


}
