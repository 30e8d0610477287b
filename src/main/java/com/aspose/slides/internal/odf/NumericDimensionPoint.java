/*
 * Reads and writes one cx:pt: readContent takes idx from the attributes and the number from the
 * element's text, and writeContent puts them back the same way. reset sets the value to NaN before
 * any reading, and NaN stands for a point with no text. writeContent then writes the element with
 * no text, so such a point keeps its empty form.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A point of a numeric level of chart data (cx:pt): its index (idx) and its number, the text of
 * the element. A point without text holds NaN.
 */
public class NumericDimensionPoint extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("idx");

    /** Held as a long so an unsigned 32-bit idx fits. */
    private long index;
    private double value;

    public NumericDimensionPoint()
    {
        initialize();
    }

    public NumericDimensionPoint(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Either the written name or the qualified name counts as idx; a later match
            // overwrites an earlier one.
            if (attributeNames.indexOf(reader.getName()) == 0 || attributeNames.indexOf(getQualifiedName(reader)) == 0)
                index = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        index = 0;
        value = Double.NaN;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        readAttributes(reader);
        String text = reader.readString();
        // Text made only of spaces counts as empty and leaves the value at NaN; otherwise the
        // trimmed text is parsed, so " 2.5 " gives 2.5.
        if (text.trim().length() > 0)
            value = parseDouble(text.trim());
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // idx is always written, as 0 when it was never read or set.
        writer.writeAttributeString("idx", XmlConvert.toString(index));
        if (!Double.isNaN(value))
            writer.writeString(XmlConvert.toString(value));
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

    public final long getIndex()
    {
        return index;
    }

    public final double getValue()
    {
        return value;
    }

    public final void setIndex(long value)
    {
        index = value;
    }

    public final void setValue(double value)
    {
        this.value = value;
    }
}
