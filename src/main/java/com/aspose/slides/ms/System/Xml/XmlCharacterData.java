/*
 * One class serves several leaf node kinds, told apart by the node type fixed at construction.
 * data holds the text, and for processing instructions and the XML declaration localName holds the
 * target. The node type decides the name reported, whether appendText adds to text content and how
 * writeMarkup writes the node.
 */
package com.aspose.slides.ms.System.Xml;

import java.util.Map;

/** Text, CDATA, white space, a comment, a processing instruction or the XML declaration. */
public class XmlCharacterData extends XmlNode {
    private final int nodeType;
    private String data;

    XmlCharacterData(XmlDocument ownerDocument, int nodeType, String data) {
        super(ownerDocument);
        this.nodeType = nodeType;
        // data is never null, so the output methods append it without checks.
        this.data = data == null ? "" : data;
    }

    XmlCharacterData(XmlDocument ownerDocument, int nodeType, String target, String data) {
        this(ownerDocument, nodeType, data);
        // Only this form sets localName, which getName returns for kinds that have no fixed #
        // name.
        this.localName = target;
    }

    public int getNodeType() {
        return nodeType;
    }

    @Override
    public String getName() {
        switch (nodeType) {
            case XmlReader.TEXT:
                return "#text";
            case XmlReader.CDATA:
                return "#cdata-section";
            case XmlReader.COMMENT:
                return "#comment";
            case XmlReader.WHITESPACE:
                return "#whitespace";
            case XmlReader.SIGNIFICANT_WHITESPACE:
                return "#significant-whitespace";
            default:
                return localName;
        }
    }

    @Override
    public String getValue() {
        return data;
    }

    @Override
    public void setValue(String value) {
        data = value == null ? "" : value;
    }

    @Override
    void appendText(StringBuilder sb) {
        // Comments, processing instructions and the declaration add nothing to text content; text,
        // CDATA and white space add their raw data.
        if (nodeType != XmlReader.COMMENT && nodeType != XmlReader.PROCESSING_INSTRUCTION && nodeType != XmlReader.XML_DECLARATION) {
            sb.append(data);
        }
    }

    @Override
    void writeMarkup(StringBuilder sb, Map<String, String> scope) {
        switch (nodeType) {
            case XmlReader.CDATA:
                sb.append("<![CDATA[").append(data).append("]]>");
                break;
            case XmlReader.COMMENT:
                sb.append("<!--").append(data).append("-->");
                break;
            case XmlReader.PROCESSING_INSTRUCTION:
            case XmlReader.XML_DECLARATION:
                // The space is added only for non-empty data. Target xml with data version="1.0"
                // gives <?xml version="1.0"?>, and empty data gives <?xml?>.
                sb.append("<?").append(localName).append(data.length() == 0 ? "" : " " + data).append("?>");
                break;
            default:
                // Only text and white-space kinds are escaped; CDATA and comment data above go out
                // unchanged.
                sb.append(escape(data, false));
        }
    }
}
