package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:stockChart element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class StockChartElementData extends VerbatimElement
{
    public StockChartElementData()
    {
    }

    public StockChartElementData(XmlReader reader)
    {
        super(reader);
    }
}
