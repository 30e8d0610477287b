package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math property element whose m:val is one of a few names, held as its number in the table the
 * subclass gives (numbered from 1; 0 when m:val is absent or not in the table, and then it is not
 * written). Children are skipped.
 */
public abstract class MathEnumValueElement extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("m:val", "val");

    private int value;

    /** The names of the values, numbered from 1. */
    protected abstract EnumNames getNames();

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Matched by the name as written, then under the standard prefix of its namespace.
            if (attributeNames.indexOf(reader.getName()) >= 0 || attributeNames.indexOf(getQualifiedName(reader)) >= 0)
                value = getNames().indexOf(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = 0;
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
        if (value != 0)
            writer.writeAttributeString("m:val", getNames().nameOf(value));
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

    /** The number of the value; 0 when m:val is absent. */
    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }
}
