package unnamed;

import java.awt.Image;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Serves the images of a ResourceSet, decoded with javax.imageio. A new repository is searched
 * before the older ones (AssetLoader) until it is flushed. With the cache on, decoded bitmaps
 * are kept; with it off they are decoded on each load.
 */
public class ResourceRepository {
	/** The repositories in use, newest first. */
	static Vector active = new Vector();

	protected ResourceSet set;
	protected String name;
	protected boolean cacheEnabled;
	protected Hashtable cache = new Hashtable();

	public ResourceRepository(ResourceSet set) {
		this(set, null);
	}

	public ResourceRepository(ResourceSet set, String name) {
		this.set = set == null ? new ResourceSet() : set;
		this.name = name;
		active.insertElementAt(this, 0);
		if (name != null) {
			startLoading();
		}
	}

	/**
	 * Decodes the set's images in the background. The screen the repository is named after gets
	 * onResourceProgressUpdated with the share done (Float); at the end the assets are ready and
	 * every screen gets onResourceLoadingComplete, on the event thread.
	 */
	private void startLoading() {
		final Vector srcs = sources();
		// the screen named after the repository (the loader) shows while it loads
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				EventDispatcher.getInstance().show(name, null, null);
			}
		});
		new Thread("ResourceRepository " + name) {
			public void run() {
				for (int i = 0; i < srcs.size(); i++) {
					bitmap((String) srcs.elementAt(i));
					post("onResourceProgressUpdated", new Float((i + 1) / (float) srcs.size()));
				}
				post("onResourceLoadingComplete", null);
			}
		}.start();
	}

	private void post(final String event, final Object data) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				if (data == null) {
					ResourceFlags.assetsReady = true;
					EventDispatcher.getInstance().dispatch(name, event);
				} else {
					EventDispatcher.getInstance().fire(EventDispatcher.getInstance().getScreen(name), name, event, this, data);
				}
			}
		});
	}

	public void setCacheEnabled(boolean b) {
		cacheEnabled = b;
		if (!b) {
			cache.clear();
		}
	}

	/** Decodes every image of the set now and keeps it. */
	public void load() {
		cacheEnabled = true;
		Vector srcs = sources();
		for (int i = 0; i < srcs.size(); i++) {
			bitmap((String) srcs.elementAt(i));
		}
	}

	/** The files of the set's images and of every composite's frames. */
	private Vector sources() {
		Vector srcs = new Vector();
		Enumeration e = set.images.elements();
		while (e.hasMoreElements()) {
			srcs.addElement(((ResourceSet.Entry) e.nextElement()).src);
		}
		for (int i = 0; i < set.composite.length; i++) {
			ResourceSet.Entry[] frames = ((ResourceSet.Entry) set.composite[i]).frames;
			for (int j = 0; j < frames.length; j++) {
				srcs.addElement(frames[j].src);
			}
		}
		return srcs;
	}

	/** Drops the decoded images and takes the repository out of use. */
	public void flush() {
		active.removeElement(this);
		cache.clear();
	}

	/** A fresh image asset, or null when the set has no image of that name. */
	public ImageAsset getImage(String imageName) {
		ResourceSet.Entry e = set.getImage(imageName);
		return e == null ? null : asset(imageName, e);
	}

	/** Fresh image assets of a composite, or null when the set has none of that name. */
	public ImageAsset[] getImageArray(String arrayName) {
		ResourceSet.Entry c = set.getComposite(arrayName);
		if (c == null) {
			return null;
		}
		ImageAsset[] a = new ImageAsset[c.frames.length];
		for (int i = 0; i < a.length; i++) {
			a[i] = asset(c.frames[i].name, c.frames[i]);
		}
		return a;
	}

	private ImageAsset asset(String imageName, ResourceSet.Entry e) {
		return new ImageAsset(imageName, bitmap(e.src), e.width, e.height);
	}

	private Image bitmap(String src) {
		Image img = (Image) cache.get(src);
		if (img != null) {
			return img;
		}
		String path = AssetLoader.resourcePath(src);
		try {
			img = javax.imageio.ImageIO.read(new File(path));
		} catch (Exception x) {
			img = null;
		}
		if (img == null) {
			System.err.println("ResourceRepository: cannot read image " + path);
			return null;
		}
		if (cacheEnabled) {
			cache.put(src, img);
		}
		return img;
	}
}
