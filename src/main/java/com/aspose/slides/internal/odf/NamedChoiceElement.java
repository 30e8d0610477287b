package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element whose content is one child out of a few kinds, kept with the name it was read or
 * made under; null until one is read or made. Other children are skipped. Subclasses give the
 * names of the kinds and make the child of each kind.
 */
public abstract class NamedChoiceElement extends ElementBase
{
    private ColorChoice choice;

    /** The names of the kinds of child; a kind is known by its position. */
    protected abstract FormatNameTable getChoiceNames();

    /** Makes the child of the kind at the given position, read from the reader when there is one. */
    protected abstract ElementBase2 createChoiceValue(int index, XmlReader reader);

    /** Makes the child for the given name and sets it, replacing any other. Other names throw. */
    protected final ColorChoice createChoice(String name)
    {
        int index = getChoiceNames().indexOf(name);
        if (index < 0)
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        choice = new ColorChoice(getChoiceNames().nameOf(index), createChoiceValue(index, null));
        return choice;
    }

    @Override
    protected void reset()
    {
        choice = null;
    }

    @Override
    protected void createChildren()
    {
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
            int index = getChoiceNames().indexOf(reader.getLocalName());
            if (index >= 0)
            {
                choice = new ColorChoice(getChoiceNames().nameOf(index), createChoiceValue(index, reader));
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
        if (choice != null)
            ((ElementBase2) choice.getValue()).writeContent(prefix, writer, choice.getName());
        writer.writeEndElement();
    }

    /** The child with its name; null when there is none. */
    public final ColorChoice getChoice()
    {
        return choice;
    }
}
