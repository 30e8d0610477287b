/*
 * Reads and writes one cx:lvl of numeric chart data. The base class, given the child name pt,
 * hands each cx:pt to readChild and keeps the points in order, while readAttributes and
 * writeAttributes handle the level's own three attributes. addPoint links the two by raising
 * ptCount to cover each new index, so the count written matches the points added through it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A level of numeric chart data (cx:lvl): the point count (ptCount), the number format of the
 * points (formatCode, null when absent), the level's name (name, null when absent) and the points
 * (cx:pt) in order (see {@link ListedChildrenElement}).
 */
public class NumericDimensionLevel extends ListedChildrenElement<NumericDimensionPoint>
{
    /**
     * Positions 0 to 2 are the cases of the switch in readAttributes.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("ptCount", "formatCode", "name");

    /**
     * Unsigned 32-bit in the file, held as a long; 0 after reset.
     */
    private long pointCount;
    private String formatCode;
    private String name;

    public NumericDimensionLevel()
    {
        super("pt");
        initialize();
    }

    public NumericDimensionLevel(XmlReader reader)
    {
        super("pt");
        load(reader);
    }

    @Override
    protected NumericDimensionPoint readChild(XmlReader reader)
    {
        return new NumericDimensionPoint(reader);
    }

    @Override
    protected void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over; any other attribute is looked up by its name
            // as written, then by getQualifiedName, and an unknown one is ignored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
                index = attributeNames.indexOf(getQualifiedName(reader));
            switch (index)
            {
                case 0:
                    // The mask reads the 32 bits as unsigned, so "3000000000" stays 3000000000
                    // rather than turning negative.
                    pointCount = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    formatCode = reader.getValue();
                    break;
                case 2:
                    name = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so reading goes on from
        // the element and not from an attribute.
        reader.moveToElement();
    }

    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        // ptCount is written even when it is 0, while formatCode and name are left out when null.
        writer.writeAttributeString("ptCount", XmlConvert.toString(pointCount));
        if (formatCode != null)
            writer.writeAttributeString("formatCode", formatCode);
        if (name != null)
            writer.writeAttributeString("name", name);
    }

    @Override
    protected void reset()
    {
        super.reset();
        // These defaults match a level read with no attributes: count 0, no format code and no
        // name.
        pointCount = 0;
        formatCode = null;
        name = null;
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
        return getChildren(new NumericDimensionPoint[0]);
    }

    /** Adds a point of the given index and number after the others; the point count covers its index. */
    public final NumericDimensionPoint addPoint(long index, double value)
    {
        NumericDimensionPoint point = new NumericDimensionPoint();
        point.setIndex(index);
        point.setValue(value);
        // The count only grows: with a count of 3, addPoint(5, ...) makes it 6, and a later
        // addPoint(1, ...) leaves it at 6; the index is not checked against points already
        // present.
        if (index + 1 > pointCount)
            pointCount = index + 1;
        return addChild(point);
    }
}
