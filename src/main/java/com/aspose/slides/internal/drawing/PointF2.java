package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.common.CloneableObject;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class PointF2 extends CloneableObject {
    /**
     * Shared instance with public fields; treat it as read-only and copy before changing anything.
     */
    public static final PointF2 ZERO;

    static {
        ZERO = new PointF2(0, 0);
    }

    public float coordX;
    public float coordY;

    public PointF2() {
    }

    public PointF2(float x, float y) {
        coordX = x;
        coordY = y;
    }

    /**
     * Returns a new point and leaves both inputs unchanged, e.g. (1,2)+(3,4) gives (4,6).
     */
    public static PointF2 add(PointF2 one, PointF2 another) {
        return new PointF2(one.coordX + another.coordX, one.coordY + another.coordY);
    }

    /**
     * Exact float comparison: 0.0 equals -0.0, and NaN coordinates never match another point.
     */
    private boolean equalsPoint(PointF2 obj) {
        return obj.coordX == coordX && obj.coordY == coordY;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((PointF2) target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public PointF2 copy() {
        PointF2 dst = new PointF2();
        copyTo(dst);
        return dst;
    }

    public void copyTo(PointF2 dst) {
        dst.coordX = coordX;
        dst.coordY = coordY;
    }

    public boolean equals(Object value) {
        if (ObjectComparer.referenceEquals(null, value)) return false;
        // Checked before the coordinates, so a point holding NaN still equals itself.
        if (ObjectComparer.referenceEquals(this, value)) return true;
        if (!(value instanceof PointF2)) return false;
        return equalsPoint((PointF2) value);
    }

    @Override
    public String toString() {
        return StringUtil.format("X:{0}, Y:{1}", coordX, coordY);
    }
}
