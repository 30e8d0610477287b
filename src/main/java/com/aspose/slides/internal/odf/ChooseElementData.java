package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A choice of diagram layout branches (dgm:choose): its name attribute, the conditional branches
 * (dgm:if, WhenElement) in document order, and the branch taken when none applies (dgm:else,
 * OtherwiseElement, null when absent). They are written in that order; other children are skipped.
 */
public class ChooseElementData extends ElementBase
{
    /** Index 0-1 are the children, 2 the attribute; the switches below use these indexes. */
    private static final FormatNameTable names = new FormatNameTable("if", "else", "name");

    private String name;
    private List<WhenElement> ifElements;
    private OtherwiseElement elseElement;

    public ChooseElementData()
    {
        initialize();
    }

    public ChooseElementData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        // writeContent leaves the name out while it keeps this default.
        name = "";
        ifElements = new List<WhenElement>();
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
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace.
            int index = names.indexOf(reader.getName());
            if (index < 0)
                index = names.indexOf(getQualifiedName(reader));
            if (index == 2)
                name = reader.getValue();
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
        // next node already, so it is not read again. A repeated else replaces the earlier.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            switch (names.indexOf(reader.getLocalName()))
            {
                case 0:
                    ifElements.addItem(new WhenElement(reader));
                    break;
                case 1:
                    elseElement = new OtherwiseElement(reader);
                    break;
                default:
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (!"".equals(name))
            writer.writeAttributeString("name", name);
        for (WhenElement ifElement : ifElements)
            ifElement.writeContent(prefix, writer, "if");
        if (elseElement != null)
            elseElement.writeContent(prefix, writer, "else");
        writer.writeEndElement();
    }

    public final String getName()
    {
        return name;
    }

    /** The dgm:if branches in document order. */
    public final WhenElement[] getIfElements()
    {
        return ifElements.toArray(new WhenElement[0]);
    }

    /** dgm:else, null when absent. */
    public final OtherwiseElement getElseElement()
    {
        return elseElement;
    }
}
