package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing.PointF2;

/** Moves the canvas by an offset. */
public class TransformElement extends Element {
    private final float x;
    private final float y;

    public TransformElement(int type, float x, float y) {
        super(type);
        this.x = x;
        this.y = y;
    }

    /** The offset, as a new point. */
    public PointF2 getPoint() {
        return new PointF2(x, y);
    }
}
