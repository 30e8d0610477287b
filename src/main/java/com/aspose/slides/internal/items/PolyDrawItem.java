package com.aspose.slides.internal.items;

import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.graphics.PointF;

/**
 * Points with a type code each: 6 moves to the point, 2 draws a line to it, 4 is a Bezier point,
 * and bit 1 set closes the figure after it. The point count is stored as in the record (unsigned).
 */
public class PolyDrawItem extends MetafileRecord {
    private final int pointCount;
    private final PointF[] points;
    private final byte[] types;

    public PolyDrawItem(int recordType, int pointCount, PointF[] points, byte[] types) {
        super(recordType);
        if (points.length != types.length) {
            throw new IllegalArgumentException("Each point needs one type code.");
        }
        this.pointCount = pointCount;
        this.points = points;
        this.types = types;
    }

    public int getPointCount() {
        return pointCount;
    }

    public PointF[] getPoints() {
        return points;
    }

    public byte[] getTypes() {
        return types;
    }
}
