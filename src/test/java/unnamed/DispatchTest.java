package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.dvb.event.UserEvent;
import org.junit.Test;

/** The presentation framework: a first-commit screen on the plane, and the dispatch rules. */
public class DispatchTest {
	static Vector log = new Vector();

	/** A screen with container "box" holding buttons b1 and b2. */
	static class Box extends MenuScreen {
		String id;

		Box(String id) {
			this.id = id;
		}

		public void init() {
			Container c = new Container("box", 200, 50);
			c.addControl(new Button("b1", 40, 40, null, null, null));
			Button b2 = new Button("b2", 40, 40, null, null, null);
			b2.setPosition(100, 0);
			c.addControl(b2);
			addControl(c);
		}

		public String getId() {
			return id;
		}
	}

	static class Base extends MenuController {
		public void box_onOK(Object sender, Object data) {
			log.add("box_onOK " + ((Control) sender).getId());
		}

		public void one_onPing(Object sender, Object data) {
			log.add("one ping " + data);
		}

		public void tick_onTimerTick(Object sender, Object data) {
			log.add("tick " + data);
		}

		public void one_onPlayerKeyEvent(Object sender, Object data) {
			log.add("player key " + ((UserEvent) data).getCode());
		}
	}

	/** Its handlers are all inherited. */
	static class One extends Base {
	}

	static class Two extends MenuController {
		public void two_onPing(Object sender, Object data) {
			log.add("two ping " + data);
		}
	}

	static int[] paint(int[][] points) {
		BufferedImage img = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		ScreenDrawer.getInstance().paint(g);
		g.dispose();
		int[] c = new int[points.length];
		for (int i = 0; i < points.length; i++) {
			c[i] = img.getRGB(points[i][0], points[i][1]);
		}
		return c;
	}

	static int art(String name) {
		BufferedImage b = (BufferedImage) AssetLoader.load(name).getImage();
		return b.getRGB(b.getWidth() / 2, b.getHeight() / 2);
	}

	@Test
	public void resumeScreenShowsItsButtonsAtTheLayoutPositions() throws Exception {
		System.setProperty("dvb.persistent.root", DiscRun.temp("persistent").getPath());
		PlaybackSettings.setFeatureTime(5000000000L); // resume data, as the program saves it
		DiscRun run = DiscRun.start(4);
		try {
			run.waitFor("screen", ScreenIds.DISC_RESUME_MENU);
			// container at (732,414); yes at (113,225) 77x38, no at (288,225) 55x38
			final int[][] at = {{732 + 113 + 38, 414 + 225 + 19}, {732 + 288 + 27, 414 + 225 + 19}};
			final int[][] c = new int[2][];
			DiscRun.onEventThread(new Runnable() {
				public void run() {
					c[0] = paint(at);
				}
			});
			run.key(DiscRun.RIGHT);
			DiscRun.onEventThread(new Runnable() {
				public void run() {
					c[1] = paint(at);
				}
			});
			assertEquals(art("en_resume_yes_s_bt2020_hdr"), c[0][0]);
			assertEquals(art("en_resume_no_n_bt2020_hdr"), c[0][1]);
			assertEquals(art("en_resume_yes_n_bt2020_hdr"), c[1][0]);
			assertEquals(art("en_resume_no_s_bt2020_hdr"), c[1][1]);
			run.key(DiscRun.OK); // noButton_onOK: the feature from the start
			run.waitFor("state", "PRE_FEATURE_WARNINGS");
		} finally {
			run.stop();
		}
	}

	@Test
	public void dispatchRules() throws Exception {
		DiscRun.onEventThread(new Runnable() {
			public void run() {
				EventDispatcher d = EventDispatcher.getInstance();
				MenuScreen one = new Box("one");
				d.register(one, null, new One());
				d.register(new Box("two"), null, new Two());
				d.show("one", null, null);
				// OK on b1: no b1_onOK, so it passes up to the container's inherited box_onOK
				d.keyPressed(new KeyEvent(new java.awt.Container(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
				// broadcast: <screenId>_onPing of every registered screen
				d.dispatch("x", "onPing");
				// no handler found: nothing runs
				assertFalse(d.fire(one, "b1", "onPing", one, null));
				// a registered remote key reaches the current screen as a UserEvent
				KeyRegistry.getInstance().addKey(425);
				KeyRegistry.getInstance().start();
				d.keyPressed(new KeyEvent(new java.awt.Container(), KeyEvent.KEY_PRESSED, 0, 0, 425, KeyEvent.CHAR_UNDEFINED));
				KeyRegistry.clear();
				new Timer("tick", 10, 2, false).start(one);
			}
		});
		long end = System.currentTimeMillis() + 5000;
		while (log.size() < 6 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		Thread.sleep(100); // a third tick would show up now
		assertEquals("[box_onOK b1, one ping x, two ping x, player key 425, tick 1, tick 2]", log.toString());
	}
}
