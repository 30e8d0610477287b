/*
 * Holds the two bounds of a text range as longs. readAttribute stores st and end by their place in
 * the name table, and reset zeroes both. writeAttributes always writes both, so an absent
 * attribute stays 0 and comes back out as 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A range of text given by its first and last index, the st and end attributes (p:charRg, p:pRg).
 */
public class TextRangeData extends PlainAttributeElement
{
    private static final FormatNameTable attributeNames = new FormatNameTable("st", "end");
    private long start;
    private long end;

    public TextRangeData()
    {
        initialize();
    }

    public TextRangeData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getAttributeNames()
    {
        return attributeNames;
    }

    @Override
    protected boolean readAttribute(int index, XmlReader reader)
    {
        // The index is the name's position in attributeNames, 0 for st and 1 for end; any other
        // index returns false, so the attribute is not taken here.
        switch (index)
        {
            case 0:
                start = XmlConvert.toInt64(reader.getValue());
                return true;
            case 1:
                end = XmlConvert.toInt64(reader.getValue());
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void reset()
    {
        start = 0L;
        end = 0L;
    }

    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        // Both are written even when zero, so a new range gives st="0" and end="0".
        writer.writeAttributeString("st", XmlConvert.toString(start));
        writer.writeAttributeString("end", XmlConvert.toString(end));
    }

    public final long getStart()
    {
        return start;
    }

    public final void setStart(long value)
    {
        start = value;
    }

    public final long getEnd()
    {
        return end;
    }

    public final void setEnd(long value)
    {
        end = value;
    }
}
