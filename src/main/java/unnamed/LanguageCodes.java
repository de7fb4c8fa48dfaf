package unnamed;

/**
 * Menu language ids (CURRENT_MENU_LANGUAGE). English, French and Spanish are 1, 2 and 3, the
 * numbers of the disc's language variants.
 */
public class LanguageCodes {
	public static final int unknownLanguage = 0;
	public static final int ENGLISH = 1;
	public static final int FRENCH = 2;
	public static final int SPANISH = 3;
	public static final int JAPANESE = 4;

	/**
	 * Maps a three-letter language code (ISO 639-2, either case) to its id; any other code,
	 * or null, gives unknownLanguage.
	 */
	public static int getLanguageId(String code) {
		if (code == null) {
			return unknownLanguage;
		}
		String c = code.toLowerCase();
		if ("eng".equals(c)) {
			return ENGLISH;
		} else if ("fra".equals(c) || "fre".equals(c)) {
			return FRENCH;
		} else if ("spa".equals(c)) {
			return SPANISH;
		} else if ("jpn".equals(c)) {
			return JAPANESE;
		}
		return unknownLanguage;
	}
}
