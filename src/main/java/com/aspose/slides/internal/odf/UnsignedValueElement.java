package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element that holds an unsigned 32-bit number in its val attribute and nothing else (the
 * point count of chart data, c:ptCount; the data a chart series takes, cx:dataId). Its children
 * are skipped.
 */
public abstract class UnsignedValueElement extends ElementBase
{
    /** Held as a long so an unsigned 32-bit count fits. */
    private long value;

    @Override
    protected void reset()
    {
        value = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("val".equals(getQualifiedName(reader)))
                value = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
        }
        reader.moveToElement();
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("val", XmlConvert.toString(value));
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

    public final long getValue()
    {
        return value;
    }

    public final void setValue(long value)
    {
        this.value = value;
    }
}
