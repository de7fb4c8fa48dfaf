package unnamed;

import java.io.Reader;

/**
 * The text of a resource file, for XmlLoader.
 */
public class XmlInput {
	protected Reader reader;

	public XmlInput(Reader reader) {
		this.reader = reader;
	}

	public Reader getReader() {
		return reader;
	}
}
