package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import bdplayer.DiscPlayer;

/**
 * Initial language selection: MENU_SELECTOR is not in the state graph, so the screen is
 * shown by its id. A language button sets the menu language (English described also the
 * described audio) and restarts the title, whose menus come back in it.
 */
public class LanguageSelectionTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	/**
	 * Shows the selection on the top menu, presses down n times and OK, waits for the restart;
	 * returns the audio stream right after OK.
	 */
	private int choose(int n) throws Exception {
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		DiscRun.onEventThread(new Runnable() {
			public void run() {
				EventDispatcher.getInstance().show(ScreenIds.LANGUAGE_SELECTION, null, null);
			}
		});
		for (int i = 0; i < n; i++) {
			run.key(DiscRun.DOWN);
		}
		Object before = run.host.getXlet();
		run.key(DiscRun.OK);
		int audio = DiscRun.psr(DiscPlayer.PSR_AUDIO);
		for (int i = 0; i < 2000 && run.host.getXlet() == before; i++) {
			Thread.sleep(10);
		}
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		return audio;
	}

	@Test
	public void buttonsSetTheMenuLanguageAndDescribedAudio() throws Exception {
		run = DiscRun.start(8);
		// the described stream is chosen at once; the top menu ends episode narration again
		assertEquals(2, choose(1));
		assertTrue(PlaybackState.ADES_Selected && PlaybackState.NarrationMode);
		assertEquals("_eng DM", PlaybackState.currentMenuLanguage + " " + PlaybackState.currentMenuRegion);
		choose(3);
		assertFalse(PlaybackState.ADES_Selected);
		assertEquals("_spa LS", PlaybackState.currentMenuLanguage + " " + PlaybackState.currentMenuRegion);
		assertEquals(MainMenuPageLs.class, EventDispatcher.getInstance().getScreen(ScreenIds.MAIN_MENU).getClass());
	}
}
