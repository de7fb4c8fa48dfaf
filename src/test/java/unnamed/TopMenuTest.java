/*
 * Moves focus right along the top menu row and back left to play, then presses play. It waits for
 * the run to pass the feature and dub card back to the top menu, checking the playlists presented
 * on the way.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The top menu's arrows, and play through the warnings, the dub card and back. */
public class TopMenuTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void arrowsMoveAndPlayReturnsToTheTopMenu() throws Exception {
		run = DiscRun.start(8);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		String[] row = { "tm_scenes", "tm_SetupButton", "tm_ExtrasButton" };
		for (int i = 0; i < row.length; i++) {
			run.key(DiscRun.RIGHT);
			assertEquals(row[i], run.focus());
		}
		// As many LEFT presses as RIGHT presses bring focus back to play.
		for (int i = 0; i < row.length; i++) {
			run.key(DiscRun.LEFT);
		}
		assertEquals("tm_PlayButton", run.focus());
		run.key(DiscRun.OK);
		run.waitFor("state", "DUB_CARD");
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		assertEquals("MAIN_MENU", run.state());
		// subList(5, 9) skips the five boot presentations that StartTest checks, leaving the four
		// caused by pressing play.
		assertEquals("[PRE_FEATURE_WARNINGS:Pre_Feature_Warning_1, MAIN_FEATURE:EPL_01, DUB_CARD:Dub_Card_eng, MAIN_MENU:TMPL Main Menu]",
				run.presented.subList(5, 9).toString());
	}
}
