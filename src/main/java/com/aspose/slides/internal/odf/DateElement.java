package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A date field (text:date): whether the date is fixed, its value, data style and adjustment, and
 * the date text shown. Child elements are skipped; the text of the field is kept.
 */
public class DateElement extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("text:fixed", "text:date-value",
            "style:data-style-name", "text:date-adjust");

    /** -1 while text:fixed is absent, else 0 or 1. */
    private byte fixed;
    /** text:date-value, style:data-style-name and text:date-adjust as written; null when absent. */
    private String[] values;
    private String text;

    public DateElement()
    {
        initialize();
    }

    public DateElement(XmlReader reader)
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
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
                index = attributeNames.indexOf(getQualifiedName(reader));
            if (index == 0)
                fixed = parseTriState(reader.getValue());
            else if (index > 0)
                values[index - 1] = reader.getValue();
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        fixed = -1;
        values = new String[3];
        text = null;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 15 is EndElement, 1 Element, and 3, 13 and 14 text and white space, which make
        // up the date text. A skipped child leaves the reader on the next node already.
        StringBuilder content = new StringBuilder();
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            int nodeType = reader.getNodeType();
            if (nodeType == 3 || nodeType == 13 || nodeType == 14)
                content.append(reader.getValue());
            else if (nodeType == 1)
            {
                reader.skip();
                skipped = true;
            }
        }
        text = content.toString();
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (fixed != -1)
            writer.writeAttribute("text:fixed", fixed == 1 ? "true" : "false");
        if (values[0] != null)
            writer.writeAttribute("text:date-value", values[0]);
        if (values[1] != null)
            writer.writeAttribute("style:data-style-name", values[1]);
        if (values[2] != null)
            writer.writeAttribute("text:date-adjust", values[2]);
        if (text != null)
            writer.writeString(text);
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

    /** 1 when the date is fixed, 0 when it is not, -1 when text:fixed is not given. */
    public final byte getFixed()
    {
        return fixed;
    }

    /** The date text shown; null when the element was not read. */
    public final String getText()
    {
        return text;
    }
}
