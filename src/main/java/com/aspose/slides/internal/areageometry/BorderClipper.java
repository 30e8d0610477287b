package com.aspose.slides.internal.areageometry;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * Builds the side segments of a border outline between its corner points: each side is the line
 * from its first to its second corner, with both points kept inside the border box. Joined in the
 * order top, right, bottom, left they give the outline.
 */
public class BorderClipper {
    private static PointF2 clamp(RectangleF box, PointF2 p) {
        float x = Math.max(box.getLeft(), Math.min(box.getRight(), p.getX()));
        float y = Math.max(box.getTop(), Math.min(box.getBottom(), p.getY()));
        return new PointF2(x, y);
    }

    private static SegmentPath side(RectangleF box, PointF2 from, PointF2 to) {
        SegmentPath path = new SegmentPath();
        path.addLine(clamp(box, from), clamp(box, to));
        return path;
    }

    /** The top side, from the top-left to the top-right corner. */
    public final SegmentPath clipTop(RectangleF box, PointF2 from, PointF2 to) {
        return side(box, from, to);
    }

    /** The right side, from the top-right to the bottom-right corner. */
    public final SegmentPath clipRight(RectangleF box, PointF2 from, PointF2 to) {
        return side(box, from, to);
    }

    /** The bottom side, from the bottom-right to the bottom-left corner. */
    public final SegmentPath clipBottom(RectangleF box, PointF2 from, PointF2 to) {
        return side(box, from, to);
    }

    /** The left side, from the bottom-left back to the top-left corner. */
    public final SegmentPath clipLeft(RectangleF box, PointF2 from, PointF2 to) {
        return side(box, from, to);
    }
}
