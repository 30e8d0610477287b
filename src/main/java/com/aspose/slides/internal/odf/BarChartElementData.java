package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A bar chart of a plot area (c:barChart): its direction (barDir), grouping, whether each point gets
 * its own color (varyColors), its series (ser), their data labels (dLbls), the gap between bars
 * (gapWidth), their overlap (overlap, kept as read), the series lines (serLines, kept as read), the
 * ids of its axes (axId) and an optional extension list, written in that order.
 */
public class BarChartElementData extends ChartElementBase
{
    /** Each name's position is its case number in readContent; the order is the order written. */
    private static final FormatNameTable childNames = new FormatNameTable("barDir", "grouping", "varyColors", "ser", "dLbls", "gapWidth", "overlap", "serLines", "axId", "extLst");

    private BarDirection barDir;
    private Grouping grouping;
    private BooleanElementData varyColors;
    private List<Series> series;
    private ChartDataLabels dLbls;
    private GapDepth gapWidth;
    private VerbatimElement overlap;
    private List<VerbatimElement> seriesLines;
    private List<IntValueElement3> axisIds;
    private ChartSerElementData.Factory serFactory;
    private IntValueElement3.IntValueFactory axIdFactory;
    private Grouping.GroupingAdder groupingFactory;
    private ExtensionListElementData extLst;

    public BarChartElementData()
    {
        initialize();
    }

    public BarChartElementData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        series = new List<Series>();
        seriesLines = new List<VerbatimElement>();
        axisIds = new List<IntValueElement3>();
    }

    /** The required children exist with their defaults before anything is read. */
    @Override
    protected void createChildren()
    {
        barDir = new BarDirection();
    }

    @Override
    protected void initDelegates()
    {
        serFactory = new ChartSerElementData.Factory()
        {
            @Override
            public ChartSerElementData create()
            {
                Series value = new Series();
                series.addItem(value);
                return value;
            }

            @Override
            public String getDelegateId()
            {
                return "BarChartElementData.addSer()";
            }
        };
        axIdFactory = new IntValueElement3.IntValueFactory()
        {
            @Override
            public IntValueElement3 create()
            {
                IntValueElement3 value = new IntValueElement3();
                axisIds.addItem(value);
                return value;
            }
        };
        groupingFactory = new Grouping.GroupingAdder()
        {
            @Override
            public Grouping create()
            {
                if (grouping != null)
                    throw new com.aspose.slides.exceptions.Exception("Only one <grouping> element can be added.");
                grouping = new Grouping();
                return grouping;
            }

            @Override
            public String getDelegateId()
            {
                return "BarChartElementData.addGrouping()";
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    barDir = new BarDirection(reader);
                    break;
                case 1:
                    grouping = new Grouping(reader);
                    break;
                case 2:
                    varyColors = new BooleanElementData(reader);
                    break;
                case 3:
                    series.addItem(new Series(reader));
                    break;
                case 4:
                    dLbls = new ChartDataLabels(reader);
                    break;
                case 5:
                    gapWidth = new GapDepth(reader);
                    break;
                case 6:
                    overlap = new VerbatimElement(reader);
                    break;
                case 7:
                    seriesLines.addItem(new VerbatimElement(reader));
                    break;
                case 8:
                    axisIds.addItem(new IntValueElement3(reader));
                    break;
                case 9:
                    extLst = new ExtensionListElementData(reader);
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        barDir.writeContent("c", writer, "barDir");
        if (grouping != null)
            grouping.writeContent("c", writer, "grouping");
        if (varyColors != null)
            varyColors.writeContent("c", writer, "varyColors");
        for (int i = 0; i < series.size(); i++)
            series.get_Item(i).writeContent("c", writer, "ser");
        if (dLbls != null)
            dLbls.writeContent("c", writer, "dLbls");
        if (gapWidth != null)
            gapWidth.writeContent("c", writer, "gapWidth");
        if (overlap != null)
            overlap.writeContent("c", writer, "overlap");
        for (int i = 0; i < seriesLines.size(); i++)
            seriesLines.get_Item(i).writeContent("c", writer, "serLines");
        for (int i = 0; i < axisIds.size(); i++)
            axisIds.get_Item(i).writeContent("c", writer, "axId");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    /** The direction of the bars (barDir): 1 bar, 2 col. */
    public final BarDirection getBarDir()
    {
        return barDir;
    }

    /** The grouping of the bars; null when not given. */
    public final Grouping getGrouping()
    {
        return grouping;
    }

    @Override
    public BooleanElementData getVaryColors()
    {
        return varyColors;
    }

    @Override
    public ChartDataLabels getDLbls()
    {
        return dLbls;
    }

    @Override
    public ExtLstHolder getExtLst()
    {
        return extLst;
    }

    public final ChartSerElementData[] getSers()
    {
        return series.toArray(new Series[0]);
    }

    public final IntValueElement3[] getAxisIds()
    {
        return axisIds.toArray(new IntValueElement3[0]);
    }

    /** The series, as getSers returns them (see ChartTypeElement). */
    public final ChartSerElementData[] getSeriesElements()
    {
        return getSers();
    }

    /** Adds a series (ser) after those the chart type has. */
    public final ChartSerElementData.Factory getSerFactory()
    {
        return serFactory;
    }

    /** Adds an axis id (axId) after those the chart type has. */
    public final IntValueElement3.IntValueFactory getAxIdFactory()
    {
        return axIdFactory;
    }

    /** Adds the grouping of the bars; a second call throws. */
    public final Grouping.GroupingAdder getGroupingFactory()
    {
        return groupingFactory;
    }
}
