package com.aspose.slides.ms.System.Xml;

/** A node that stands in the attribute list of an element. */
public abstract class XmlAttributeNode extends XmlNode {
    protected XmlAttributeNode(XmlDocument ownerDocument) {
        super(ownerDocument);
    }
}
