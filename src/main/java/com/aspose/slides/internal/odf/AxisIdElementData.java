package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An axis id of a chart (c:axId). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class AxisIdElementData extends VerbatimElement
{
    public AxisIdElementData()
    {
    }

    public AxisIdElementData(XmlReader reader)
    {
        super(reader);
    }

    /** Sets the id (the val attribute). */
    public final void setValue(long value)
    {
        setAttribute("val", Long.toString(value));
    }
}
