package com.aspose.slides.internal.fonts;

/**
 * The horizontal part of a positioning value: the placement (x offset) and advance change of a
 * glyph, in font design units.
 */
public class ComponentAdjust
{
    private short placement;
    private short advance;

    public final short getPlacement()
    {
        return placement;
    }

    public final void setPlacement(short value)
    {
        placement = value;
    }

    public final short getAdvance()
    {
        return advance;
    }

    public final void setAdvance(short value)
    {
        advance = value;
    }

    /** True when neither value moves the glyph. */
    public final boolean isEmpty()
    {
        return placement == 0 && advance == 0;
    }
}
