package com.aspose.slides.ms.System.Xml;

/** An element as the child of another node (what the name indexer of a node gives). */
public abstract class XmlChildElement extends XmlParentNode {
    protected XmlChildElement(XmlDocument ownerDocument) {
        super(ownerDocument);
    }
}
