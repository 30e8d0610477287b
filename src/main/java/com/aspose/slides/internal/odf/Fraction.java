/*
 * Holds a pair of unsigned 32-bit values, n and d, read from an element's attributes and written
 * back. readContent reads the two attributes, skips every child element and stops at the element's
 * own end tag. writeContent emits an empty element carrying both values, so for n="1" d="3" the
 * fields become 1 and 3 and the output repeats them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class Fraction extends ElementBase
{
    /**
     * Each attribute is tried by its name as read, then by the form getQualifiedName gives, and
     * xmlns declarations are passed over. moveToElement puts the reader back on the element so the
     * caller's isEmptyElement check sees the element, not the last attribute.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean flag = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    numerator = XmlConvert.toUInt32(reader.getValue());
                    break;
                case 1:
                    denominator = XmlConvert.toUInt32(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag)
            {
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 0:
                        numerator = XmlConvert.toUInt32(reader.getValue());
                        break;
                    case 1:
                        denominator = XmlConvert.toUInt32(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    private static final FormatNameTable attributeNames = new FormatNameTable("n", "d");
    /**
     * Stored as long so the whole unsigned 32-bit range parsed by toUInt32 fits without turning
     * negative.
     */
    private long numerator;
    private long denominator;


    public Fraction()
    {
        initialize();
    }


    public Fraction(XmlReader reader)
    {
        load(reader);
    }


    public final long getNumerator() { return numerator; }


    /**
     * Does nothing, so both values stay as they were, 0 on a new instance.
     */
    @Override
    protected void reset()
    {
    }


    public final void setNumerator(long value) { numerator = value; }


    @Override
    protected void readContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // set after skip(), which already moves the reader to the next node
        boolean flag = false;
        // When flag is clear, read advances the reader; a false read, at the end of input, also
        // ends the loop.
        while ((flag && !reader.isEOF()) || reader.read())
        {
            flag = false;
            // Node type 15 is an end element and 1 a start element, as in XmlNodeType; only the
            // end tag with this element's local name stops the loop.
            if (reader.getNodeType() == 15)
            {
                if (StringUtil.areEqual(reader.getLocalName(), name))
                {
                    break;
                }
            }
            if (reader.getNodeType() == 1)
            {
                attributeNames.indexOf(reader.getLocalName());
                // No child is kept; each one is skipped whole.
                reader.skip();
                flag = true;
            }
        }
    }


    @Override
    public void writeContent(String namespaceUri, XmlWriter writer, String localName)
    {
        writer.writeStartElement(namespaceUri, localName, null);
        // Both values are always written, even when 0.
        writer.writeAttribute("n", XmlConvert.fromInt64(numerator));
        writer.writeAttribute("d", XmlConvert.fromInt64(denominator));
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


    public final void setDenominator(long value) { denominator = value; }
}
