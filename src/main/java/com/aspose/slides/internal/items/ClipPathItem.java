package com.aspose.slides.internal.items;

import com.aspose.slides.internal.graphics.PointF;

/**
 * A clip contour: the points of one closed outline. The point count is as stored in the record and read
 * as unsigned; it may differ from the number of points present.
 */
public class ClipPathItem extends RenderItem {
    private final int pointCount;
    private final PointF[] points;

    public ClipPathItem(int pointCount, PointF[] points) {
        this.pointCount = pointCount;
        this.points = points;
    }

    public ClipPathItem(PointF[] points) {
        this(points.length, points);
    }

    public int getPointCount() {
        return pointCount;
    }

    public PointF[] getPoints() {
        return points;
    }
}
