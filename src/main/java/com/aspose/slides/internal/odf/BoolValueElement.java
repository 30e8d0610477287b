/*
 * Reads and writes an element that carries a single boolean in its val attribute. Loading from a
 * reader takes the value from the attributes and then walks past any child elements without
 * keeping them. Writing emits an empty element whose val is "1" for true and "0" for false. reset
 * leaves the field alone, so a new element, or one loaded without val, holds Java's default false.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BoolValueElement extends ElementBase
{
    private boolean value;

    public BoolValueElement()
    {
        initialize();
    }

    public BoolValueElement(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     * Visits each attribute of the current element and passes over namespace declarations with the
     * xmlns prefix. A name is looked up first by its local name and then by the qualified name
     * from getQualifiedName; an attribute matching neither is ignored. If val appears twice, the
     * last one read wins.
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
                    this.value = XmlValueConverter.toBoolean(xmlReader.getValue());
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
                    this.value = XmlValueConverter.toBoolean(xmlReader.getValue());
                    break;
            }
        }

        // Puts the reader back on the element node, so readContent's isEmptyElement check and read
        // loop start from the element and not from its last attribute.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset()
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

    private static final FormatNameTable attributeKeys = new FormatNameTable(
            "val");

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        // ns holds the element's own name, not a namespace; the loop compares each end node's name
        // with it to find where this element stops.
        String ns = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // After a skipped child the reader already stands on the next node, so only check for the end of input
        boolean skip = false;
        // While skip is false, read() moves one node ahead, and the loop ends when read() returns
        // false at the end of input.
        while (skip && !xmlReader.isEof() || xmlReader.read())
        {
            int type = xmlReader.getNodeType();
            if (type == 15 && StringExtensions.areEqual(xmlReader.getName(), ns)) return;
            skip = false;

            switch (type)
            {
                case 1:
                    attributeKeys.indexOf(xmlReader.getName());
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
        xmlWriter.writeAttribute("val", value ? "1" : "0");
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
