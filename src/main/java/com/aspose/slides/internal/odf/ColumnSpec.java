package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A column specification of a matrix (m:mc): its optional properties (m:mcPr, see
 * {@link ColumnProps}). A repeated m:mcPr replaces the earlier one; other children are skipped.
 */
public class ColumnSpec extends ElementBase
{
    private ColumnProps columns;
    private final ColumnPropsAdder columnPropsAdder = new ColumnPropsAdder();

    public ColumnSpec()
    {
        initialize();
    }

    public ColumnSpec(XmlReader reader)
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
            if (StringUtil.areEqual(reader.getLocalName(), "mcPr"))
            {
                columns = new ColumnProps(reader);
            }
            else
            {
                reader.skip();
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (columns != null)
            columns.writeContent("m", writer, "mcPr");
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

    /** m:mcPr, null when absent. */
    public final ColumnProps getColumns()
    {
        return columns;
    }

    /** Makes the properties of the specification. */
    public final ColumnPropsAdder getColumnProps()
    {
        return columnPropsAdder;
    }

    /** Makes the properties of the specification it belongs to. */
    public final class ColumnPropsAdder
    {
        /** Makes new, empty properties, replacing those the specification had, and returns them. */
        public ColumnProps addNew()
        {
            columns = new ColumnProps();
            return columns;
        }
    }
}
