package unnamed;

/**
 * The disc's default menu language, in the numbering of LanguageCodes.
 */
public class LanguageCode {
	public static final int DEFAULT = LanguageCodes.ENGLISH;
}
