package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math property element that holds one value in its m:val attribute, kept as written (m:limLoc,
 * m:grow, m:subHide and the like). An element without m:val holds null and is written without
 * it. Children are skipped.
 */
public class MathValueElement extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("m:val", "val");

    private String value;

    public MathValueElement()
    {
        initialize();
    }

    public MathValueElement(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Matched by the name as written, then under the standard prefix of its namespace.
            if (attributeNames.indexOf(reader.getName()) >= 0 || attributeNames.indexOf(getQualifiedName(reader)) >= 0)
                value = reader.getValue();
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = null;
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
        if (value != null)
            writer.writeAttributeString("m:val", value);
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

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }
}
