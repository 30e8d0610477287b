package com.aspose.slides.internal.items;

import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.graphics.PointF;

/**
 * The outline points of a glyph run, joined in order as one open line. The point count is as
 * stored in the record and read as unsigned; it may differ from the number of points present.
 */
public class GlyphRunItem extends MetafileRecord {
    private final int pointCount;
    private final PointF[] points;

    public GlyphRunItem(int recordType, int pointCount, PointF[] points) {
        super(recordType);
        this.pointCount = pointCount;
        this.points = points;
    }

    public GlyphRunItem(int recordType, PointF[] points) {
        this(recordType, points.length, points);
    }

    public int getPointCount() {
        return pointCount;
    }

    public PointF[] getPoints() {
        return points;
    }
}
