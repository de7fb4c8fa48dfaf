/*
 * Starts a run and waits for the top menu screen. It then checks the state, playlist and focus,
 * and the exact order of ended states and presented playlists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** Starting the disc plays the boot states and ends at the top menu. */
public class StartTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void bootStatesLeadToTheTopMenu() throws Exception {
		run = DiscRun.start(8);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		assertEquals("MAIN_MENU", run.state());
		assertEquals("TMPL Main Menu", run.playlist());
		assertEquals("tm_PlayButton", run.focus());
		// FORCED_TRAILER ends twice, once for each trailer playlist in the next list. INIT_DUMMY,
		// TOP_MENU_CHECKPOINT and PRE_DUMMY end without presenting any playlist.
		assertEquals("[INIT_DUMMY, ASSET_LOADER, BD_LOGO, FORCED_TRAILER, FORCED_TRAILER, TOP_MENU_CHECKPOINT, PRE_DUMMY]", run.ended.toString());
		assertEquals("[ASSET_LOADER:Asset_Loader, BD_LOGO:BD_Logo, FORCED_TRAILER:Forced_Trailer_1, FORCED_TRAILER:Forced_Trailer_2, MAIN_MENU:TMPL Main Menu]", run.presented.toString());
	}
}
