package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The column page breaks of a worksheet (colBreaks). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ColumnBreaksElement extends VerbatimElement
{
    public ColumnBreaksElement()
    {
    }

    public ColumnBreaksElement(XmlReader reader)
    {
        super(reader);
    }
}
