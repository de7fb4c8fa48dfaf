/*
 * Plays the feature at speed 4, opens the pop-up, pauses from its focused button and closes it
 * with the pop-up key. It then reopens the pop-up on the paused feature and waits for it to close
 * by itself while the state stays MAIN_FEATURE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;

import bdplayer.DiscPlayer;

/** The pop-up menu during the feature. */
public class PopupMenuTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void popupKeyOpensPausesClosesAndTimesOut() throws Exception {
		run = DiscRun.start(4);
		run.waitFor("focus", "tm_PlayButton");
		run.key(DiscRun.OK);
		run.waitFor("state", "MAIN_FEATURE");
		run.key(DiscRun.POPUP);
		assertEquals(MenuButtonIds.EXTRAS_MENU, run.screen());
		assertEquals("fpu_Pause", run.focus());
		run.key(DiscRun.OK);
		// Delta 0 requires a rate of exactly zero, a real pause.
		assertEquals(0.0f, DiscPlayer.getInstance().getRate(), 0);
		run.key(DiscRun.POPUP);
		assertFalse(MenuUtils.isMenuOpen());
		// Closing the pop-up leaves BLU_METER_MENU as the current screen.
		assertEquals(MenuButtonIds.BLU_METER_MENU, run.screen());
		// opened again on the paused feature, it closes by itself (30 s / speed 4)
		run.key(DiscRun.POPUP);
		assertEquals(MenuButtonIds.EXTRAS_MENU, run.screen());
		// The 30 s timeout at speed 4 lasts 7.5 s of wall time.
		run.waitFor("screen", MenuButtonIds.BLU_METER_MENU);
		assertEquals("MAIN_FEATURE", run.state());
	}
}
