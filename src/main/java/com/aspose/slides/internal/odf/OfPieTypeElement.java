/*
 * Keeps the c:ofPieType choice as a number, reading the val attribute's name through the TYPES
 * table and writing the number back as its name. reset sets the pie value, and a missing val
 * leaves it in place.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The kind of a pie-of-pie chart (c:ofPieType): its val, 1 for "pie" (the second plot is a pie)
 * or 2 for "bar" (the second plot is a bar); 1 when absent. Children are skipped.
 */
public class OfPieTypeElement extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("val");
    /**
     * Numbers count from 1, so "pie" is 1 and "bar" is 2, the values getValue returns.
     */
    private static final EnumNames TYPES = new EnumNames(1, new String[] {"pie", "bar"});

    private int value;

    public OfPieTypeElement()
    {
        initialize();
    }

    public OfPieTypeElement(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // val matches either as written or under the standard prefix.
            if (attributeNames.indexOf(reader.getName()) == 0 || attributeNames.indexOf(getQualifiedName(reader)) == 0)
                value = TYPES.indexOf(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = TYPES.indexOf("pie");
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
        // val is always written, even when it holds the pie default.
        writer.writeAttributeString("val", TYPES.nameOf(value));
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

    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }
}
