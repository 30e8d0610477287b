package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose content is one child element repeated (m:mr of its m:e cells, p:sldLst of its
 * p:sld entries, cx:lvl of its cx:pt points and the like): the children in document order,
 * written back in that order under the element's own prefix. Other children are skipped.
 * Subclasses read and write their attributes through readAttributes and writeAttributes.
 */
public abstract class ListedChildrenElement<T extends ElementBase> extends ElementBase
{
    private final String childName;
    private List<T> children;

    protected ListedChildrenElement(String childName)
    {
        this.childName = childName;
    }

    /** Reads the child the reader stands on. */
    protected abstract T readChild(XmlReader reader);

    /** Reads the attributes of the element the reader stands on; none by default. */
    protected void readAttributes(XmlReader reader)
    {
    }

    /** Writes the attributes after the start tag; none by default. */
    protected void writeAttributes(XmlWriter writer)
    {
    }

    @Override
    protected void reset()
    {
        children = new List<T>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        reader.moveToElement();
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
            if (StringUtil.areEqual(reader.getLocalName(), childName))
            {
                children.addItem(readChild(reader));
            }
            else
            {
                reader.skip();
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writeAttributes(writer);
        for (int i = 0; i < children.size(); i++)
            children.get_Item(i).writeContent(prefix, writer, childName);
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

    /** Appends the given child after the others and returns it. */
    protected final T addChild(T child)
    {
        children.addItem(child);
        return child;
    }

    /** The children in order, in an array of the given type. */
    protected final T[] getChildren(T[] array)
    {
        return children.toArray(array);
    }
}
