package com.aspose.slides.internal.records;

import com.aspose.slides.internal.graphics.Point;

/**
 * Several polygons or polylines in one record: the number of parts, the point count of each
 * part, and all points one part after the other.
 */
public class PolyEntryRecord extends MetafileRecord {
    private final long[] counts;
    private final Point[] points;

    public PolyEntryRecord(int recordType, long[] counts, Point[] points) {
        super(recordType);
        this.counts = counts.clone();
        this.points = points.clone();
    }

    /** The number of parts. */
    public long getCount() {
        return counts.length;
    }

    public long[] getCounts() {
        return counts.clone();
    }

    public Point[] getPoints() {
        return points.clone();
    }
}
