package unnamed;

public class AnimatedProgressLoader extends ProgressLoader
{
  protected int animationRate = 4;

  public AnimatedProgressLoader()
  {
    super();
  }

  /**
   * Replaces the base load handler, so ProgressLoader.onLoad never runs here and drawer stays
   * unset.
   */
  public void loader_onLoad(Object data1, Object data2)
  {
    (( AnimatedControl ) getMainContainer()).setAnimationRate( animationRate );
  }

  /**
   * Left empty so progress events do not reach the base handlers, which repaint through drawer.
   */
  public void loader_onResourceProgressCompleted(Object data1, Object data2)
  {
    // don't do anything since this overrides the base class
  }

  public void loader_onResourceProgressUpdated(Object data1, Object data2)
  {
    // don't do anything since this overrides the base class
  }


  protected Control getMainContainer()
  {
    return presentation.getControl("animatedDrawableControl");
  }

  public void setProgress( float percent) {

  }

  public void setAnimationRate( int fps )
  {
    animationRate = fps;
  }


}
