package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;

/** A reference point of a record, in logical units. */
public class PointValue extends PointF2 {
    public PointValue(float x, float y) {
        super(x, y);
    }

    @Override
    public PointValue copy() {
        return new PointValue(getX(), getY());
    }
}
