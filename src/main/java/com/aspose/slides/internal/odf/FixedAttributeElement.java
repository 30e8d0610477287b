/*
 * Models one element whose only attribute is text:fixed, kept as a tri-state byte, together with
 * any character content inside it. Reading takes the attribute in parseAttributes, then gathers
 * text while skipping every child element. writeContent writes the element with the attribute,
 * when set, followed by the gathered text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

public class FixedAttributeElement extends ElementBase
{
    private static final FormatNameTable fixedKey = new FormatNameTable("text:fixed");


    public FixedAttributeElement() { initialize(); }


    public FixedAttributeElement(XmlReader reader) { load(reader); }


    /**
     * Tri-state value of text:fixed; -1 marks it absent, so writeContent leaves the attribute out.
     */
    private byte fixed;
    /**
     * Character content gathered while reading; while null, no text is written.
     */
    private String text;


    /**
     * Each attribute is looked up first by local name and then, if that fails, by the name from
     * getQualifiedName, so either form sets fixed. Attributes named exactly xmlns are ignored, and
     * moveToElement moves the reader from the last attribute back to the element.
     */
    private void parseAttributes(XmlReader reader)
    {
        while(reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            boolean consumed = true;
            switch(fixedKey.indexOf(reader.getAttributeLocalName()))
            {
                case 0: fixed = parseTriState(reader.getAttributeValue()); break;
                default: consumed = false; break;
            }
            if (consumed) continue;
            switch(fixedKey.indexOf(getQualifiedName(reader)))
            {
                case 0: fixed = parseTriState(reader.getAttributeValue()); break;
            }
        }
        reader.moveToElement();
    }


    @Override
    protected void createChildren() { fixed = -1; }


    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getElementName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // Set when skipNode has already moved the reader onto the following node.
        boolean next = false;
        while((next && !reader.isEndOfElement()) || reader.readNext())
        {
            next = false;
            if (reader.getNodeType() == 15 && StringHelper.isEqual(reader.getElementName(), elementName)) return;
            if (reader.getNodeType() != 1)
            {
                // Values of node types 3, 13 and 14 are appended in order, so several text
                // fragments join into one string.
                if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) text = StringHelper.concat(text, reader.getAttributeValue());
                continue;
            }
            switch(fixedKey.indexOf(reader.getElementName()))
            {
                // With only a default branch, every child element is skipped with its whole
                // subtree, and next records that the reader has already moved.
                default: reader.skipNode(); next = true;
            }
        }
    }


    @Override
    public void writeContent(String tagPrefix, XmlWriter writer, String elementName)
    {
        writer.startElement(tagPrefix, elementName, null);
        // Any stored value other than 1, besides the absent marker -1, is written as "false".
        if (fixed != -1) writer.writeAttribute("text:fixed", (fixed == 1) ? "true" : "false");
        if (text != null) writer.writeText(text);
        writer.endElement();
    }


    @Override
    protected void reset() {}


    @Override
    protected void initDelegates() {}
}
