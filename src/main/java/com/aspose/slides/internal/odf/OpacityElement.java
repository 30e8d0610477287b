/*
 * Holds one draw:opacity element's nine attributes as raw strings. parseAttributes fills them
 * while readContent reads past any children, and writeContent emits the non-null ones in a fixed
 * order. Values are neither parsed nor checked, so the text read is written back unchanged, while
 * child elements are dropped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An opacity gradient style of a document (draw:opacity): its name, display name, style, center,
 * start and end opacity, angle and border, as written.
 */
public class OpacityElement extends ElementBase {
    /**
     * Each field is null until an attribute or a setter fills it, and null keeps that attribute
     * out of the output.
     */
    private String name;
    private String displayName;
    private String style;
    private String cx;
    private String cy;
    private String start;
    private String end;
    private String angle;
    private String border;

    /**
     * Each name's position is its case number in parseAttributes; for example, draw:angle at 7
     * fills angle. The table, the switch and writeContent must be kept in step.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("draw:name", "draw:display-name", "draw:style", "draw:cx", "draw:cy", "draw:start", "draw:end", "draw:angle", "draw:border");

    public OpacityElement()
    {
        initialize();
    }

    public OpacityElement(XmlReader reader)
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
            if (index < 0)
            {
                // A miss on the written name gives a negative index and is retried under the
                // standard prefix. A second miss matches no case, so the attribute is dropped.
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            switch (index)
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    displayName = reader.getValue();
                    break;
                case 2:
                    style = reader.getValue();
                    break;
                case 3:
                    cx = reader.getValue();
                    break;
                case 4:
                    cy = reader.getValue();
                    break;
                case 5:
                    start = reader.getValue();
                    break;
                case 6:
                    end = reader.getValue();
                    break;
                case 7:
                    angle = reader.getValue();
                    break;
                case 8:
                    border = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the attribute it stopped on to the element, so readContent's
        // isEmptyElement check and later reads start from the element.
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
        String currentName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no end tag, so reading on would take nodes from the parent.
        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // Without the flag, read() after a skip would step over the node following the skipped
        // child, possibly this element's end tag, and the loop would run into the parent.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // Node type 15 is an end element and 1 is an element. Because children are skipped
            // whole, the first end tag with this local name is this element's own.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            skipped = false;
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
        // The element is written even when every field is null, and then carries no attributes at
        // all.
        writer.writeStartElement(prefix, localName, null);
        if (name != null)
        {
            writer.writeAttribute("draw:name", name);
        }
        if (displayName != null)
        {
            writer.writeAttribute("draw:display-name", displayName);
        }
        if (style != null)
        {
            writer.writeAttribute("draw:style", style);
        }
        if (cx != null)
        {
            writer.writeAttribute("draw:cx", cx);
        }
        if (cy != null)
        {
            writer.writeAttribute("draw:cy", cy);
        }
        if (start != null)
        {
            writer.writeAttribute("draw:start", start);
        }
        if (end != null)
        {
            writer.writeAttribute("draw:end", end);
        }
        if (angle != null)
        {
            writer.writeAttribute("draw:angle", angle);
        }
        if (border != null)
        {
            writer.writeAttribute("draw:border", border);
        }
        writer.writeEndElement();
    }

    /**
     * The getters and setters pass the raw strings through, so setting null removes that attribute
     * from the next write.
     */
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

    public final String getStyle()
    {
        return style;
    }

    public final void setStyle(String value)
    {
        style = value;
    }

    public final String getCx()
    {
        return cx;
    }

    public final void setCx(String value)
    {
        cx = value;
    }

    public final String getCy()
    {
        return cy;
    }

    public final void setCy(String value)
    {
        cy = value;
    }

    public final String getStart()
    {
        return start;
    }

    public final void setStart(String value)
    {
        start = value;
    }

    public final String getEnd()
    {
        return end;
    }

    public final void setEnd(String value)
    {
        end = value;
    }

    public final String getAngle()
    {
        return angle;
    }

    public final void setAngle(String value)
    {
        angle = value;
    }

    public final String getBorder()
    {
        return border;
    }

    public final void setBorder(String value)
    {
        border = value;
    }
}
