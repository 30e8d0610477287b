package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The non-visual drawing properties of a shape (cNvPr): its id, name, description (alternative
 * text), title and hidden flag, the click and hover hyperlinks and an extension list.
 */
public class CNvPrElement extends ElementBase
{
    /** Indices 0 to 4 are the attributes, 5 to 7 the child elements. */
    private static final FormatNameTable names = new FormatNameTable("id", "name", "descr", "hidden", "title",
            "hlinkClick", "hlinkHover", "extLst");

    private long id;
    private String name;
    private String description;
    private boolean hidden;
    private String title;
    private HyperlinkElementData hyperlinkClick;
    private HyperlinkElementData hyperlinkHover;
    private ExtLst extLst;
    private ExtLstHolder.ExtLstSetter extLstSetter;

    public CNvPrElement()
    {
        initialize();
    }

    public CNvPrElement(XmlReader reader)
    {
        load(reader);
    }

    private void readAttribute(int index, String value)
    {
        switch (index)
        {
            case 0:
                // The id is an unsigned 32-bit number, kept in a long.
                id = XmlConvert.toUInt32(value) & 0xFFFFFFFFL;
                break;
            case 1:
                name = value;
                break;
            case 2:
                description = value;
                break;
            case 3:
                hidden = XmlConvert.toBoolean(value);
                break;
            case 4:
                title = value;
                break;
        }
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
            readAttribute(index, reader.getValue());
        }
        reader.moveToElement();
    }

    /** The schema defaults: an empty description, not hidden, no title. */
    @Override
    protected void reset()
    {
        name = "";
        description = "";
        hidden = false;
        title = null;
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

            switch (names.indexOf(reader.getLocalName()))
            {
                case 5:
                    hyperlinkClick = new HyperlinkElementData(reader);
                    break;
                case 6:
                    hyperlinkHover = new HyperlinkElementData(reader);
                    break;
                case 7:
                    extLst = new ExtLst(reader);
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
        writer.writeAttribute("id", XmlConvert.formatUInt32(id));
        writer.writeAttribute("name", name);
        // descr and hidden are written only off their defaults, title only when set.
        if (description != null && description.length() != 0)
            writer.writeAttribute("descr", description);
        if (hidden)
            writer.writeAttribute("hidden", "1");
        if (title != null)
            writer.writeAttribute("title", title);
        if (hyperlinkClick != null)
            hyperlinkClick.writeContent("a", writer, "hlinkClick");
        if (hyperlinkHover != null)
            hyperlinkHover.writeContent("a", writer, "hlinkHover");
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        extLstSetter = new ExtLstHolder.ExtLstSetter()
        {
            /** The cast requires an ExtLst; any other ExtLstHolder subtype throws ClassCastException. */
            @Override
            public void assign(ExtLstHolder value)
            {
                extLst = (ExtLst) value;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final long getId()
    {
        return id;
    }

    public final void setId(long value)
    {
        id = value;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final String getDescription()
    {
        return description;
    }

    public final void setDescription(String value)
    {
        description = value;
    }

    public final String getTitle()
    {
        return title;
    }

    public final void setTitle(String value)
    {
        title = value;
    }

    public final boolean isHidden()
    {
        return hidden;
    }

    public final void setHidden(boolean value)
    {
        hidden = value;
    }

    public final HyperlinkElementData getHyperlinkClick()
    {
        return hyperlinkClick;
    }

    public final HyperlinkElementData getHyperlinkHover()
    {
        return hyperlinkHover;
    }

    /** The click and hover hyperlinks (hlinkClick, hlinkHover), in that order; null where not given. */
    public final HyperlinkElementData[] getHyperlinkRefs()
    {
        return new HyperlinkElementData[] {hyperlinkClick, hyperlinkHover};
    }

    /**
     * The makers of the click and hover hyperlinks (hlinkClick, hlinkHover), in that order; each
     * makes a new element, which replaces the one there was.
     */
    public final HyperlinkElementData.ElementFactory[] getHyperlinks()
    {
        return new HyperlinkElementData.ElementFactory[] {
            new HyperlinkElementData.ElementFactory()
            {
                @Override
                public HyperlinkElementData create()
                {
                    hyperlinkClick = new HyperlinkElementData();
                    return hyperlinkClick;
                }
            },
            new HyperlinkElementData.ElementFactory()
            {
                @Override
                public HyperlinkElementData create()
                {
                    hyperlinkHover = new HyperlinkElementData();
                    return hyperlinkHover;
                }
            }
        };
    }

    public final ExtLst getExtLst()
    {
        return extLst;
    }

    /** Replaces the extension list; null removes it. */
    public final ExtLstHolder.ExtLstSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    /** The shape id (id), as getId (the name callers use). */
    public final long getShapeId()
    {
        return getId();
    }

    /** Whether the shape is hidden (hidden), as isHidden (the name callers use). */
    public final boolean getHidden()
    {
        return isHidden();
    }

    /** The alternative text of the shape: its description (descr). */
    public final String getAltText()
    {
        return getDescription();
    }

    public final void setAltText(String value)
    {
        setDescription(value);
    }

    /** The title of the alternative text (title). */
    public final String getAltTextTitle()
    {
        return getTitle();
    }

    public final void setAltTextTitle(String value)
    {
        setTitle(value);
    }

    /** Sets the id, as setId: the shape's unique id is what cNvPr's id attribute holds. */
    public final void setUniqueId(long value)
    {
        setId(value);
    }
}
