package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Finds elements in an XML tree by local name and namespace URI; see {@link XmlHelper}.
 */
class XmlNodeUtils
{
    private XmlNodeUtils()
    {
    }

    /** The first element with the name among node and its descendants, or null. */
    static XmlNode findChildNode(XmlNode node, String localName, String namespaceUri)
    {
        return XmlHelper.findElement(node, localName, namespaceUri);
    }

    /** The first child element of node with the name, or null. */
    static XmlNode findChildElement(XmlNode node, String localName, String namespaceUri)
    {
        return XmlHelper.findChildElement(node, localName, namespaceUri);
    }
}
