package com.aspose.slides.internal.items;

import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.drawing.PointF2;

/**
 * Several open polylines whose points lie one after another in one shared array; the i-th count
 * says how many points the i-th one takes. The polyline count is stored as in the record (unsigned).
 */
public class PolyPolylineItem extends MetafileRecord {
    private final int polylineCount;
    private final int[] pointCounts;
    private final PointF2[] points;

    public PolyPolylineItem(int recordType, int polylineCount, int[] pointCounts, PointF2[] points) {
        super(recordType);
        this.polylineCount = polylineCount;
        this.pointCounts = pointCounts;
        this.points = points;
    }

    public PolyPolylineItem(int recordType, int[] pointCounts, PointF2[] points) {
        this(recordType, pointCounts.length, pointCounts, points);
    }

    public int getPolylineCount() {
        return polylineCount;
    }

    public int[] getPointCounts() {
        return pointCounts;
    }

    public PointF2[] getPoints() {
        return points;
    }
}
