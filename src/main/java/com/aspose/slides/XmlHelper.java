package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Finds elements in an XML tree by local name and namespace URI.
 */
class XmlHelper
{
    private XmlHelper()
    {
    }

    /** The first child element of node with the local name and namespace, or null. */
    static XmlNode findChildElement(XmlNode node, String localName, String namespaceUri)
    {
        if (node == null)
        {
            return null;
        }
        for (XmlNode child : node)
        {
            if (isElement(child, localName, namespaceUri))
            {
                return child;
            }
        }
        return null;
    }

    /**
     * The first element with the local name and namespace among node and its descendants, in
     * document order, or null.
     */
    static XmlNode findElement(XmlNode node, String localName, String namespaceUri)
    {
        if (node == null)
        {
            return null;
        }
        if (isElement(node, localName, namespaceUri))
        {
            return node;
        }
        for (XmlNode child : node)
        {
            XmlNode found = findElement(child, localName, namespaceUri);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    private static boolean isElement(XmlNode node, String localName, String namespaceUri)
    {
        return node.getNodeType() == 1 && localName.equals(node.getLocalName())
                && namespaceUri.equals(node.getNamespaceURI());
    }
}
