/*
 * Models one dash-style element as a set of draw attributes and has no child content of its own.
 * When built from a reader, readContent calls readAttributes, which matches each attribute against
 * the shared attributeNames table and stores its value, then moves past the element's body while
 * skipping any child elements. writeContent emits the element again from the same fields and
 * leaves out the optional ones that are still null or zero. The setters and getters change or read
 * these same fields between a load and a write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DashStyleElement extends ElementBase
{
    private String dots2Length;
    private String distance;
    private String name;
    /**
     * Held as the int produced by DashStyleConverter.parse and turned back into text by
     * DashStyleConverter.format on write.
     */
    private int style;
    private String displayName;
    /**
     * A count where 0 also means "absent": writeContent leaves draw:dots1 out when it is 0.
     */
    private int dots1;
    private String dots1Length;
    private int dots2;
    public DashStyleElement()
    {
        initialize();
    }

    public DashStyleElement(XmlReader xmlTextReader)
    {
        load(xmlTextReader);
    }

    /**
     * Walks every attribute on the current element and fills the matching field, with two lookups
     * per attribute: first the name as the reader reports it, then the name from getQualifiedName.
     */
    private void readAttributes(XmlReader xmlTextReader)
    {
        while (xmlTextReader.moveToNextAttribute())
        {
            // Namespace declarations carry no dash data, so they are passed over before any
            // lookup.
            if ("xmlns".equals(xmlTextReader.getPrefix()))
            {
                continue;
            }
            boolean processed = true;
            // Case numbers are positions in the attributeNames table, so reordering that table
            // would silently change which field each case fills; for example "draw:dots1" is index
            // 3, and a value of "3" sets dots1 to 3.
            switch (attributeNames.indexOf(xmlTextReader.getName()))
            {
                case 0:
                    name = xmlTextReader.getValue();
                    break;
                case 1:
                    displayName = xmlTextReader.getValue();
                    break;
                case 2:
                    style = DashStyleConverter.parse(xmlTextReader.getValue());
                    break;
                case 3:
                    dots1 = XmlConvert.toInt32(xmlTextReader.getValue());
                    break;
                case 4:
                    dots1Length = xmlTextReader.getValue();
                    break;
                case 5:
                    dots2 = XmlConvert.toInt32(xmlTextReader.getValue());
                    break;
                case 6:
                    dots2Length = xmlTextReader.getValue();
                    break;
                case 7:
                    distance = xmlTextReader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }

            // not matched by its own name: try again with the qualified name
            if (!processed)
            {
                // Same mapping as the first switch; a name that matches neither lookup is ignored,
                // with no error.
                switch (attributeNames.indexOf(getQualifiedName(xmlTextReader)))
                {
                    case 0:
                        name = xmlTextReader.getValue();
                        break;
                    case 1:
                        displayName = xmlTextReader.getValue();
                        break;
                    case 2:
                        style = DashStyleConverter.parse(xmlTextReader.getValue());
                        break;
                    case 3:
                        dots1 = XmlConvert.toInt32(xmlTextReader.getValue());
                        break;
                    case 4:
                        dots1Length = xmlTextReader.getValue();
                        break;
                    case 5:
                        dots2 = XmlConvert.toInt32(xmlTextReader.getValue());
                        break;
                    case 6:
                        dots2Length = xmlTextReader.getValue();
                        break;
                    case 7:
                        distance = xmlTextReader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the reads in readContent apply to the element itself.
        xmlTextReader.moveToElement();
    }

    public final int getDots2()
    {
        return dots2;
    }

    public final String getDots2Length()
    {
        return dots2Length;
    }

    public final String getDistance()
    {
        return distance;
    }

    @Override
    protected void reset()
    {
        // Only the numeric fields go back to defaults here; the string fields keep whatever value
        // they already held.
        style = 0;
        dots1 = 0;
        dots2 = 0;
    }

    public final void setStyle(int value)
    {
        style = value;
    }

    @Override
    protected void readContent(XmlReader xmlTextReader)
    {
        // The local name is captured first so the loop below can tell this element's own closing
        // node from a nested one with a different name.
        String elementName = xmlTextReader.getLocalName();
        readAttributes(xmlTextReader);
        // A self-closing element has no body and no closing node, so reading further would consume
        // its siblings.
        if (xmlTextReader.isEmptyElement())
        {
            return;
        }
        // If the loop called read() again after skip(), one node would be lost, which could be
        // this element's closing node.
        boolean skipped = false;
        // after skip() the reader already stands on the next node
        while ((skipped && !xmlTextReader.isEof()) || xmlTextReader.read())
        {
            // A type-15 node with this element's local name ends reading, with the reader left on
            // that node.
            if (xmlTextReader.getNodeType() == 15)
            {
                if (StringUtil.areEqual(xmlTextReader.getLocalName(), elementName))
                {
                    return;
                }
            }

            skipped = false;
            // Type-1 child nodes are not modelled here, so each one is skipped whole, including
            // its subtree.
            if (xmlTextReader.getNodeType() == 1)
            {
                attributeNames.indexOf(xmlTextReader.getLocalName());
                xmlTextReader.skip();
                skipped = true;
            }
        }
    }

    public final void setName(String value)
    {
        name = value;
    }

    @Override
    public void writeContent(String prefix, XmlWriter html, String ns)
    {
        // draw:name and draw:style are written unconditionally; the remaining attributes appear
        // only when set, so a dots1 value of 0 read from input is dropped on output.
        html.writeStartElement(prefix, ns, null);
        html.writeAttribute("draw:name", name);
        if (displayName != null)
        {
            html.writeAttribute("draw:display-name", displayName);
        }
        html.writeAttribute("draw:style", DashStyleConverter.format(style));
        if (dots1 != 0)
        {
            html.writeAttribute("draw:dots1", XmlConvert.fromInt32(dots1));
        }
        if (dots1Length != null)
        {
            html.writeAttribute("draw:dots1-length", dots1Length);
        }
        if (dots2 != 0)
        {
            html.writeAttribute("draw:dots2", XmlConvert.fromInt32(dots2));
        }
        if (dots2Length != null)
        {
            html.writeAttribute("draw:dots2-length", dots2Length);
        }
        if (distance != null)
        {
            html.writeAttribute("draw:distance", distance);
        }
        html.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    static
    {
        // Order defines the case numbers used in readAttributes: name 0, display-name 1, style 2,
        // dots1 3, dots1-length 4, dots2 5, dots2-length 6, distance 7.
        attributeNames = new FormatNameTable("draw:name", "draw:display-name", "draw:style", "draw:dots1", "draw:dots1-length", "draw:dots2", "draw:dots2-length", "draw:distance");
    }

    private static final FormatNameTable attributeNames;

    public final void setDots2(int value)
    {
        dots2 = value;
    }

    public final void setDots2Length(String value)
    {
        dots2Length = value;
    }

    @Override
    protected void initDelegates()
    {
    }

    public final void setDots1(int value)
    {
        dots1 = value;
    }

    public final void setDots1Length(String value)
    {
        dots1Length = value;
    }

    public final String getName()
    {
        return name;
    }

    public final void setDistance(String value)
    {
        distance = value;
    }

    public final int getDots1()
    {
        return dots1;
    }

    public final String getDots1Length()
    {
        return dots1Length;
    }
}
