package com.aspose.slides.internal.graphics;

/**
 * An anchor point of a glyph in font units, such as where a mark attaches to its base glyph. A
 * value type: {@link #copyTo} and {@link #copy} make independent copies.
 */
public final class GlyphPosition
{
    private int x;
    private int y;

    public GlyphPosition()
    {
    }

    public GlyphPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public int getX()
    {
        return x;
    }

    public void setX(int value)
    {
        x = value;
    }

    public int getY()
    {
        return y;
    }

    public void setY(int value)
    {
        y = value;
    }

    public void copyTo(GlyphPosition target)
    {
        target.x = x;
        target.y = y;
    }

    public GlyphPosition copy()
    {
        return new GlyphPosition(x, y);
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof GlyphPosition && ((GlyphPosition)obj).x == x && ((GlyphPosition)obj).y == y;
    }

    @Override
    public int hashCode()
    {
        return 31 * x + y;
    }

    @Override
    public String toString()
    {
        return "{X=" + x + ",Y=" + y + "}";
    }
}
