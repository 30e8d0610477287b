/*
 * Reads and writes a horizontal position element: a relativeFrom attribute plus at most one child,
 * either align text or an integer posOffset, both kept in the single NamedValue slot posOffset.
 * Loading runs from the reader constructor into readContent, which calls readAttributes and then
 * walks the children until the closing node named like the starting element, skipping any child it
 * does not know. writeContent gives back the same shape and always includes relativeFrom.
 * createPosOffset, reached through the delegate built in initDelegates, fills the value slot only
 * while it is still empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class HorizontalPosition extends ElementBase
{
    /**
     * Positions in this table drive every switch below: indexes 0 and 1 are the child element
     * names, index 2 is the only attribute read, and any other name falls to the default branches.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable posAttrNames = new com.aspose.slides.internal.util.FormatNameTable(
        "align", "posOffset", "relativeFrom");

    public HorizontalPosition()
    {
        initialize();
    }

    public HorizontalPosition(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Fills the value slot by name: "posOffset" gets the default int value and is returned,
     * "align" leaves the slot null and returns null, and any other name throws; once the slot is
     * set, every call throws before the name is looked at.
     */
    private NamedValue createPosOffset(String name)
    {
        if (posOffset != null)
        {
            throw new com.aspose.slides.exceptions.Exception("PosH already is initialized.");
        }

        switch (posAttrNames.indexOf(name))
        {
        case 0:
            // align creates no value
            break;
        case 1:
            posOffset = new NamedValue("posOffset", com.aspose.slides.internal.runtime.TypeChecker.defaultValue(int.class));
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        return posOffset;
    }

    private void readAttributes(XmlReader reader)
    {
        // Walks each attribute, keeping only relativeFrom and ignoring the rest.
        while (reader.moveToNextAttribute())
        {
            final String name = reader.getName();

            if ("xmlns".equals(name))
                continue;

            boolean full = true;
            // The name the reader reports is tried first; only on a miss is the qualified name
            // from getQualifiedName tried, so relativeFrom is parsed once either way.
            switch (posAttrNames.indexOf(reader.getAttributeName()))
            {
            case 2:
                relativeFrom = PosHRelativeFrom.parse(reader.getValue());
                break;

            default:
                full = false;
            }

            if (full)
                continue;

            switch (posAttrNames.indexOf(getQualifiedName(reader)))
            {
            case 2:
                relativeFrom = PosHRelativeFrom.parse(reader.getValue());
                break;
            }
        }

        // Moves the reader from the last attribute back to the element, so the isEmptyElement
        // check and the child loop in readContent start from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Only relativeFrom goes back to 0; the posOffset slot is not touched here.
        relativeFrom = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Taken before readAttributes moves the reader; the loop returns when it meets the closing
        // node with this local name.
        String rootName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            // empty element
            return;
        }

        boolean unvisible = false;
        // after a skip the reader already stands on the next node
        while ((unvisible && !reader.isEOF()) || reader.read())
        {

            final int nt = reader.getNodeType();
            // A node of type 15 carrying the root's local name ends the element; any other node
            // that is not of type 1 is passed over.
            if (nt == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), rootName))
            {
                return;
            }

            unvisible = false;
            if (nt != 1)
            {
                continue;
            }

            // Each recognised child overwrites the slot, so if both align and posOffset appear the
            // later one wins; a child named relativeFrom has index 2 and is skipped like any
            // unknown element.
            switch (posAttrNames.indexOf(reader.getLocalName()))
            {
            case 0:
                // align text is kept as the positioning value
                reader.read();
                // The read before this steps onto the child's text node, and that text is stored
                // unchanged as a string.
                posOffset = new NamedValue("align", reader.getValue());
                break;
            case 1:
                reader.read();
                // The text must be a whole number for IntegerUtil.parse; for example "914400" is
                // stored as the int 914400.
                posOffset = new NamedValue("posOffset", com.aspose.slides.ms.System.IntegerUtil.parse(reader.getValue()));
                break;
            default:
                unvisible = true;
                reader.skip();
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);

        // relativeFrom is written unconditionally.
        writer.writeAttributeString("relativeFrom", PosHRelativeFrom.toXmlString(this.relativeFrom));

        if (posOffset != null)
        {
            // The stored name chooses the child: align text is written as it is, posOffset is cast
            // back to int; a value under any other name writes no child.
            switch (posAttrNames.indexOf(posOffset.getName()))
            {
            case 0:
                writeTextElement("wp", writer, "align", (String)posOffset.getValue(), false);
                break;

            case 1:
                writeTextElement("wp", writer, "posOffset", XmlConvert.int32ToString(com.aspose.slides.internal.runtime.TypeChecker
                    .cast(posOffset.getValue(), int.class)), false);
                break;
            }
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
        // Wraps createPosOffset in a delegate object, so a holder of addPosHDelegate can create
        // the value slot by name.
        addPosHDelegate = new NamedValue.CreateNamedValueDelegate()
        {

            @Override
            public NamedValue invoke(String p0)
            {
                return createPosOffset(p0);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_PosHElementData.AddPosHInternal(System.String)";
            }
        };
    }

    private int relativeFrom;
    private NamedValue posOffset;

    // dependent types
    private NamedValue.CreateNamedValueDelegate addPosHDelegate;

}
