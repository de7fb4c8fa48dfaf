package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import bdplayer.DiscPlayer;

/**
 * Scene selection: no code shows "scenesTimeline", so it is shown by its id. Arrows wrap
 * through the thumbnails, a group button selects its group, and OK on a thumbnail starts the
 * feature there, or during the feature goes to the chapter's mark.
 */
public class SceneSelectionTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	private void showScenes() throws Exception {
		DiscRun.onEventThread(new Runnable() {
			public void run() {
				EventDispatcher.getInstance().show("scenesTimeline", null, null);
			}
		});
	}

	@Test
	public void thumbnailsJumpToTheirChapter() throws Exception {
		run = DiscRun.start(6);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		// the clock stands still: chapters change only by the menu
		DiscPlayer.getInstance().setSpeed(0);
		showScenes();
		assertEquals("scene_1", run.focus());
		run.key(DiscRun.LEFT);
		assertEquals("scene_5", run.focus());
		run.key(DiscRun.RIGHT);
		assertEquals("scene_1", run.focus());
		run.key(DiscRun.UP);
		run.key(DiscRun.RIGHT);
		assertEquals("group_2", run.focus());
		run.key(DiscRun.OK);
		assertEquals("scene_5", run.focus());
		run.key(DiscRun.LEFT);
		run.key(DiscRun.LEFT);
		run.key(DiscRun.OK);
		run.waitFor("state", "MAIN_FEATURE");
		run.waitFor("playlist", "EPL_01");
		assertEquals(3, DiscRun.psr(DiscPlayer.PSR_CHAPTER));

		showScenes();
		assertEquals("scene_3", run.focus());
		run.key(DiscRun.LEFT);
		run.key(DiscRun.OK);
		assertEquals(2, DiscRun.psr(DiscPlayer.PSR_CHAPTER));
		assertEquals(ScreenIds.EMPTY_SCREEN, run.screen());
	}
}
