package com.aspose.slides.internal.items;

import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.drawing.PointF2;

/**
 * Several closed polygons whose points lie one after another in one shared array; the i-th count
 * says how many points the i-th one takes. The polygon count is stored as in the record (unsigned).
 */
public class PolyPolygonItem extends MetafileRecord {
    private final int polygonCount;
    private final int[] pointCounts;
    private final PointF2[] points;

    public PolyPolygonItem(int recordType, int polygonCount, int[] pointCounts, PointF2[] points) {
        super(recordType);
        this.polygonCount = polygonCount;
        this.pointCounts = pointCounts;
        this.points = points;
    }

    public PolyPolygonItem(int recordType, int[] pointCounts, PointF2[] points) {
        this(recordType, pointCounts.length, pointCounts, points);
    }

    public int getPolygonCount() {
        return polygonCount;
    }

    public int[] getPointCounts() {
        return pointCounts;
    }

    public PointF2[] getPoints() {
        return points;
    }
}
