/*
 * Abstract SVG element base that keeps text styling and positioning as string attributes. Each
 * setter formats its argument, through toString or a Format class, into the inherited attributes
 * map. Each getter parses the stored string back into a NumberList, a FloatList or an int code on
 * every call. index and text are plain fields outside that map.
 */
package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgfont.FontStretchFormat;
import com.aspose.slides.internal.svgfont.FontStyleFormat;
import com.aspose.slides.internal.svgfont.FontWeightFormat;
import com.aspose.slides.internal.svgstyle.TextDecorationFormat;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.SvgLengthList;
import com.aspose.slides.internal.values.FloatList;
import com.aspose.slides.internal.values.NumberList;

/**
 * Text style for text elements.
 */
public abstract class TextStyle extends SvgElement
{
    public TextStyle()
    {
        setIndex(0);
        setText(null);
    }

    /**
     * This is a plain field, and no method here writes it to the attribute map.
     */
    private int index;

    /**
     * Sets the textLength attribute.
     */
    public final void setTextLength(SvgLength value)
    {
        // A null value throws NullPointerException at toString, as in every setter here that takes
        // an object.
        attributes.set("textLength", value.toString());
    }

    /**
     * Sets the x attribute.
     */
    public final void setX(SvgLengthList value)
    {
        // getX reads this back through NumberList.parse, so the list's string form must be one
        // that parser accepts.
        attributes.set("x", value.toString());
    }

    /**
     * Sets the y attribute.
     */
    public final void setY(SvgLengthList value)
    {
        attributes.set("y", value.toString());
    }

    /**
     * Sets xml:space to "preserve", or clears it when false.
     * @param preserve Whether whitespace is preserved.
     */
    public final void setXmlSpace(boolean preserve)
    {
        attributes.set("xml:space", preserve ? "preserve" : null);
    }

    /**
     * Sets the font-size attribute.
     */
    public final void setFontSize(SvgLength value)
    {
        attributes.set("font-size", value.toString());
    }

    /**
     * Sets the font-style attribute.
     */
    public final void setFontStyle(int value)
    {
        // The int is a code: FontStyleFormat.format turns it into attribute text, and getFontStyle
        // turns it back with FontStyleFormat.parse.
        attributes.set("font-style", FontStyleFormat.format(value));
    }

    /**
     * Sets the font-weight attribute.
     */
    public final void setFontWeight(int value)
    {
        // This uses the same round trip as font-style, through FontWeightFormat.
        attributes.set("font-weight", FontWeightFormat.format(value));
    }

    /**
     * Sets the font-family attribute.
     */
    public final void setFontFamily(String value)
    {
        // The string is stored as given, with no formatting.
        attributes.set("font-family", value);
    }

    /**
     * Sets the font-stretch attribute.
     */
    public final void setFontStretch(int value)
    {
        attributes.set("font-stretch", FontStretchFormat.format(value));
    }

    /**
     * Sets the text-decoration attribute.
     */
    public final void setTextDecoration(int value)
    {
        attributes.set("text-decoration", TextDecorationFormat.format(value));
    }

    public final int getIndex()
    {
        return this.index;
    }

    public final void setIndex(int value)
    {
        this.index = value;
    }

    /**
     * Like index, this is held in the object rather than in the attributes.
     */
    private String text;

    public final String getText()
    {
        return this.text;
    }

    public final void setText(String value)
    {
        this.text = value;
    }

    public final NumberList getX()
    {
        // The attribute is parsed on every call, so a value written by setX shows up at once.
        return NumberList.parse(attributes.get("x"));
    }

    public final NumberList getDx()
    {
        return NumberList.parse(attributes.get("dx"));
    }

    public final NumberList getDy()
    {
        return NumberList.parse(attributes.get("dy"));
    }

    public final NumberList getY()
    {
        return NumberList.parse(attributes.get("y"));
    }

    /**
     * rotate is parsed as floats rather than as the NumberList used for positions.
     */
    public final FloatList getRotate()
    {
        return FloatList.parse(attributes.get("rotate"));
    }

    public final int getFontWeight()
    {
        return FontWeightFormat.parse(attributes.get("font-weight"));
    }

    public final int getFontStyle()
    {
        return FontStyleFormat.parse(attributes.get("font-style"));
    }
}
