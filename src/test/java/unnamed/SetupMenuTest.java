/*
 * Starts a run, enters the feature from the top menu, opens the pop-up and moves right three times
 * to its setup button. The test then checks each setup sub-screen in turn and where the final BACK
 * lands.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** Setup from the pop-up opens its three screens; back closes one menu at a time. */
public class SetupMenuTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void setupFromThePopupOpensItsScreensAndBackCloses() throws Exception {
		run = DiscRun.start(8);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		run.key(DiscRun.OK);
		run.waitFor("state", "MAIN_FEATURE");
		run.key(DiscRun.POPUP);
		// Focus on the pop-up's pause button shows the pop-up is ready, and the three RIGHT
		// presses are counted from there.
		run.waitFor("focus", "fpu_Pause");
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.OK);
		assertEquals(ScreenIds.SETUP_MENU, run.screen());
		String[] screens = { ScreenIds.AUDIO_MENU, ScreenIds.SUBTITLE_MENU, ScreenIds.DISC_LANGUAGES_MENU };
		String[] buttons = { "audio_Button", "subtitle_Button", "discLang_Button" };
		// The two arrays are parallel: in round i, focus must be on buttons[i] and OK must open
		// screens[i]. The closing DOWN moves to the next button, so both arrays follow the menu's
		// top-to-bottom order.
		for (int i = 0; i < screens.length; i++) {
			assertEquals(buttons[i], run.focus());
			run.key(DiscRun.OK);
			assertEquals(screens[i], run.screen());
			run.key(DiscRun.BACK);
			assertEquals(ScreenIds.SETUP_MENU, run.screen());
			run.key(DiscRun.DOWN);
		}
		// Leaving setup returns to the MAIN_MENU screen with focus on the fpu_ setup button, and
		// the state stays MAIN_FEATURE.
		run.key(DiscRun.BACK);
		assertEquals(ScreenIds.MAIN_MENU, run.screen());
		assertEquals("fpu_SetupButton", run.focus());
		assertEquals("MAIN_FEATURE", run.state());
	}
}
