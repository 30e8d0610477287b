package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.ArrayList;

/**
 * An element kept as it was read: its attributes in their order, then its content (text and child
 * elements, each child kept the same way) in document order, all written back unchanged. Names
 * are kept under the standard prefix of their namespace (see getQualifiedName), or under the
 * document's prefix for a namespace without one. The elements whose content the document model
 * does not look into stand on this class.
 */
public class VerbatimElement extends ElementBase
{
    /** Pairs of qualified name and value. */
    private ArrayList<String[]> attributes;
    /**
     * Text (String) and child elements (VerbatimElement) in document order, then the children
     * added by addChild (NamedValue).
     */
    private ArrayList<Object> content;
    /** The prefix and local name a child element was read under; null for the element itself. */
    private String childPrefix;
    private String childLocalName;

    public VerbatimElement()
    {
        initialize();
    }

    public VerbatimElement(XmlReader reader)
    {
        load(reader);
    }

    /** The value of the attribute with the given qualified name, or null when there is none. */
    public final String getAttributeValue(String name)
    {
        return getAttribute(name);
    }

    private String nameOf(XmlReader reader)
    {
        String name = getQualifiedName(reader);
        String prefix = reader.getPrefix();
        if (name.indexOf(':') < 0 && prefix != null && prefix.length() > 0)
            return reader.getName();
        return name;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations keep the name they were written under.
            String name = ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                    ? reader.getName() : nameOf(reader);
            attributes.add(new String[] {name, reader.getValue()});
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        attributes = new ArrayList<String[]>();
        content = new ArrayList<Object>();
    }

    /**
     * Reads the attributes and the content of the element the reader stands on and leaves the
     * reader on its end tag (on the element itself when it is empty). Comments and processing
     * instructions are not kept.
     */
    @Override
    protected void readContent(XmlReader reader)
    {
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        while (reader.read())
        {
            int nodeType = reader.getNodeType();
            // Each child reads up to its own end tag, so the first end tag met here is this one.
            if (nodeType == 15)
                break;
            if (nodeType == 1)
            {
                String name = nameOf(reader);
                int colon = name.indexOf(':');
                VerbatimElement child = newChildElement(name);
                child.childPrefix = colon < 0 ? null : name.substring(0, colon);
                child.childLocalName = colon < 0 ? name : name.substring(colon + 1);
                child.load(reader);
                content.add(child);
            }
            else if (nodeType == 3 || nodeType == 4 || nodeType == 13 || nodeType == 14)
            {
                content.add(reader.getValue());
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
        for (Object item : content)
        {
            if (item instanceof VerbatimElement)
            {
                VerbatimElement child = (VerbatimElement) item;
                child.writeContent(child.childPrefix, writer, child.childLocalName);
            }
            else if (item instanceof NamedValue)
            {
                // A child added by addChild, written under the element's own prefix.
                NamedValue child = (NamedValue) item;
                child.getValueAsParsableElement().writeContent(prefix, writer, child.getName());
            }
            else
            {
                writer.writeString((String) item);
            }
        }
        writer.writeEndElement();
    }

    /**
     * Makes the element a child read under the given qualified name is kept in; a subclass gives
     * its own class for a child whose content it looks into.
     */
    protected VerbatimElement newChildElement(String name)
    {
        return new VerbatimElement();
    }

    /**
     * Makes this element hold what the given one holds: its attributes (copied) and its content
     * (the same text and child elements, which are written back unchanged). The name it is written
     * under stays the one its writer gives.
     */
    public final void copyFrom(VerbatimElement source)
    {
        attributes = new ArrayList<String[]>();
        for (String[] attribute : source.attributes)
            attributes.add(new String[] {attribute[0], attribute[1]});
        content = new ArrayList<Object>(source.content);
    }

    /** Adds a child element after the content; it is written under the element's own prefix. */
    protected final void addChild(NamedValue child)
    {
        content.add(child);
    }

    /** The first child element read under the given qualified name; null when there is none. */
    protected final VerbatimElement getChildElement(String name)
    {
        for (Object item : content)
        {
            if (item instanceof VerbatimElement)
            {
                VerbatimElement child = (VerbatimElement) item;
                String childName = child.childPrefix == null ? child.childLocalName
                        : child.childPrefix + ":" + child.childLocalName;
                if (childName.equals(name))
                    return child;
            }
        }
        return null;
    }

    /**
     * The first child element with the given local name, read (any prefix) or added by addChild;
     * null when there is none.
     */
    protected final VerbatimElement getChildByLocalName(String localName)
    {
        for (Object item : content)
        {
            if (item instanceof VerbatimElement)
            {
                VerbatimElement child = (VerbatimElement) item;
                if (localName.equals(child.childLocalName))
                    return child;
            }
            else if (item instanceof NamedValue && localName.equals(((NamedValue) item).getName())
                    && ((NamedValue) item).getValue() instanceof VerbatimElement)
            {
                return (VerbatimElement) ((NamedValue) item).getValue();
            }
        }
        return null;
    }

    /** The child elements read under the given qualified name, in document order. */
    protected final VerbatimElement[] getChildElements(String name)
    {
        ArrayList<VerbatimElement> result = new ArrayList<VerbatimElement>();
        for (Object item : content)
        {
            if (item instanceof VerbatimElement)
            {
                VerbatimElement child = (VerbatimElement) item;
                String childName = child.childPrefix == null ? child.childLocalName
                        : child.childPrefix + ":" + child.childLocalName;
                if (childName.equals(name))
                    result.add(child);
            }
        }
        return result.toArray(new VerbatimElement[0]);
    }

    /**
     * The child elements with the given local name, read under any prefix, in document order: what
     * readers outside the document model look into (e.g. the cxn elements of a diagram's cxnLst).
     */
    public final VerbatimElement[] getChildrenByLocalName(String localName)
    {
        ArrayList<VerbatimElement> result = new ArrayList<VerbatimElement>();
        for (Object item : content)
        {
            if (item instanceof VerbatimElement && localName.equals(((VerbatimElement) item).childLocalName))
                result.add((VerbatimElement) item);
        }
        return result.toArray(new VerbatimElement[0]);
    }

    /** The text directly inside the element (its child elements left out), in document order. */
    protected final String getContentText()
    {
        StringBuilder text = new StringBuilder();
        for (Object item : content)
        {
            if (item instanceof String)
                text.append((String) item);
        }
        return text.toString();
    }

    /** Replaces the content of the element with the given text; null leaves it empty. */
    protected final void setContentText(String value)
    {
        content.clear();
        if (value != null)
            content.add(value);
    }

    /** The value of the attribute with the given qualified name, or null when the element has none. */
    protected final String getAttribute(String name)
    {
        for (String[] attribute : attributes)
        {
            if (attribute[0].equals(name))
                return attribute[1];
        }
        return null;
    }

    /** Sets the attribute with the given qualified name, adding it after the others when new. */
    protected final void setAttribute(String name, String value)
    {
        for (String[] attribute : attributes)
        {
            if (attribute[0].equals(name))
            {
                attribute[1] = value;
                return;
            }
        }
        attributes.add(new String[] {name, value});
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
