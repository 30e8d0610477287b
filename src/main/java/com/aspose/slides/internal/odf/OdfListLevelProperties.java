/*
 * Holds the attributes of one list level's style:list-level-properties element as raw strings.
 * readContent fills them through parseAttributes, and writeContent writes them back in a fixed
 * order. No value is parsed or checked, so the text a file carries, units included, is written
 * back unchanged, and the setters take the same raw text. Child elements are read past and
 * dropped, so a load followed by a write keeps only these ten attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The list level properties of a list level style (style:list-level-properties): the text
 * alignment of the label, the indent of the level (text:space-before), the label width
 * (text:min-label-width) and distance, the label font, the image size (fo:width, fo:height), its
 * vertical position and the position and space mode, as written. The list-level-label-alignment
 * child is not kept.
 */
public class OdfListLevelProperties extends ElementBase {
    /**
     * All ten fields start null and stay null until an attribute or a setter fills them. Null
     * means the attribute is left out on write.
     */
    private String textAlign;
    /**
     * Holds the value of text:space-before.
     */
    private String leftMargin;
    /**
     * Holds the value of text:min-label-width.
     */
    private String indentWidth;
    private String minLabelDistance;
    private String fontName;
    private String imageWidth;
    private String imageHeight;
    private String verticalRel;
    private String verticalPos;
    private String positionAndSpaceMode;

    /**
     * Position n in each list, counting from 1, is the number that setSizeType or setUnit takes.
     * These two tables are used only by those two setters.
     */
    private static final EnumNames VERTICAL_POSITIONS = new EnumNames(1, new String[] {"top", "middle", "bottom", "from-top", "below"});
    private static final EnumNames VERTICAL_RELATIONS = new EnumNames(1, new String[] {"page", "page-content", "frame",
            "frame-content", "paragraph", "paragraph-content", "char", "line", "baseline", "text"});

    /**
     * Each name's position here is its case number in parseAttributes, so this table, that switch
     * and writeContent must change together. For example, style:font-name sits at 4 and fills
     * fontName.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("fo:text-align", "text:space-before", "text:min-label-width", "text:min-label-distance", "style:font-name", "fo:width", "fo:height", "style:vertical-rel", "style:vertical-pos", "text:list-level-position-and-space-mode");

    public OdfListLevelProperties()
    {
        initialize();
    }

    public OdfListLevelProperties(XmlReader reader)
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
            // A negative index means the written name is not listed. The lookup is then retried
            // with the name under the standard prefix; if that misses too, no case matches and the
            // attribute is dropped.
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
            {
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            switch (index)
            {
                case 0:
                    textAlign = reader.getValue();
                    break;
                case 1:
                    leftMargin = reader.getValue();
                    break;
                case 2:
                    indentWidth = reader.getValue();
                    break;
                case 3:
                    minLabelDistance = reader.getValue();
                    break;
                case 4:
                    fontName = reader.getValue();
                    break;
                case 5:
                    imageWidth = reader.getValue();
                    break;
                case 6:
                    imageHeight = reader.getValue();
                    break;
                case 7:
                    verticalRel = reader.getValue();
                    break;
                case 8:
                    verticalPos = reader.getValue();
                    break;
                case 9:
                    positionAndSpaceMode = reader.getValue();
                    break;
            }
        }
        // Moves the reader back from the last attribute to the element itself, which readContent
        // needs before it asks isEmptyElement and reads on.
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
        // A self-closing element has no end tag, so reading on would consume nodes that belong to
        // the parent.
        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // When a skip has just happened, the current node is examined without calling read().
        // Calling read() there would step over the node after the skipped child, such as this
        // element's own end tag, and the loop would run on into the parent's content.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // Node type 15 is an end element and 1 is an element. Because every child element is
            // skipped whole, the first end tag with this local name is this element's own and ends
            // the read.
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
        // Attributes go out in the table's order whatever order the file had. An empty string is
        // not null, so it is written as an empty attribute.
        writer.writeStartElement(prefix, localName, null);
        if (textAlign != null)
        {
            writer.writeAttribute("fo:text-align", textAlign);
        }
        if (leftMargin != null)
        {
            writer.writeAttribute("text:space-before", leftMargin);
        }
        if (indentWidth != null)
        {
            writer.writeAttribute("text:min-label-width", indentWidth);
        }
        if (minLabelDistance != null)
        {
            writer.writeAttribute("text:min-label-distance", minLabelDistance);
        }
        if (fontName != null)
        {
            writer.writeAttribute("style:font-name", fontName);
        }
        if (imageWidth != null)
        {
            writer.writeAttribute("fo:width", imageWidth);
        }
        if (imageHeight != null)
        {
            writer.writeAttribute("fo:height", imageHeight);
        }
        if (verticalRel != null)
        {
            writer.writeAttribute("style:vertical-rel", verticalRel);
        }
        if (verticalPos != null)
        {
            writer.writeAttribute("style:vertical-pos", verticalPos);
        }
        if (positionAndSpaceMode != null)
        {
            writer.writeAttribute("text:list-level-position-and-space-mode", positionAndSpaceMode);
        }
        writer.writeEndElement();
    }

    public final String getTextAlign()
    {
        return textAlign;
    }

    public final void setTextAlign(String value)
    {
        textAlign = value;
    }

    public final String getLeftMargin()
    {
        return leftMargin;
    }

    public final void setLeftMargin(String value)
    {
        leftMargin = value;
    }

    public final String getIndentWidth()
    {
        return indentWidth;
    }

    public final void setIndentWidth(String value)
    {
        indentWidth = value;
    }

    public final String getMinLabelDistance()
    {
        return minLabelDistance;
    }

    public final void setMinLabelDistance(String value)
    {
        minLabelDistance = value;
    }

    public final String getFontName()
    {
        return fontName;
    }

    public final void setFontName(String value)
    {
        fontName = value;
    }

    public final String getImageWidth()
    {
        return imageWidth;
    }

    public final void setImageWidth(String value)
    {
        imageWidth = value;
    }

    public final String getImageHeight()
    {
        return imageHeight;
    }

    public final void setImageHeight(String value)
    {
        imageHeight = value;
    }

    public final String getVerticalRel()
    {
        return verticalRel;
    }

    public final void setVerticalRel(String value)
    {
        verticalRel = value;
    }

    public final String getVerticalPos()
    {
        return verticalPos;
    }

    public final void setVerticalPos(String value)
    {
        verticalPos = value;
    }

    /**
     * Sets style:vertical-pos (the name the bullet writer uses) from its number in the order the
     * schema lists the values, from 1: top, middle, bottom, from-top, below.
     */
    public final void setSizeType(int value)
    {
        // For example, setSizeType(3) replaces verticalPos with "bottom".
        verticalPos = VERTICAL_POSITIONS.nameOf(value);
    }

    /**
     * Sets style:vertical-rel (the name the bullet writer uses) from its number in the order the
     * schema lists the values, from 1: page, page-content, frame, frame-content, paragraph,
     * paragraph-content, char, line, baseline, text.
     */
    public final void setUnit(int value)
    {
        // For example, setUnit(7) replaces verticalRel with "char".
        verticalRel = VERTICAL_RELATIONS.nameOf(value);
    }

    public final String getPositionAndSpaceMode()
    {
        return positionAndSpaceMode;
    }

    public final void setPositionAndSpaceMode(String value)
    {
        positionAndSpaceMode = value;
    }

    /**
     * An abstract delegate type for creating an instance. initDelegates here creates none, so this
     * class never makes one.
     */
    public abstract static class ListLevelPropertiesFactory extends DelegateBase {
        public abstract OdfListLevelProperties create();

        public abstract String getDelegateId();
    }

    public abstract static class ListLevelPropertiesSetter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
