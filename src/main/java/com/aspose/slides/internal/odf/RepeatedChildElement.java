package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the list elements whose children are all of one kind (a:pathLst, style:tab-stops and
 * the like): the children are kept in order and written back under the child name and prefix the
 * subclass gives; other children are skipped.
 */
public abstract class RepeatedChildElement<T extends ElementBase2> extends ElementBase
{
    private List<T> children;

    /** The local name of the children. */
    protected abstract String getChildName();

    /** The prefix the children are written under. */
    protected abstract String getChildPrefix();

    /** A new, empty child. */
    protected abstract T createChild();

    /** A child read from the reader standing on its start tag. */
    protected abstract T readChild(XmlReader reader);

    /** Appends a new, empty child and returns it for the caller to fill. */
    protected final T addChild()
    {
        T child = createChild();
        children.addItem(child);
        return child;
    }

    /** The children in order. */
    protected final List<T> getChildList()
    {
        return children;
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
            if (getChildName().equals(reader.getLocalName()))
            {
                children.addItem(readChild(reader));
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
        for (int i = 0; i < children.size(); i++)
            children.get_Item(i).writeContent(getChildPrefix(), writer, getChildName());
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
