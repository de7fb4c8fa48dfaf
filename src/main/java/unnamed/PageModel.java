package unnamed;

import java.util.Vector;

/**
 * The items of a paged list and how many of them a page shows.
 */
public class PageModel {
	protected Vector items = new Vector();
	protected int pageSize;

	public PageModel(int pageSize) {
		this.pageSize = pageSize < 1 ? 1 : pageSize;
	}

	public Vector getItems() {
		return items;
	}

	public int getPageSize() {
		return pageSize;
	}
}
