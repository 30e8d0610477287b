package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElementBase;

/**
 * A column definition of a worksheet (a col element of cols): the first and last column it covers,
 * counted from 1, and whether those columns are hidden.
 */
class ColumnXmlElement extends ChartXmlPartBase
{
    ColumnXmlElement(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument)
    {
        super(prefix, localName, namespaceUri, ownerDocument);
    }

    /**
     * The factory a namespace maps the col element to.
     */
    static ElementFactory getFactory()
    {
        return new ElementFactory()
        {
            @Override
            public XmlElementBase create(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument)
            {
                return new ColumnXmlElement(prefix, localName, namespaceUri, ownerDocument);
            }
        };
    }

    /**
     * The first column the definition covers, from 1; 0 when the attribute is missing.
     */
    final int getMin()
    {
        return getIntAttribute("min", "", 0);
    }

    /**
     * The last column the definition covers, from 1; 0 when the attribute is missing.
     */
    final int getMax()
    {
        return getIntAttribute("max", "", 0);
    }

    /**
     * Whether the columns are hidden (hidden="1" or "true").
     */
    final boolean isHidden()
    {
        String value = getStringAttribute("hidden", "");
        return "1".equals(value) || "true".equals(value);
    }
}
