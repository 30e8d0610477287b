/*
 * Carries one 32-bit integer in a val attribute, reading it from XML and writing it back. Loading
 * parses the attributes, then reads on until the matching end node and skips each child element
 * along the way. Writing emits an empty element with val formatted by int32ToString. reset does
 * nothing, so the value is 0 until it is set or loaded.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IntValueElement extends ElementBase
{
    private int value;

    public IntValueElement()
    {
        initialize();
    }

    public IntValueElement(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     * Goes through the element's attributes and ignores xmlns declarations. A match on the local
     * name is tried first; if none is found, the qualified name from getQualifiedName gets a
     * second try.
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
                    // toInt32 turns the attribute text into an int; for example, "42" gives 42.
                    // What it does with text that is not a number is left to XmlValueConverter.
                    this.value = XmlValueConverter.toInt32(xmlReader.getValue());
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
                    this.value = XmlValueConverter.toInt32(xmlReader.getValue());
                    break;
            }
        }

        // Leaves the reader on the element again, which the isEmptyElement test in readContent
        // relies on.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }


    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }

    private static final FormatNameTable attributeKeys = new FormatNameTable(
            "val");

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        // The element's name is saved before parsing so the loop can recognise this element's own
        // end node.
        String ns = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // After a skipped child the reader already stands on the next node, so only check for the end of input
        boolean skip = false;
        while (skip && !xmlReader.isEof() || xmlReader.read())
        {
            int type = xmlReader.getNodeType();
            if (type == 15 && StringExtensions.areEqual(xmlReader.getName(), ns)) return;
            skip = false;

            switch (type)
            {
                case 1:
                    attributeKeys.indexOf(xmlReader.getName());
                    // Children are passed over whole with skip(), which leaves the reader on the
                    // next node; this is why skip is set to true.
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
        // The attribute is always written, so a value that was never set goes out as "0".
        xmlWriter.writeAttribute("val", XmlValueConverter.int32ToString(value));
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
