package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element of a chartEx part (cx:chartSpace and the elements under it) as {@link SeriesEntry}
 * keeps one: its attributes as read (namespace declarations too, so that the kept content's
 * prefixes stay declared), the children a subclass reads into its own classes (readChild) and the
 * others as read (see {@link VerbatimElement}). Children are written in the order of the schema
 * (getChildNames), those of one name in the order read or added; unknown children are skipped.
 */
public abstract class ChartExElement extends ElementBase
{
    /** Pairs of name and value, in the order read. */
    private List<String[]> attributes;
    /** The children with their names, in the order read or added. */
    private List<NamedValue> children;

    /** The names of the element's children in schema order. */
    protected abstract FormatNameTable getChildNames();

    /** Reads the child of the given name, which the reader stands on; kept as read by default. */
    protected ElementBase readChild(String localName, XmlReader reader)
    {
        return new VerbatimElement(reader);
    }

    @Override
    protected void reset()
    {
        attributes = new List<String[]>();
    }

    @Override
    protected void createChildren()
    {
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
            attributes.addItem(new String[] {reader.getName(), reader.getValue()});
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // Children read take the place of those made before reading.
        children = new List<NamedValue>();
        readAttributes(reader);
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
            String name = reader.getLocalName();
            if (getChildNames().indexOf(name) < 0)
            {
                reader.skip();
                moved = true;
                continue;
            }
            children.addItem(new NamedValue(name, readChild(name, reader)));
        }
    }

    /** Writes the attributes as read; a namespace declaration the writer already has in scope is not repeated. */
    protected final void writeAttributes(XmlWriter writer)
    {
        for (int i = 0; i < attributes.size(); i++)
        {
            String[] attribute = attributes.get_Item(i);
            if (attribute[0].equals("xmlns") || attribute[0].startsWith("xmlns:"))
            {
                String declared = attribute[0].startsWith("xmlns:") ? attribute[0].substring(6) : "";
                if (attribute[1].equals(writer.lookupNamespace(declared)))
                    continue;
            }
            writer.writeAttributeString(attribute[0], attribute[1]);
        }
    }

    /** Writes the children in schema order under the given prefix. */
    protected final void writeChildren(String prefix, XmlWriter writer)
    {
        FormatNameTable names = getChildNames();
        for (int index = 0; index < names.size(); index++)
        {
            String name = names.nameOf(index);
            for (int i = 0; i < children.size(); i++)
            {
                NamedValue child = children.get_Item(i);
                if (StringUtil.areEqual(child.getName(), name))
                    child.getValueAsParsableElement().writeContent(prefix, writer, name);
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writeAttributes(writer);
        writeChildren(prefix, writer);
        writer.writeEndElement();
    }

    /** The first child of the given name; null when there is none. */
    protected final ElementBase getChild(String name)
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (StringUtil.areEqual(children.get_Item(i).getName(), name))
                return children.get_Item(i).getValueAsParsableElement();
        }
        return null;
    }

    /** The children of the given name in order. */
    protected final List<ElementBase> getChildren(String name)
    {
        List<ElementBase> result = new List<ElementBase>();
        for (int i = 0; i < children.size(); i++)
        {
            if (StringUtil.areEqual(children.get_Item(i).getName(), name))
                result.addItem(children.get_Item(i).getValueAsParsableElement());
        }
        return result;
    }

    /** Replaces the first child of the given name, or adds the child when there is none. */
    protected final void setChild(String name, ElementBase value)
    {
        for (int i = 0; i < children.size(); i++)
        {
            if (StringUtil.areEqual(children.get_Item(i).getName(), name))
            {
                children.set_Item(i, new NamedValue(name, value));
                return;
            }
        }
        children.addItem(new NamedValue(name, value));
    }

    /** Adds a child of the given name after those of its name (for children that repeat). */
    protected final void addChild(String name, ElementBase value)
    {
        children.addItem(new NamedValue(name, value));
    }

    /** Sets the first child of the given name as setChild does; null removes the children of that name. */
    protected final void setOrRemoveChild(String name, ElementBase value)
    {
        if (value != null)
        {
            setChild(name, value);
            return;
        }
        for (int i = children.size() - 1; i >= 0; i--)
        {
            if (StringUtil.areEqual(children.get_Item(i).getName(), name))
                children.removeAt(i);
        }
    }

    /** A setter of the extension list child of the given name, as setOrRemoveChild sets it. */
    protected final ExtLst2.ExtLstSetter childSetter(final String name, final String delegateId)
    {
        return new ExtLst2.ExtLstSetter()
        {
            @Override
            public void apply(ExtLst2 value)
            {
                setOrRemoveChild(name, value);
            }

            @Override
            public String getDelegateId()
            {
                return delegateId;
            }
        };
    }

    /** Sets the attribute with the given name, adding it after the others when new. */
    protected final void setAttribute(String name, String value)
    {
        for (int i = 0; i < attributes.size(); i++)
        {
            if (StringUtil.areEqual(attributes.get_Item(i)[0], name))
            {
                attributes.get_Item(i)[1] = value;
                return;
            }
        }
        attributes.addItem(new String[] {name, value});
    }

    /** The value of the attribute with the given name; null when the element has none. */
    protected final String getAttribute(String name)
    {
        for (int i = 0; i < attributes.size(); i++)
        {
            if (StringUtil.areEqual(attributes.get_Item(i)[0], name))
                return attributes.get_Item(i)[1];
        }
        return null;
    }
}
