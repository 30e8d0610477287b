package com.aspose.slides.ms.System.Xml;

/** A node that holds child nodes of its own: an element. */
public abstract class XmlParentNode extends XmlNode {
    protected XmlParentNode(XmlDocument ownerDocument) {
        super(ownerDocument);
    }
}
