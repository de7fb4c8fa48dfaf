package unnamed;

/**
 * Moves a selection through the pages of a PageModel.
 */
public class PageNavigator {
	protected float speed;
	protected boolean wrap;

	/** speed: transition speed (kept, not used); wrap: go round at the ends. */
	public PageNavigator(float speed, boolean wrap) {
		this.speed = speed;
		this.wrap = wrap;
	}

	/** The item one page after (forward) or before the selected one, or null when there is none. */
	public Control goToNextPage(int pageOffset, Control selected, Object model, boolean forward) {
		if (!(model instanceof PageModel)) {
			return null;
		}
		PageModel m = (PageModel) model;
		int n = m.getItems().size();
		int i = m.getItems().indexOf(selected);
		if (i < 0 || n == 0) {
			return null;
		}
		int j = forward ? i + m.getPageSize() : i - m.getPageSize();
		if (j < 0 || j >= n) {
			if (!wrap) {
				return null;
			}
			j = ((j % n) + n) % n;
		}
		return j == i ? null : (Control) m.getItems().elementAt(j);
	}

	/** The next (down) or previous item on the same page, going round within the page. */
	public Control cycleSamePage(int pageOffset, Control selected, Object model, boolean down) {
		if (!(model instanceof PageModel)) {
			return null;
		}
		PageModel m = (PageModel) model;
		int n = m.getItems().size();
		int i = m.getItems().indexOf(selected);
		if (i < 0) {
			return null;
		}
		int start = (i / m.getPageSize()) * m.getPageSize();
		int end = Math.min(start + m.getPageSize(), n);
		int len = end - start;
		if (len < 2) {
			return null;
		}
		int j = start + (((i - start) + (down ? 1 : -1)) % len + len) % len;
		return (Control) m.getItems().elementAt(j);
	}
}
