package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElementBase;

/**
 * The root element of a spreadsheet part of a chart workbook (a worksheet's worksheet element),
 * which leads back to the part it was read from: the document that owns it.
 */
class SpreadsheetChildElement extends ChartXmlPartBase
{
    SpreadsheetChildElement(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument)
    {
        super(prefix, localName, namespaceUri, ownerDocument);
    }

    /**
     * The factory a namespace maps the part's root element to.
     */
    static ElementFactory getFactory()
    {
        return new ElementFactory()
        {
            @Override
            public XmlElementBase create(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument)
            {
                return new SpreadsheetChildElement(prefix, localName, namespaceUri, ownerDocument);
            }
        };
    }

    /**
     * The part the element stands in: the document that owns it.
     */
    final XmlDocument getPart()
    {
        return getOwnerDocument();
    }
}
