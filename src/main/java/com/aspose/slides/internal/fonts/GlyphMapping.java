package com.aspose.slides.internal.fonts;

/**
 * The glyph a character code maps to, with the glyph's horizontal metrics in font units.
 */
public class GlyphMapping
{
    private final int charCode;
    private final int glyphIndex;
    private final int advanceWidth;
    private final int leftSideBearing;

    public GlyphMapping(int charCode, int glyphIndex, int advanceWidth, int leftSideBearing)
    {
        this.charCode = charCode;
        this.glyphIndex = glyphIndex;
        this.advanceWidth = advanceWidth;
        this.leftSideBearing = leftSideBearing;
    }

    public final int getCharCode()
    {
        return charCode;
    }

    public final int getGlyphIndex()
    {
        return glyphIndex;
    }

    public final int getGlyphId()
    {
        return glyphIndex;
    }

    public final int getAdvanceWidth()
    {
        return advanceWidth;
    }

    public final int getLeftSideBearing()
    {
        return leftSideBearing;
    }

    /** Same as getGlyphIndex. */
    public final int getIndex()
    {
        return glyphIndex;
    }

    /** Same as getAdvanceWidth. */
    public final int getWidth()
    {
        return advanceWidth;
    }

    /** Same as getCharCode. */
    public final int getCode()
    {
        return charCode;
    }

}
