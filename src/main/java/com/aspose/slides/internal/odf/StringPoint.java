package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text point of a chart data cache (c:pt in c:strCache and c:strLit): its index (idx) and its
 * value (the text of the v child). Other children are skipped.
 */
public class StringPoint extends ElementBase
{
    /** Position 0 is the idx attribute, 1 the v child. */
    private static final FormatNameTable names = new FormatNameTable("idx", "v");

    private long index;
    private String value;

    public StringPoint()
    {
        initialize();
    }

    public StringPoint(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            if (names.indexOf(reader.getName()) == 0 || names.indexOf(getQualifiedName(reader)) == 0)
                index = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // v is required, so a new point has an empty value rather than none.
        value = "";
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after v or a skipped child the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            if (names.indexOf(reader.getLocalName()) == 1)
                value = reader.readElementText();
            else
                reader.skip();
            moved = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("idx", XmlConvert.toString(index));
        writeTextElement("c", writer, "v", value, false);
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

    /** The idx attribute, an unsigned 32-bit value. */
    public final long getIndex()
    {
        return index;
    }

    public final void setIndex(long value)
    {
        index = value;
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    /** The text of the point (v), as getValue (the name callers use). */
    public final String getText()
    {
        return getValue();
    }
}
