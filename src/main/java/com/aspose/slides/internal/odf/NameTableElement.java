package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the elements that read their attributes and children by their places in name tables
 * (a:scene3d, a:sp3d, a:lightRig and the like): each attribute whose qualified name the attribute
 * table lists is read by its position, as is each child the child table lists; namespace
 * declarations and other attributes are passed over, other children skipped. The subclass writes
 * its attributes and children back in the order of the schema.
 */
public abstract class NameTableElement extends ElementBase
{
    private final FormatNameTable attributeNames;
    private final FormatNameTable childNames;

    /**
     * The qualified names of the attributes the element keeps (null for none) and the local names
     * of its children, each numbered by position.
     */
    protected NameTableElement(FormatNameTable attributeNames, FormatNameTable childNames)
    {
        this.attributeNames = attributeNames;
        this.childNames = childNames;
    }

    /** Reads the attribute at the position of its name, which the reader stands on; none by default. */
    protected void readAttribute(int index, XmlReader reader)
    {
    }

    /** Reads the child at the position of its name, which the reader stands on. */
    protected abstract void readChild(int index, XmlReader reader);

    /** Writes the attributes and the children after the start tag. */
    protected abstract void writeParts(String prefix, XmlWriter writer);

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (attributeNames != null)
        {
            while (reader.moveToNextAttribute())
            {
                if ("xmlns".equals(reader.getPrefix()))
                    continue;
                readAttribute(attributeNames.indexOf(getQualifiedName(reader)), reader);
            }
            reader.moveToElement();
        }
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            int index = childNames.indexOf(reader.getLocalName());
            if (index >= 0)
            {
                readChild(index, reader);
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
        writeParts(prefix, writer);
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
