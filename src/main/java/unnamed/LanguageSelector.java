package unnamed;

/**
 * Chooses the menu language by the id of a language button: "eng", "fra_CF", "spa_LS" (language,
 * then region; no region is domestic, "DM"), or "eng_ADES" (English with audio description).
 * The choice is kept in a static field, which outlives a title restart; FeatureInit.init()
 * applies it again at each start.
 */
public class LanguageSelector {
	private static String selectedId = null;

	public static void selectLang(String buttonId, MenuScreen presentation, Object extra) {
		if (buttonId == null || buttonId.length() < 3) {
			return;
		}
		selectedId = buttonId;
		apply(buttonId);
	}

	/**
	 * Applies the choice made before a title restart; without one the settings stay as they are.
	 */
	public static void restore() {
		if (selectedId != null) {
			apply(selectedId);
		}
	}

	private static void apply(String id) {
		String lang = id.substring(0, 3);
		boolean ades = id.indexOf("_ADES") > -1;
		String region = "DM";
		int sep = id.indexOf('_');
		if (!ades && sep > -1 && sep < id.length() - 1) {
			region = id.substring(sep + 1);
		}
		PlaybackState.currentMenuLanguage = "_" + lang;
		PlaybackState.currentMenuRegion = region;
		PlaybackState.CURRENT_MENU_LANGUAGE = LanguageCodes.getLanguageId(lang);
		PlaybackState.ADES_Selected = ades;
	}
}
