package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The office:chart element (the body of a chart document). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ChartParser extends VerbatimElement
{
    public ChartParser()
    {
    }

    public ChartParser(XmlReader reader)
    {
        super(reader);
    }
}
