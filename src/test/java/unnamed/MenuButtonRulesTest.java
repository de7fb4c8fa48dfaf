/*
 * Reaches the audio menu, then calls MenuUtils.handleButton on the event thread with four made-up
 * buttons, one for each way an id can mean nothing here. Each call must return false and leave the
 * screen, state, registers 1 and 2 and the indicated audio button unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;

/**
 * MenuUtils button rules: a button id that means nothing on this disc (unknown, an
 * episode or a stream the disc lacks) does nothing and reports false.
 */
public class MenuButtonRulesTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void idsTheDiscLacksDoNothing() throws Exception {
		run = DiscRun.start(8);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.OK);
		run.key(DiscRun.OK);
		assertEquals(ScreenIds.AUDIO_MENU, run.screen());
		// An unknown prefix, an episode past EPL_04, and audio and subtitle stream numbers the
		// disc does not carry.
		final String[] ids = { "xyz_Unknown", "EPL_09", "ger_AudioStream5", "ita_PGStream4" };
		// The results are gathered in an array because the calls run on the event thread.
		final boolean[] done = new boolean[ids.length];
		DiscRun.onEventThread(new Runnable() {
			public void run() {
				MenuScreen audio = EventDispatcher.getInstance().getCurrentScreen();
				for (int i = 0; i < ids.length; i++) {
					done[i] = MenuUtils.handleButton(audio, new ButtonControl(ids[i], 10, 10, null, null), null);
				}
			}
		});
		for (int i = 0; i < ids.length; i++) {
			assertFalse(ids[i], done[i]);
		}
		assertEquals(ScreenIds.AUDIO_MENU, run.screen());
		assertEquals("MAIN_MENU", run.state());
		// Registers 1 and 2 still hold 1, so no button switched a stream.
		assertEquals(1, DiscRun.psr(1));
		assertEquals(1, DiscRun.psr(2));
		assertEquals("eng_AudioStream1", AudioMenuTest.indicated(run));
	}
}
