package com.aspose.slides;

import java.util.HashMap;
import java.util.Map;

/**
 * How an SVG export writes the text of each font. Status 0 leaves it to the options (text, or
 * outlines when the text is vectorized), 1 keeps the text as SVG text and 2 draws it as glyph
 * outlines. A font without a status of its own has the default status, 0 unless set.
 */
public class SvgFontsPolicy
{
    private final Map<String, Integer> fontStatuses = new HashMap<String, Integer>();
    private int defaultStatus;

    public SvgFontsPolicy()
    {
    }

    /** The status set for the font, or the default status. */
    public final int getFontStatus(String fontName)
    {
        Integer status = fontName == null ? null : this.fontStatuses.get(fontName);
        return status != null ? status.intValue() : this.defaultStatus;
    }

    public final void setFontStatus(String fontName, int status)
    {
        this.fontStatuses.put(fontName, status);
    }

    public final int getDefaultStatus()
    {
        return this.defaultStatus;
    }

    public final void setDefaultStatus(int value)
    {
        this.defaultStatus = value;
    }
}
