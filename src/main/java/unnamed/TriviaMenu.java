package unnamed;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * The trivia overlay of trivia discs. fillTriviaEvents reads its events: one per line, fields
 * separated by tabs, the first columns fields of each line kept (missing ones empty).
 */
public class TriviaMenu extends MenuController {
	/** String[] per event, in file order. */
	protected Vector triviaEvents = new Vector();

	public void fillTriviaEvents(String filePath, int columns) {
		triviaEvents.removeAllElements();
		if (columns < 1) {
			columns = 1;
		}
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().length() == 0) {
					continue;
				}
				String[] event = new String[columns];
				int start = 0;
				for (int i = 0; i < columns; i++) {
					int tab = line.indexOf('\t', start);
					if (start > line.length()) {
						event[i] = "";
					} else if (tab < 0 || i == columns - 1) {
						event[i] = line.substring(start);
						start = line.length() + 1;
					} else {
						event[i] = line.substring(start, tab);
						start = tab + 1;
					}
				}
				triviaEvents.addElement(event);
			}
		} catch (IOException e) {
			Logger.log("Trivia file not read: " + filePath, 50);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
