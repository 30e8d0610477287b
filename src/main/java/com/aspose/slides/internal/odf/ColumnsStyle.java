package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The columns of a section style (style:columns). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class ColumnsStyle extends VerbatimElement
{
    public ColumnsStyle()
    {
    }

    public ColumnsStyle(XmlReader reader)
    {
        super(reader);
    }
}
