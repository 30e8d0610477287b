/*
 * Turns SVG markup into a tree of SvgElement objects. parse first builds a DOM that is not
 * namespace-aware, with external DTD and entity loading switched off. convert then walks that DOM
 * recursively: create picks the element class from the tag name after any prefix, attributes are
 * copied under their written names, and child elements and character data are appended in document
 * order. The finished tree is kept in root, and nothing is shared between calls to parse.
 */
package com.aspose.slides.internal.svgdoc;

import com.aspose.slides.internal.defs.ClipPath;
import com.aspose.slides.internal.gradient.GradientStop;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgelements.SvgRootElement;
import com.aspose.slides.internal.svgelements.UseElement;
import com.aspose.slides.internal.svgtext.SvgText;
import com.aspose.slides.internal.svgtext.SvgTspan;
import com.aspose.slides.internal.svgtext.TextNode;
import com.aspose.slides.internal.xml.XmlElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.StringReader;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads SVG markup into an element tree. Attributes keep their qualified names ("xlink:href");
 * character data becomes "rawText" nodes; svg, use, text, tspan, clipPath and stop elements get
 * their own classes and every other element is an {@link XmlElement}. External DTDs and entities
 * are never fetched.
 */
public final class DocumentParser {
    public final SvgElement root;

    private DocumentParser(SvgElement root) {
        this.root = root;
    }

    /** Parses the markup; malformed markup throws IllegalArgumentException. */
    public static DocumentParser parse(String content) {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // With namespace awareness off, prefixes stay in node names, so attributes such as
            // xlink:href are stored exactly as written.
            factory.setNamespaceAware(false);
            factory.setExpandEntityReferences(false);
            trySetFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            trySetFeature(factory, "http://xml.org/sax/features/external-general-entities", false);
            trySetFeature(factory, "http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Any external entity the parser still tries to resolve reads as empty text instead of
            // being fetched.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            doc = builder.parse(new InputSource(new StringReader(content)));
        } catch (Exception e) {
            // Wraps both configuration failures from newDocumentBuilder and parse errors, keeping
            // the cause.
            throw new IllegalArgumentException("Malformed SVG markup: " + e.getMessage(), e);
        }
        return new DocumentParser(convert(doc.getDocumentElement()));
    }

    /**
     * A JAXP implementation throws on a feature it does not recognize; catching it lets parsing go
     * ahead under that implementation's default.
     */
    private static void trySetFeature(DocumentBuilderFactory factory, String feature, boolean value) {
        try {
            factory.setFeature(feature, value);
        } catch (Exception unsupported) {
            // the parser does not know this feature; its default stays
        }
    }

    private static SvgElement convert(Element source) {
        SvgElement element = create(localName(source.getTagName()));
        NamedNodeMap attrs = source.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            element.attributes.setAttribute(a.getNodeName(), a.getNodeValue());
        }
        for (Node n = source.getFirstChild(); n != null; n = n.getNextSibling()) {
            switch (n.getNodeType()) {
                case Node.ELEMENT_NODE:
                    element.appendChild(convert((Element) n));
                    break;
                case Node.TEXT_NODE:
                case Node.CDATA_SECTION_NODE:
                    String text = n.getNodeValue();
                    // Text made only of white space between elements is dropped, but a CDATA
                    // section is kept even when blank; the second TextNode argument records which
                    // kind it was.
                    if (text != null && (n.getNodeType() == Node.CDATA_SECTION_NODE || text.trim().length() > 0)) {
                        TextNode node = new TextNode(text, n.getNodeType() == Node.CDATA_SECTION_NODE);
                        // Marks character data so it can be told apart from element children,
                        // which carry real tag names.
                        node.tagName = "rawText";
                        element.appendChild(node);
                    }
                    break;
                // Comments, processing instructions and entity references are skipped.
                default:
                    break;
            }
        }
        return element;
    }

    /** "svg:rect" gives "rect"; names with a known prefix such as xlink are kept whole. */
    private static String localName(String qualified) {
        int colon = qualified.indexOf(':');
        // Everything after the first colon is kept: "svg:rect" gives "rect", "a:b:c" gives "b:c",
        // and a name with no colon is returned unchanged.
        return colon < 0 ? qualified : qualified.substring(colon + 1);
    }

    private static SvgElement create(String tag) {
        switch (tag) {
            case "svg":
                return new SvgRootElement();
            case "use":
                return new UseElement();
            case "text":
                return new SvgText();
            case "tspan":
                return new SvgTspan();
            case "clipPath":
                return new ClipPath();
            case "stop":
                return new GradientStop();
            default:
                // Any other tag, including unknown ones, becomes a generic XmlElement that holds
                // the tag name with its prefix stripped.
                return new XmlElement(tag);
        }
    }
}
