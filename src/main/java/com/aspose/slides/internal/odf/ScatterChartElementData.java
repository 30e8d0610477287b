package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A scatter chart of a plot area (c:scatterChart): its style (scatterStyle), whether each point gets
 * its own color (varyColors), its series (ser), their data labels (dLbls), the ids of its axes
 * (axId) and an optional extension list, written in that order.
 */
public class ScatterChartElementData extends ChartElementBase
{
    /** Each name's position is its case number in readContent; the order is the order written. */
    private static final FormatNameTable childNames = new FormatNameTable("scatterStyle", "varyColors", "ser", "dLbls", "axId", "extLst");

    private ScatterStyleElement scatterStyle;
    private BooleanElementData varyColors;
    private List<ScatterSerElementData> series;
    private ChartDataLabels dLbls;
    private List<IntValueElement3> axisIds;
    private ChartSerElementData.Factory serFactory;
    private IntValueElement3.IntValueFactory axIdFactory;
    private ExtensionListElementData extLst;

    public ScatterChartElementData()
    {
        initialize();
    }

    public ScatterChartElementData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        series = new List<ScatterSerElementData>();
        axisIds = new List<IntValueElement3>();
    }

    /** The required children exist with their defaults before anything is read. */
    @Override
    protected void createChildren()
    {
        scatterStyle = new ScatterStyleElement();
    }

    @Override
    protected void initDelegates()
    {
        serFactory = new ChartSerElementData.Factory()
        {
            @Override
            public ChartSerElementData create()
            {
                ScatterSerElementData value = new ScatterSerElementData();
                series.addItem(value);
                return value;
            }

            @Override
            public String getDelegateId()
            {
                return "ScatterChartElementData.addSer()";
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
                    scatterStyle = new ScatterStyleElement(reader);
                    break;
                case 1:
                    varyColors = new BooleanElementData(reader);
                    break;
                case 2:
                    series.addItem(new ScatterSerElementData(reader));
                    break;
                case 3:
                    dLbls = new ChartDataLabels(reader);
                    break;
                case 4:
                    axisIds.addItem(new IntValueElement3(reader));
                    break;
                case 5:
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
        scatterStyle.writeContent("c", writer, "scatterStyle");
        if (varyColors != null)
            varyColors.writeContent("c", writer, "varyColors");
        for (int i = 0; i < series.size(); i++)
            series.get_Item(i).writeContent("c", writer, "ser");
        if (dLbls != null)
            dLbls.writeContent("c", writer, "dLbls");
        for (int i = 0; i < axisIds.size(); i++)
            axisIds.get_Item(i).writeContent("c", writer, "axId");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    /** The style of the chart (scatterStyle). */
    public final ScatterStyleElement getScatterStyle()
    {
        return scatterStyle;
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
        return series.toArray(new ScatterSerElementData[0]);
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
}
