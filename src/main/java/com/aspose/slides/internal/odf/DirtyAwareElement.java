package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A word-processing on/off flag (w:b, w:i, w:checked, w:default and the like): the optional w:val
 * attribute, true, false, on, off, 1 or 0. An element without w:val stands for on. Child elements
 * are skipped.
 */
public class DirtyAwareElement extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("w:val");

    /** -1 while w:val is absent, else 0 (off) or 1 (on). */
    private byte value;

    public DirtyAwareElement()
    {
        initialize();
    }

    public DirtyAwareElement(XmlReader reader)
    {
        load(reader);
    }

    private static byte parseOnOff(String text)
    {
        String trimmed = text.trim();
        if ("true".equals(trimmed) || "on".equals(trimmed) || "1".equals(trimmed))
            return 1;
        if ("false".equals(trimmed) || "off".equals(trimmed) || "0".equals(trimmed))
            return 0;
        throw new com.aspose.slides.exceptions.FormatException("The string '" + text + "' is not a valid on/off value.");
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace.
            if (attributeNames.indexOf(reader.getName()) == 0 || attributeNames.indexOf(getQualifiedName(reader)) == 0)
                value = parseOnOff(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = -1;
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
        if (value != -1)
            writer.writeAttribute("w:val", value == 1 ? "1" : "0");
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

    public static abstract class AddDirtyDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class OnOffAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class OnOffSetterDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
