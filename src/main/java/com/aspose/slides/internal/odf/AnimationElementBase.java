package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.ArrayList;

/**
 * Base of the elements the model looks into only in part (the behaviour nodes of a slide's
 * timing and their p:cBhvr, the error bars of a chart series). Each child has a slot in the table
 * getChildNames gives, whose order is the schema order the children are written in; a subclass
 * reads a child into the type its callers use, or keeps it as read (VerbatimElement). A child
 * whose name is not in the table is skipped. The attributes are kept as read, in their order and
 * under their qualified names, and the subclasses reach them through getAttribute and
 * setAttribute.
 */
public abstract class AnimationElementBase extends ElementBase
{
    /** Pairs of qualified name and value. */
    private ArrayList<String[]> attributes;
    /** One slot per name of getChildNames, null while the child is absent. */
    private ElementBase[] children;

    protected AnimationElementBase()
    {
    }

    /** The names of the children, in the order they are written in. */
    protected abstract FormatNameTable getChildNames();

    /** Reads the child of the given slot from the reader standing on its start tag. */
    protected abstract ElementBase readChild(int index, XmlReader reader);

    /** Makes a new, empty child for the given slot. */
    protected abstract ElementBase createChild(int index);

    @Override
    protected void reset()
    {
        attributes = new ArrayList<String[]>();
        children = new ElementBase[getChildNames().size()];
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations keep the name they were written under.
            String name = ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                    ? reader.getName() : getQualifiedName(reader);
            attributes.add(new String[] {name, reader.getValue()});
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

        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again. A repeated child replaces the earlier.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            int index = getChildNames().indexOf(reader.getLocalName());
            if (index >= 0 && index < children.length)
            {
                children[index] = readChild(index, reader);
            }
            else
            {
                reader.skip();
                advanced = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (String[] attribute : attributes)
        {
            String name = attribute[0];
            // A declaration the writer already has in scope is not repeated.
            if (name.startsWith("xmlns:") && attribute[1].equals(writer.lookupNamespace(name.substring(6))))
                continue;
            writer.writeAttributeString(name, attribute[1]);
        }
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] != null)
                children[i].writeContent(prefix, writer, getChildNames().nameOf(i));
        }
        writer.writeEndElement();
    }

    /** The value of the attribute with the given qualified name, or null when there is none. */
    protected final String getAttribute(String name)
    {
        for (String[] attribute : attributes)
        {
            if (attribute[0].equals(name))
                return attribute[1];
        }
        return null;
    }

    /**
     * Sets the attribute with the given qualified name, adding it after the others when new; a
     * null value removes it.
     */
    protected final void setAttribute(String name, String value)
    {
        for (int i = 0; i < attributes.size(); i++)
        {
            if (attributes.get(i)[0].equals(name))
            {
                if (value == null)
                    attributes.remove(i);
                else
                    attributes.get(i)[1] = value;
                return;
            }
        }
        if (value != null)
            attributes.add(new String[] {name, value});
    }

    /** The number of an enumerated attribute's value, from 0 in the order of names; -1 when absent or unknown. */
    protected final int getEnumAttribute(String name, EnumNames names)
    {
        String value = getAttribute(name);
        return value == null ? -1 : names.indexOf(value);
    }

    /** Sets an enumerated attribute by its number; -1 removes it. */
    protected final void setEnumAttribute(String name, EnumNames names, int value)
    {
        setAttribute(name, value == -1 ? null : names.nameOf(value));
    }

    protected final ElementBase getChild(int index)
    {
        return children[index];
    }

    protected final void setChild(int index, ElementBase child)
    {
        children[index] = child;
    }

    /** Makes the child of the given slot; there is room for one only, so a second call throws. */
    protected final ElementBase addChild(int index)
    {
        if (children[index] != null)
            throw new Exception(StringExtensions.concat("Only one <", getChildNames().nameOf(index), "> element can be added."));
        children[index] = createChild(index);
        return children[index];
    }
}
