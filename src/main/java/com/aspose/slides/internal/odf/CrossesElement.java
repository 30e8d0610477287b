package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Where an axis crosses its perpendicular axis (c:crosses): autoZero, max or min, numbered from 1,
 * in the val attribute. Child elements are skipped.
 */
public class CrossesElement extends ElementBase
{
    private static final FormatNameTable valueName = new FormatNameTable("val");

    private static final StringEnumMap crossesValues = new StringEnumMap(1, new String[] { "autoZero", "max", "min" });

    private int value;

    public CrossesElement()
    {
        initialize();
    }

    public CrossesElement(XmlReader reader)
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
                value = crossesValues.contains(reader.getValue()) ? crossesValues.indexOf(reader.getValue()) : 1;
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = 1;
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
        writer.writeAttribute("val", crossesValues.nameOf(value));
        writer.writeEndElement();
    }

    /** Where the axis crosses: 1 autoZero, 2 max, 3 min. */
    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
