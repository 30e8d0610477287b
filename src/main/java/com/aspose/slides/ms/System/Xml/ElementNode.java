package com.aspose.slides.ms.System.Xml;

/** A name under which element types of the document tree are made; see {@link XmlElement}. */
public class ElementNode extends XmlElementBase {
    public ElementNode(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument) {
        super(prefix, localName, namespaceUri, ownerDocument);
    }
}
