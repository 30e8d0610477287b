package com.aspose.slides.internal.fonts;

/**
 * One step of a glyph outline in twips: the offset from the previous point, the point reached,
 * and whether it starts or ends a contour.
 */
public class GlyphSegment
{
    private final int dx;
    private final int dy;
    private final int x;
    private final int y;
    private final boolean pathStart;
    private final boolean pathEnd;

    public GlyphSegment(int dx, int dy, int x, int y, boolean pathStart, boolean pathEnd)
    {
        this.dx = dx;
        this.dy = dy;
        this.x = x;
        this.y = y;
        this.pathStart = pathStart;
        this.pathEnd = pathEnd;
    }

    public final int getDx()
    {
        return dx;
    }

    public final int getDy()
    {
        return dy;
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    public final boolean isPathStart()
    {
        return pathStart;
    }

    public final boolean isPathEnd()
    {
        return pathEnd;
    }
}
