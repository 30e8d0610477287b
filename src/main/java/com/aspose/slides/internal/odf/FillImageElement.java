/*
 * Holds the eight attributes of a fill image as plain strings, with no parsing or checking of
 * their values. readContent fills the fields through parseAttributes and then discards every child
 * subtree. writeContent emits the start tag, each non-null field under a fixed prefixed name, and
 * the end tag. After a read and a write, the known attributes keep their text, but unknown
 * attributes and the original attribute order are lost. The getters and setters work on these same
 * fields, and the class has no other state.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A fill image style of a document (draw:fill-image): its name, display name, the linked image
 * (xlink attributes) and its size, as written. Its office:binary-data child is not kept.
 */
public class FillImageElement extends ElementBase {
    /**
     * Each field is null until its attribute is read or set, and null means the attribute is not
     * written.
     */
    private String name;
    private String displayName;
    private String href;
    private String type;
    private String show;
    private String actuate;
    /**
     * Kept as the document's text, such as a length with its unit, and never converted to a
     * number.
     */
    private String width;
    private String height;

    /**
     * The position of each name is the case number in parseAttributes, so adding a name needs a
     * matching case there and a matching write in writeContent.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("draw:name", "draw:display-name", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate", "svg:width", "svg:height");

    public FillImageElement()
    {
        initialize();
    }

    public FillImageElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Each attribute is matched first by its written name, then by its name under the standard
     * prefix. Unknown attributes and namespace declarations are ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            int index = attributeNames.indexOf(reader.getName());
            // A nonstandard prefix, such as d:name for the draw namespace, gives -1 on the first
            // lookup, and the second lookup maps it to draw:name at index 0.
            if (index < 0)
            {
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            // An index of -1 matches no case, so the attribute is dropped. A repeated attribute
            // overwrites the earlier value.
            switch (index)
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    displayName = reader.getValue();
                    break;
                case 2:
                    href = reader.getValue();
                    break;
                case 3:
                    type = reader.getValue();
                    break;
                case 4:
                    show = reader.getValue();
                    break;
                case 5:
                    actuate = reader.getValue();
                    break;
                case 6:
                    width = reader.getValue();
                    break;
                case 7:
                    height = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the attributes to the element, so that readContent's
        // isEmptyElement and read act on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /** Reads the attributes; child elements are skipped with their subtrees. */
    @Override
    protected void readContent(XmlReader reader)
    {
        // Saved before the attributes are read, so the loop can recognise this element's own end
        // tag.
        String currentName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no end tag, so reading on would consume its following
        // siblings.
        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // Node type 15 is an end element. Child end tags never reach this test, because skip
            // consumes each child as a whole.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            skipped = false;
            // Node type 1 is a start element. Text, whitespace and comments are passed over by the
            // next read.
            if (reader.getNodeType() == 1)
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    /** Writes the attributes that are set. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (name != null)
        {
            writer.writeAttribute("draw:name", name);
        }
        if (displayName != null)
        {
            writer.writeAttribute("draw:display-name", displayName);
        }
        if (href != null)
        {
            writer.writeAttribute("xlink:href", href);
        }
        if (type != null)
        {
            writer.writeAttribute("xlink:type", type);
        }
        if (show != null)
        {
            writer.writeAttribute("xlink:show", show);
        }
        if (actuate != null)
        {
            writer.writeAttribute("xlink:actuate", actuate);
        }
        if (width != null)
        {
            writer.writeAttribute("svg:width", width);
        }
        if (height != null)
        {
            writer.writeAttribute("svg:height", height);
        }
        writer.writeEndElement();
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final String getDisplayName()
    {
        return displayName;
    }

    public final void setDisplayName(String value)
    {
        displayName = value;
    }

    public final String getHref()
    {
        return href;
    }

    public final void setHref(String value)
    {
        href = value;
    }

    public final String getType()
    {
        return type;
    }

    public final void setType(String value)
    {
        type = value;
    }

    public final String getShow()
    {
        return show;
    }

    public final void setShow(String value)
    {
        show = value;
    }

    public final String getActuate()
    {
        return actuate;
    }

    public final void setActuate(String value)
    {
        actuate = value;
    }

    public final String getWidth()
    {
        return width;
    }

    public final void setWidth(String value)
    {
        width = value;
    }

    public final String getHeight()
    {
        return height;
    }

    public final void setHeight(String value)
    {
        height = value;
    }
}
