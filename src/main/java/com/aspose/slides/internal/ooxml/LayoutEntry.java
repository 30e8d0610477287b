package com.aspose.slides.internal.ooxml;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ExtLst;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:sldLayoutId element of a master's layout list: the id the layout has in the presentation
 * (id), the relationship from the master part to the layout part (r:id) and an optional extLst.
 */
public class LayoutEntry extends ElementBase
{
    private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    private long id;
    private String relationId;
    private ExtensionListSlot properties;

    public LayoutEntry()
    {
        initialize();
    }

    public LayoutEntry(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        id = 0;
        relationId = null;
    }

    @Override
    protected void createChildren()
    {
        properties = new ExtensionListSlot();
    }

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            if ("id".equals(reader.getLocalName()))
            {
                // r:id is the relationship; the id without a namespace is the layout's own id.
                if (RELATIONSHIPS_NAMESPACE.equals(reader.getNamespaceUri()))
                {
                    relationId = reader.getValue();
                }
                else if (reader.getNamespaceUri() == null || reader.getNamespaceUri().length() == 0)
                {
                    id = Long.parseLong(reader.getValue().trim());
                }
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
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            if ("extLst".equals(reader.getLocalName()))
            {
                properties.setValue(new ExtLst(reader));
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
        writer.writeAttribute("id", Long.toString(id));
        if (relationId != null)
        {
            writer.writeAttributeString("r:id", relationId);
        }
        if (properties.getValue() != null)
        {
            properties.getValue().writeContent(prefix, writer, "extLst");
        }
        writer.writeEndElement();
    }

    /** The id of the layout in the presentation. */
    public final long getId()
    {
        return id;
    }

    /** Sets the id of the layout in the presentation. */
    public final void setLayoutOrder(long value)
    {
        id = value;
    }

    /** The id of the relationship from the master part to the layout part. */
    public final String getRelationId()
    {
        return relationId;
    }

    public final void setRelationship(String value)
    {
        relationId = value;
    }

    /** The extension list of the entry. */
    public final ExtensionListSlot getProperties()
    {
        return properties;
    }

    /** Makes a new entry of a layout list. */
    public abstract static class EntryFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract LayoutEntry createEntry();
    }
}
