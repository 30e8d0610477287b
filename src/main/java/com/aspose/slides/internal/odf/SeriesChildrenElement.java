package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A chart series (ser) whose common children are read into their own elements: its index (idx),
 * order (order), name (tx), shape properties (spPr) and extension list (extLst). The children
 * particular to the kind of series (explosion, marker, data points, labels, categories, values
 * and the like) are kept as read (see {@link VerbatimElement}), in their order. They are written
 * in the order of the schema: idx, order, tx, spPr, the other children, extLst.
 */
public abstract class SeriesChildrenElement extends ChartSerElementData
{
    /** Positions 0 to 4 are the common children; readContent switches on them. */
    private static final FormatNameTable commonNames = new FormatNameTable("idx", "order", "tx", "spPr", "extLst");

    private IdxElement idx;
    private IdxElement order;
    private SeriesText tx;
    private ShapeProperties spPr;
    private ExtensionListElementData extLst;
    /** The other children, each with the local name it was read under. */
    private List<NamedValue> otherChildren;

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
                    otherChildren.addItem(new NamedValue(name, new VerbatimElement(reader)));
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
            ((VerbatimElement) child.getValue()).writeContent("c", writer, child.getName());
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
    public final ShapeProperties getSpPr()
    {
        return spPr;
    }

    @Override
    public final ExtLstHolder getExtLst()
    {
        return extLst;
    }
}
