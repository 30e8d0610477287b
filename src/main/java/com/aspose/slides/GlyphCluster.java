package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;

/**
 * One figure of a path split at its start points: the points with their point types, and whether
 * a point of the figure carried the close flag (0x80).
 */
final class GlyphCluster
{
    private final List<PointF2> points = new List<PointF2>();
    private final List<Byte> types = new List<Byte>();
    private boolean startFlag;

    final void addGlyph(PointF2 point, int type)
    {
        points.addItem(point);
        types.addItem(Byte.valueOf((byte) type));
    }

    final void setStartFlag(boolean value)
    {
        startFlag = value;
    }

    /** The points of the figure. */
    final PointF2[] getCodes()
    {
        return points.toArray(new PointF2[0]);
    }

    /** The point types of the figure, one for each point. */
    final byte[] getStyles()
    {
        byte[] result = new byte[types.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = types.get_Item(i).byteValue();
        return result;
    }

    /** Whether the figure is closed. */
    final boolean getFlags()
    {
        return startFlag;
    }
}
