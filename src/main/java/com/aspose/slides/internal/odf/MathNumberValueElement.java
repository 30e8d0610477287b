package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math property element that holds a whole number in its m:val attribute (m:rSp, m:count and
 * the like). An element without m:val holds 0 and is written with it. Children are skipped.
 * Subclasses give the number its width.
 */
public abstract class MathNumberValueElement extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("m:val", "val");

    private long number;

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Matched by the name as written, then under the standard prefix of its namespace.
            if (attributeNames.indexOf(reader.getName()) >= 0 || attributeNames.indexOf(getQualifiedName(reader)) >= 0)
                number = XmlConvert.toInt64(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        number = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        readAttributes(reader);
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("m:val", XmlConvert.toString(number));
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

    protected final long getNumber()
    {
        return number;
    }

    protected final void setNumber(long value)
    {
        number = value;
    }
}
