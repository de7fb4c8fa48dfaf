package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * A control showing one drawable (image, colour or layer group) scaled to its size, and an
 * optional line of text over it.
 */
public class ControlFrame extends Control {
	protected Displayable content;
	protected String text;
	protected Color textColor = Color.white;

	public ControlFrame(String id, int width, int height, Displayable content) {
		super(id, width, height);
		this.content = content;
	}

	public void setText(String s) {
		text = s;
		ScreenDrawer.changed();
	}

	public String getText() {
		return text;
	}

	protected void paintSelf(Graphics2D g) {
		if (content != null) {
			content.draw(g, width, height);
		}
		if (text != null && text.length() > 0) {
			g.setColor(textColor);
			g.setFont(new Font("SansSerif", Font.PLAIN, 28));
			g.drawString(text, 4, Math.min(height, 32) - 4);
		}
	}
}
