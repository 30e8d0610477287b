/*
 * Holds the p:hf settings of a master or a layout as four flags and an optional extension list.
 * reset sets all four flags true, readAttributes changes only the flags whose attributes are
 * present, and readContent reads the attributes first and then keeps only an extLst child.
 * writeContent writes the start tag, each false flag as "0", then the extLst and the end tag, so a
 * flag left true is left out and reads back as true.
 */
package com.aspose.slides.internal.ooxml;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ExtLst;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:hf element of a master or a layout: whether its slide number (sldNum), header (hdr),
 * footer (ftr) and date-time (dt) placeholders are shown, each true unless the element says
 * otherwise, and an extLst. Only the flags that are false are written.
 */
public class HeaderFooterElement extends ElementBase
{
    /** Positions 0 to 3 are the attribute names; readAttributes switches on them. */
    private static final FormatNameTable attributeNames = new FormatNameTable("sldNum", "hdr", "ftr", "dt");

    private boolean slideNumber;
    private boolean header;
    private boolean footer;
    private boolean dateTime;
    private ExtLst extLst;

    public HeaderFooterElement()
    {
        initialize();
    }

    public HeaderFooterElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        // These are the defaults for the attributes; because readAttributes overrides only the
        // ones present, an element with no sldNum keeps slideNumber true.
        slideNumber = true;
        header = true;
        footer = true;
        dateTime = true;
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * The value is trimmed and then only "1" or "true" count, case-sensitively; any other text,
     * such as "0", "false" or "True", gives false. For example, sldNum=" 1 " trims to "1" and
     * gives true.
     */
    private static boolean parseBoolean(String value)
    {
        String text = value.trim();
        return "1".equals(text) || "true".equals(text);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // An attribute whose local name is not one of the four reaches the default case and is
            // dropped, so it is not written back.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    slideNumber = parseBoolean(reader.getValue());
                    break;
                case 1:
                    header = parseBoolean(reader.getValue());
                    break;
                case 2:
                    footer = parseBoolean(reader.getValue());
                    break;
                case 3:
                    dateTime = parseBoolean(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
            {
                break;
            }
            skipped = false;
            // Text, whitespace and other non-element nodes between the children are passed over.
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            // Only extLst is kept, and a second extLst replaces the first. Any other child is
            // skipped together with its subtree.
            if ("extLst".equals(reader.getLocalName()))
            {
                extLst = new ExtLst(reader);
            }
            else
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The attributes go out before the extLst child because they must directly follow the
        // start tag. A flag set back to true writes nothing, and it reads back as true.
        if (!slideNumber)
        {
            writer.writeAttribute("sldNum", "0");
        }
        if (!header)
        {
            writer.writeAttribute("hdr", "0");
        }
        if (!footer)
        {
            writer.writeAttribute("ftr", "0");
        }
        if (!dateTime)
        {
            writer.writeAttribute("dt", "0");
        }
        if (extLst != null)
        {
            extLst.writeContent(prefix, writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final boolean isSlideNumber()
    {
        return slideNumber;
    }

    /**
     * The setters change only the field; the next writeContent reflects the change, and a false
     * value emits its attribute.
     */
    public final void setSlideNumber(boolean value)
    {
        slideNumber = value;
    }

    public final boolean isHeader()
    {
        return header;
    }

    public final void setHeader(boolean value)
    {
        header = value;
    }

    public final boolean isFooter()
    {
        return footer;
    }

    public final void setFooter(boolean value)
    {
        footer = value;
    }

    public final boolean isDateTime()
    {
        return dateTime;
    }

    public final void setDateTime(boolean value)
    {
        dateTime = value;
    }
}
