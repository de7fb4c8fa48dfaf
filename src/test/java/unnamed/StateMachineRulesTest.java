package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import bdplayer.DiscPlayer;

/**
 * The state machine's rules on small graphs of the disc's own states, over the player stand-in
 * with its clock moved by hand.
 */
public class StateMachineRulesTest {
	StateMachine sm;
	final List ended = new Vector();

	@BeforeClass
	public static void player() throws Exception {
		System.setProperty("java.awt.headless", "true");
		System.setProperty("bdplayer.speed", "0");
		System.setProperty("dvb.persistent.root", DiscRun.temp("persistent").getPath());
		PlaybackState.initFeaturesParameters();
	}

	@Before
	public void machine() {
		PlayerController.getInstance().stopPlayback();
		StateMachine.reset();
		sm = StateMachine.getInstance();
		sm.addListener(new StateTransitionListener() {
			public void onStateEnded(State state) {
				ended.add(state.getStateName());
			}
		});
	}

	/** Lets the player's events and the moves they cause run. */
	static void settle() throws Exception {
		for (int i = 0; i < 3; i++) {
			DiscRun.sync();
		}
	}

	static String playing() {
		return DiscPlayer.getInstance().getCurrentPlaylist().name;
	}

	@Test
	public void firstValidTransitionInTheOrderAdded() throws Exception {
		InitDummyState init = new InitDummyState("INIT_DUMMY");
		sm.addTransition(init, new RegionCardState("REGION_CARD")); // not valid: no region check
		sm.addTransition(init, new BdLogoState("BD_LOGO"));
		sm.addTransition(init, new InitDummyState("OTHER"));
		sm.start(init);
		settle();
		assertEquals("BD_LOGO", sm.getCurrentState().getStateName());
		assertEquals("BD_Logo", playing());
	}

	@Test
	public void autoMoveOffWaitsForAdvance() throws Exception {
		BdLogoState logo = new BdLogoState("BD_LOGO");
		logo.setAutoMoveToNextState(false);
		sm.addTransition(logo, new MainMenuState("MAIN_MENU"));
		sm.start(logo);
		settle();
		DiscPlayer.getInstance().step(3000000000L); // past the logo's end
		settle();
		assertEquals("[BD_LOGO]", ended.toString());
		assertEquals("BD_LOGO", sm.getCurrentState().getStateName());
		sm.advance();
		settle();
		assertEquals("MAIN_MENU", sm.getCurrentState().getStateName());
		assertEquals("TMPL Main Menu", playing());
	}

	/** With a splash, a menu already presented starts at SPLASH_SKIP_MARK (mark 1, at 2 s). */
	@Test
	public void menuStartsAtTheSkipMark() throws Exception {
		PlaybackState.HAS_SPLASH = true;
		DiscSettings.setMenuPresented(true);
		MainMenuState menu = new MainMenuState("MAIN_MENU");
		sm.start(menu);
		settle();
		PlaybackState.HAS_SPLASH = false;
		assertEquals("TMPL Main Menu", playing());
		assertEquals(2000000000L, DiscPlayer.getInstance().getMediaTime());
	}

	/** Feature entry marks at 600, 603, 606, 609 and 611.9 s on a clip clock that starts at 600 s. */
	@Test
	public void chapterTimesComeFromTheEntryMarks() throws Exception {
		PlaybackState.initPlayback();
		assertEquals(5, PlaybackState.NUMBER_OF_CHAPTERS);
		assertEquals(6000000000L, PlaybackState.chaptersMediaTime[2]);
		assertEquals(12000000000L, PlaybackState.TOTAL_PROGRESS);
		PlayerController.getInstance().playAtMark(MediaRegistry.getPlaylist(MediaConstants.featurePlaylistName), 5);
		long t = DiscPlayer.getInstance().getMediaTime(); // 6.5 s, in the third chapter
		assertEquals(2, PlaybackState.getChapterNumber(t));
		assertEquals(3, DiscRun.psr(DiscPlayer.PSR_CHAPTER));
	}
}
