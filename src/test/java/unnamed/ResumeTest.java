package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import bdplayer.DiscPlayer;

/** Resume: the feature position is saved while it plays; the next start offers to resume it. */
public class ResumeTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	static long saved() {
		ResumeData rd = ResumeData.open(ResourceKeys.resourceDataFile);
		long t = PlaybackSettings.parseTime(rd.getValue(ResourceKeys.featureTimeKey));
		rd.close();
		return t;
	}

	/** Starts with a fresh persistent folder holding the feature position t (ns) as the program writes it. */
	void startWithResumeData(long t) throws Exception {
		System.setProperty("dvb.persistent.root", DiscRun.temp("persistent").getPath());
		if (t > 0) {
			PlaybackSettings.setFeatureTime(t);
		}
		run = DiscRun.start(4);
	}

	/** Waits until the saved position passes t: the feature time timer is saving again. */
	void waitForSaveAfter(long t) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (saved() <= t) {
			assertTrue("feature position not saved", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	@Test
	public void yesPlaysTheEpisodeThatWasLeftFromTheSavedPosition() throws Exception {
		startWithResumeData(0);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		run.key(DiscRun.RIGHT); // the episodes: the third one
		run.key(DiscRun.OK);
		run.key(DiscRun.DOWN);
		run.key(DiscRun.DOWN);
		run.key(DiscRun.OK);
		run.waitFor("state", "MAIN_FEATURE");
		assertEquals("EPL_03", run.playlist());
		waitForSaveAfter(2000000000L);
		run.stop();
		long t = saved();

		run = DiscRun.start(4); // the next start, same persistent folder
		run.waitFor("screen", ScreenIds.DISC_RESUME_MENU);
		assertEquals("RESUME", run.state());
		assertEquals("yesButton", run.focus());
		run.key(DiscRun.OK);
		run.waitFor("state", "MAIN_FEATURE");
		assertEquals("EPL_03", run.playlist());
		assertTrue(DiscPlayer.getInstance().getMediaTime() >= t);
		assertFalse(ScreenIds.DISC_RESUME_MENU.equals(run.screen()));
		waitForSaveAfter(t);
	}

	@Test
	public void noPlaysTheFeatureFromTheStart() throws Exception {
		startWithResumeData(5000000000L);
		run.waitFor("screen", ScreenIds.DISC_RESUME_MENU);
		run.key(DiscRun.RIGHT);
		assertEquals("noButton", run.focus());
		run.key(DiscRun.OK);
		run.waitFor("state", "PRE_FEATURE_WARNINGS");
		assertEquals(ScreenIds.EMPTY_SCREEN, run.screen());
		run.waitFor("state", "MAIN_FEATURE");
		assertTrue(DiscPlayer.getInstance().getMediaTime() < 2000000000L);
		assertTrue(saved() < 2000000000L);
		waitForSaveAfter(0);
	}

	@Test
	public void featurePlayedToItsEndIsNotOfferedAgain() throws Exception {
		startWithResumeData(0);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		run.waitFor("focus", "tm_PlayButton");
		run.key(DiscRun.OK);
		run.waitFor("state", "DUB_CARD");
		run.stop();

		run = DiscRun.start(4); // the next start, same persistent folder
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		assertFalse(run.ended.contains("RESUME"));
		assertFalse(run.presented.toString().contains("RESUME"));
	}
}
