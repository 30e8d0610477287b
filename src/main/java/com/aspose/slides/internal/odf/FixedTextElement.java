/*
 * Holds one element that carries an optional tri-state text:fixed attribute plus the character
 * data inside it, reading both from an XmlReader and writing them back out. The reader constructor
 * passes the reader to load, and the no-argument constructor calls initialize. reset marks the
 * attribute as unset with -1. readContent records the element's local name and reads its
 * attributes through readAttributes, then collects text and whitespace into text and skips every
 * child element. writeContent emits the start tag, the attribute only when it was set, the
 * collected text, and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class FixedTextElement extends ElementBase2
{
    /**
     * Single-entry name table, so indexOf returns 0 for text:fixed and something else for every
     * other name.
     */
    private static final FormatNameTable fixedAttributeName = new FormatNameTable("text:fixed");
    /**
     * Tri-state flag. -1 means absent, 1 is written as true and any other value as false;
     * parseTriState supplies the value on read.
     */
    private byte fixed;
    /**
     * Values of the element's text and whitespace nodes appended in document order; written back
     * only when non-null.
     */
    private String text;

    public FixedTextElement()
    {
        initialize();
    }

    public FixedTextElement(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isRead = true;
            // The name is matched first exactly as written. A name that does not match is retried
            // through getQualifiedName(reader).
            switch (fixedAttributeName.indexOf(reader.getName()))
            {
            case 0:
                fixed = parseTriState(reader.getValue());
                break;
            default:
                isRead = false;
                break;
            }

            if (isRead)
                continue;

            switch (fixedAttributeName.indexOf(getQualifiedName(reader)))
            {
            case 0:
                fixed = parseTriState(reader.getValue());
                break;
            }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check in readContent looks at the element and not at an attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        fixed = -1;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Runs once, because the break after the inner loop leaves it.
        while (true)
        {
            boolean isRead = false;
            while ((isRead && !reader.isEOF()) || reader.read())
            {
                // 15: end element
                if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), localName))
                    break;

                isRead = false;
                // 1: element
                if (reader.getNodeType() == 1)
                {
                    switch (fixedAttributeName.indexOf(reader.getLocalName()))
                    {
                    // The switch has only a default, so every child element is skipped whole and
                    // text nested inside children is not collected.
                    default:
                        reader.skip();
                        isRead = true;
                        break;
                    }
                    continue;
                }

                switch (reader.getNodeType())
                {
                // significant whitespace, whitespace and text
                case 14:
                case 13:
                case 3:
                    text = StringExtensions.append(text, reader.getValue());
                    break;
                }
            }

            break;
        }
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // Example: fixed -1 writes no attribute, 1 writes text:fixed="true", and 0 writes
        // text:fixed="false".
        switch (fixed)
        {
        case -1:
            break;
        default:
            final String attributeName = "text:fixed";
            String value;
            switch (fixed)
            {
            case 1:
                value = "true";
                break;
            default:
                value = "false";
                break;
            }
            writer.writeAttribute(attributeName, value);
            break;
        }

        if (text != null)
            writer.writeText(text);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }
}
