package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The chart of a chartEx chart space (cx:chart): its title, its plot area (see
 * {@link PlotAreaElement}), its legend and its extension list, kept as {@link ChartExElement}
 * keeps them. The plot area is required and exists before anything is read.
 */
public class ChartContentElement extends ChartExElement
{
    private static final FormatNameTable childNames = new FormatNameTable("title", "plotArea", "legend", "extLst");

    private ExtLstHolder.ExtLstSetter extensionListSetter;

    public ChartContentElement()
    {
        initialize();
    }

    public ChartContentElement(XmlReader reader)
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
        setChild("plotArea", new PlotAreaElement());
    }

    @Override
    protected void initDelegates()
    {
        extensionListSetter = new ExtLstHolder.ExtLstSetter()
        {
            @Override
            public void assign(ExtLstHolder value)
            {
                setOrRemoveChild("extLst", value);
            }

            @Override
            public String getDelegateId()
            {
                return "ChartContentElement.setExtLst(ExtLstHolder)";
            }
        };
    }

    @Override
    protected ElementBase readChild(String localName, XmlReader reader)
    {
        if ("plotArea".equals(localName))
            return new PlotAreaElement(reader);
        if ("extLst".equals(localName))
            return new ExtLst2(reader);
        return super.readChild(localName, reader);
    }

    /** The plot area (cx:plotArea). */
    public final PlotAreaElement getPlotArea()
    {
        return (PlotAreaElement) getChild("plotArea");
    }

    /** The region with the series of the plot area (see PlotAreaElement.getChartGroup). */
    public final SeriesGroupElement getPlotGroup()
    {
        return getPlotArea().getChartGroup();
    }

    /** The chart title (cx:title); null when absent. */
    public final ElementBase getTitle()
    {
        return getChild("title");
    }

    /** The legend (cx:legend); null when absent. */
    public final ElementBase getLegend()
    {
        return getChild("legend");
    }

    /** The extension list (cx:extLst); null when absent. */
    public final ExtLstHolder getExtensionList()
    {
        return (ExtLstHolder) getChild("extLst");
    }

    /** Replaces the extension list (cx:extLst); null removes it. */
    public final ExtLstHolder.ExtLstSetter getExtensionListSetter()
    {
        return extensionListSetter;
    }
}
