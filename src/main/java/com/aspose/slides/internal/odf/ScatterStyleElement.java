package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style of a scatter chart (c:scatterStyle), its val attribute as a number: the names are
 * numbered from 1 in schema order.
 */
public class ScatterStyleElement extends ElementBase
{
    private static final FormatNameTable valueName = new FormatNameTable("val");

    private static final StringEnumMap styles = new StringEnumMap(1, new String[] { "none", "line", "lineMarker", "marker", "smooth", "smoothMarker" });

    private int value;

    public ScatterStyleElement()
    {
        initialize();
    }

    public ScatterStyleElement(XmlReader reader)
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
            // value outside the list reads as the default, marker.
            if (valueName.indexOf(reader.getName()) == 0 || valueName.indexOf(getQualifiedName(reader)) == 0)
                value = styles.contains(reader.getValue()) ? styles.indexOf(reader.getValue()) : styles.indexOf("marker");
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = styles.indexOf("marker");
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
        writer.writeAttribute("val", styles.nameOf(value));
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

    /** 1 none, 2 line, 3 lineMarker, 4 marker, 5 smooth, 6 smoothMarker. */
    public final int getValue()
    {
        return value;
    }
}
