package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A level of numeric chart data (cx:lvl): the point count (ptCount), the number format of the
 * points (formatCode, null when absent), the level's name (name, null when absent) and the points
 * (cx:pt) in order. Other children are skipped.
 */
public class NumericDimensionLevel extends ElementBase
{
    /** Position 0 is the point child, 1 to 3 the attributes. */
    private static final FormatNameTable names = new FormatNameTable("pt", "ptCount", "formatCode", "name");

    private long pointCount;
    private String formatCode;
    private String name;
    private List<NumericDimensionPoint> points;

    public NumericDimensionLevel()
    {
        initialize();
    }

    public NumericDimensionLevel(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            int index = names.indexOf(reader.getName());
            if (index < 1)
                index = names.indexOf(getQualifiedName(reader));
            switch (index)
            {
                case 1:
                    pointCount = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    formatCode = reader.getValue();
                    break;
                case 3:
                    name = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        pointCount = 0;
        formatCode = null;
        name = null;
        points = new List<NumericDimensionPoint>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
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
            if (names.indexOf(reader.getLocalName()) == 0)
            {
                points.addItem(new NumericDimensionPoint(reader));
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
        writer.writeAttributeString("ptCount", XmlConvert.toString(pointCount));
        if (formatCode != null)
            writer.writeAttributeString("formatCode", formatCode);
        if (name != null)
            writer.writeAttributeString("name", name);
        for (int i = 0; i < points.size(); i++)
            points.get_Item(i).writeContent(prefix, writer, "pt");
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

    public final long getPointCount()
    {
        return pointCount;
    }

    public final String getFormatCode()
    {
        return formatCode;
    }

    public final NumericDimensionPoint[] getPoints()
    {
        return points.toArray(new NumericDimensionPoint[0]);
    }
}
