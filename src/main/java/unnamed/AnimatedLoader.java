/*
 * Loader screen that shows no progress, since setProgress is empty. On load it passes the stored
 * frame rate (4 unless setAnimationRate changed it) to the animated drawable control.
 */
package unnamed;

public class AnimatedLoader extends ProgressLoader
{
  protected int animationRate = 4;

  public AnimatedLoader()
  {
    super();
  }

  public void loader_onLoad(Object data1, Object data2)
  {
    (( AnimatedControl ) getMainContainer()).setAnimationRate( animationRate );
  }

  public void setAnimationRate( int fps )
  {
    animationRate = fps;
  }

  protected Control getMainContainer()
  {
    return presentation.getControl("animatedDrawableControl");
  }

  public void setProgress( float progress )
  {
  }

}
