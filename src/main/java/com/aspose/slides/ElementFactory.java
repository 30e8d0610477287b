package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElementBase;

/**
 * Makes the element node of a given name for an XML document being read, so that a namespace can
 * map element names to node classes of their own.
 */
interface ElementFactory
{
    /**
     * A new element with the prefix, local name and namespace URI, owned by the document.
     */
    XmlElementBase create(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument);
}
