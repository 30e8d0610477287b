package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:table-header-rows element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TableHeaderRows extends VerbatimElement
{
    public TableHeaderRows()
    {
    }

    public TableHeaderRows(XmlReader reader)
    {
        super(reader);
    }
}
