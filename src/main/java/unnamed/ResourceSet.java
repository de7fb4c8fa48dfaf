package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * What a resource file names: single images by name, and composites (named sequences of images
 * such as "loading_icons" or "scenes"). Filled by XmlLoader.
 */
public class ResourceSet {
	/** The composites (Entry objects with frames), in file order until sorted. */
	public Object[] composite = new Object[0];
	protected Hashtable images = new Hashtable();
	protected Vector composites = new Vector();

	/** One image (src, optional size) or, with frames, one composite. */
	public static class Entry {
		public String name;
		public String src;
		public int width;
		public int height;
		public Entry[] frames;

		public Entry(String name, String src, int width, int height) {
			this.name = name;
			this.src = src;
			this.width = width;
			this.height = height;
		}
	}

	/** Adds or replaces an image. */
	public void addImage(Entry e) {
		images.put(e.name, e);
	}

	/** Adds or replaces a composite. */
	public void addComposite(Entry e) {
		for (int i = 0; i < composites.size(); i++) {
			if (((Entry) composites.elementAt(i)).name.equals(e.name)) {
				composites.removeElementAt(i);
				break;
			}
		}
		composites.addElement(e);
		composite = composites.toArray();
	}

	public Entry getImage(String name) {
		return (Entry) images.get(name);
	}

	public Entry getComposite(String name) {
		for (int i = 0; i < composite.length; i++) {
			Entry e = (Entry) composite[i];
			if (e.name.equals(name)) {
				return e;
			}
		}
		return null;
	}
}
