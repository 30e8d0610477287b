package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The plot area region of a chartEx plot area (cx:plotAreaRegion): its plot surface, its series
 * (see {@link SeriesEntry}) and its extension list, kept as {@link ChartExElement} keeps them.
 */
public class SeriesGroupElement extends ChartExElement
{
    private static final FormatNameTable childNames = new FormatNameTable("plotSurface", "series", "extLst");

    public SeriesGroupElement()
    {
        initialize();
    }

    public SeriesGroupElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getChildNames()
    {
        return childNames;
    }

    @Override
    protected ElementBase readChild(String localName, XmlReader reader)
    {
        if ("series".equals(localName))
            return new SeriesEntry(reader);
        return super.readChild(localName, reader);
    }

    /** The series in document order. */
    public final SeriesEntry[] getSeries()
    {
        List<ElementBase> series = getChildren("series");
        SeriesEntry[] result = new SeriesEntry[series.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = (SeriesEntry) series.get_Item(i);
        return result;
    }
}
