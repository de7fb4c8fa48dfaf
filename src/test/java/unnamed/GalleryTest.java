package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import bdplayer.DiscPlayer;

/**
 * Gallery: the GALLERY state shows GALLERY_MENU over SF_Gallery (one slide a mark). No
 * code requests the state on this disc (no VAM has gallery entries), so the test requests it.
 * Chapter next and previous step the slides; pause stops and resumes the auto-advance; the arrows
 * step the slides of a gallery the configuration lets navigate, and keep a paused gallery paused.
 */
public class GalleryTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	@Test
	public void keysStepTheSlidesAndPauseTheAutoAdvance() throws Exception {
		run = DiscRun.start(4, new String[] { "GALLERIES_THAT_CAN_NAV", "SF_Gallery" });
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		DiscRun.onEventThread(new Runnable() {
			public void run() {
				StateMachine.getInstance().putValue("AutoAdvanceGallery", "true");
				StateMachine.getInstance().putValue("vamPieceName", "SF_Gallery");
				StateMachine.getInstance().requestState("GALLERY");
			}
		});
		run.waitFor("screen", MenuButtonIds.GALLERY_MENU);
		assertEquals("SF_Gallery", run.playlist());
		// the clock stands still: slides change only by the menu
		DiscPlayer.getInstance().setSpeed(0);
		run.key(DiscRun.PAUSE);
		run.key(DiscRun.NEXT);
		run.key(DiscRun.NEXT);
		run.key(DiscRun.PREV);
		assertEquals(2, DiscRun.psr(DiscPlayer.PSR_CHAPTER));
		// paused: no slide change in more than the 5 s (1.25 s at speed 4) of a slide
		Thread.sleep(2000);
		assertEquals(2, DiscRun.psr(DiscPlayer.PSR_CHAPTER));
		run.key(DiscRun.RIGHT);
		assertEquals(3, DiscRun.psr(DiscPlayer.PSR_CHAPTER));
		Thread.sleep(2000);
		assertEquals(3, DiscRun.psr(DiscPlayer.PSR_CHAPTER));
		run.key(DiscRun.PAUSE);
		long end = System.currentTimeMillis() + 5000;
		while (DiscRun.psr(DiscPlayer.PSR_CHAPTER) == 3 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertEquals(4, DiscRun.psr(DiscPlayer.PSR_CHAPTER));
	}
}
