package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The cell styles list of a workbook's styles part (cellStyles), the named styles its cell formats
 * stand on. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class CellStylesList extends VerbatimElement
{
    public CellStylesList()
    {
    }

    public CellStylesList(XmlReader reader)
    {
        super(reader);
    }
}
