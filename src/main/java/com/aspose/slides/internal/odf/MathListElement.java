package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math structure made of an optional properties child followed by any number of one child
 * element, in order: m:d and m:eqArr (arguments, m:e) and m:m (rows, m:mr). A repeated properties
 * child replaces the earlier one and other children are skipped. Children are written in schema
 * order: the properties when present, then the children.
 */
public abstract class MathListElement<T extends ElementBase> extends ElementBase
{
    /** Each name's position is its case number in readContent: the properties, then the child. */
    private final FormatNameTable elementNames;
    private ElementBase properties;
    private List<T> children;

    protected MathListElement(String propertiesName, String childName)
    {
        elementNames = new FormatNameTable(propertiesName, childName);
    }

    /** Reads the properties child the reader stands on. */
    protected abstract ElementBase readProperties(XmlReader reader);

    /** Reads the child the reader stands on. */
    protected abstract T readChild(XmlReader reader);

    @Override
    protected void reset()
    {
        children = new List<T>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    properties = readProperties(reader);
                    break;
                case 1:
                    children.addItem(readChild(reader));
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (properties != null)
            properties.writeContent("m", writer, elementNames.nameOf(0));
        for (int i = 0; i < children.size(); i++)
            children.get_Item(i).writeContent("m", writer, elementNames.nameOf(1));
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

    /** The properties child, null when absent. */
    protected final ElementBase getPropertiesChild()
    {
        return properties;
    }

    protected final void setPropertiesChild(ElementBase value)
    {
        properties = value;
    }

    /** The children in order; adding to it adds children. */
    protected final List<T> getChildList()
    {
        return children;
    }

    /** The children in order, in an array of the given type. */
    protected final T[] getChildren(T[] array)
    {
        return children.toArray(array);
    }
}
