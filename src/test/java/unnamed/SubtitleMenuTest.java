/*
 * Reaches the subtitle screen from the top menu with RIGHT, RIGHT, OK, DOWN, OK and selects each
 * stream button in turn. It then turns subtitles off and switches display back on from the player
 * side.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import bdplayer.DiscPlayer;

/** Subtitles: each subtitle button sets that stream, none turns them off; the indicator follows. */
public class SubtitleMenuTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void eachButtonSetsItsStreamAndNoneTurnsThemOff() throws Exception {
		run = DiscRun.start(8);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.OK);
		run.key(DiscRun.DOWN);
		run.key(DiscRun.OK);
		assertEquals(ScreenIds.SUBTITLE_MENU, run.screen());
		assertEquals("none", AudioMenuTest.indicated(run));
		String[] ids = { "eng_PGStream1", "fra_PGStream2", "spa_PGStream3" };
		for (int i = 0; i < ids.length; i++) {
			run.key(DiscRun.DOWN);
			run.key(DiscRun.OK);
			// PSR2 keeps the stream number in its low 12 bits and the display flag in the top bit,
			// so stream 1 shown reads SUBTITLE_DISPLAY | 1.
			assertEquals(DiscPlayer.SUBTITLE_DISPLAY | (i + 1), DiscRun.psr(2));
			assertEquals(ids[i], AudioMenuTest.indicated(run));
		}
		run.key(DiscRun.UP);
		run.key(DiscRun.UP);
		run.key(DiscRun.UP);
		run.key(DiscRun.OK);
		// Three UP presses from the third stream reach the none button. It clears the display bit
		// but keeps stream 3, so PSR2 reads plain 3.
		assertEquals(3, DiscRun.psr(2));
		assertEquals("none", AudioMenuTest.indicated(run));
		// The player posts the flag change to the event thread and sync lets it run. The indicator
		// returns to the kept stream 3.
		DiscPlayer.getInstance().setSubtitleDisplay(true); // changed elsewhere
		DiscRun.sync();
		assertEquals("spa_PGStream3", AudioMenuTest.indicated(run));
	}
}
