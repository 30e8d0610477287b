package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style:text-properties element: the character formatting of a style. All its attributes
 * and children are kept as read (see {@link VerbatimElement}); the properties the document model
 * reads and writes are reached through the accessors below, which read and set the attributes
 * themselves. Properties with a fixed list of values take and give the number of the value in
 * its list (from 1; 0 when the attribute is absent or its value unknown).
 */
public class TextProperties extends VerbatimElement
{
    private static final StringEnumMap FONT_STYLES = new StringEnumMap(1, new String[] {"normal", "italic", "oblique"});
    private static final StringEnumMap FONT_WEIGHTS = new StringEnumMap(1, new String[] {"normal", "bold", "100", "200",
            "300", "400", "500", "600", "700", "800", "900"});
    private static final StringEnumMap LINE_STYLES = new StringEnumMap(1, new String[] {"none", "solid", "dotted", "dash",
            "long-dash", "dot-dash", "dot-dot-dash", "wave"});
    private static final StringEnumMap GENERIC_FAMILIES = new StringEnumMap(1, new String[] {"roman", "swiss", "modern",
            "decorative", "script", "system"});
    private static final StringEnumMap RELIEFS = new StringEnumMap(1, new String[] {"none", "embossed", "engraved"});
    private static final StringEnumMap TRANSFORMS = new StringEnumMap(1, new String[] {"none", "lowercase", "uppercase",
            "capitalize"});

    public TextProperties()
    {
    }

    public TextProperties(XmlReader reader)
    {
        super(reader);
    }

    private void setCode(String name, StringEnumMap values, int code)
    {
        setAttribute(name, values.nameOf(code));
    }

    private int getCode(String name, StringEnumMap values)
    {
        String value = getAttribute(name);
        return values.contains(value) ? values.indexOf(value) : 0;
    }

    /** Sets an xs:boolean attribute from 1 (true) or another value (false). */
    private void setFlag(String name, byte value)
    {
        setAttribute(name, value == 1 ? "true" : "false");
    }

    /** fo:font-size: a length ("12pt") or a percentage of the parent's size ("50%"). */
    public final String getFontSize()
    {
        return getAttribute("fo:font-size");
    }

    public final void setFontSize(String value)
    {
        setAttribute("fo:font-size", value);
    }

    /** style:font-name: the name of a font face declared in the document. */
    public final String getFontName()
    {
        return getAttribute("style:font-name");
    }

    public final void setFontName(String value)
    {
        setAttribute("style:font-name", value);
    }

    /** style:font-charset: "x-symbol" for a symbol font. */
    public final String getFontCharset()
    {
        return getAttribute("style:font-charset");
    }

    /** fo:color: the text color ("#rrggbb"). */
    public final String getColor()
    {
        return getAttribute("fo:color");
    }

    public final void setColor(String value)
    {
        setAttribute("fo:color", value);
    }

    /** fo:background-color: the highlight color ("#rrggbb" or "transparent"). */
    public final void setBackgroundColor(String value)
    {
        setAttribute("fo:background-color", value);
    }

    /** fo:text-shadow: "none" or shadow offsets and color. */
    public final String getTextShadow()
    {
        return getAttribute("fo:text-shadow");
    }

    public final void setTextShadow(String value)
    {
        setAttribute("fo:text-shadow", value);
    }

    /** fo:letter-spacing: "normal" or a length. */
    public final void setLetterSpacing(String value)
    {
        setAttribute("fo:letter-spacing", value);
    }

    /** style:text-position: "super", "sub" or a percentage, optionally followed by the font height. */
    public final void setTextPosition(String value)
    {
        setAttribute("style:text-position", value);
    }

    public final void setLanguage(String value)
    {
        setAttribute("fo:language", value);
    }

    public final void setCountry(String value)
    {
        setAttribute("fo:country", value);
    }

    public final void setFontFamily(String value)
    {
        setAttribute("fo:font-family", value);
    }

    public final void setFontFamilyAsian(String value)
    {
        setAttribute("style:font-family-asian", value);
    }

    public final void setFontFamilyComplex(String value)
    {
        setAttribute("style:font-family-complex", value);
    }

    /** style:font-family-generic: 1 roman, 2 swiss, 3 modern, 4 decorative, 5 script, 6 system. */
    public final void setFontFamilyGeneric(int value)
    {
        setCode("style:font-family-generic", GENERIC_FAMILIES, value);
    }

    /** fo:font-style: 1 normal, 2 italic, 3 oblique. */
    public final int getFontStyle()
    {
        return getCode("fo:font-style", FONT_STYLES);
    }

    public final void setFontStyle(int value)
    {
        setCode("fo:font-style", FONT_STYLES, value);
    }

    public final void setFontStyleAsian(int value)
    {
        setCode("style:font-style-asian", FONT_STYLES, value);
    }

    public final void setFontStyleComplex(int value)
    {
        setCode("style:font-style-complex", FONT_STYLES, value);
    }

    /** fo:font-weight: 1 normal, 2 bold, then 3 to 11 for the weights 100 to 900. */
    public final int getFontWeight()
    {
        return getCode("fo:font-weight", FONT_WEIGHTS);
    }

    public final void setFontWeight(int value)
    {
        setCode("fo:font-weight", FONT_WEIGHTS, value);
    }

    /**
     * style:text-underline-style: 1 none, 2 solid, 3 dotted, 4 dash, 5 long-dash, 6 dot-dash,
     * 7 dot-dot-dash, 8 wave.
     */
    public final void setTextUnderlineStyle(int value)
    {
        setCode("style:text-underline-style", LINE_STYLES, value);
    }

    /** style:text-underline-width: "auto", "normal", "bold", "thin" or a length. */
    public final void setTextUnderlineWidth(String value)
    {
        setAttribute("style:text-underline-width", value);
    }

    /** style:text-underline-color: "font-color" or a color. */
    public final void setTextUnderlineColor(String value)
    {
        setAttribute("style:text-underline-color", value);
    }

    /** style:text-line-through-style, numbered as the underline styles. */
    public final void setTextLineThroughStyle(int value)
    {
        setCode("style:text-line-through-style", LINE_STYLES, value);
    }

    /** style:text-line-through-style given by its value ("none", "solid" and so on). */
    public final void setTextLineThroughStyle(String value)
    {
        setAttribute("style:text-line-through-style", value);
    }

    /** style:text-underline-style, numbered as setTextUnderlineStyle takes it; 0 when absent. */
    public final int getTextUnderlineStyle()
    {
        return getCode("style:text-underline-style", LINE_STYLES);
    }

    /** style:text-line-through-style, numbered as the underline styles; 0 when absent. */
    public final int getTextLineThroughStyle()
    {
        return getCode("style:text-line-through-style", LINE_STYLES);
    }

    /** style:text-position: "super", "sub" or a percentage, optionally followed by the font height. */
    public final String getTextPosition()
    {
        return getAttribute("style:text-position");
    }

    /** style:text-line-through-color: "font-color" or a color. */
    public final void setTextLineThroughColor(String value)
    {
        setAttribute("style:text-line-through-color", value);
    }

    /** style:font-relief: 1 none, 2 embossed, 3 engraved. */
    public final void setFontRelief(int value)
    {
        setCode("style:font-relief", RELIEFS, value);
    }

    /** fo:text-transform: 1 none, 2 lowercase, 3 uppercase, 4 capitalize. */
    public final void setTextMode(int value)
    {
        setCode("fo:text-transform", TRANSFORMS, value);
    }

    /** style:use-window-font-color: 1 for true. */
    public final void setUseWindowFontColor(byte value)
    {
        setFlag("style:use-window-font-color", value);
    }

    /** style:letter-kerning: 1 for true. */
    public final void setLetterKerning(byte value)
    {
        setFlag("style:letter-kerning", value);
    }

    /** fo:hyphenate: 1 for true. */
    public final void setHyphenation(byte value)
    {
        setFlag("fo:hyphenate", value);
    }

    public abstract static class TextPropertiesFactory extends DelegateBase
    {
        public abstract TextProperties create();

        public abstract String getDelegateId();
    }

    public abstract static class TextPropertiesSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
