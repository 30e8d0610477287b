/*
 * Reads the val attribute of a c:dLblPos element into an int position and writes it back as one
 * element that carries only that attribute. readContent reads the attributes first and then
 * skipContent passes over any children, so nothing inside the element is kept; writeContent turns
 * the number back into its name through the same positions map.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The position of chart data labels (c:dLblPos), numbered from 1 in schema order, in the val
 * attribute. Child elements are skipped.
 */
public class DLblPosElement extends ElementBase
{
    private static final FormatNameTable valueName = new FormatNameTable("val");

    /**
     * Order matters: the number kept for a name is its place in this array counted from 1, so
     * "ctr" is 3 and "t" is 9.
     */
    private static final StringEnumMap positions = new StringEnumMap(1, new String[] { "bestFit", "b", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t" });

    private int value;

    public DLblPosElement()
    {
        initialize();
    }

    public DLblPosElement(XmlReader reader)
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
                value = positions.contains(reader.getValue()) ? positions.indexOf(reader.getValue()) : 1;
        }
        // Moves the reader back from the last attribute to the element itself so skipContent
        // starts from the element.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // The value kept when no val attribute is read: 1, the first entry, bestFit.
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
        writer.writeAttribute("val", positions.nameOf(value));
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

    public static abstract class Creator extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract DLblPosElement create();
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
