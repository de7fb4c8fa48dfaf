package unnamed;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows a sequence of frames, one after the other, at the animation rate (frames per second).
 * The frames step on the AWT event thread while the control is on a shown screen.
 */
public class AnimatedControl extends Control implements ActionListener {
	protected Displayable[] frames;
	protected int frame;
	protected int rate = 4;
	protected javax.swing.Timer ticker;

	public AnimatedControl(String id, int width, int height, Displayable[] frames) {
		super(id, width, height);
		this.frames = frames == null ? new Displayable[0] : frames;
	}

	/** Frames per second; 0 or less stops the animation. */
	public void setAnimationRate(int fps) {
		rate = fps;
		if (ticker != null) {
			ticker.stop();
			ticker = null;
		}
		ScreenDrawer.changed();
	}

	public int getAnimationRate() {
		return rate;
	}

	/** Shows the next frame (after the last, the first again). */
	public void step() {
		if (frames.length > 0) {
			frame = (frame + 1) % frames.length;
			ScreenDrawer.changed();
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (ScreenDrawer.isShowing(this)) {
			step();
		} else if (ticker != null) {
			ticker.stop();
		}
	}

	protected void paintSelf(Graphics2D g) {
		if (frames.length == 0) {
			return;
		}
		Displayable d = frames[frame % frames.length];
		if (d != null) {
			d.draw(g, width, height);
		}
		if (rate > 0 && (ticker == null || !ticker.isRunning())) {
			ticker = new javax.swing.Timer(1000 / rate, this);
			ticker.start();
		}
	}
}
