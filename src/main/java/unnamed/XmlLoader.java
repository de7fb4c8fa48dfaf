/*
 * Parses a resources XML document with the JDK's DOM parser and adds its image and composite
 * entries to a ResourceSet, following include elements recursively. The public load starts at
 * depth 0, and each include opens the named file as UTF-8 and recurses with depth plus one into
 * the same ResourceSet with the same prefix. entry, required and number turn attributes into
 * ResourceSet.Entry values. A parse failure, an unreadable include, an unknown element or a
 * missing or non-numeric attribute ends loading with a SAXException.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a resource file into a ResourceSet. The format:
 * <pre>
 * &lt;resources&gt;
 *   &lt;include src="resources.xml"/&gt;                       another file, under RESOURCES_PATH
 *   &lt;image name="en_mm_pause_n_bt2020_hdr" src="art/n.png"/&gt;
 *   &lt;image name="_indicators_BT2020_HDR" src="art/i.png" width="24" height="24"/&gt;
 *   &lt;composite name="scenes"&gt;                              a named sequence of images
 *     &lt;image src="art/x.png"/&gt; ...
 *   &lt;/composite&gt;
 * &lt;/resources&gt;
 * </pre>
 * src is relative to RESOURCES_PATH; width and height are optional (without them an image fills
 * the area it is drawn in). Names get the prefix prepended. Later entries replace earlier ones.
 */
public class XmlLoader {
	/**
	 * An include met at depth 8 throws, so eight nested levels load; a file that includes itself
	 * stops here instead of recursing for ever.
	 */
	private static final int MAX_INCLUDE_DEPTH = 8;

	public static void load(InputSource in, ResourceSet into, String prefix) throws SAXException {
		load(in, into, prefix, 0);
	}

	private static void load(InputSource in, ResourceSet into, String prefix, int depth) throws SAXException {
		if (prefix == null) {
			prefix = "";
		}
		Document doc;
		// The caller's character stream is closed in the finally block, whether parsing succeeds
		// or fails.
		Reader r = in.getCharacterStream();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// DefaultHandler ignores warnings and recoverable errors and throws on fatal ones, so
			// only fatal errors end the parse.
			builder.setErrorHandler(new DefaultHandler());
			doc = builder.parse(new InputSource(r));
		} catch (Exception e) {
			// Only the message is kept; the original exception type and stack trace are lost.
			throw new SAXException("resource file: " + e.getMessage());
		} finally {
			try {
				r.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
		Element root = doc.getDocumentElement();
		if (!"resources".equals(root.getTagName())) {
			throw new SAXException("resource file: root element is <" + root.getTagName() + ">, not <resources>");
		}
		NodeList nodes = root.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element e = (Element) n;
			String tag = e.getTagName();
			// Children are handled in document order, so an included file's entries land at the
			// include's position: entries after it override its names, and it overrides those
			// before it.
			if (tag.equals("include")) {
				if (depth >= MAX_INCLUDE_DEPTH) {
					throw new SAXException("resource file: includes nested too deep at " + e.getAttribute("src"));
				}
				String path = AssetLoader.resourcePath(required(e, "src"));
				try {
					load(new InputSource(new InputStreamReader(new FileInputStream(path), "UTF-8")), into, prefix, depth + 1);
				} catch (IOException x) {
					throw new SAXException("resource file: cannot read " + path + ": " + x.getMessage());
				}
			} else if (tag.equals("image")) {
				// With prefix "en_" and name="play", the entry is stored as "en_play".
				into.addImage(entry(e, prefix + required(e, "name")));
			} else if (tag.equals("composite")) {
				ResourceSet.Entry c = new ResourceSet.Entry(prefix + required(e, "name"), null, 0, 0);
				// getElementsByTagName searches all descendants, and frames are named after the
				// composite, e.g. "en_scenes[0]", "en_scenes[1]".
				NodeList images = e.getElementsByTagName("image");
				c.frames = new ResourceSet.Entry[images.getLength()];
				for (int j = 0; j < images.getLength(); j++) {
					c.frames[j] = entry((Element) images.item(j), c.name + "[" + j + "]");
				}
				into.addComposite(c);
			} else {
				throw new SAXException("resource file: unknown element <" + tag + ">");
			}
		}
	}

	private static ResourceSet.Entry entry(Element e, String name) throws SAXException {
		return new ResourceSet.Entry(name, required(e, "src"), number(e, "width"), number(e, "height"));
	}

	private static String required(Element e, String attr) throws SAXException {
		String v = e.getAttribute(attr);
		// DOM's getAttribute gives "" for an absent attribute, so missing and empty values are
		// rejected alike.
		if (v == null || v.length() == 0) {
			throw new SAXException("resource file: <" + e.getTagName() + "> without " + attr);
		}
		return v;
	}

	private static int number(Element e, String attr) throws SAXException {
		String v = e.getAttribute(attr);
		if (v == null || v.length() == 0) {
			return 0;
		}
		try {
			// Values are trimmed, so " 24 " gives 24; "24px" throws with the attribute and value
			// in the message.
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException x) {
			throw new SAXException("resource file: bad " + attr + " \"" + v + "\"");
		}
	}
}
