/*
 * Models a link element whose state is all attributes: href, link type, show mode, section name
 * and filter name. readAttributes fills these fields from the reader, and readContent steps over
 * all nested content, so child elements and text are not kept. reset sets the type to SIMPLE and
 * show to 0, and writeContent treats those values as defaults to leave out. It writes only
 * attributes that differ from those defaults or whose strings are non-null. A link read with
 * xlink:type="simple" is therefore written back without an xlink:type attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class HyperlinkElement3 extends ElementBase2
{
    /**
     * Code that TypeExtensions.parse returns for "simple". reset uses it as the default type, and
     * writeContent omits xlink:type when type equals it.
     */
    public static final int SIMPLE = TypeExtensions.parse("simple");
    /**
     * Indexes 0 to 4 select href, type, show, section name and filter name in both switches of
     * readAttributes.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("xlink:href", "xlink:type", "xlink:show",
        "text:section-name", "text:filter-name");
    private int type;
    private String href;
    /**
     * Show mode code from ShowExtensions.parse. 0 is the reset value and is not written.
     */
    private int show;
    private String sectionName;
    private String filterName;

    public HyperlinkElement3()
    {
        initialize();
    }

    public HyperlinkElement3(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isRead = true;
            // The name is matched first exactly as written. A name that does not match is retried
            // through getQualifiedName(reader). Attributes matching neither way are ignored.
            switch (attributeNames.indexOf(reader.getName()))
            {
            case 0:
                href = reader.getValue();
                break;
            case 1:
                // The link type is kept as a code, not as the string, and is turned back into a
                // name with TypeExtensions.toName on write.
                type = TypeExtensions.parse(reader.getValue());
                break;
            case 2:
                show = ShowExtensions.parse(reader.getValue());
                break;
            case 3:
                sectionName = reader.getValue();
                break;
            case 4:
                filterName = reader.getValue();
                break;
            default:
                isRead = false;
                break;
            }

            if (isRead)
                continue;

            switch (attributeNames.indexOf(getQualifiedName(reader)))
            {
            case 0:
                href = reader.getValue();
                break;
            case 1:
                type = TypeExtensions.parse(reader.getValue());
                break;
            case 2:
                show = ShowExtensions.parse(reader.getValue());
                break;
            case 3:
                sectionName = reader.getValue();
                break;
            case 4:
                filterName = reader.getValue();
                break;
            }
        }

        // Moves back to the element node so that isEmptyElement in readContent tests the element
        // itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        type = SIMPLE;
        show = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        while (true)
        {
            boolean isRead = false;
            // Text and other non-element nodes match nothing and the next pass reads on. Child
            // elements are skipped, and the loop stops at the end tag whose local name matches
            // this element's.
            while ((isRead && !reader.isEOF()) || reader.read())
            {
                // 15: end element
                if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), localName))
                    break;

                isRead = false;
                // 1: element
                if (reader.getNodeType() == 1)
                {
                    // Child local names are looked up in the attribute table, but the switch has
                    // only a default, so every child element is skipped whole.
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                    default:
                        reader.skip();
                        isRead = true;
                        break;
                    }
                    continue;
                }
            }

            break;
        }
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        if (href != null)
            writer.writeAttribute("xlink:href", href);

        if (type != SIMPLE)
            writer.writeAttribute("xlink:type", TypeExtensions.toName(type));

        // Example: show 0 writes nothing. Any other code writes xlink:show with the name that
        // ShowExtensions.toName returns for it.
        switch (show)
        {
        case 0:
            break;
        default:
            final String attributeName = "xlink:show";
            String showName;
            showName = ShowExtensions.toName(show);
            writer.writeAttribute(attributeName, showName);
            break;
        }

        // A null string means the attribute was absent on read or never set, and it produces no
        // output.
        if (sectionName != null)
            writer.writeAttribute("text:section-name", sectionName);

        if (filterName != null)
            writer.writeAttribute("text:filter-name", filterName);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }
}
