package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The chart properties of a style (style:chart-properties). Only read and written back, it is kept
 * as read (see {@link VerbatimElement}).
 */
public class ChartProperties extends VerbatimElement
{
    public ChartProperties()
    {
    }

    public ChartProperties(XmlReader reader)
    {
        super(reader);
    }
}
