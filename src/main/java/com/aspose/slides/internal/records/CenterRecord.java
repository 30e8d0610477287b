package com.aspose.slides.internal.records;

import com.aspose.slides.internal.drawing.PointF2;

/** The centre point of a path gradient, as its brush record stores it. */
public class CenterRecord {
    private final float x;
    private final float y;

    public CenterRecord(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The point, as a new value. */
    public final PointF2 getPath() {
        return new PointF2(x, y);
    }
}
