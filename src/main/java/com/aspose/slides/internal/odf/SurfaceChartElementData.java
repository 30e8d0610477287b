package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A surface chart of a plot area (c:surfaceChart): whether it is drawn as a wireframe (wireframe), its series
 * (ser), the formatting of its bands (bandFmts, kept as read), the ids of its axes (axId) and an
 * optional extension list, written in that order.
 */
public class SurfaceChartElementData extends ElementBase implements ChartTypeElement
{
    /** Each name's position is its case number in readContent; the order is the order written. */
    private static final FormatNameTable childNames = new FormatNameTable("wireframe", "ser", "bandFmts", "axId", "extLst");

    private BooleanElementData wireframe;
    private List<SurfaceSerElementData> series;
    private VerbatimElement bandFormats;
    private List<IntValueElement3> axisIds;
    private ExtensionListElementData extLst;
    private ChartSerElementData.Factory serFactory;
    private IntValueElement3.IntValueFactory axIdFactory;

    public SurfaceChartElementData()
    {
        initialize();
    }

    public SurfaceChartElementData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        series = new List<SurfaceSerElementData>();
        axisIds = new List<IntValueElement3>();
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
                SurfaceSerElementData value = new SurfaceSerElementData();
                series.addItem(value);
                return value;
            }

            @Override
            public String getDelegateId()
            {
                return "SurfaceChartElementData.addSer()";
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
                    wireframe = new BooleanElementData(reader);
                    break;
                case 1:
                    series.addItem(new SurfaceSerElementData(reader));
                    break;
                case 2:
                    bandFormats = new VerbatimElement(reader);
                    break;
                case 3:
                    axisIds.addItem(new IntValueElement3(reader));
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
        if (wireframe != null)
            wireframe.writeContent("c", writer, "wireframe");
        for (int i = 0; i < series.size(); i++)
            series.get_Item(i).writeContent("c", writer, "ser");
        if (bandFormats != null)
            bandFormats.writeContent("c", writer, "bandFmts");
        for (int i = 0; i < axisIds.size(); i++)
            axisIds.get_Item(i).writeContent("c", writer, "axId");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    /** Whether the surface is drawn as a wireframe; null when not given. */
    public final BooleanElementData getWireframe()
    {
        return wireframe;
    }

    public final ChartSerElementData[] getSers()
    {
        return series.toArray(new SurfaceSerElementData[0]);
    }

    public final IntValueElement3[] getAxisIds()
    {
        return axisIds.toArray(new IntValueElement3[0]);
    }

    /** The extension list; null when not given. */
    public final ExtLstHolder getExtLst()
    {
        return extLst;
    }

    /** The series, as getSers returns them (see ChartTypeElement). */
    public final ChartSerElementData[] getSeriesElements()
    {
        return getSers();
    }
}
