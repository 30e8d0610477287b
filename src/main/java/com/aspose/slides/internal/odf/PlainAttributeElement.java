package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the elements that hold only attributes: each subclass reads the attributes its name
 * table lists into its own fields and writes them back; child elements are skipped on read and
 * never written.
 */
public abstract class PlainAttributeElement extends ElementBase
{
    /** The qualified names of the attributes the element keeps, numbered by position. */
    protected abstract FormatNameTable getAttributeNames();

    /** Reads the attribute the reader stands on into its field; false for an index not in use. */
    protected abstract boolean readAttribute(int index, XmlReader reader);

    /** Writes the attributes after the start tag. */
    protected abstract void writeAttributes(XmlWriter writer);

    private void readAttributes(XmlReader reader)
    {
        FormatNameTable names = getAttributeNames();
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // The name as written first, then under the standard prefix of its namespace.
            if (!readAttribute(names.indexOf(reader.getName()), reader))
                readAttribute(names.indexOf(getQualifiedName(reader)), reader);
        }
        reader.moveToElement();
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
        writeAttributes(writer);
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
}
