package unnamed;

import java.io.Reader;

/**
 * The text of a resource file (MenuSelectorState's name for XmlInput).
 */
public class XmlInputSource extends XmlInput {
	public XmlInputSource(Reader reader) {
		super(reader);
	}
}
