package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElementBase;

/**
 * A row of a worksheet's sheet data (a row element holding the row's c elements): its row
 * number, counted from 1, and whether the row is hidden.
 */
class RowXmlElement extends ChartXmlPartBase
{
    RowXmlElement(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument)
    {
        super(prefix, localName, namespaceUri, ownerDocument);
    }

    /**
     * The factory a namespace maps the row element to.
     */
    static ElementFactory getFactory()
    {
        return new ElementFactory()
        {
            @Override
            public XmlElementBase create(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument)
            {
                return new RowXmlElement(prefix, localName, namespaceUri, ownerDocument);
            }
        };
    }

    /**
     * Writes the row number (r), counted from 1.
     */
    final void setRowIndex(int value)
    {
        setIntAttribute("r", "", value);
    }

    /**
     * A hidden row is written with hidden="1"; a shown row carries no hidden attribute.
     */
    final void setHidden(boolean value)
    {
        if (value)
            setStringAttribute("hidden", "", "1");
        else
            removeAttribute("hidden", "");
    }
}
