package com.aspose.slides.internal.font;

import com.aspose.slides.internal.gdi.GdiTypes;

/**
 * Keys requested fonts by what name-independent matching looks at: weight, italic, character
 * set and pitch and family. Two requests with the same key resolve to the same fallback face.
 */
public final class FontCacheKey
{
    public static final FontCacheKey INSTANCE = new FontCacheKey();

    private FontCacheKey()
    {
    }

    public int compute(GdiTypes.LogFont logFont)
    {
        int key = logFont.weight;
        key = key * 31 + (logFont.italic != 0 ? 1 : 0);
        key = key * 31 + (logFont.charSet & 0xFF);
        return key * 31 + (logFont.pitchAndFamily & 0xFF);
    }
}
