package com.aspose.slides.internal.fonts;

/**
 * Gives the horizontal metrics of a glyph by its index, in font design units.
 */
public interface GlyphSubsetSource
{
    int getAdvanceWidth(int glyphIndex);

    int getLeftSideBearing(int glyphIndex);
}
