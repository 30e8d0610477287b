package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The plot area region of a chartEx plot area (cx:plotAreaRegion): its plot surface (see
 * {@link PlotSurfaceElement}), its series (see {@link SeriesEntry}) and its extension list (see
 * {@link ExtLst2}), kept as {@link ChartExElement} keeps them. The plot surface and the extension
 * list are null until read or made.
 */
public class SeriesGroupElement extends ChartExElement
{
    private static final FormatNameTable childNames = new FormatNameTable("plotSurface", "series", "extLst");

    private PlotSurfaceElement.Factory contentFactory;
    private ExtLst2.ExtLstSetter positionSetter;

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
        if ("plotSurface".equals(localName))
            return new PlotSurfaceElement(reader);
        if ("extLst".equals(localName))
            return new ExtLst2(reader);
        return super.readChild(localName, reader);
    }

    @Override
    protected void initDelegates()
    {
        contentFactory = new PlotSurfaceElement.Factory()
        {
            @Override
            public PlotSurfaceElement create()
            {
                PlotSurfaceElement value = new PlotSurfaceElement();
                setChild("plotSurface", value);
                return value;
            }

            @Override
            public String getDelegateId()
            {
                return "SeriesGroupElement.createPlotSurface()";
            }
        };
        positionSetter = childSetter("extLst", "SeriesGroupElement.setExtLst(ExtLst2)");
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

    /** The plot surface (cx:plotSurface); null when absent. */
    public final PlotSurfaceElement getContent()
    {
        return (PlotSurfaceElement) getChild("plotSurface");
    }

    /** Makes a new, empty plot surface in place of any the region has. */
    public final PlotSurfaceElement.Factory contentFactory()
    {
        return contentFactory;
    }

    /** The extension list (cx:extLst); null when absent. */
    public final ExtLst2 getPosition()
    {
        return (ExtLst2) getChild("extLst");
    }

    /** Sets the extension list; null removes it. */
    public final ExtLst2.ExtLstSetter positionSetter()
    {
        return positionSetter;
    }

    /** Adds a series (cx:series) after the region's others. */
    public final void addSeries(SeriesEntry series)
    {
        addChild("series", series);
    }
}
