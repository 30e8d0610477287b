package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * An Override entry of a package's content types part: the content type of the one part it
 * names, which wins over the Default entry of the part's extension.
 */
class OverrideContentType extends XmlElement
{
    OverrideContentType(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument)
    {
        super(prefix, localName, namespaceUri, ownerDocument);
    }

    /**
     * The PartName attribute: the part's absolute name in the package, such as
     * "/xl/workbook.xml"; empty when absent.
     */
    final String getPartName()
    {
        return getAttribute("PartName");
    }

    /**
     * The ContentType attribute; empty when absent.
     */
    final String getContentType()
    {
        return getAttribute("ContentType");
    }
}
