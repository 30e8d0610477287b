package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Finds in a CFF Top DICT where the glyph programs are: the operand of the CharStrings operator
 * (17), the offset of the CharStrings INDEX from the start of the CFF data.
 */
public class GlyphMapper
{
    private static final int CHAR_STRINGS = 17;

    private final List<Double> glyphMap;

    public GlyphMapper(Dictionary<Integer, List<Double>> topDict)
    {
        List<Double>[] found = new List[] { null };
        topDict.tryGetValue(CHAR_STRINGS, found);
        glyphMap = found[0];
    }

    /** The CharStrings operands, or null when the dict has none. */
    public final List<Double> getGlyphMap()
    {
        return glyphMap;
    }
}
