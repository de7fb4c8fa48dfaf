package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * MenuUtils focus and history: menus opened from each other stay open while the top
 * menu's playlist loops; back returns through them, each with the button it was left on.
 */
public class MenuHistoryTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void backReturnsThroughTheMenusWithTheirFocus() throws Exception {
		run = DiscRun.start(8);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.OK);
		run.key(DiscRun.DOWN);
		run.key(DiscRun.OK);
		run.key(DiscRun.DOWN);
		assertEquals(ScreenIds.SUBTITLE_MENU, run.screen());
		int loops = run.presented.size() + 2;
		for (int i = 0; i < 2000 && run.presented.size() < loops; i++) {
			Thread.sleep(10);
		}
		run.waitFor("screen", ScreenIds.SUBTITLE_MENU);
		assertEquals("eng_PGStream1", run.focus());
		run.key(DiscRun.BACK);
		assertEquals(ScreenIds.SETUP_MENU, run.screen());
		assertEquals("subtitle_Button", run.focus());
		run.key(DiscRun.BACK);
		assertEquals(ScreenIds.MAIN_MENU, run.screen());
		assertEquals("tm_SetupButton", run.focus());
		run.key(DiscRun.OK);
		assertEquals("subtitle_Button", run.focus());
		assertEquals("[extrasMenu]", MenuUtils.historyStack.toString());
	}
}
