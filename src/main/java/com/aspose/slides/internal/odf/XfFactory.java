package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The cell formats list of a workbook's styles part (cellXfs), whose xf children the cells name by
 * index, as the spreadsheet styles context keeps it. Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class XfFactory extends VerbatimElement
{
    public XfFactory()
    {
    }

    public XfFactory(XmlReader reader)
    {
        super(reader);
    }
}
