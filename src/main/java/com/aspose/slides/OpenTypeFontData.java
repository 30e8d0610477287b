package com.aspose.slides;

import java.util.HashMap;
import java.util.Map;

/**
 * Font data that carries the OpenType binaries of a font, one for each style it has (keyed by
 * FontStyle value). Output exports one style of it as a file.
 */
class OpenTypeFontData implements IFontData
{
    private final String fontName;
    private final Map<Integer, byte[]> styleData = new HashMap<Integer, byte[]>();

    OpenTypeFontData(String fontName)
    {
        this.fontName = fontName;
    }

    public final String getFontName()
    {
        return fontName;
    }

    /**
     * The name is a real font name, never a theme reference, so the theme does not change it.
     */
    public final String getFontName(IThemeEffectiveData theme)
    {
        return fontName;
    }

    /**
     * The font binaries by FontStyle value.
     */
    final Map<Integer, byte[]> getStyleData()
    {
        return styleData;
    }
}
