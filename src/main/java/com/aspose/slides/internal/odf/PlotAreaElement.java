package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The plot area of a chartEx chart (cx:plotArea): its region with the series (see
 * {@link SeriesGroupElement}), its axes (see {@link AxisElementData}), its shape properties (see {@link ShapeProperties}) and its
 * extension list (see {@link ExtLst2}), kept as {@link ChartExElement} keeps them. The region is
 * required and exists before anything is read; the shape properties and the extension list are null
 * until read or set.
 */
public class PlotAreaElement extends ChartExElement
{
    private static final FormatNameTable childNames = new FormatNameTable("plotAreaRegion", "axis", "spPr", "extLst");

    private ShapeProperties.Setter layoutSetter;
    private ExtLst2.ExtLstSetter sizeSetter;
    private AxisElementData.Factory axisFactory;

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
        if ("axis".equals(localName))
            return new AxisElementData(reader);
        if ("spPr".equals(localName))
            return new ShapeProperties(reader);
        if ("extLst".equals(localName))
            return new ExtLst2(reader);
        return super.readChild(localName, reader);
    }

    @Override
    protected void initDelegates()
    {
        layoutSetter = new ShapeProperties.Setter()
        {
            @Override
            public void set(ShapeProperties value)
            {
                setOrRemoveChild("spPr", value);
            }

            @Override
            public String getDelegateId()
            {
                return "PlotAreaElement.setSpPr(ShapeProperties)";
            }
        };
        sizeSetter = childSetter("extLst", "PlotAreaElement.setExtLst(ExtLst2)");
        axisFactory = new AxisElementData.Factory()
        {
            @Override
            public AxisElementData invoke()
            {
                AxisElementData value = new AxisElementData();
                addChild("axis", value);
                return value;
            }

            @Override
            public String getDelegateId()
            {
                return "PlotAreaElement.addAxis()";
            }
        };
    }

    /** The axes (cx:axis) in document order. */
    public final AxisElementData[] getAxes()
    {
        com.aspose.slides.Collections.Generic.List<ElementBase> axes = getChildren("axis");
        AxisElementData[] result = new AxisElementData[axes.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = (AxisElementData) axes.get_Item(i);
        return result;
    }

    /** Adds a new, empty axis after those the plot area has. */
    public final AxisElementData.Factory getAxisFactory()
    {
        return axisFactory;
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

    /** The region with the series, as getPlotAreaRegion (the name the plot area writer uses). */
    public final SeriesGroupElement getExtension()
    {
        return getPlotAreaRegion();
    }

    /** The shape properties (cx:spPr); null when absent. */
    public final ShapeProperties getLayout()
    {
        return (ShapeProperties) getChild("spPr");
    }

    /** Sets the shape properties; null removes them. */
    public final ShapeProperties.Setter layoutSetter()
    {
        return layoutSetter;
    }

    /** The extension list (cx:extLst); null when absent. */
    public final ExtLst2 getSize()
    {
        return (ExtLst2) getChild("extLst");
    }

    /** Sets the extension list; null removes it. */
    public final ExtLst2.ExtLstSetter sizeSetter()
    {
        return sizeSetter;
    }
}
