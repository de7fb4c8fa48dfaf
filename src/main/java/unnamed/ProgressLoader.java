/*
 * Base for loader screens. The loader_ event methods forward to overridable handlers that turn
 * resource progress into setProgress calls and repaint the popup frame. onLoad must run first,
 * because it sets progress to 0 and fetches the drawer that the other handlers repaint.
 */
package unnamed;

public abstract class ProgressLoader extends BaseScreen
{

    protected PopupFrame drawer;

    public ProgressLoader()
    {
        super();
    }

    public void loader_onLoad(Object data1, Object data2)
    {
        onLoad(data1, data2);
    }

    public void loader_onResourceProgressCompleted(Object data1, Object data2)
    {
        onResourceProgressCompleted(data1, data2);
        // Blocks for 300 ms after full progress has been drawn.
        StringUtil.sleep(300L);
    }

    public void loader_onResourceProgressUpdated(Object data1, Object data2)
    {
        onResourceProgressUpdated(data1, data2);

    }

    protected abstract Control getMainContainer();

    protected void onLoad(Object data1, Object data2)
    {
        setProgress(0f);
        drawer = PopupFrame.getInstance();
    }

    public abstract void setProgress(float progress);

    protected void onResourceProgressUpdated(Object data1, Object data2)
    {
        // Payloads that are not Float are ignored. For example, 0.5 shows half progress, and 1.0
        // is shown as 0.8.
        if( data2 instanceof Float )
        {
            float value = (( Float ) data2).floatValue();

            // a full progress value is held at 0.8 until completion is reported
            if( value == 1 )
            {
                value = 0.8f;
            }

            setProgress(value);

            drawer.repaint();
        }
    }

    protected void onResourceProgressCompleted(Object data1, Object data2)
    {
        setProgress(1);
        drawer.repaint();
    }
}
