/*
 * Holds a header-footer-properties element of a header or footer style as raw attribute strings
 * plus an optional background-image child, so it can be read and written back without interpreting
 * units, colors or shorthands. readContent calls parseAttributes to fill the string fields by
 * table index, then walks the children until the element's own end tag, building a
 * BackgroundImageElement for a background-image child and skipping every other child. writeContent
 * emits the attributes in the fixed table order, leaving out each field that is null, and then the
 * background image. The fields are the only state, and nothing parses or checks their text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style:header-footer-properties of a header or footer style: its size, margins, borders,
 * padding, background and shadow, kept as the attribute text, and its background image.
 */
public class HeaderFooterPropertiesElement extends ElementBase {
    /**
     * Each string field holds one attribute's text exactly as read or set, such as "0.5cm"; null
     * means the attribute is absent, and writeContent then leaves it out.
     */
    private String height;
    private String minHeight;
    private String margin;
    private String marginLeft;
    private String marginRight;
    private String marginTop;
    private String marginBottom;
    private String border;
    private String borderTop;
    private String borderBottom;
    private String borderLeft;
    private String borderRight;
    private String borderLineWidth;
    private String borderLineWidthTop;
    private String borderLineWidthBottom;
    private String borderLineWidthLeft;
    private String borderLineWidthRight;
    private String padding;
    private String paddingTop;
    private String paddingBottom;
    private String paddingLeft;
    private String paddingRight;
    private String backgroundColor;
    private String shadow;
    private String dynamicSpacing;

    /**
     * The only child that is kept; null when no background-image child was read or after
     * setBackgroundImage(null).
     */
    private BackgroundImageElement backgroundImage;

    /**
     * Matched against a child's local name only, so the prefix the child was written with is not
     * checked; index 0 is the only hit.
     */
    private static final FormatNameTable childNames = new FormatNameTable("background-image");

    /**
     * The position of each name here is its case number in parseAttributes and also the order
     * writeContent follows, so a new attribute needs the same index in both places; an unknown
     * name gives index -1 and matches no case.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("svg:height", "fo:min-height", "fo:margin", "fo:margin-left", "fo:margin-right", "fo:margin-top", "fo:margin-bottom", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "fo:background-color", "style:shadow", "style:dynamic-spacing");

    /**
     * The fields keep their Java default of null, so a new instance writes an element with no
     * attributes and no child.
     */
    public HeaderFooterPropertiesElement()
    {
        initialize();
    }

    public HeaderFooterPropertiesElement(XmlReader reader)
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
            // getName gives the name as written, for example "fo:margin-left", which hits index 3
            // directly; only a miss tries the second lookup.
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
            {
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            // A name that is still unknown gives -1, reaches no case and is dropped, so it is not
            // written back.
            switch (index)
            {
                case 0:
                    height = reader.getValue();
                    break;
                case 1:
                    minHeight = reader.getValue();
                    break;
                case 2:
                    margin = reader.getValue();
                    break;
                case 3:
                    marginLeft = reader.getValue();
                    break;
                case 4:
                    marginRight = reader.getValue();
                    break;
                case 5:
                    marginTop = reader.getValue();
                    break;
                case 6:
                    marginBottom = reader.getValue();
                    break;
                case 7:
                    border = reader.getValue();
                    break;
                case 8:
                    borderTop = reader.getValue();
                    break;
                case 9:
                    borderBottom = reader.getValue();
                    break;
                case 10:
                    borderLeft = reader.getValue();
                    break;
                case 11:
                    borderRight = reader.getValue();
                    break;
                case 12:
                    borderLineWidth = reader.getValue();
                    break;
                case 13:
                    borderLineWidthTop = reader.getValue();
                    break;
                case 14:
                    borderLineWidthBottom = reader.getValue();
                    break;
                case 15:
                    borderLineWidthLeft = reader.getValue();
                    break;
                case 16:
                    borderLineWidthRight = reader.getValue();
                    break;
                case 17:
                    padding = reader.getValue();
                    break;
                case 18:
                    paddingTop = reader.getValue();
                    break;
                case 19:
                    paddingBottom = reader.getValue();
                    break;
                case 20:
                    paddingLeft = reader.getValue();
                    break;
                case 21:
                    paddingRight = reader.getValue();
                    break;
                case 22:
                    backgroundColor = reader.getValue();
                    break;
                case 23:
                    shadow = reader.getValue();
                    break;
                case 24:
                    dynamicSpacing = reader.getValue();
                    break;
            }
        }
        // Returns from the attributes to the element itself, so the isEmptyElement check in
        // readContent sees the element rather than the last attribute.
        reader.moveToElement();
    }

    /**
     * Clears nothing: the string fields and backgroundImage keep whatever they hold.
     */
    @Override
    protected void reset()
    {
    }

    /**
     * No child is created up front; backgroundImage is made only when readContent meets one.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Reads the attributes and the background-image child (a second one replaces the first);
     * other child elements are skipped with their subtrees.
     */
    @Override
    protected void readContent(XmlReader reader)
    {
        // Captured while the reader stands on the element, because the loop below finds the end of
        // this element by comparing end tags with this local name.
        String currentName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would run into the
        // following siblings.
        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // Ends at this element's end tag or, if the reader runs out first, returns without any
        // error.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // Node type 15 is an end tag; because each child subtree is consumed whole, an end tag
            // with this name belongs to this element itself.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                if (childNames.indexOf(reader.getLocalName()) == 0)
                {
                    // The child is read from the reader by its constructor; skipped stays false,
                    // so the next pass advances with read().
                    backgroundImage = new BackgroundImageElement(reader);
                }
                else
                {
                    // skip() leaves the reader on the node after the subtree, and that node must
                    // be examined without another read(), which is why the flag is set.
                    reader.skip();
                    skipped = true;
                }
            }
        }
    }

    /** Writes the attributes that are set, then the background image when there is one. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        // The caller chooses the element's prefix and local name, while the attribute names below
        // are fixed with their svg, fo and style prefixes.
        writer.writeStartElement(prefix, localName, null);
        // Attributes come out in table order, not in the order they were read, so a round trip can
        // reorder them while keeping each text unchanged.
        if (height != null)
        {
            writer.writeAttribute("svg:height", height);
        }
        if (minHeight != null)
        {
            writer.writeAttribute("fo:min-height", minHeight);
        }
        if (margin != null)
        {
            writer.writeAttribute("fo:margin", margin);
        }
        if (marginLeft != null)
        {
            writer.writeAttribute("fo:margin-left", marginLeft);
        }
        if (marginRight != null)
        {
            writer.writeAttribute("fo:margin-right", marginRight);
        }
        if (marginTop != null)
        {
            writer.writeAttribute("fo:margin-top", marginTop);
        }
        if (marginBottom != null)
        {
            writer.writeAttribute("fo:margin-bottom", marginBottom);
        }
        if (border != null)
        {
            writer.writeAttribute("fo:border", border);
        }
        if (borderTop != null)
        {
            writer.writeAttribute("fo:border-top", borderTop);
        }
        if (borderBottom != null)
        {
            writer.writeAttribute("fo:border-bottom", borderBottom);
        }
        if (borderLeft != null)
        {
            writer.writeAttribute("fo:border-left", borderLeft);
        }
        if (borderRight != null)
        {
            writer.writeAttribute("fo:border-right", borderRight);
        }
        if (borderLineWidth != null)
        {
            writer.writeAttribute("style:border-line-width", borderLineWidth);
        }
        if (borderLineWidthTop != null)
        {
            writer.writeAttribute("style:border-line-width-top", borderLineWidthTop);
        }
        if (borderLineWidthBottom != null)
        {
            writer.writeAttribute("style:border-line-width-bottom", borderLineWidthBottom);
        }
        if (borderLineWidthLeft != null)
        {
            writer.writeAttribute("style:border-line-width-left", borderLineWidthLeft);
        }
        if (borderLineWidthRight != null)
        {
            writer.writeAttribute("style:border-line-width-right", borderLineWidthRight);
        }
        if (padding != null)
        {
            writer.writeAttribute("fo:padding", padding);
        }
        if (paddingTop != null)
        {
            writer.writeAttribute("fo:padding-top", paddingTop);
        }
        if (paddingBottom != null)
        {
            writer.writeAttribute("fo:padding-bottom", paddingBottom);
        }
        if (paddingLeft != null)
        {
            writer.writeAttribute("fo:padding-left", paddingLeft);
        }
        if (paddingRight != null)
        {
            writer.writeAttribute("fo:padding-right", paddingRight);
        }
        if (backgroundColor != null)
        {
            writer.writeAttribute("fo:background-color", backgroundColor);
        }
        if (shadow != null)
        {
            writer.writeAttribute("style:shadow", shadow);
        }
        if (dynamicSpacing != null)
        {
            writer.writeAttribute("style:dynamic-spacing", dynamicSpacing);
        }
        // The child is written after all attributes and always as style:background-image, whatever
        // prefix it was read with.
        if (backgroundImage != null)
        {
            backgroundImage.writeContent("style", writer, "background-image");
        }
        writer.writeEndElement();
    }

    /**
     * Returns the held child object itself, so changes made to it show up in the next write.
     */
    public final BackgroundImageElement getBackgroundImage()
    {
        return backgroundImage;
    }

    /**
     * Passing null removes the background image from the output.
     */
    public final void setBackgroundImage(BackgroundImageElement value)
    {
        backgroundImage = value;
    }

    /**
     * Returns the svg:height text as read or set, or null when absent; no unit conversion is done.
     */
    public final String getHeight()
    {
        return height;
    }

    /**
     * The text is stored unchecked and written back as given; null drops svg:height from the
     * output.
     */
    public final void setHeight(String value)
    {
        height = value;
    }

    public final String getMinHeight()
    {
        return minHeight;
    }

    public final void setMinHeight(String value)
    {
        minHeight = value;
    }

    /**
     * fo:margin and the per-side margin fields are kept apart: setting one never updates the
     * others, and every one that is non-null is written.
     */
    public final String getMargin()
    {
        return margin;
    }

    public final void setMargin(String value)
    {
        margin = value;
    }

    public final String getMarginLeft()
    {
        return marginLeft;
    }

    public final void setMarginLeft(String value)
    {
        marginLeft = value;
    }

    public final String getMarginRight()
    {
        return marginRight;
    }

    public final void setMarginRight(String value)
    {
        marginRight = value;
    }

    public final String getMarginTop()
    {
        return marginTop;
    }

    public final void setMarginTop(String value)
    {
        marginTop = value;
    }

    public final String getMarginBottom()
    {
        return marginBottom;
    }

    public final void setMarginBottom(String value)
    {
        marginBottom = value;
    }

    /**
     * The border shorthand and the four side borders are independent strings; writeContent emits
     * each one that is set, shorthand first.
     */
    public final String getBorder()
    {
        return border;
    }

    public final void setBorder(String value)
    {
        border = value;
    }

    public final String getBorderTop()
    {
        return borderTop;
    }

    public final void setBorderTop(String value)
    {
        borderTop = value;
    }

    public final String getBorderBottom()
    {
        return borderBottom;
    }

    public final void setBorderBottom(String value)
    {
        borderBottom = value;
    }

    public final String getBorderLeft()
    {
        return borderLeft;
    }

    public final void setBorderLeft(String value)
    {
        borderLeft = value;
    }

    public final String getBorderRight()
    {
        return borderRight;
    }

    public final void setBorderRight(String value)
    {
        borderRight = value;
    }

    /**
     * The border line width and its per-side variants follow the same rule: each is kept and
     * written on its own, with no merging.
     */
    public final String getBorderLineWidth()
    {
        return borderLineWidth;
    }

    public final void setBorderLineWidth(String value)
    {
        borderLineWidth = value;
    }

    public final String getBorderLineWidthTop()
    {
        return borderLineWidthTop;
    }

    public final void setBorderLineWidthTop(String value)
    {
        borderLineWidthTop = value;
    }

    public final String getBorderLineWidthBottom()
    {
        return borderLineWidthBottom;
    }

    public final void setBorderLineWidthBottom(String value)
    {
        borderLineWidthBottom = value;
    }

    public final String getBorderLineWidthLeft()
    {
        return borderLineWidthLeft;
    }

    public final void setBorderLineWidthLeft(String value)
    {
        borderLineWidthLeft = value;
    }

    public final String getBorderLineWidthRight()
    {
        return borderLineWidthRight;
    }

    public final void setBorderLineWidthRight(String value)
    {
        borderLineWidthRight = value;
    }

    /**
     * fo:padding and the per-side padding fields are separate as well, so a value set here does
     * not clear a side value read earlier.
     */
    public final String getPadding()
    {
        return padding;
    }

    public final void setPadding(String value)
    {
        padding = value;
    }

    public final String getPaddingTop()
    {
        return paddingTop;
    }

    public final void setPaddingTop(String value)
    {
        paddingTop = value;
    }

    public final String getPaddingBottom()
    {
        return paddingBottom;
    }

    public final void setPaddingBottom(String value)
    {
        paddingBottom = value;
    }

    public final String getPaddingLeft()
    {
        return paddingLeft;
    }

    public final void setPaddingLeft(String value)
    {
        paddingLeft = value;
    }

    public final String getPaddingRight()
    {
        return paddingRight;
    }

    public final void setPaddingRight(String value)
    {
        paddingRight = value;
    }

    /**
     * Color text such as "#ffffff" is stored as is, not turned into a color value.
     */
    public final String getBackgroundColor()
    {
        return backgroundColor;
    }

    public final void setBackgroundColor(String value)
    {
        backgroundColor = value;
    }

    /**
     * The shadow text is kept whole, with no parsing of its offsets or color.
     */
    public final String getShadow()
    {
        return shadow;
    }

    public final void setShadow(String value)
    {
        shadow = value;
    }

    /**
     * The dynamic-spacing text is kept as a string such as "true", not turned into a boolean.
     */
    public final String getDynamicSpacing()
    {
        return dynamicSpacing;
    }

    /**
     * Any string is accepted; null removes style:dynamic-spacing from the output.
     */
    public final void setDynamicSpacing(String value)
    {
        dynamicSpacing = value;
    }
}
