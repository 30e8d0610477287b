/*
 * Holds one colour value taken from the "rgb" attribute of an XML element and writes it back as an
 * element carrying that attribute. readContent reads the attributes and then skips every child
 * element, so only the attribute survives a read and write. reset puts the value at 0xFFFFFFFF,
 * which writeContent treats as no colour, so the attribute is then left out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.NumberUtil;
import com.aspose.slides.ms.System.StringExtensions;

public class RgbColor extends com.aspose.slides.internal.odf.ElementBase
{
    public static abstract class RgbColorCallback extends DelegateBase
    {
        public abstract String getDelegateId();
    }


    public static abstract class RgbColorBase extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public RgbColor()
    {
        initialize();
    }

    public RgbColor(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    private long rgbValue;

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.attributePrefix()))
            {
                continue;
            }

            boolean isDefined = true;
            // The table holds only "rgb", so index 0 is the one possible match; any other plain
            // name goes on to the qualified-name lookup below.
            switch (rgbName.indexOf(reader.attributeName()))
            {
                case 0:
                {
                    rgbValue = NumberUtil.parseHex(reader.attributeValue(), 515);
                    break;
                }
                default:
                    isDefined = false;
            }
            if (isDefined)
            {
                continue;
            }

            // Second try, using the name from getQualifiedName; an attribute that matches neither
            // way is ignored.
            switch (rgbName.indexOf(getQualifiedName(reader)))
            {
                case 0:
                {
                    rgbValue = NumberUtil.parseHex(reader.attributeValue(), 515);
                    break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which readContent
        // needs before it tests isEmptyElement.
        reader.moveToElement();


    }

    @Override
    protected void reset()
    {
        // 0xFFFFFFFF marks an unset colour; a parsed FFFFFFFF equals this marker and is likewise
        // not written.
        rgbValue = 4294967295L;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elName = reader.localName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skip the reader already stands on the next node, so no read is needed then
        boolean needRead = true;
        while ((!needRead && !reader.hasSkippedContent() || reader.readNext()) &&
                (reader.nodeType() != 15 ||
                        !StringExtensions.equals(reader.localName(), elName)))
        {
            needRead = true;
            if (reader.nodeType() != 1)
            {
                continue;
            }

            // The table holds only an attribute name and the switch has no case, so every child
            // element is skipped and dropped.
            switch (rgbName.indexOf(reader.localName()))
            {
                default:
                {
                    reader.skip();
                    needRead = false;
                    break;
                }
            }
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        if ((rgbValue & 0xFFFFFFFFL) != 4294967295L)
        {
            // The mask keeps the low 32 bits, which are written as hexadecimal using the "X8"
            // pattern.
            writer.writeAttribute("rgb", NumberUtil.formatHex((rgbValue & 0xFFFFFFFFL), "X8"));
        }
        writer.writeEndElement();
    }
    @Override
    protected void createChildren()
    {

    }

    private static final FormatNameTable rgbName = new FormatNameTable("rgb");

    @Override
    protected void initDelegates()
    {
    }


}
