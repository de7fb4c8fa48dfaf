/*
 * Opens the disc languages menu through setup, moves from eng to the next button and presses OK.
 * It then polls the host until a new xlet object replaces the old one, reopens the menu in the
 * restarted title and checks the French focus and screen classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.After;
import org.junit.Test;

/** Menu language: a menu language restarts the title and the menus come back in it. */
public class MenuLanguageTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	/** From the top menu: setup, then its menu-language button. */
	void openLanguages() throws Exception {
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		// Waiting for the focus as well as the screen makes the two RIGHT presses start from the
		// play button.
		run.waitFor("focus", "tm_PlayButton");
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.OK);
		run.waitFor("screen", ScreenIds.SETUP_MENU);
		run.key(DiscRun.DOWN);
		run.key(DiscRun.DOWN);
		run.key(DiscRun.OK);
		run.waitFor("screen", ScreenIds.DISC_LANGUAGES_MENU);
	}

	@Test
	public void frenchRestartsTheTitleWithFrenchMenus() throws Exception {
		run = DiscRun.start(8);
		openLanguages();
		assertEquals("eng", run.focus());
		run.key(DiscRun.DOWN);
		// The restart is detected by identity: the host holds a different xlet object afterwards.
		Object before = run.host.getXlet();
		run.key(DiscRun.OK);
		// Polls for at most 2000 × 10 ms, about 20 s; if the xlet is still the same, the next
		// assertion fails.
		for (int i = 0; i < 2000 && run.host.getXlet() == before; i++) {
			Thread.sleep(10);
		}
		assertNotSame(before, run.host.getXlet());
		openLanguages();
		// After the restart the focus lands on fra_CF, the language now in effect, and not on eng.
		assertEquals("fra_CF", run.focus());
		assertEquals(MainMenuPageFc.class, EventDispatcher.getInstance().getScreen(ScreenIds.MAIN_MENU).getClass());
		assertEquals(DiscLanguagesMenuFc.class, EventDispatcher.getInstance().getScreen(ScreenIds.DISC_LANGUAGES_MENU).getClass());
	}
}
