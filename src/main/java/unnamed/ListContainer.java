package unnamed;

/**
 * A Container showing its children a page at a time; its PageModel lists the children and the
 * PageNavigator turns the pages.
 */
public class ListContainer extends Container {
	protected PageModel model;
	protected PageNavigator navigator;
	protected boolean pageTurned;

	public ListContainer(String id, int width, int height, int pageSize) {
		super(id, width, height);
		model = new PageModel(pageSize);
		navigator = new PageNavigator(0.0f, false);
	}

	public void addChild(Control c) {
		super.addChild(c);
		if (c != null && !model.getItems().contains(c)) {
			model.getItems().addElement(c);
		}
	}

	public Object getModel() {
		return model;
	}

	public Object getNavigator() {
		return navigator;
	}

	public void setPageTurned(boolean b) {
		pageTurned = b;
	}

	public int getPageOffset() {
		int i = model.getItems().indexOf(getSelectedControl());
		return i < 0 ? 0 : (i / model.getPageSize()) * model.getPageSize();
	}
}
