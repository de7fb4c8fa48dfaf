package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.xml.sax.InputSource;

/**
 * Finds art by name in the resource repositories in use (newest first) and, failing that, in
 * the default set RESOURCES_PATH/resources.xml (read on first need), so screens built before the
 * menu resources are loaded still find their art. Each call returns fresh assets.
 */
public class AssetLoader {
	private static ResourceRepository defaults;

	/** The image of that name; throws IllegalArgumentException when no set has it. */
	public static ImageAsset load(String name) {
		for (int i = 0; i < ResourceRepository.active.size(); i++) {
			ImageAsset a = ((ResourceRepository) ResourceRepository.active.elementAt(i)).getImage(name);
			if (a != null) {
				return a;
			}
		}
		ImageAsset a = defaults().getImage(name);
		if (a == null) {
			throw new IllegalArgumentException("no image named " + name);
		}
		return a;
	}

	/** Same as load. */
	public static ImageAsset loadImage(String name) {
		return load(name);
	}

	/** Same as load. */
	public static ImageAsset getImage(String name) {
		return load(name);
	}

	/** The images of the composite of that name; throws IllegalArgumentException when no set has it. */
	public static ImageAsset[] getImageArray(String name) {
		ImageAsset[] a = findLayers(name);
		if (a == null) {
			throw new IllegalArgumentException("no composite named " + name);
		}
		return a;
	}

	/** Same as getImageArray. */
	public static ImageAsset[] loadImages(String name) {
		return getImageArray(name);
	}

	/** The images of the composite of that name, or null. */
	public static ImageAsset[] findLayers(String name) {
		for (int i = 0; i < ResourceRepository.active.size(); i++) {
			ImageAsset[] a = ((ResourceRepository) ResourceRepository.active.elementAt(i)).getImageArray(name);
			if (a != null) {
				return a;
			}
		}
		return defaults().getImageArray(name);
	}

	/** A path under the resources folder. */
	static String resourcePath(String relative) {
		return AppSettings.RESOURCES_PATH + relative;
	}

	private static synchronized ResourceRepository defaults() {
		if (defaults == null) {
			ResourceSet set = new ResourceSet();
			String path = resourcePath("resources.xml");
			try {
				if (new File(path).exists()) {
					XmlLoader.load(new InputSource(new InputStreamReader(new FileInputStream(path), "UTF-8")), set, "");
				}
			} catch (Exception e) {
				System.err.println("AssetLoader: " + e.getMessage());
			}
			defaults = new ResourceRepository(set);
			defaults.flush();
			defaults.setCacheEnabled(true);
		}
		return defaults;
	}
}
