package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The head or tail end of a line (a:headEnd, a:tailEnd): its type (none, triangle, stealth,
 * diamond, oval or arrow), width (w) and length (len), each sm, med or lg, as written.
 */
public class LineEndProperties extends ElementBase {
    private String type;
    private String width;
    private String length;

    private static final FormatNameTable attributeNames = new FormatNameTable("type", "w", "len");

    public LineEndProperties()
    {
        initialize();
    }

    public LineEndProperties(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Each attribute is matched first by its written name, then by its name under the standard
     * prefix. Unknown attributes and namespace declarations are ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
            {
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            switch (index)
            {
                case 0:
                    type = reader.getValue();
                    break;
                case 1:
                    width = reader.getValue();
                    break;
                case 2:
                    length = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /** Reads the attributes; child elements are skipped with their subtrees. */
    @Override
    protected void readContent(XmlReader reader)
    {
        String currentName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    /** Writes the attributes that are set. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (type != null)
        {
            writer.writeAttribute("type", type);
        }
        if (width != null)
        {
            writer.writeAttribute("w", width);
        }
        if (length != null)
        {
            writer.writeAttribute("len", length);
        }
        writer.writeEndElement();
    }

    public final String getType()
    {
        return type;
    }

    public final void setType(String value)
    {
        type = value;
    }

    public final String getWidth()
    {
        return width;
    }

    public final void setWidth(String value)
    {
        width = value;
    }

    public final String getLength()
    {
        return length;
    }

    public final void setLength(String value)
    {
        length = value;
    }

    public abstract static class Factory extends DelegateBase {
        public abstract LineEndProperties create();

        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
