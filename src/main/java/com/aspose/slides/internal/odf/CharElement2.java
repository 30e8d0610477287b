package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math character element (m:chr and the delimiter characters): one character in its val
 * attribute. An element without val, or with an empty one, holds character 0. Children are skipped.
 */
public class CharElement2 extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("m:val", "val");

    private char value;

    public CharElement2()
    {
        initialize();
    }

    public CharElement2(XmlReader reader)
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
            {
                String text = reader.getValue();
                value = text.length() == 0 ? '\0' : text.charAt(0);
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = '\0';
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
        // Character 0 is written as an empty value.
        writer.writeAttribute("m:val", value == '\0' ? "" : String.valueOf(value));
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

    public final char getValue()
    {
        return value;
    }

    public final void setValue(char value)
    {
        this.value = value;
    }

    public static abstract class AddCharDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class SetCharDelegate extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void apply(CharElement2 charElement);
    }
}
