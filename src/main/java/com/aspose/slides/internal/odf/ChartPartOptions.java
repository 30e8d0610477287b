package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text field of a document part. Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class ChartPartOptions extends VerbatimElement
{
    public ChartPartOptions()
    {
    }

    public ChartPartOptions(XmlReader reader)
    {
        super(reader);
    }
}
