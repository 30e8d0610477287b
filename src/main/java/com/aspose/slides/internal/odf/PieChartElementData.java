package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A pie chart of a plot area (c:pieChart): whether each point gets its own color (varyColors), its
 * series (ser), their data labels (dLbls), the angle of the first slice (firstSliceAng, kept as
 * read) and an optional extension list, written in that order.
 */
public class PieChartElementData extends ChartElementBase
{
    /** Each name's position is its case number in readContent; the order is the order written. */
    private static final FormatNameTable childNames = new FormatNameTable("varyColors", "ser", "dLbls", "firstSliceAng", "extLst");

    private BooleanElementData varyColors;
    private List<PieSerElement> series;
    private ChartSerElementData.Factory serFactory;
    private ChartDataLabels dLbls;
    private VerbatimElement firstSliceAngle;
    private ExtensionListElementData extLst;

    public PieChartElementData()
    {
        initialize();
    }

    public PieChartElementData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        series = new List<PieSerElement>();
    }

    @Override
    protected void createChildren()
    {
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
                return "PieChartElementData.addSer()";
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
                    varyColors = new BooleanElementData(reader);
                    break;
                case 1:
                    series.addItem(new PieSerElement(reader));
                    break;
                case 2:
                    dLbls = new ChartDataLabels(reader);
                    break;
                case 3:
                    firstSliceAngle = new VerbatimElement(reader);
                    break;
                case 4:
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
        if (varyColors != null)
            varyColors.writeContent("c", writer, "varyColors");
        for (int i = 0; i < series.size(); i++)
            series.get_Item(i).writeContent("c", writer, "ser");
        if (dLbls != null)
            dLbls.writeContent("c", writer, "dLbls");
        if (firstSliceAngle != null)
            firstSliceAngle.writeContent("c", writer, "firstSliceAng");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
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
