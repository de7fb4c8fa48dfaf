package unnamed;

/**
 * Controller of the loader of LoaderType 1: the loading animation travels along a track as the
 * resources load, upwards when vertical, to the right otherwise, TRACK pixels at full progress.
 */
public class VerticalLoader extends ProgressLoader {
	public static final int TRACK = 300;

	protected boolean vertical = true;
	/** Where the animation stood at progress 0 (-1 before the first progress). */
	protected int startX = -1;
	protected int startY;

	public VerticalLoader() {
		super();
	}

	public void setVerticalLoader(boolean vertical) {
		this.vertical = vertical;
	}

	protected Control getMainContainer() {
		return presentation == null ? null : presentation.getControl("animatedDrawableControl");
	}

	public void setProgress(float progress) {
		Control c = getMainContainer();
		if (c == null) {
			return;
		}
		if (startX < 0) {
			startX = c.getX();
			startY = c.getY();
		}
		int offset = (int) (TRACK * Math.max(0f, Math.min(1f, progress)));
		if (vertical) {
			c.setPosition(startX, startY - offset);
		} else {
			c.setPosition(startX + offset, startY);
		}
	}
}
