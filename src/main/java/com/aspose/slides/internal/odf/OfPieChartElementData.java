package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A pie-of-pie or bar-of-pie chart of a plot area (c:ofPieChart): its kind (ofPieType), whether
 * each point gets its own color (varyColors), its series (ser), their data labels (dLbls), the gap
 * between the two plots (gapWidth), how points are split off to the second plot (splitType,
 * splitPos, custSplit), the size of the second plot (secondPieSize), the series lines (serLines)
 * and an optional extension list, written in that order. The gap, the split, the size and the
 * series lines are kept as read (see {@link VerbatimElement}); other children are skipped.
 */
public class OfPieChartElementData extends ChartElementBase
{
    /** Each name's position is its case number in readContent. */
    private static final FormatNameTable childNames = new FormatNameTable("ofPieType", "varyColors", "ser", "dLbls",
            "gapWidth", "splitType", "splitPos", "custSplit", "secondPieSize", "serLines", "extLst");

    private OfPieTypeElement ofPieType;
    private BooleanElementData varyColors;
    private List<PieSerElement> series;
    private ChartSerElementData.Factory serFactory;
    private ChartDataLabels dLbls;
    private VerbatimElement gapWidth;
    private VerbatimElement splitType;
    private VerbatimElement splitPosition;
    private VerbatimElement customSplit;
    private VerbatimElement secondPieSize;
    private List<VerbatimElement> seriesLines;
    private ExtensionListElementData extLst;

    public OfPieChartElementData()
    {
        initialize();
    }

    public OfPieChartElementData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        series = new List<PieSerElement>();
        seriesLines = new List<VerbatimElement>();
    }

    /** The kind is required, so it exists (a pie) before anything is read. */
    @Override
    protected void createChildren()
    {
        ofPieType = new OfPieTypeElement();
    }

    @Override
    protected void initDelegates()
    {
        serFactory = new ChartSerElementData.Factory()
        {
            @Override
            public ChartSerElementData create()
            {
                PieSerElement value = new PieSerElement();
                series.addItem(value);
                return value;
            }

            @Override
            public String getDelegateId()
            {
                return "OfPieChartElementData.addSer()";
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
                    ofPieType = new OfPieTypeElement(reader);
                    break;
                case 1:
                    varyColors = new BooleanElementData(reader);
                    break;
                case 2:
                    series.addItem(new PieSerElement(reader));
                    break;
                case 3:
                    dLbls = new ChartDataLabels(reader);
                    break;
                case 4:
                    gapWidth = new VerbatimElement(reader);
                    break;
                case 5:
                    splitType = new VerbatimElement(reader);
                    break;
                case 6:
                    splitPosition = new VerbatimElement(reader);
                    break;
                case 7:
                    customSplit = new VerbatimElement(reader);
                    break;
                case 8:
                    secondPieSize = new VerbatimElement(reader);
                    break;
                case 9:
                    seriesLines.addItem(new VerbatimElement(reader));
                    break;
                case 10:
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
        ofPieType.writeContent("c", writer, "ofPieType");
        if (varyColors != null)
            varyColors.writeContent("c", writer, "varyColors");
        for (int i = 0; i < series.size(); i++)
            series.get_Item(i).writeContent("c", writer, "ser");
        if (dLbls != null)
            dLbls.writeContent("c", writer, "dLbls");
        if (gapWidth != null)
            gapWidth.writeContent("c", writer, "gapWidth");
        if (splitType != null)
            splitType.writeContent("c", writer, "splitType");
        if (splitPosition != null)
            splitPosition.writeContent("c", writer, "splitPos");
        if (customSplit != null)
            customSplit.writeContent("c", writer, "custSplit");
        if (secondPieSize != null)
            secondPieSize.writeContent("c", writer, "secondPieSize");
        for (int i = 0; i < seriesLines.size(); i++)
            seriesLines.get_Item(i).writeContent("c", writer, "serLines");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    /** c:ofPieType: 1 for a pie of pie, 2 for a bar of pie. */
    public final OfPieTypeElement getOfPieType()
    {
        return ofPieType;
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

    public final PieSerElement[] getSers()
    {
        return series.toArray(new PieSerElement[0]);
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
}
