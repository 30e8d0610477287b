/*
 * Holds the attributes of an ODF draw shadow style element, reads them from an XmlReader and
 * writes them back as one element with no children. readContent gathers attributes through
 * readAttributes and skips any child elements up to the matching end tag; writeContent emits them
 * in table order. The style is kept as a code converted through ShadowStyleMapper and the rotation
 * as an integer. Name, display name, color and distance stay as raw strings. Getters expose the
 * values read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringHelper;

public class ShadowStyle extends ElementBase
{
    public ShadowStyle()
    {
        initialize();
    }

    public ShadowStyle(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Indexes 0 to 5 select the field in readAttributes.
     */
    private static final FormatNameTable shadowAttributeNames = new FormatNameTable
    (
        "draw:name", "draw:display-name", "draw:style",
        "draw:color", "draw:distance", "draw:rotation"
    );

    private String name;
    private String displayName;
    private int style;
    private String color;
    private String distance;
    /**
     * Integer rotation; writeContent drops it when it is 0, so a rotation of 0 and a missing
     * attribute produce the same output.
     */
    private int rotation;

    /**
     * Stores the recognised attributes of the current element. Namespace declarations are skipped,
     * and each name is tried first as reported and then through getQualifiedName(reader);
     * unmatched names are ignored. Style goes through ShadowStyleMapper.parse, and rotation
     * through XmlConvert.toInt32, so "45" gives 45. The other attributes are copied as strings.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            int attrIndex = shadowAttributeNames.indexOf(reader.getName());

            boolean handled = false;
            switch (attrIndex)
            {
                case 0: // draw:name
                    this.name = reader.getValue();
                    handled = true;
                    break;
                case 1: // draw:display-name
                    this.displayName = reader.getValue();
                    handled = true;
                    break;
                case 2: // draw:style
                    this.style = ShadowStyleMapper.parse(reader.getValue());
                    handled = true;
                    break;
                case 3: // draw:color
                    this.color = reader.getValue();
                    handled = true;
                    break;
                case 4: // draw:distance
                    this.distance = reader.getValue();
                    handled = true;
                    break;
                case 5: // draw:rotation
                    this.rotation =  com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    handled = true;
                    break;
                default:
                    handled = false;
                    break;
            }

            if (handled)
                continue;

            switch (shadowAttributeNames.indexOf(getQualifiedName(reader)))
            {
                case 0: // draw:name
                    this.name = reader.getValue();
                    break;
                case 1: // draw:display-name
                    this.displayName = reader.getValue();
                    break;
                case 2: // draw:style
                    this.style = ShadowStyleMapper.parse(reader.getValue());
                    break;
                case 3: // draw:color
                    this.color = reader.getValue();
                    break;
                case 4: // draw:distance
                    this.distance = reader.getValue();
                    break;
                case 5: // draw:rotation
                    this.rotation =  com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    break;
                default:
                    break;
            }
        }

        // Returns the reader to the element before readContent checks isEmptyElement.
        reader.moveToElement();
    }

    public final String getName()
    {
        return this.name;
    }

    public final int getStyle()
    {
        return this.style;
    }

    public final String getColor()
    {
        return this.color;
    }

    public final String getDistance()
    {
        return this.distance;
    }

    public final int getRotation()
    {
        return this.rotation;
    }

    /**
     * Clears the two numeric fields only; the strings are left unchanged.
     */
    @Override protected void reset()
    {
        this.style = 0;
        this.rotation = 0;
    }

    @Override protected void createChildren() { }
    @Override protected void initDelegates() { }

    /**
     * Reads the attributes, then walks every node up to the end tag with the same local name. The
     * switch has only a default branch, so every child element is skipped.
     */
    @Override protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean  readed = false;
        do
        {
            // After a skip the reader is already on the next node, so read runs only otherwise, or
            // at end of file, where it returns false and stops the loop.
            if ((!readed || reader.isEof()) && !reader.read())
                break;

            // 15: end element
            if (reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), currentName))
                break;

            readed = false;
            // 1: element
            if (reader.getNodeType() == 1)
            {
                int attrIndex = shadowAttributeNames.indexOf(reader.getLocalName());
                switch (attrIndex)
                {
                    default:
                        reader.skip();
                        readed = true;
                        break;
                }
            }

        } while (true);
    }

    /**
     * Writes pfx:name with draw:name and draw:style on every call. The display name, color and
     * distance appear only when not null, and rotation only when non-zero, formatted back with
     * XmlConvert.toString.
     */
    @Override public void writeContent(String pfx, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        writer.writeStartElement(pfx, name, null);

        writer.writeAttribute("draw:name", this.name);
        if (this.displayName != null)
            writer.writeAttribute("draw:display-name", this.displayName);
        writer.writeAttribute("draw:style", ShadowStyleMapper.format(this.style));

        if (this.color != null)
            writer.writeAttribute("draw:color", this.color);
        if (this.distance != null)
            writer.writeAttribute("draw:distance", this.distance);

        if (this.rotation != 0)
            writer.writeAttribute("draw:rotation", com.aspose.slides.ms.System.Xml.XmlConvert.toString(this.rotation));

        writer.writeEndElement();
    }
}
