package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a matrix column specification (m:mcPr): how many columns it stands for
 * (m:count) and their alignment (m:mcJc), each optional and written in that order. A repeated
 * child replaces the earlier one; other children are skipped.
 */
public class ColumnProps extends ElementBase
{
    /** Each name's position is its case number in readContent. */
    private static final FormatNameTable childNames = new FormatNameTable("count", "mcJc");

    private final ElementSlot<ColumnRepeat> count = new ElementSlot<ColumnRepeat>();
    private final ElementSlot<AlignmentProp> alignment = new ElementSlot<AlignmentProp>();

    public ColumnProps()
    {
        initialize();
    }

    public ColumnProps(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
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
                    count.setValue(new ColumnRepeat(reader));
                    break;
                case 1:
                    alignment.setValue(new AlignmentProp(reader));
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
        count.write("m", writer, "count");
        alignment.write("m", writer, "mcJc");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /** m:count, null when absent. */
    public final ColumnRepeat getCount()
    {
        return count.getValue();
    }

    public final ElementSlot<ColumnRepeat> getCountElement()
    {
        return count;
    }

    /** m:mcJc, null when absent. */
    public final AlignmentProp getAlignment()
    {
        return alignment.getValue();
    }

    public final ElementSlot<AlignmentProp> getAlignmentElement()
    {
        return alignment;
    }
}
