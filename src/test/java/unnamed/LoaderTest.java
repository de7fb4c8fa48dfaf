/*
 * Swaps the loading screen's controller for a recording subclass before the boot opens the loader,
 * then waits for BD_LOGO and compares the record. The record shows the loader opening in
 * ASSET_LOADER before the assets are ready and closing once they are.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** The loader screen shows while the resources load, then the boot moves on. */
public class LoaderTest {
	DiscRun run;
	/**
	 * Static because the controller writes it on the event thread and the test thread reads it
	 * after the state change.
	 */
	static String seen;

	/** The configured loader controller, noting what the plane shows when the loader opens. */
	static class Watch extends AnimatedProgressLoader {
		public void loader_onLoad(Object a, Object b) {
			super.loader_onLoad(a, b);
			// One pixel at (10, 10) of the painted plane shows the backdrop; the expected value is
			// ff000000.
			int backdrop = DispatchTest.paint(new int[][] {{10, 10}})[0];
			seen = StateMachine.getInstance().getCurrentState().getStateName() + " ready=" + ResourceFlags.assetsReady
					+ " backdrop=" + Integer.toHexString(backdrop) + " rate=" + ((AnimatedControl) getMainContainer()).getAnimationRate();
		}

		public void loader_onUnload(Object a, Object b) {
			// Appends to the opening record; if the loader had never opened, seen would still be
			// null and the text would start with null.
			seen += "; closed ready=" + ResourceFlags.assetsReady;
		}
	}

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void loaderShowsWhileResourcesLoadAndGoesAway() throws Exception {
		run = DiscRun.start(4);
		// A one-element array lets the anonymous Runnable hand the screen back to the test thread.
		final MenuScreen[] loader = new MenuScreen[1];
		DiscRun.onEventThread(new Runnable() {
			public void run() {
				loader[0] = EventDispatcher.getInstance().getScreen(ScreenIds.LOADING_SCREEN_ID);
				Watch w = new Watch();
				// Copies the configured rate so the record's rate=2 comes from configuration and
				// not from a default.
				w.setAnimationRate(PlaybackState.LoaderAnimationRate);
				w.presentation = loader[0];
				// The controller must be in place before the loader opens, or seen stays null and
				// the assertion after BD_LOGO fails.
				loader[0].setController(w);
			}
		});
		assertTrue(loader[0] instanceof PulseLoaderScreen); // LoaderType 3 of config.xml
		run.waitFor("state", "BD_LOGO");
		assertEquals("ASSET_LOADER ready=false backdrop=ff000000 rate=2; closed ready=true", seen);
		assertTrue(ResourceFlags.assetsReady);
		assertFalse(EventDispatcher.getInstance().isShown(loader[0]));
		run.waitFor("screen", ScreenIds.MAIN_MENU);
	}
}
