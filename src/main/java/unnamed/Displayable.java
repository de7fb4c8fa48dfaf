package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * Root of everything a control can draw (images, colour fills, layer groups). A drawable has a
 * position inside the area its owner gives it, an alpha, and an optional size; without a size it
 * fills the owner's area from its position to the bottom-right corner.
 */
public abstract class Displayable implements Cloneable {
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected float alpha = 1.0f;

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
		ScreenDrawer.changed();
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/** Same as setOpacity: 0 hides the drawable, 1 draws it fully. */
	public void setAlpha(float a) {
		alpha = a < 0f ? 0f : (a > 1f ? 1f : a);
		ScreenDrawer.changed();
	}

	public void setOpacity(float a) {
		setAlpha(a);
	}

	public float getOpacity() {
		return alpha;
	}

	/** Draws this drawable into an area of areaW x areaH whose origin is the graphics origin. */
	public void draw(Graphics2D g, int areaW, int areaH) {
		if (alpha <= 0f) {
			return;
		}
		int w = width > 0 ? width : areaW - x;
		int h = height > 0 ? height : areaH - y;
		if (w <= 0 || h <= 0) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			applyAlpha(g2, alpha);
			paintContent(g2, w, h);
		} finally {
			g2.dispose();
		}
	}

	/** Paints the content at the origin, w x h pixels. */
	protected abstract void paintContent(Graphics2D g, int w, int h);

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/** Multiplies the alpha already set on g by a. */
	static void applyAlpha(Graphics2D g, float a) {
		if (a >= 1f) {
			return;
		}
		Composite c = g.getComposite();
		float base = 1f;
		if (c instanceof AlphaComposite) {
			base = ((AlphaComposite) c).getAlpha();
		}
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, base * a));
	}
}
