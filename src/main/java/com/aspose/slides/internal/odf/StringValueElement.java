/*
 * Holds a single string taken from a val attribute and writes it back as an empty element. Reading
 * gathers the attributes and then passes over any children until the element's own end node. reset
 * does nothing, so the value is null until it is set or read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

public class StringValueElement extends ElementBase
{
    private String value;

    public StringValueElement()
    {
        initialize();
    }

    public StringValueElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     * Namespace declarations are ignored. The local name "val" is tried first and then the
     * qualified name from getQualifiedName, and the last matching attribute wins.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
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
                    // The raw attribute text is kept without any conversion, so an empty val gives
                    // an empty string rather than null.
                    this.value = xmlReader.getValue();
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
                    this.value = xmlReader.getValue();
                    break;
            }
        }

        // The reader must be back on the element before readContent asks whether the element is
        // empty.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset()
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

    private static final FormatNameTable attributeKeys = new FormatNameTable(
            "val");

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        // Saved before the attributes are visited, because the end-of-element test compares
        // against this name.
        String ns = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // After a skipped child the reader already stands on the next node, so only check for the end of input
        boolean skip = false;
        // When skip is true and input remains, the next node is examined without another read(),
        // since skip() has already moved past the child.
        while (skip && !xmlReader.isEof() || xmlReader.read())
        {
            int type = xmlReader.getNodeType();
            if (type == 15 && StringExtensions.areEqual(xmlReader.getName(), ns)) return;
            skip = false;

            switch (type)
            {
                case 1:
                    attributeKeys.indexOf(xmlReader.getName());
                    // Each child element is discarded as a whole subtree; only the val attribute
                    // is kept.
                    xmlReader.skip();
                    skip = true;
                    continue;
            }
        }
    }

    @Override
    public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(ns, name, null);
        // val is always written, even when the value was never set, unlike NameValueElement, which
        // leaves out null attributes.
        xmlWriter.writeAttribute("val", value);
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
