package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The chart of a chartEx chart space (cx:chart): its title (see {@link TitleElement}), its plot area
 * (see {@link PlotAreaElement}), its legend (see {@link ChartExLegendElement}) and its extension list, kept as {@link ChartExElement}
 * keeps them. The plot area is required and exists before anything is read.
 */
public class ChartContentElement extends ChartExElement
{
    private static final FormatNameTable childNames = new FormatNameTable("title", "plotArea", "legend", "extLst");

    private ExtLstHolder.ExtLstSetter extensionListSetter;
    private TitleElement.TitleFactory titleHolder;
    private ChartExLegendElement.Factory legendHolder;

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
        titleHolder = new TitleElement.TitleFactory()
        {
            @Override
            public TitleElement create()
            {
                TitleElement value = new TitleElement();
                setChild("title", value);
                return value;
            }

            @Override
            public String getDelegateId()
            {
                return "ChartContentElement.createTitle()";
            }
        };
        legendHolder = new ChartExLegendElement.Factory()
        {
            @Override
            public ChartExLegendElement create()
            {
                ChartExLegendElement value = new ChartExLegendElement();
                setChild("legend", value);
                return value;
            }

            @Override
            public String getDelegateId()
            {
                return "ChartContentElement.createLegend()";
            }
        };
    }

    @Override
    protected ElementBase readChild(String localName, XmlReader reader)
    {
        if ("title".equals(localName))
            return new TitleElement(reader);
        if ("plotArea".equals(localName))
            return new PlotAreaElement(reader);
        if ("legend".equals(localName))
            return new ChartExLegendElement(reader);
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
    public final TitleElement getTitle()
    {
        return (TitleElement) getChild("title");
    }

    /** Makes a new, empty chart title (cx:title) in place of any the chart has. */
    public final TitleElement.TitleFactory getTitleHolder()
    {
        return titleHolder;
    }

    /** The legend (cx:legend); null when absent. */
    public final ChartExLegendElement getLegend()
    {
        return (ChartExLegendElement) getChild("legend");
    }

    /** Makes a new, empty legend (cx:legend) in place of any the chart has. */
    public final ChartExLegendElement.Factory getLegendHolder()
    {
        return legendHolder;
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
