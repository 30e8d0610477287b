package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A range of text given by its first and last index, the st and end attributes (p:charRg, p:pRg).
 */
public class TextRangeData extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("st", "end");
    private long start;
    private long end;

    public TextRangeData()
    {
        initialize();
    }

    public TextRangeData(XmlReader reader)
    {
        load(reader);
    }

    private boolean readAttribute(int index, XmlReader reader)
    {
        switch (index)
        {
            case 0:
                start = XmlConvert.toInt64(reader.getValue());
                return true;
            case 1:
                end = XmlConvert.toInt64(reader.getValue());
                return true;
            default:
                return false;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // The name as written first, then under the standard prefix of its namespace.
            if (!readAttribute(attributeNames.indexOf(reader.getName()), reader))
                readAttribute(attributeNames.indexOf(getQualifiedName(reader)), reader);
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        start = 0L;
        end = 0L;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Children are not kept: each is skipped whole, which leaves the reader on the next node.
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("st", XmlConvert.toString(start));
        writer.writeAttributeString("end", XmlConvert.toString(end));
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

    public final long getStart()
    {
        return start;
    }

    public final void setStart(long value)
    {
        start = value;
    }

    public final long getEnd()
    {
        return end;
    }

    public final void setEnd(long value)
    {
        end = value;
    }
}
