package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A chart series (ser) whose common children are read into their own elements: its index (idx),
 * order (order), name (tx), shape properties (spPr) and extension list (extLst). The children
 * particular to the kind of series are kept in their order: the data ones are read into their own
 * elements (categories and x values into CategoryDataSourceParser; values, y values and bubble
 * sizes into NumDataSource; data point formats into DataPoint; error bars into ErrorBars; the
 * marker into MarkerElement; a bubble series' 3-D flag into BooleanElementData), the others (explosion, labels and the like) are kept as read (see
 * {@link VerbatimElement}).
 * They are written in the order of the schema: idx, order, tx, spPr, the other children, extLst.
 */
public abstract class SeriesChildrenElement extends ChartSerElementData
{
    /** Positions 0 to 4 are the common children; readContent switches on them. */
    private static final FormatNameTable commonNames = new FormatNameTable("idx", "order", "tx", "spPr", "extLst");

    /** The data children read into their own elements; readOtherChild switches on these positions. */
    private static final FormatNameTable dataNames = new FormatNameTable("cat", "xVal", "val", "yVal", "bubbleSize",
            "dPt", "errBars", "marker", "bubble3D");

    private IdxElement idx;
    private IdxElement order;
    private SeriesText tx;
    private ShapeProperties spPr;
    private ExtensionListElementData extLst;
    /** The other children, each with the local name it was read under. */
    private List<NamedValue> otherChildren;
    private SeriesText.SeriesTextFactory txFactory;

    @Override
    protected void reset()
    {
        otherChildren = new List<NamedValue>();
    }

    @Override
    protected void createChildren()
    {
        // idx and order are required, so a new series has both to fill.
        idx = new IdxElement();
        order = new IdxElement();
    }

    @Override
    protected void initDelegates()
    {
        txFactory = new SeriesText.SeriesTextFactory()
        {
            @Override
            public SeriesText create()
            {
                return addTx();
            }

            @Override
            public String getDelegateId()
            {
                return "SeriesChildrenElement.addTx()";
            }
        };
    }

    private SeriesText addTx()
    {
        if (tx != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        tx = new SeriesText();
        return tx;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            String name = reader.getLocalName();
            switch (commonNames.indexOf(name))
            {
                case 0:
                    idx = new IdxElement(reader);
                    break;
                case 1:
                    order = new IdxElement(reader);
                    break;
                case 2:
                    tx = new SeriesText(reader);
                    break;
                case 3:
                    spPr = new ShapeProperties(reader);
                    break;
                case 4:
                    extLst = new ExtensionListElementData(reader);
                    break;
                default:
                    otherChildren.addItem(new NamedValue(name, readOtherChild(name, reader)));
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        idx.writeContent("c", writer, "idx");
        order.writeContent("c", writer, "order");
        if (tx != null)
            tx.writeContent("c", writer, "tx");
        if (spPr != null)
            spPr.writeContent("c", writer, "spPr");
        for (int i = 0; i < otherChildren.size(); i++)
        {
            NamedValue child = otherChildren.get_Item(i);
            ((ElementBase2) child.getValue()).writeContent("c", writer, child.getName());
        }
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public final IdxElement getIdx()
    {
        return idx;
    }

    @Override
    public final IdxElement getOrder()
    {
        return order;
    }

    @Override
    public final SeriesText getTx()
    {
        return tx;
    }

    @Override
    public final SeriesText.SeriesTextFactory getTxFactory()
    {
        return txFactory;
    }

    @Override
    public final ShapeProperties getSpPr()
    {
        return spPr;
    }

    @Override
    public final ExtLstHolder getExtLst()
    {
        return extLst;
    }

    /** Reads a child particular to the kind of series, which the reader stands on. */
    private static ElementBase2 readOtherChild(String name, XmlReader reader)
    {
        switch (dataNames.indexOf(name))
        {
            case 0:
            case 1:
                return new CategoryDataSourceParser(reader);
            case 2:
            case 3:
            case 4:
                return new NumDataSource(reader);
            case 5:
                return new DataPoint(reader);
            case 6:
                return new ErrorBars(reader);
            case 7:
                return new MarkerElement(reader);
            case 8:
                return new BooleanElementData(reader);
            default:
                return new VerbatimElement(reader);
        }
    }

    /** Adds categories or x values (cat, xVal) after the children the series has, to be given their source. */
    public final CategoryDataSourceParser addCategoryData(String name)
    {
        CategoryDataSourceParser value = new CategoryDataSourceParser();
        otherChildren.addItem(new NamedValue(name, value));
        return value;
    }

    /** Adds values, y values or bubble sizes (val, yVal, bubbleSize) after the children the series has, to be given their source. */
    public final NumDataSource addNumberData(String name)
    {
        NumDataSource value = new NumDataSource();
        otherChildren.addItem(new NamedValue(name, value));
        return value;
    }

    /** The first child with the given local name; null when there is none. */
    private Object findChild(String name)
    {
        for (int i = 0; i < otherChildren.size(); i++)
        {
            if (StringUtil.areEqual(otherChildren.get_Item(i).getName(), name))
                return otherChildren.get_Item(i).getValue();
        }
        return null;
    }

    @Override
    public final CategoryDataSourceParser getCategoryData()
    {
        return (CategoryDataSourceParser) findChild("cat");
    }

    @Override
    public final CategoryDataSourceParser getXValueData()
    {
        return (CategoryDataSourceParser) findChild("xVal");
    }

    @Override
    public final NumDataSource getValueData()
    {
        return (NumDataSource) findChild("val");
    }

    @Override
    public final NumDataSource getYValueData()
    {
        return (NumDataSource) findChild("yVal");
    }

    @Override
    public final NumDataSource getBubbleSizeData()
    {
        return (NumDataSource) findChild("bubbleSize");
    }

    @Override
    public final DataPoint[] getDataPoints()
    {
        List<DataPoint> points = new List<DataPoint>();
        for (int i = 0; i < otherChildren.size(); i++)
        {
            if (otherChildren.get_Item(i).getValue() instanceof DataPoint)
                points.addItem((DataPoint) otherChildren.get_Item(i).getValue());
        }
        return points.size() == 0 ? null : points.toArray(new DataPoint[0]);
    }

    @Override
    public final ErrorBars[] getErrorBarsList()
    {
        List<ErrorBars> bars = new List<ErrorBars>();
        for (int i = 0; i < otherChildren.size(); i++)
        {
            if (otherChildren.get_Item(i).getValue() instanceof ErrorBars)
                bars.addItem((ErrorBars) otherChildren.get_Item(i).getValue());
        }
        return bars.size() == 0 ? null : bars.toArray(new ErrorBars[0]);
    }

    @Override
    public final MarkerElement getMarker()
    {
        return (MarkerElement) findChild("marker");
    }

    @Override
    public final BooleanElementData getBubble3D()
    {
        return (BooleanElementData) findChild("bubble3D");
    }
}
