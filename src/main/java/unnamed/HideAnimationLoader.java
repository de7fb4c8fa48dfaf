package unnamed;

public class HideAnimationLoader extends BaseScreen
{
  private int counter;
  private PlaybackTimer timer;
  private PlaybackTimer timer2;

  public HideAnimationLoader()
  {
    super();
  }

  /**
   * After one 3000 ms tick the frame loop starts. It then repeats until unload.
   */
  public void loader_onLoad(Object data1, Object data2)
  {
    timer = new PlaybackTimer( "hide", 3000, 1, false );
    counter = 0;
    timer.start( presentation );
  }

  public void loader_onUnload(Object data1, Object data2)
  {
    if( timer != null )
    {
      timer.stop();
    }

    if( timer2 != null )
    {
      timer2.stop();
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
    // 21 ticks at 250 ms each make one 5250 ms cycle.
    timer2 = new PlaybackTimer( "drawFrame", 250, 21, false );
    timer2.start( presentation );
  }

  public void drawFrame_onTimerTick(Object data1, Object data2)
  {
    counter ++;
    // On the 21st tick the counter is reset and a fresh timer starts the next cycle.
    if( counter == 21 )
    {
      initAnimation();
    }
  }


}
