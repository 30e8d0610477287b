package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The aggregation of a chart-extension series (cx:aggregation). Only read and written back, it is
 * kept as read (see {@link VerbatimElement}).
 */
public class AggregationElement extends VerbatimElement
{
    public AggregationElement()
    {
    }

    public AggregationElement(XmlReader reader)
    {
        super(reader);
    }
}
