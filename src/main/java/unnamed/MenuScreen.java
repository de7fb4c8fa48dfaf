package unnamed;

/**
 * A screen: the builder subclasses create its controls in init() and name it in getId(). It is
 * the root container of its controls (1920 x 1080 at 0,0), finds them by id at any depth and holds
 * its controller. The dispatcher runs init() and then the layout's applyLayout() once.
 */
public class MenuScreen extends Container implements Screen {
	protected BaseScreen controller;

	public MenuScreen() {
		super(null, ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT);
	}

	/** Builds the controls; overridden by every builder. */
	public void init() {
	}

	/** The screen id (ScreenIds); overridden by every builder. */
	public String getId() {
		return id;
	}

	public BaseScreen getController() {
		return controller;
	}

	public void setController(BaseScreen c) {
		controller = c;
	}

	/**
	 * Adds a control to the screen. A control whose id a control already on the screen has is
	 * ignored, so running init() again does not build the screen twice.
	 */
	public void addChild(Control c) {
		if (c != null && c.getId() != null && getChild(c.getId()) != null) {
			return;
		}
		super.addChild(c);
	}

	/** The control with that id at any depth, or null. */
	public Control getControl(String controlId) {
		return findDescendant(controlId);
	}

	/** Same as getControl. */
	public Control findControl(String controlId) {
		return getControl(controlId);
	}

	/** Gives c the focus as an arrow move would: the selection events fire when the focus moves. */
	public void setFocus(Control c) {
		EventDispatcher.getInstance().select(this, c);
	}

	/** The screen is the root: its own enabling does not take the focus from its children. */
	public boolean hasFocus() {
		return true;
	}
}
