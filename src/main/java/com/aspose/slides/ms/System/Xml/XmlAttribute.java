/*
 * Holds one attribute's name parts and its text value, linked to the element whose attribute
 * collection holds it. That collection sets and clears ownerElement. appendText and writeMarkup
 * feed the node tree's text and markup output. In markup the value goes through escape with its
 * flag set, because it is written inside double quotes.
 */
package com.aspose.slides.ms.System.Xml;

import java.util.Map;

/** An attribute of an element. */
public class XmlAttribute extends XmlAttributeNode {
    /**
     * Never null, because both the initial value and setValue turn a missing value into the empty
     * string.
     */
    private String value = "";
    /**
     * Package-private so XmlAttributeCollection can set it in append and clear it on remove,
     * removeAll or replacement.
     */
    XmlElement ownerElement;

    public XmlAttribute(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument) {
        super(ownerDocument);
        // A null prefix or namespace becomes empty, so isNamespaceDeclaration and the collection's
        // lookups can call equals on them directly; localName is stored as given.
        this.prefix = prefix == null ? "" : prefix;
        this.localName = localName;
        this.namespaceUri = namespaceUri == null ? "" : namespaceUri;
    }

    public int getNodeType() {
        return XmlReader.ATTRIBUTE;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    public XmlElement getOwnerElement() {
        return ownerElement;
    }

    /** Whether the attribute declares a namespace (xmlns or xmlns:prefix). */
    public boolean isNamespaceDeclaration() {
        // xmlns:a is true by its prefix, and a bare xmlns is true by its empty prefix plus local
        // name.
        return prefix.equals("xmlns") || prefix.length() == 0 && localName.equals("xmlns");
    }

    @Override
    void appendText(StringBuilder sb) {
        sb.append(value);
    }

    @Override
    void writeMarkup(StringBuilder sb, Map<String, String> scope) {
        sb.append(getName()).append("=\"").append(escape(value, true)).append('"');
    }
}
