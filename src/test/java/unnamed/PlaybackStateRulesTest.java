/*
 * Checks the static rules of PlaybackState directly, without running the disc. A temporary disc
 * description with region B playlists is written once, before any test, and named by system
 * properties. The tests set shared static fields themselves and restore some of them, so later
 * tests start from the usual values. Covered are chapter lookup by time, disc id trimming and the
 * AppSettings alias, menu language fallback, the region playlist suffix and the flags of a mod
 * disc.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.BeforeClass;
import org.junit.Test;

import bdplayer.DiscPlayer;

/** The settings rules of PlaybackState, on the shipped title configuration. */
public class PlaybackStateRulesTest {

	/** A disc with region B versions of the feature and the first episode (the shipped one has none). */
	@BeforeClass
	public static void disc() throws Exception {
		File f = File.createTempFile("disc", ".txt");
		FileWriter w = new FileWriter(f);
		w.write("disc = 00000000000000000000000000001A2B\n"
				+ "playlist = 1 | FPL_MainFeature | MAIN_PLAYLIST | 0 | 12 | 0 E\n"
				+ "playlist = 2 | FPL_MainFeature_B | MAIN_PLAYLIST | 0 | 12 | 0 E\n"
				+ "playlist = 101 | EPL_01 | EPISODE | 0 | 8 | 0 E\n"
				+ "playlist = 102 | EPL_01_B | EPISODE | 0 | 8 | 0 E\n");
		w.close();
		// BeforeClass sets these properties before any test runs, so every PlaybackState call
		// reads this disc.
		System.setProperty("bdplayer.disc", f.getPath());
		System.setProperty("dvb.persistent.root", DiscRun.temp("persistent").getPath());
	}

	@Test
	public void chapterNumberIsTheRangeThatHoldsTheTime() {
		PlaybackState.NUMBER_OF_CHAPTERS = 3;
		// Chapter starts at 0, 60 s and 120 s in nanoseconds: 90e9 falls in the range from 60e9 to
		// 120e9, giving 1, and 200e9 is past the last start, giving the last index, 2.
		PlaybackState.chaptersMediaTime = new long[] { 0L, 60000000000L, 120000000000L };
		assertEquals(0, PlaybackState.getChapterNumber(0L));
		assertEquals(1, PlaybackState.getChapterNumber(90000000000L));
		assertEquals(2, PlaybackState.getChapterNumber(200000000000L));
		// With no chapters, no range holds any time, so the result is -1.
		PlaybackState.NUMBER_OF_CHAPTERS = 0;
		assertEquals(-1, PlaybackState.getChapterNumber(0L));
	}

	/** The configuration sets DISC_ID by its name under PlaybackState; the code reads it as AppSettings.DISC_ID. */
	@Test
	public void configuredDiscIdIsReadUnderAppSettingsAndTrimmed() {
		PlaybackState.initFeaturesParameters();
		// The 32-character configured id becomes 1A2B, while the 7-character 0001A2B comes back
		// unchanged, so trimming is not just the removal of leading zeros.
		assertEquals("1A2B", PlaybackState.trimDiscID(AppSettings.DISC_ID));
		assertEquals("0001A2B", PlaybackState.trimDiscID("0001A2B"));
		// Read back through AppSettings with no call in between, so both names reach the same
		// field.
		PlaybackState.NarrationMode = true;
		assertTrue(AppSettings.NarrationMode);
	}

	@Test
	public void menuLanguageComesFromTheResourcesFileOrFallsBack() {
		PlaybackState.currentMenuLanguage = "_fra";
		// _fra is kept because a French resources file exists.
		PlaybackState.initLoadedMenuLanguage();
		assertEquals(LanguageCodes.FRENCH, PlaybackState.CURRENT_MENU_LANGUAGE);

		// no resources_jpn.xml: English, or Japanese on a Japan-only disc
		PlaybackState.currentMenuLanguage = "_jpn";
		PlaybackState.JPN_DISC_ONLY = false;
		PlaybackState.initLoadedMenuLanguage();
		assertEquals(LanguageCodes.ENGLISH, PlaybackState.CURRENT_MENU_LANGUAGE);
		PlaybackState.currentMenuLanguage = "_kor";
		// On a Japan-only disc even _kor falls back to Japanese, and currentMenuLanguage is
		// rewritten to _jpn.
		PlaybackState.JPN_DISC_ONLY = true;
		PlaybackState.initLoadedMenuLanguage();
		assertEquals(LanguageCodes.JAPANESE, PlaybackState.CURRENT_MENU_LANGUAGE);
		assertEquals("_jpn", PlaybackState.currentMenuLanguage);
		// Restores the shared statics for the other tests.
		PlaybackState.JPN_DISC_ONLY = false;
		PlaybackState.currentMenuLanguage = "_eng";
	}

	@Test
	public void regionPostfixOnlyWhereTheDiscHasTheRegionPlaylist() {
		// Register value 2 is region B, and the disc description holds FPL_MainFeature_B, so the
		// suffix applies.
		DiscPlayer.getInstance().setPSR(DiscPlayer.PSR_REGION, 2);
		MediaConstants.featurePlaylistName = "FPL_MainFeature";
		PlaybackState.initFeaturesParameters();
		assertEquals("FPL_MainFeature_B", MediaConstants.featurePlaylistName);
		assertEquals("_B", MediaRegistry.regionSuffix);
		// a set of discs plays the region version of the disc's first episode
		PlaybackState.initEpisodeParameters();
		assertEquals("EPL_01_B", MediaConstants.featurePlaylistName);

		DiscPlayer.getInstance().setPSR(DiscPlayer.PSR_REGION, SystemSettings.REGION_A);
		// The name is reset before each init so the result does not depend on a suffix left by the
		// case before.
		MediaConstants.featurePlaylistName = "FPL_MainFeature";
		PlaybackState.initFeaturesParameters();
		assertEquals("FPL_MainFeature", MediaConstants.featurePlaylistName);
		assertEquals("", MediaRegistry.regionSuffix);
	}

	@Test
	public void modDiscTurnsOffMenusResumeAndTracking() {
		// The mod flag must be set before initProjectFlags, which derives the other flags from it.
		PlaybackState.IS_MOD_DISC = true;
		PlaybackState.initProjectFlags();
		assertFalse(PlaybackState.BLU_METER_EXIST || PlaybackState.SS_MENU_EXIST || PlaybackState.BOOKMARKS_EXIST);
		assertFalse(PlaybackState.ENABLE_BDTRACK || PlaybackState.ENABLE_PERSISTENT_RESUME || AppSettings.VAM_POP_MENU_EXISTS);
		assertTrue(AppSettings.FEATURE_PLAY_AUTOMATICALLY);
		// Cleared again so other tests see a normal disc.
		PlaybackState.IS_MOD_DISC = false;
	}
}
