package com.aspose.slides.internal.fonts;

/**
 * One point of a glyph outline in twips: the offset from the previous point, the point reached,
 * whether it starts or ends a contour, and whether outline walking has visited it.
 */
public class GlyphSegment
{
    private final int dx;
    private final int dy;
    private final int x;
    private final int y;
    private final boolean pathStart;
    private final boolean pathEnd;
    private boolean marked;
    private boolean contourStart;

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

    /** Marks the point as the first point of its contour. */
    public final void setContourStart(boolean value)
    {
        contourStart = value;
    }

    public final boolean isContourStart()
    {
        return contourStart;
    }

    /** The first flag of the point: it lies on the outline (not a control point). */
    public final boolean isOnCurve()
    {
        return pathStart;
    }

    /** The second flag of the point: it ends its contour. */
    public final boolean isEndPoint()
    {
        return pathEnd;
    }

    public final boolean isContourEnd()
    {
        return pathEnd;
    }

    /** Whether the point has been visited as a contour point. */
    public final boolean isMarked()
    {
        return marked;
    }

    public final void setMarked(boolean value)
    {
        marked = value;
    }
}
