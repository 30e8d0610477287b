/*
 * Holds the last point, a start point and the current contour segment for one glyph outline, along
 * with a GlyphPath that collects its segments. The path scale is 1024 divided by unitsPerEm, so a
 * 2048-unit font scales by 0.5 and a 1000-unit font by 1.024.
 */
package com.aspose.slides.internal.fonts;

public class GlyphContext
{
    private int lastX;
    private int lastY;
    private int startX;
    private int startY;
    private GlyphSegment contour;
    private final GlyphPath segments;

    public GlyphContext(int unitsPerEm)
    {
        segments = new GlyphPath(1024f / unitsPerEm);
    }

    public final int getLastX()
    {
        return lastX;
    }

    public final void setLastX(int value)
    {
        lastX = value;
    }

    public final void setContour(GlyphSegment value)
    {
        contour = value;
    }

    public final int getLastY()
    {
        return lastY;
    }

    public final void setLastY(int value)
    {
        lastY = value;
    }

    public final int getStartX()
    {
        return startX;
    }

    /**
     * Returns the previous contour. A non-null value becomes the contour and is marked, while null
     * leaves the contour unchanged; setContour, by contrast, does not mark.
     */
    public final GlyphSegment replaceContour(GlyphSegment value)
    {
        GlyphSegment old = contour;
        if (value != null)
        {
            contour = value;
            contour.setMarked(true);
        }
        return old;
    }

    public final void setStartX(int value)
    {
        startX = value;
    }

    public final int getStartY()
    {
        return startY;
    }

    public final void setStartY(int value)
    {
        startY = value;
    }

    public final GlyphPath getSegments()
    {
        return segments;
    }

    public final GlyphSegment getContour()
    {
        return contour;
    }
}
