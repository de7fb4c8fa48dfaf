package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** Pop-up timeout: on a binge-template disc the pop-up in the feature times out after 15 s. */
public class PopupTimeoutBingeTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void bingeFifteenSeconds() throws Exception {
		run = DiscRun.start(4, new String[] {"isBingeTemplate", "true"});
		run.waitFor("focus", "tm_PlayButton");
		run.key(DiscRun.OK);
		run.waitFor("state", "MAIN_FEATURE");
		run.key(DiscRun.POPUP);
		assertEquals(MenuButtonIds.EXTRAS_MENU, run.screen());
		assertEquals(15000, PopupTimeoutTest.popupTimeout());
	}
}
