package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A point of a text level of chart data (cx:pt in cx:strDim): its index (idx) and its text, the
 * content of the element.
 */
public class StringDimensionPoint extends ElementBase
{
    /** Held as a long so an unsigned 32-bit idx fits. */
    private long index;
    private String value;

    public StringDimensionPoint()
    {
        initialize();
    }

    public StringDimensionPoint(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        index = 0;
        value = "";
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("idx".equals(getQualifiedName(reader)))
                index = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
        }
        reader.moveToElement();
        value = reader.readString();
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("idx", XmlConvert.toString(index));
        writer.writeString(value);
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

    /** The text of the point. */
    public final String getValue()
    {
        return value;
    }

    public final void setIndex(long value)
    {
        index = value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }
}
