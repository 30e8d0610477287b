package com.aspose.slides.internal.drawing;

/** A point (or offset) in floating point, handled by value: copy it with cloneValue before keeping it. */
public class DrawingPoint {
    /** The origin, (0, 0). Never changed; take a copy with cloneValue. */
    public static final DrawingPoint EMPTY = new DrawingPoint();

    public float x;
    public float y;

    public DrawingPoint() {
    }

    public DrawingPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Component-wise sum, e.g. (1,2)+(3,-5) gives (4,-3). */
    public static DrawingPoint add(DrawingPoint one, DrawingPoint another) {
        return new DrawingPoint(one.x + another.x, one.y + another.y);
    }

    public DrawingPoint cloneValue() {
        return new DrawingPoint(x, y);
    }

    public void copyTo(DrawingPoint target) {
        target.x = x;
        target.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DrawingPoint)) {
            return false;
        }
        DrawingPoint other = (DrawingPoint) obj;
        return Float.compare(x, other.x) == 0 && Float.compare(y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 31 ^ Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "{X=" + x + ", Y=" + y + "}";
    }
}
