package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

/** The pop-up timeout PlaybackMenu picks: 5 s during a forced trailer, 30 s by default. */
public class PopupTimeoutTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	/** The length in ms of the playback screen's pop-up timer, -1 when there is none. */
	static long popupTimeout() throws Exception {
		final long[] r = new long[1];
		DiscRun.onEventThread(new Runnable() {
			public void run() {
				try {
					Object c = EventDispatcher.getInstance().getScreen(ScreenIds.EMPTY_SCREEN).getController();
					Field f = PlaybackMenu.class.getDeclaredField("pop_Timer");
					f.setAccessible(true);
					Timer t = (Timer) f.get(c);
					r[0] = t == null ? -1 : t.interval;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		return r[0];
	}

	@Test
	public void forcedTrailerFiveSecondsFeatureThirty() throws Exception {
		run = DiscRun.start(4);
		// the first forced trailer opens the pop-up by itself
		run.waitFor("screen", MenuButtonIds.FORCED_TRAILER_MENU);
		assertEquals(5000, popupTimeout());
		run.waitFor("focus", "tm_PlayButton");
		run.key(DiscRun.OK);
		run.waitFor("state", "MAIN_FEATURE");
		run.key(DiscRun.POPUP);
		assertEquals(30000, popupTimeout());
	}
}
