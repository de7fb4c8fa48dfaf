package unnamed;

/**
 * A resource file could not be read or is not a valid resource list.
 */
public class XmlParseException extends Exception {
	public XmlParseException(String message) {
		super(message);
	}
}
