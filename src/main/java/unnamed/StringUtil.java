package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class StringUtil {
	/**
	 * Splits s at any of the delimiter characters; empty parts are dropped, the others trimmed.
	 * A null s gives an empty array.
	 */
	public static String[] split(String s, String delim) {
		ArrayList parts = new ArrayList();
		if (s != null) {
			StringTokenizer st = new StringTokenizer(s, delim);
			while (st.hasMoreTokens()) {
				String t = st.nextToken().trim();
				if (t.length() > 0) {
					parts.add(t);
				}
			}
		}
		return (String[]) parts.toArray(new String[parts.size()]);
	}

	public static void sleep(long ms) {
		ThreadUtils.sleep(ms);
	}
}
