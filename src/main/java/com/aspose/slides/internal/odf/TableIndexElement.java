package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:table-index element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TableIndexElement extends VerbatimElement
{
    public TableIndexElement()
    {
    }

    public TableIndexElement(XmlReader reader)
    {
        super(reader);
    }
}
