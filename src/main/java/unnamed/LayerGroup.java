package unnamed;

import java.awt.Graphics2D;
import java.util.Vector;

/**
 * A stack of named drawables painted in the order they were added, each with its own position and
 * alpha (e.g. the "indicator" layer of the stream buttons, kept at alpha 0 until shown).
 */
public class LayerGroup extends Widget {
	protected Vector names = new Vector();
	protected Vector layers = new Vector();

	public LayerGroup(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void addLayer(String layerName, Displayable d) {
		if (d == null) {
			return;
		}
		names.addElement(layerName);
		layers.addElement(d);
		ScreenDrawer.changed();
	}

	/** Same as addLayer. */
	public void add(String layerName, Displayable d) {
		addLayer(layerName, d);
	}

	/** The first layer of that name, or null. */
	public Displayable getLayer(String layerName) {
		int i = names.indexOf(layerName);
		return i < 0 ? null : (Displayable) layers.elementAt(i);
	}

	/** Sets the alpha of every layer of that name; false if there is none. */
	public boolean setLayerAlpha(String layerName, float a) {
		boolean found = false;
		for (int i = 0; i < names.size(); i++) {
			if (names.elementAt(i).equals(layerName)) {
				((Displayable) layers.elementAt(i)).setAlpha(a);
				found = true;
			}
		}
		return found;
	}

	protected void paintContent(Graphics2D g, int w, int h) {
		for (int i = 0; i < layers.size(); i++) {
			((Displayable) layers.elementAt(i)).draw(g, w, h);
		}
	}

	/** Copies the group with copies of its layers. */
	public Object clone() {
		LayerGroup c = (LayerGroup) super.clone();
		c.names = (Vector) names.clone();
		c.layers = new Vector();
		for (int i = 0; i < layers.size(); i++) {
			c.layers.addElement(((Displayable) layers.elementAt(i)).clone());
		}
		return c;
	}
}
