package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A chart flag element (varyColors, delete, smooth, marker and the like) holding one boolean in its
 * val attribute. An element without val stands for true. Child content is skipped.
 */
public class BooleanElementData extends ElementBase
{
    private static final FormatNameTable valueAttribute = new FormatNameTable("val");
    private boolean value;

    public BooleanElementData()
    {
        initialize();
    }

    public BooleanElementData(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The name is tried as read and then under the standard prefix of its namespace.
            if (valueAttribute.indexOf(reader.getName()) == 0 || valueAttribute.indexOf(getQualifiedName(reader)) == 0)
                value = XmlConvert.toBoolean(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        value = true;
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
        writer.writeAttribute("val", value ? "1" : "0");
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

    public final boolean getValue()
    {
        return value;
    }

    public final void setValue(boolean value)
    {
        this.value = value;
    }

    /** Adds the element to its parent and returns it. */
    public static abstract class Factory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract BooleanElementData create();

        /** Adds the element and returns it, as create does (the name callers use). */
        public final BooleanElementData getOrCreate()
        {
            return create();
        }
    }

    /** Puts the given element in its parent. */
    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void apply(BooleanElementData value);
    }
}
