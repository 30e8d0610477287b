package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The OLE size of a workbook (oleSize). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class CellDataElement extends VerbatimElement
{
    public CellDataElement()
    {
    }

    public CellDataElement(XmlReader reader)
    {
        super(reader);
    }
}
