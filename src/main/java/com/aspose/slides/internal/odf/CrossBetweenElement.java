package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Whether a value axis crosses the category axis between categories or at their midpoints
 * (c:crossBetween): between or midCat, numbered from 1, in the val attribute. Child elements are
 * skipped.
 */
public class CrossBetweenElement extends ElementBase
{
    private static final FormatNameTable valueName = new FormatNameTable("val");

    private static final StringEnumMap crossPositions = new StringEnumMap(1, new String[] { "between", "midCat" });

    private int value;

    public CrossBetweenElement()
    {
        initialize();
    }

    public CrossBetweenElement(XmlReader reader)
    {
        load(reader);
    }

    /** The crossing as read or set: between 1, midCat 2. */
    public int getValue()
    {
        return value;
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
                value = crossPositions.contains(reader.getValue()) ? crossPositions.indexOf(reader.getValue()) : 1;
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
        writer.writeAttribute("val", crossPositions.nameOf(value));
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

    public static abstract class Factory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract CrossBetweenElement create();
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
