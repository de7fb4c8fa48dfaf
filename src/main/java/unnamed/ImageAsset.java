package unnamed;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * A bitmap from the resource set. The bitmap is shared between copies; position and alpha are
 * per copy. It is scaled to its declared size, or to the area of its owner when it has none.
 */
public class ImageAsset extends Widget {
	protected String name;
	protected Image image;

	public ImageAsset(String name, Image image, int width, int height) {
		this.name = name;
		this.image = image;
		this.width = width;
		this.height = height;
	}

	public String getName() {
		return name;
	}

	public Image getImage() {
		return image;
	}

	protected void paintContent(Graphics2D g, int w, int h) {
		if (image != null) {
			g.drawImage(image, 0, 0, w, h, null);
		}
	}

	public Object clone() {
		return super.clone();
	}

	public String toString() {
		return "ImageAsset[" + name + "]";
	}
}
