package com.aspose.slides.internal.items;

import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.graphics.PointF;

/**
 * A clip contour: the points of one closed outline. The point count is as stored in the
 * record and read as unsigned; it may differ from the number of points present.
 */
public class ClipPathItem extends MetafileRecord {
    private final int pointCount;
    private final PointF[] points;

    public ClipPathItem(int recordType, int pointCount, PointF[] points) {
        super(recordType);
        this.pointCount = pointCount;
        this.points = points;
    }

    public ClipPathItem(int recordType, PointF[] points) {
        this(recordType, points.length, points);
    }

    public int getPointCount() {
        return pointCount;
    }

    public PointF[] getPoints() {
        return points;
    }
}
