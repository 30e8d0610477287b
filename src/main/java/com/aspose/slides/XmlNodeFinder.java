package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Finds the child elements of an XML node by local name and namespace URI; see {@link XmlHelper}.
 */
class XmlNodeFinder
{
    private XmlNodeFinder()
    {
    }

    /** The first child element of node with the name, or null. */
    static XmlNode findChild(XmlNode node, String localName, String namespaceUri)
    {
        return XmlHelper.findChildElement(node, localName, namespaceUri);
    }
}
