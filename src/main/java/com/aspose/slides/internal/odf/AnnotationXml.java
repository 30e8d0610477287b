package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An InkML XML annotation (annotationXML): its type, encoding and href attributes and its child
 * elements, each kept as read (see {@link AnyElement}) in document order. A child made new is
 * written under the local name "tag" in the annotation's namespace.
 */
public class AnnotationXml extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("type", "encoding", "href");

    private String type;
    /** encoding; null when absent. */
    private String label;
    /** href; null when absent. */
    private String value;
    private List<AnyElement> children;

    public AnnotationXml()
    {
        initialize();
    }

    public AnnotationXml(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        type = null;
        label = null;
        value = null;
        children = new List<AnyElement>();
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    type = reader.getValue();
                    break;
                case 1:
                    label = reader.getValue();
                    break;
                case 2:
                    value = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String startElementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        while (reader.read())
        {
            int nodeType = reader.getNodeType();
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), startElementName))
            {
                return;
            }
            // Each child reads up to its own end tag.
            if (nodeType == 1)
            {
                children.addItem(new AnyElement(reader));
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (type != null)
        {
            writer.writeAttributeString("type", type);
        }
        if (label != null)
        {
            writer.writeAttributeString("encoding", label);
        }
        if (value != null)
        {
            writer.writeAttributeString("href", value);
        }
        for (AnyElement child : children)
        {
            // A child read from XML keeps its own name; one made new takes this one.
            child.writeContent(prefix, writer, "tag");
        }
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

    /** The type attribute. */
    public final String getType()
    {
        return type;
    }

    public final void setType(String value)
    {
        type = value;
    }

    /** The encoding attribute. */
    public final String getLabel()
    {
        return label;
    }

    public final void setLabel(String value)
    {
        label = value;
    }

    /** The href attribute. */
    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    public final List<AnyElement> getChildList()
    {
        return children;
    }

    public final AnyElement[] getChildArray()
    {
        return children.toArray(new AnyElement[0]);
    }
}
