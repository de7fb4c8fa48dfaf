package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Sets the disc's own flags from the title configuration, PlaybackState.TITLE_CONFIGURATION_FILENAME
 * in RESOURCES_PATH: a java.util.Properties XML file whose keys are names of settings fields
 * (PlaybackState and the classes above it) and whose values are their values. Runs at each start
 * of the title.
 */
public class FeatureInit {
	public static void init() {
		Properties config = new Properties();
		String path = PlatformInfo.RESOURCES_PATH + PlaybackState.TITLE_CONFIGURATION_FILENAME;
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			config.loadFromXML(in);
		} catch (IOException e) {
			Logger.log("Title configuration " + path + " not read: " + e.getMessage(), 9000);
		} finally {
			ResumeData.closeQuietly(in);
		}
		for (Enumeration e = config.propertyNames(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			setFlag(name, config.getProperty(name).trim());
		}

		// the project's languages are the entries of DOMESTIC_LU ("eng", "fra_CF", ...)
		String[] langs = StringUtil.split(PlaybackState.DOMESTIC_LU, ",");
		PlaybackState.projectsLanguages = new ArrayList();
		for (int i = 0; i < langs.length; i++) {
			PlaybackState.projectsLanguages.add(langs[i]);
		}

		DiscSettings.load();
		LanguageSelector.restore();
	}

	/**
	 * Sets the static settings field called name (boolean, int, long or String; the word null
	 * sets a String to null). Unknown names and values that do not parse are logged and skipped.
	 */
	static void setFlag(String name, String value) {
		try {
			Field f = PlaybackState.class.getField(name);
			int mod = f.getModifiers();
			if (!Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
				throw new IllegalArgumentException("not a settable flag");
			}
			Class type = f.getType();
			if (type == Boolean.TYPE) {
				f.setBoolean(null, "true".equalsIgnoreCase(value));
			} else if (type == Integer.TYPE) {
				f.setInt(null, Integer.parseInt(value));
			} else if (type == Long.TYPE) {
				f.setLong(null, Long.parseLong(value));
			} else if (type == String.class) {
				f.set(null, "null".equals(value) ? null : value);
			} else {
				throw new IllegalArgumentException("type " + type.getName() + " not supported");
			}
		} catch (Exception ex) {
			Logger.log("Title configuration: " + name + "=" + value + " skipped (" + ex + ")", 9000);
		}
	}
}
