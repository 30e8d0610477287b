package com.aspose.slides.ms.System.Xml;

/** A name under which element types of the document tree are made; see {@link XmlElement}. */
public class XmlElementNode extends ElementNode {
    public XmlElementNode(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument) {
        super(prefix, localName, namespaceUri, ownerDocument);
    }
}
