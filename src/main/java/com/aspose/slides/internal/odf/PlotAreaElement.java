package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The plot area of a chartEx chart (cx:plotArea): its region with the series (see
 * {@link SeriesGroupElement}), its axes, its shape properties and its extension list, kept as
 * {@link ChartExElement} keeps them. The region is required and exists before anything is read.
 */
public class PlotAreaElement extends ChartExElement
{
    private static final FormatNameTable childNames = new FormatNameTable("plotAreaRegion", "axis", "spPr", "extLst");

    public PlotAreaElement()
    {
        initialize();
    }

    public PlotAreaElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getChildNames()
    {
        return childNames;
    }

    @Override
    protected void createChildren()
    {
        super.createChildren();
        setChild("plotAreaRegion", new SeriesGroupElement());
    }

    @Override
    protected ElementBase readChild(String localName, XmlReader reader)
    {
        if ("plotAreaRegion".equals(localName))
            return new SeriesGroupElement(reader);
        return super.readChild(localName, reader);
    }

    /** The region with the series (cx:plotAreaRegion). */
    public final SeriesGroupElement getPlotAreaRegion()
    {
        return (SeriesGroupElement) getChild("plotAreaRegion");
    }

    /** The region with the series, as getPlotAreaRegion (the name the chart readers use). */
    public final SeriesGroupElement getChartGroup()
    {
        return getPlotAreaRegion();
    }
}
