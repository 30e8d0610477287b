/*
 * Accumulates outline segments, each holding its offset and the running absolute position.
 * addSegment scales each offset, converts it with Units.pointsToTwips, adds it to the current
 * point set by setCurrent, and stores the segment. Iteration and index access both read the stored
 * list.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

public class GlyphPath implements IGenericEnumerable<GlyphSegment>
{
    private int currentX;
    private int currentY;
    private final List<GlyphSegment> segments = new List<GlyphSegment>();
    private final float scale;

    public GlyphPath()
    {
        this(1);
    }

    public GlyphPath(float scale)
    {
        this.scale = scale;
    }

    private GlyphSegment lastSegment()
    {
        return getSegment(segments.size() - 1);
    }

    public final int size()
    {
        return segments.size();
    }

    public final GlyphSegment getSegment(int index)
    {
        // An out-of-range index, including -1 on an empty path, gives null instead of throwing.
        return index >= 0 && index < segments.size() ? segments.get_Item(index) : null;
    }

    public final void setCurrent(int x, int y)
    {
        currentX = x;
        currentY = y;
    }

    /**
     * Example: with scale 0.5, an offset of (200, -100) is converted as (100, -50). The stored
     * offset and the new current point both use the converted values, so positions are measured
     * from the last setCurrent.
     */
    public final void addSegment(int x, int y, boolean pathStart, boolean pathEnd)
    {
        x = com.aspose.slides.internal.util.Units.pointsToTwips(x * scale);
        y = com.aspose.slides.internal.util.Units.pointsToTwips(y * scale);
        currentX += x;
        currentY += y;
        final GlyphSegment seg = new GlyphSegment(x, y, currentX, currentY, pathStart, pathEnd);

        // an on-curve point repeating the on-curve point before it adds nothing and is not stored
        if (lastSegment() != null && lastSegment().isPathStart() && seg.isPathStart() && x == 0 && y == 0
                && !lastSegment().isPathEnd() && !pathEnd)
        {
            // Its offset is zero, so the position of the following segments is unchanged.
            return;
        }
        segments.addItem(seg);
    }

    @Override
    public final IGenericEnumerator<GlyphSegment> iterator()
    {
        return segments.iterator();
    }

    /** Same as getSegment. */
    public final GlyphSegment get(int index)
    {
        return getSegment(index);
    }
}
