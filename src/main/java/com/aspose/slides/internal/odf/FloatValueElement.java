/*
 * Holds one float taken from a val attribute and writes it back out as an empty element. Loading
 * parses the attributes first, then passes over any child elements, so only the attribute counts.
 * reset sets the value to NaN, so NaN marks an element that has been reset but has not yet been
 * given a val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class FloatValueElement extends ElementBase
{
    private float value;

    public FloatValueElement()
    {
        initialize();
    }

    public FloatValueElement(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     * Works like the attribute loop of the other value elements: xmlns declarations are skipped,
     * the local name is tried before the qualified name, and unknown attributes are dropped.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            int index = attributeKeys.indexOf(xmlReader.getLocalName());
            boolean matched = true;
            switch (index)
            {
                case 0:
                    // The text is parsed as a double and then narrowed to float, so digits beyond
                    // float precision are lost; for example, "0.1" becomes the nearest float,
                    // 0.1f.
                    this.value = (float)parseDouble(xmlReader.getValue());
                    break;
                default:
                    matched = false;
                    break;
            }

            if (matched)
                continue;

            // Not found by local name: try the qualified name
            int index2 = attributeKeys.indexOf(getQualifiedName(xmlReader));
            switch (index2)
            {
                case 0:
                    this.value = (float)parseDouble(xmlReader.getValue());
                    break;
            }
        }

        xmlReader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // NaN is the "no value" marker. Because NaN never equals itself, callers must test it with
        // Float.isNaN and not with ==.
        this.value = Float.NaN;
    }


    public final float getValue()
    {
        return value;
    }

    public final void setValue(float value)
    {
        this.value = value;
    }

    private static final FormatNameTable attributeKeys = new FormatNameTable(
            "val");

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        String ns = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // After a skipped child the reader already stands on the next node, so only check for the end of input
        boolean skip = false;
        // While skip is false, each pass calls read(); an end node named like this element returns
        // at once.
        while (skip && !xmlReader.isEof() || xmlReader.read())
        {
            int type = xmlReader.getNodeType();
            if (type == 15 && StringExtensions.areEqual(xmlReader.getName(), ns)) return;
            skip = false;

            switch (type)
            {
                case 1:
                    attributeKeys.indexOf(xmlReader.getName());
                    // skip() moves past the whole child subtree, so nested content is dropped and
                    // never parsed.
                    xmlReader.skip();
                    skip = true;
                    continue;
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(ns, name, null);
        // singleToString formats the float for XML; a NaN value is passed through to it like any
        // other value.
        xmlWriter.writeAttribute("val", XmlValueConverter.singleToString(value));
        xmlWriter.writeEndElement();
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
