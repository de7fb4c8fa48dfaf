package unnamed;

import java.io.File;

/**
 * The save file: the state machine values kept while the title is left (java.util.Properties
 * format), read back once on return and then deleted.
 */
public class SaveFile {
	public static final String FILE_NAME = "mpl.sav";

	public static String getPath() {
		return new File(PlatformInfo.getPersistentRoot(), FILE_NAME).getPath();
	}
}
