/*
 * Runs the disc at speed 8, focuses the featured extra from the top menu and plays it, then waits
 * through the disclaimer state until the top menu returns with the extra's button still focused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The featured extra plays, then the disclaimer and the top menu on its button. */
public class FeaturedExtraTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void extraPlaysThenTheTopMenuReturns() throws Exception {
		run = DiscRun.start(8);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		run.key(DiscRun.UP);
		assertEquals("SF_01_AssembledMakingOf", run.focus());
		run.key(DiscRun.OK);
		run.waitFor("state", "VAM_DISCLAIMER");
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		assertEquals("SF_01_AssembledMakingOf", run.focus());
		// Entries 5 to 7 of the presentation log, each state:playlist, skip the five presentations
		// logged before the extra, so one extra must not add or drop any.
		assertEquals("[VAM:SF_01_AssembledMakingOf, VAM_DISCLAIMER:VAM_Disclaimer, MAIN_MENU:TMPL Main Menu]",
				run.presented.subList(5, 8).toString());
	}
}
