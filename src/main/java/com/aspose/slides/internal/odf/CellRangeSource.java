package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The cell range a data pilot table takes its data from (table:source-cell-range). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class CellRangeSource extends VerbatimElement
{
    public CellRangeSource()
    {
    }

    public CellRangeSource(XmlReader reader)
    {
        super(reader);
    }
}
