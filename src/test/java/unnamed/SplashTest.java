package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The splash (HAS_SPLASH) before the top menu. */
public class SplashTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	/** The splash, with the delay given; the runs share one JVM, so the splash counts as not shown yet. */
	void splash(String delay) throws Exception {
		MenuUtils.reset();
		PlaybackSettings.setResumed(false);
		run = DiscRun.start(8, new String[] { "HAS_SPLASH", "true", "SPLASH_DELAY", delay });
		run.waitFor("screen", ScreenIds.SPLASH_MENU);
		assertEquals("playMovieButton", run.focus());
	}

	@Test
	public void timerMovesOnToTheTopMenu() throws Exception {
		splash("4000");
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		assertEquals("tm_PlayButton", run.focus());
	}

	@Test
	public void chapterNextMovesOnToTheTopMenu() throws Exception {
		splash("600000");
		run.key(DiscRun.NEXT);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		assertEquals("MAIN_MENU", run.state());
	}

	@Test
	public void playPlaysTheFeature() throws Exception {
		splash("600000");
		run.key(DiscRun.OK);
		run.waitFor("state", "MAIN_FEATURE");
		assertEquals("EPL_01", run.playlist());
	}
}
