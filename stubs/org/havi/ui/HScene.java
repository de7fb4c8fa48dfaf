/*
 * Stand-in: the graphics plane of the Blu-ray player. The real org.havi.ui.HScene of the BD-J jar
 * needs the native player; this one is a plain java.awt.Container of 1920x1080 that the host
 * (bdplayer.Main) paints into its window and whose KeyListeners get the remote keys. Only what the
 * framework calls is here; java.awt.Container's own members do the rest.
 */
package org.havi.ui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

public class HScene extends java.awt.Container {

	public static final int WIDTH = 1920;
	public static final int HEIGHT = 1080;

	/** Told when the plane changed; the host window sets it. */
	private Runnable repaintListener;

	protected HScene() {
		setLayout(null);
		setBounds(0, 0, WIDTH, HEIGHT);
	}

	/** Host side: who repaints the window when the plane asks for it. */
	public void setRepaintListener(Runnable r) {
		repaintListener = r;
	}

	/**
	 * Paints the visible children at their bounds. The scene has no window of its own (no peer),
	 * so java.awt.Container.paint would paint nothing; this works the same with or without a
	 * screen.
	 */
	public void paint(Graphics g) {
		Component[] children = getComponents();
		for (int i = 0; i < children.length; i++) {
			Component c = children[i];
			if (!c.isVisible()) {
				continue;
			}
			Rectangle r = c.getBounds();
			Graphics cg = g.create(r.x, r.y, r.width, r.height);
			try {
				c.paint(cg);
			} finally {
				cg.dispose();
			}
		}
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void repaint(long tm, int x, int y, int width, int height) {
		Runnable r = repaintListener;
		if (r != null) {
			r.run();
		}
	}
}
