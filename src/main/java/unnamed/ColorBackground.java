/*
 * Fills the whole area it is drawn into with one colour, given directly or parsed from a hex
 * string; a null colour or string gives black.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A plain colour fill of a fixed size.
 */
public class ColorBackground extends Widget {
	protected Color color;

	/** color is "#RRGGBB" (or "#AARRGGBB"). */
	public ColorBackground(int width, int height, String color) {
		this(width, height, parse(color));
	}

	public ColorBackground(int width, int height, Color color) {
		this.width = width;
		this.height = height;
		this.color = color == null ? Color.black : color;
	}

	protected void paintContent(Graphics2D g, int w, int h) {
		g.setColor(color);
		g.fillRect(0, 0, w, h);
	}

	static Color parse(String s) {
		if (s == null) {
			return Color.black;
		}
		String hex = s.startsWith("#") ? s.substring(1) : s;
		long v = Long.parseLong(hex, 16);
		// Eight digits keep the top byte as alpha; six give an opaque colour.
		if (hex.length() > 6) {
			return new Color((int) v, true);
		}
		return new Color((int) v);
	}
}
