package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The direction of the bars of a bar chart (c:barDir): bar (horizontal) or col (vertical),
 * numbered from 1, in the val attribute; col when not given. Child elements are skipped.
 */
public class BarDirection extends ElementBase
{
    private static final FormatNameTable valueName = new FormatNameTable("val");

    private static final StringEnumMap directions = new StringEnumMap(1, new String[] { "bar", "col" });

    private int value;

    public BarDirection()
    {
        initialize();
    }

    public BarDirection(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace. A
            // value outside the list reads as autoZero.
            if (valueName.indexOf(reader.getName()) == 0 || valueName.indexOf(getQualifiedName(reader)) == 0)
                value = directions.contains(reader.getValue()) ? directions.indexOf(reader.getValue()) : 2;
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = 2;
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
        writer.writeAttribute("val", directions.nameOf(value));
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

    /** Sets the direction: 1 bar, 2 col. */
    public final void setValue(int value)
    {
        this.value = value;
    }
}
