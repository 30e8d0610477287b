package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The point count of chart data (c:ptCount): the number of points, its val attribute. Its
 * children are skipped.
 */
public class PointCountElement extends ElementBase
{
    /** Held as a long so an unsigned 32-bit count fits. */
    private long value;

    public PointCountElement()
    {
        initialize();
    }

    public PointCountElement(XmlReader reader)
    {
        load(reader);
    }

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

    /** Makes a new point count in its parent, replacing the one it had, and returns it. */
    public abstract static class Factory extends DelegateBase
    {
        public abstract PointCountElement create();

        public abstract String getDelegateId();
    }
}
