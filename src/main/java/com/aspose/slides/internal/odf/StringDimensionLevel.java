/*
 * Holds one level of text chart data: the ptCount and name attributes and a list of pt children,
 * whose reading and writing ListedChildrenElement handles under the child name the constructors
 * pass to it. readAttributes and writeAttributes deal only with the two attributes. addPoint
 * appends a point and raises the point count so that it stays above the largest index added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A level of text chart data (cx:lvl in cx:strDim): the point count (ptCount), the level's name
 * (name, null when absent) and the points (cx:pt) in order (see {@link ListedChildrenElement}).
 */
public class StringDimensionLevel extends ListedChildrenElement<StringDimensionPoint>
{
    /**
     * Position 0 is ptCount and 1 is name; the switch in readAttributes depends on this order.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("ptCount", "name");

    private long pointCount;
    private String name;

    public StringDimensionLevel()
    {
        super("pt");
        initialize();
    }

    public StringDimensionLevel(XmlReader reader)
    {
        super("pt");
        load(reader);
    }

    @Override
    protected StringDimensionPoint readChild(XmlReader reader)
    {
        return new StringDimensionPoint(reader);
    }

    @Override
    protected void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (attributeNames.indexOf(getQualifiedName(reader)))
            {
                case 0:
                    // Masking with 0xffffffffL keeps the count in the range 0 to 4294967295 in the
                    // long field, so "4294967295" is stored as that number and not as -1.
                    pointCount = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    name = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // The reader is moved back from the attributes to the element so that the child content
        // can be read from there.
        reader.moveToElement();
    }

    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        // ptCount is always written, as 0 when it was never read or raised by addPoint.
        writer.writeAttributeString("ptCount", XmlConvert.toString(pointCount));
        if (name != null)
            writer.writeAttributeString("name", name);
    }

    @Override
    protected void reset()
    {
        super.reset();
        pointCount = 0;
        name = null;
    }

    public final long getPointCount()
    {
        return pointCount;
    }

    public final String getName()
    {
        return name;
    }

    public final StringDimensionPoint[] getPoints()
    {
        return getChildren(new StringDimensionPoint[0]);
    }

    /** Adds a point of the given index and text after the others; the point count covers its index. */
    public final StringDimensionPoint addPoint(long index, String value)
    {
        StringDimensionPoint point = new StringDimensionPoint();
        point.setIndex(index);
        point.setValue(value);
        // For example, adding index 4 when the count is 2 raises it to 5, while adding index 1
        // when the count is 5 leaves it at 5; points are appended in call order and never sorted.
        if (index + 1 > pointCount)
            pointCount = index + 1;
        return addChild(point);
    }
}
