package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * A Default entry of a package's content types part: the content type of every part whose name
 * ends in the extension, unless an Override entry names the part.
 */
class DefaultContentType extends XmlElement
{
    DefaultContentType(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument)
    {
        super(prefix, localName, namespaceUri, ownerDocument);
    }

    /**
     * The Extension attribute, without the leading dot (such as "xml"); empty when absent.
     */
    final String getExtension()
    {
        return getAttribute("Extension");
    }

    /**
     * The ContentType attribute; empty when absent.
     */
    final String getContentType()
    {
        return getAttribute("ContentType");
    }
}
