package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The column information of a worksheet (cols). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ColumnInfosElement extends VerbatimElement
{
    public ColumnInfosElement()
    {
    }

    public ColumnInfosElement(XmlReader reader)
    {
        super(reader);
    }
}
