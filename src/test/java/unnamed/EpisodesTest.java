package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The episodes screen lists EPL_01..EPL_04 (the fourth on a page of its own); OK plays one. */
public class EpisodesTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void downReachesEachEpisodeAndOkPlaysIt() throws Exception {
		run = DiscRun.start(8);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.OK);
		assertEquals(ScreenIds.EPISODE_SELECTION, run.screen());
		assertEquals("EPL_01", run.focus());
		for (int i = 2; i <= 4; i++) {
			run.key(DiscRun.DOWN);
			assertEquals("EPL_0" + i, run.focus());
		}
		run.key(DiscRun.DOWN);
		assertEquals("EPL_04", run.focus());
		run.key(DiscRun.OK);
		run.waitFor("state", "MAIN_FEATURE");
		assertEquals("EPL_04", run.playlist());
	}
}
