package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A key/value file in the player's persistent folder (key=value lines), such as
 * ResourceKeys.resourceDataFile with the keys of ResourceKeys. open reads it (a missing file
 * reads as empty); close writes it back when a value was changed.
 */
public class ResumeData {
	private File file;
	private Properties values = new Properties();
	private boolean changed = false;

	private ResumeData(File file) {
		this.file = file;
	}

	public static ResumeData open(String name) {
		ResumeData rd = new ResumeData(new File(PlatformInfo.getPersistentRoot(), name));
		if (rd.file.exists()) {
			InputStream in = null;
			try {
				in = new FileInputStream(rd.file);
				rd.values.load(in);
			} catch (IOException e) {
				Logger.log("Could not read " + rd.file + ": " + e.getMessage(), 9000);
			} finally {
				closeQuietly(in);
			}
		}
		return rd;
	}

	/**
	 * The value of key, or null when the file does not hold it.
	 */
	public String getValue(String key) {
		return values.getProperty(key);
	}

	/**
	 * Sets key to value; a null value removes the key.
	 */
	public void setValue(String key, String value) {
		if (value == null) {
			values.remove(key);
		} else {
			values.setProperty(key, value);
		}
		changed = true;
	}

	public void close() {
		if (!changed) {
			return;
		}
		OutputStream out = null;
		try {
			file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
			values.store(out, null);
			changed = false;
		} catch (IOException e) {
			Logger.log("Could not write " + file + ": " + e.getMessage(), 9000);
		} finally {
			closeQuietly(out);
		}
	}

	static void closeQuietly(Closeable stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (IOException e) {
		}
	}
}
