package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import bdplayer.DiscPlayer;

/**
 * Audio track: each audio button sets that stream on the player; the indicator follows it. The
 * player's own stream changes during the feature are stored by the playing state.
 */
public class AudioMenuTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	/** The ids of the buttons of the current screen whose indicator layer shows. */
	static String indicated(final DiscRun run) throws Exception {
		final StringBuffer b = new StringBuffer();
		DiscRun.onEventThread(new Runnable() {
			public void run() {
				add(EventDispatcher.getInstance().getCurrentScreen(), b);
			}
		});
		return b.toString().trim();
	}

	static void add(ButtonContainer c, StringBuffer b) {
		List l = c.getControls();
		for (int i = 0; i < l.size(); i++) {
			Object o = l.get(i);
			if (o instanceof ButtonContainer) {
				add((ButtonContainer) o, b);
			} else if (o instanceof ButtonControl && ((ButtonControl) o).getNormalWidget() instanceof LayerGroup) {
				Displayable d = ((LayerGroup) ((ButtonControl) o).getNormalWidget()).getLayer("indicator");
				if (d != null && d.getOpacity() > 0f) {
					b.append(((Control) o).getId()).append(' ');
				}
			}
		}
	}

	@Test
	public void eachButtonSetsItsStreamAndTheIndicatorFollows() throws Exception {
		run = DiscRun.start(8);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.RIGHT);
		run.key(DiscRun.OK);
		run.key(DiscRun.OK);
		assertEquals(ScreenIds.AUDIO_MENU, run.screen());
		assertEquals("eng_AudioStream1", indicated(run));
		String[] ids = { "eng_ADES", "fra_AudioStream2", "spa_AudioStream3" };
		for (int i = 0; i < ids.length; i++) {
			run.key(DiscRun.DOWN);
			run.key(DiscRun.OK);
			assertEquals(i + 2, DiscRun.psr(1));
			assertEquals(ids[i], indicated(run));
		}
		DiscPlayer.getInstance().setAudioStream(1); // changed elsewhere
		DiscRun.sync(); // the player's stream event reaches the menus before the top menu's loop refreshes them
		assertEquals("eng_AudioStream1", indicated(run));
	}

	@Test
	public void playerStreamChangesDuringTheFeatureAreStored() throws Exception {
		run = DiscRun.start(2);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		run.key(DiscRun.OK);
		run.waitFor("state", "MAIN_FEATURE");
		DiscPlayer.getInstance().setAudioStream(3);
		DiscPlayer.getInstance().setSubtitleStream(2);
		DiscRun.sync();
		assertEquals("MAIN_FEATURE", run.state());
		assertEquals(new Integer(3), StateMachine.getInstance().getValue("audioSet"));
		assertEquals(new Integer(2), StateMachine.getInstance().getValue("subsSet"));
		DiscPlayer.getInstance().setAudioStream(1); // the player outlives the run in this JVM
		DiscPlayer.getInstance().setSubtitleStream(1);
	}
}
