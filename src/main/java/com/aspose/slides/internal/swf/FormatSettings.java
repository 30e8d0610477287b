package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;

/**
 * Settings for font export. Every flag except hinting starts true. The dictionaries start empty,
 * and their getters return the stored instances, so callers edit them in place.
 */
public class FormatSettings
{
    private boolean embedFonts = true;
    private boolean subsetFonts = true;
    private boolean unicodeMapping = true;
    private boolean symbolic = true;
    private boolean bold = true;
    private boolean italic = true;
    private boolean underline = true;
    private boolean fixedPitch = true;
    private boolean serif = true;
    private boolean hinting = false;
    private boolean antiAlias = true;
    private boolean kerning = true;
    /**
     * Null until setFontName is called.
     */
    private java.lang.String fontName;
    /**
     * Has a getter only, so it always reads "Arial".
     */
    private String defaultFont = "Arial";
    private Dictionary<String, String> styleNames = new Dictionary<String, String>();
    private Dictionary<String, String> familyNames = new Dictionary<String, String>();
    private Dictionary<String, String> localizedNames = new Dictionary<String, String>();
    private Dictionary<String, String> glyphNames = new Dictionary<String, String>();
    private Dictionary<String, String> substitutes = new Dictionary<String, String>();
    /**
     * Defaults to 95. setQuality keeps it within 0..100.
     */
    private int quality = 95;
    /**
     * maxWidth, ascent, descent and lineHeight have getters only, so they stay 0. threshold can be
     * set.
     */
    private int maxWidth;
    private int ascent;
    private int descent;
    private int lineHeight;
    private int threshold;
    /**
     * Null until set. The getter returns the stored array itself.
     */
    private byte[] fontBytes;

    public final boolean isKerning()
    {
        return kerning;
    }

    public final void setFixedPitch(boolean value)
    {
        fixedPitch = value;
    }

    public final boolean isSymbolic()
    {
        return symbolic;
    }

    public final void setUnderline(boolean value)
    {
        underline = value;
    }

    public final boolean isBold()
    {
        return bold;
    }

    public final int getThreshold()
    {
        return threshold;
    }

    public final void setSerif(boolean value)
    {
        serif = value;
    }

    public final boolean isItalic()
    {
        return italic;
    }

    public final int getAscent()
    {
        return ascent;
    }

    public final byte[] getFontBytes()
    {
        return fontBytes;
    }

    public final void setThreshold(int value)
    {
        threshold = value;
    }

    public final java.lang.String getFontName()
    {
        return fontName;
    }

    public final void setFontName(java.lang.String value)
    {
        fontName = value;
    }

    public final void setEmbedFonts(boolean value)
    {
        embedFonts = value;
    }

    public final void setFontBytes(byte[] value)
    {
        fontBytes = value;
    }

    public final boolean isEmbedFonts()
    {
        return embedFonts;
    }

    public final Dictionary<String, String> getSubstitutes()
    {
        return substitutes;
    }

    public final void setHinting(boolean value)
    {
        hinting = value;
    }

    public final boolean isFixedPitch()
    {
        return fixedPitch;
    }

    public final java.lang.String getDefaultFont()
    {
        return defaultFont;
    }

    public final int getMaxWidth()
    {
        return maxWidth;
    }

    public final void setUnicodeMapping(boolean value)
    {
        unicodeMapping = value;
    }

    public final void setKerning(boolean value)
    {
        kerning = value;
    }

    public final boolean isUnderline()
    {
        return underline;
    }

    /**
     * Both bounds are inclusive, so 0 and 100 are accepted. Values such as -1 or 101 throw and
     * leave the previous quality unchanged.
     */
    public final void setQuality(int value)
    {
        if (value >= 0 && value <= 100)
            quality = value;
        else
            throw new ArgumentException("value");
    }

    public final void setSubsetFonts(boolean value)
    {
        subsetFonts = value;
    }

    public final boolean isSubsetFonts()
    {
        return subsetFonts;
    }

    public final int getQuality()
    {
        return quality;
    }

    public final int getLineHeight()
    {
        return lineHeight;
    }

    public final void setSymbolic(boolean value)
    {
        symbolic = value;
    }

    public final boolean isSerif()
    {
        return serif;
    }

    public final int getDescent()
    {
        return descent;
    }

    public final void setBold(boolean value)
    {
        bold = value;
    }

    public final Dictionary<String, String> getStyleNames()
    {
        return styleNames;
    }

    public final Dictionary<String, String> getFamilyNames()
    {
        return familyNames;
    }

    public final boolean isHinting()
    {
        return hinting;
    }

    public final Dictionary<String, String> getLocalizedNames()
    {
        return localizedNames;
    }

    public final void setItalic(boolean value)
    {
        italic = value;
    }

    public final boolean isUnicodeMapping()
    {
        return unicodeMapping;
    }

    public final boolean isAntiAlias()
    {
        return antiAlias;
    }

    public final Dictionary<String, String> getGlyphNames()
    {
        return glyphNames;
    }

}
