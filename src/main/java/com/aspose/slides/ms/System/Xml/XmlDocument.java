/*
 * Builds a document tree from an XmlReader and writes it back as markup. Each load overload wraps
 * its source in an XmlReader, clears the children and hands the reader to readChildren, which
 * walks the reader's nodes and appends them under a moving current node. Elements and attributes
 * are built through the create methods, so a subclass that overrides the three-argument
 * createElement gets its own element types during loading too. Output walks the children with
 * writeMarkup, and save encodes the outer XML as UTF-8 bytes.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

import java.util.HashMap;
import java.util.Map;

/**
 * An XML document tree (the .NET XmlDocument). White space between elements is dropped when
 * loading unless preserveWhitespace is set; elements are made by {@link #createElement(String,
 * String, String)}, which subclasses override to make their own element types.
 */
public class XmlDocument extends XmlNode {
    private boolean preserveWhitespace;

    public XmlDocument() {
        super(null);
    }

    public int getNodeType() {
        return DOCUMENT;
    }

    @Override
    public String getName() {
        return "#document";
    }

    @Override
    public XmlDocument getOwnerDocument() {
        // A document has no owner; its constructor also passes null to the base node.
        return null;
    }

    @Override
    protected boolean canHaveChildren() {
        return true;
    }

    public boolean getPreserveWhitespace() {
        return preserveWhitespace;
    }

    public void setPreserveWhitespace(boolean value) {
        preserveWhitespace = value;
    }

    /** External resources are never resolved here, so any resolver is accepted and unused. */
    public void setXmlResolver(Object resolver) {
    }

    /** The root element, or null. */
    public XmlElement getDocumentElement() {
        // Returns the first element child, skipping any declaration, comment or whitespace nodes
        // stored before it.
        for (XmlNode c : children) {
            if (c instanceof XmlElement) {
                return (XmlElement) c;
            }
        }
        return null;
    }

    public XmlElement createElement(String name) {
        // Splits at the first colon only: "a:b" gives prefix "a" and local name "b", while "b"
        // gives an empty prefix; the namespace is always "" here, even when there is a prefix.
        int colon = name.indexOf(':');
        return createElement(colon < 0 ? "" : name.substring(0, colon), colon < 0 ? name : name.substring(colon + 1), "");
    }

    public XmlElement createElement(String qualifiedName, String namespaceUri) {
        int colon = qualifiedName.indexOf(':');
        return createElement(colon < 0 ? "" : qualifiedName.substring(0, colon),
                colon < 0 ? qualifiedName : qualifiedName.substring(colon + 1), namespaceUri);
    }

    /**
     * Both shorter overloads and readChildren end up here, so this is the one place where element
     * creation can be overridden.
     */
    public XmlElement createElement(String prefix, String localName, String namespaceUri) {
        return new XmlElement(prefix, localName, namespaceUri, this);
    }

    public XmlAttribute createAttribute(String prefix, String localName, String namespaceUri) {
        return new XmlAttribute(prefix, localName, namespaceUri, this);
    }

    public XmlNode createTextNode(String text) {
        return new XmlCharacterData(this, XmlReader.TEXT, text);
    }

    public XmlNode createComment(String text) {
        return new XmlCharacterData(this, XmlReader.COMMENT, text);
    }

    public XmlNode createCDataSection(String text) {
        return new XmlCharacterData(this, XmlReader.CDATA, text);
    }

    public XmlDocumentFragment createDocumentFragment() {
        return new XmlDocumentFragment(this);
    }

    /** Replaces the content with the document read from the reader. */
    public void load(XmlReader reader) {
        // Clearing first makes a second load replace the tree rather than add to it.
        removeAllChildren();
        readChildren(reader, this, false);
    }

    public void load(ImageStream stream) {
        load(new XmlReader(stream));
    }

    public void load(java.io.Reader reader) {
        load(new XmlReader(reader));
    }

    public void loadXml(String xml) {
        load(new XmlReader(xml));
    }

    /**
     * Builds nodes from the reader into target. With wrapped, the reader stands on a wrapper
     * element whose content is read and whose end ends the reading.
     */
    void readChildren(XmlReader reader, XmlNode target, boolean wrapped) {
        // current is the node now being filled, and depth counts the elements opened in this call,
        // so an end tag at depth 0 belongs to no element opened here.
        XmlNode current = target;
        int depth = 0;
        while (reader.read()) {
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT: {
                    XmlElement e = createElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
                    // Each attribute is read while the reader stands on it; moveToElement then
                    // returns to the element so that isEmptyElement and the next read refer to the
                    // element itself.
                    while (reader.moveToNextAttribute()) {
                        XmlAttribute a = createAttribute(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
                        a.setValue(reader.getValue());
                        e.setAttributeNode(a);
                    }
                    reader.moveToElement();
                    current.appendChild(e);
                    // An element written as <a/> is appended but not entered; for <a></a> the flag
                    // is cleared so that it is written back with an end tag even when it has no
                    // children.
                    if (!reader.isEmptyElement()) {
                        e.setEmpty(false);
                        current = e;
                        depth++;
                    }
                    break;
                }
                case XmlReader.END_ELEMENT:
                    // With wrapped set, this is the wrapper's end tag, so reading stops before it
                    // would climb above target.
                    if (depth == 0) {
                        return;
                    }
                    current = current.getParentNode();
                    depth--;
                    break;
                case XmlReader.WHITESPACE:
                    // Insignificant whitespace is kept only when preserveWhitespace is set, while
                    // SIGNIFICANT_WHITESPACE below is always kept.
                    if (preserveWhitespace) {
                        current.appendChild(new XmlCharacterData(this, XmlReader.WHITESPACE, reader.getValue()));
                    }
                    break;
                case XmlReader.TEXT:
                case XmlReader.CDATA:
                case XmlReader.SIGNIFICANT_WHITESPACE:
                case XmlReader.COMMENT:
                    current.appendChild(new XmlCharacterData(this, reader.getNodeType(), reader.getValue()));
                    break;
                case XmlReader.PROCESSING_INSTRUCTION:
                case XmlReader.XML_DECLARATION:
                    // A processing instruction or the declaration keeps its target name as well as
                    // its value.
                    current.appendChild(new XmlCharacterData(this, reader.getNodeType(), reader.getLocalName(), reader.getValue()));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    void writeMarkup(StringBuilder sb, Map<String, String> scope) {
        for (XmlNode c : children) {
            c.writeMarkup(sb, scope);
        }
    }

    /** Writes the document as UTF-8 bytes. */
    public void save(ImageStream stream) {
        // The bytes are UTF-8 whatever encoding a declaration node in the tree names.
        byte[] bytes = getOuterXml().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        stream.write(bytes, 0, bytes.length);
    }

    @Override
    Map<String, String> inScopeNamespaces() {
        // A fresh empty map on each call, so no prefix is bound above the document and callers may
        // add to it freely.
        return new HashMap<String, String>();
    }
}
