package unnamed;

/**
 * Properties and resource keys to aid resource management and flag keeping.
 */
public class ResourceKeys {
    /**
     * splashPlayedKey uses an underscore, unlike the hyphenated keys. Keep each string exactly as
     * written.
     */
    public static final String resourceDataFile = "res_dta.txt";
    public static final String menuSilentKey = "menu-silent";
    public static final String featureTimeKey = "feature-time";
    public static final String savedStateKey = "saved-state";
    public static final String splashPlayedKey = "splash_played";

}
