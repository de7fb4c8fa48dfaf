package unnamed;

import java.util.Comparator;

/**
 * Orders the composites of a ResourceSet by name.
 */
public class CompositeComparator implements Comparator {
	protected Object owner;

	/** owner: the menu that loads the set. */
	public CompositeComparator(Object owner) {
		this.owner = owner;
	}

	public int compare(Object a, Object b) {
		return name(a).compareTo(name(b));
	}

	private static String name(Object o) {
		if (o instanceof ResourceSet.Entry) {
			return String.valueOf(((ResourceSet.Entry) o).name);
		}
		return String.valueOf(o);
	}
}
