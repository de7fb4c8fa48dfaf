package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import bdplayer.DiscPlayer;

/** Region and parental checks: with the checks required, a player that fails one stops at its card; one that passes goes on. */
public class RegionParentalCheckTest {
	static final String[] CHECKS = { "REGION_CHECK_REQUIRED", "true", "REGION_TO_CHECK_FOR", "1",
			"PARENTAL_CHECK_REQUIRED", "true", "PARENTAL_TO_CHECK_FOR", "13" };

	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	/** Waits for the card and the end of its playlist, and checks nothing moved on. */
	void staysAt(String card, String playlist) throws Exception {
		run.waitFor("state", card);
		for (int i = 0; i < 2000 && DiscPlayer.getInstance().isPlaying(); i++) {
			Thread.sleep(10);
		}
		Thread.sleep(200);
		assertEquals(card, run.state());
		assertEquals("[INIT_DUMMY]", run.ended.toString());
		assertEquals("[" + card + ":" + playlist + "]", run.presented.toString());
	}

	@Test
	public void failingPlayersStopAtTheCardsPassingOnesGoOn() throws Exception {
		System.setProperty("bdplayer.region", "2"); // region B: fails the region A check
		run = DiscRun.start(8, CHECKS);
		staysAt("REGION_CARD", "Region_Card");
		run.stop();

		// region A passes; parental level 12 is below 13. The player keeps its registers.
		DiscPlayer.getInstance().setPSR(DiscPlayer.PSR_REGION, 1);
		DiscPlayer.getInstance().setPSR(DiscPlayer.PSR_PARENTAL, 12);
		run = DiscRun.start(8, CHECKS);
		staysAt("PARENTAL_CARD", "Parental_Card");
		run.stop();

		DiscPlayer.getInstance().setPSR(DiscPlayer.PSR_PARENTAL, 13);
		run = DiscRun.start(8, CHECKS);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		assertEquals("[INIT_DUMMY, ASSET_LOADER, BD_LOGO, FORCED_TRAILER, FORCED_TRAILER, TOP_MENU_CHECKPOINT, PRE_DUMMY]", run.ended.toString());
	}
}
