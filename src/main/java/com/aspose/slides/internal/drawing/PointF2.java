/*
 * A mutable float point with public coordinates and value equality, plus many aliases that either
 * return a fresh copy or write this point into a target. The static block builds ZERO and
 * registers a factory with the runtime type checker, so that checker can create a default PointF2
 * when it needs one. EMPTY, Empty and ORIGIN are the same object as ZERO. Static helpers add,
 * subtract and compare points and convert to and from Android's PointF; instance helpers round and
 * normalise.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.PointF;

import com.aspose.slides.internal.common.CloneableObject;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class PointF2 extends CloneableObject {
    public static final PointF2 ZERO;

    static {
        // ZERO's fields are public and mutable, and EMPTY, Empty and ORIGIN refer to the same
        // object, so a write through any of them changes all four.
        ZERO = new PointF2(0, 0);
        // New arrays of points hold zero points, as value types do.
        com.aspose.slides.internal.runtime.TypeChecker.registerFactory(PointF2.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
            @Override
            public Object create() {
                return new PointF2();
            }
        });
    }

    public float coordX;
    public float coordY;

    public PointF2() {
    }

    public PointF2(float x, float y) {
        coordX = x;
        coordY = y;
    }

    public static PointF2 add(PointF2 one, PointF2 another) {
        return new PointF2(one.coordX + another.coordX, one.coordY + another.coordY);
    }

    private boolean equalsPoint(PointF2 obj) {
        // Exact float comparison: 0f equals -0f, and two distinct points holding NaN are never
        // equal, because NaN == NaN is false.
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

    /** A copy of the point; same as copy. */
    public PointF2 getValue() {
        return copy();
    }

    public void copyTo(PointF2 dst) {
        dst.coordX = coordX;
        dst.coordY = coordY;
    }

    public boolean equals(Object value) {
        if (ObjectComparer.referenceEquals(null, value)) return false;
        if (ObjectComparer.referenceEquals(this, value)) return true;
        if (!(value instanceof PointF2)) return false;
        return equalsPoint((PointF2) value);
    }

    /** Same as {@link #ZERO}; shared, copy before changing. */
    public static final PointF2 EMPTY = ZERO;
    /**
     * Static initializers run in textual order, so the earlier static block has already set ZERO
     * when these run; declared above that block, they would stay null.
     */
    public static final PointF2 Empty = ZERO;
    public static final PointF2 ORIGIN = ZERO;

    public float getX() {
        return coordX;
    }

    public void setX(float value) {
        coordX = value;
    }

    public float getY() {
        return coordY;
    }

    public void setY(float value) {
        coordY = value;
    }

    public boolean isEmpty() {
        // -0f == 0f holds, so (-0, 0) also counts as empty.
        return coordX == 0f && coordY == 0f;
    }

    /** Returns a copy of this value. */
    public PointF2 getPoint() {
        return copy();
    }

    public PointF2 getLocation() {
        return copy();
    }

    public PointF2 toPoint() {
        return copy();
    }

    public PointF2 toPointF() {
        return copy();
    }

    public PointF2 toPointF2() {
        return copy();
    }

    public PointF2 cloneValue() {
        return copy();
    }

    public PointF2 deepClone() {
        return copy();
    }

    /** A copy with both coordinates rounded to the nearest whole number (halves away from zero). */
    public PointF2 rounded() {
        return new PointF2(roundHalfAway(coordX), roundHalfAway(coordY));
    }

    private static float roundHalfAway(float v) {
        // Rounds halves away from zero: 2.5 gives floor(3.0) = 3, -2.5 gives -floor(3.0) = -3, and
        // 2.4 gives 2. Math.round would give -2 for -2.5.
        return (float) (v < 0 ? -Math.floor(-v + 0.5) : Math.floor(v + 0.5));
    }

    /** The unit vector in this point's direction; the zero vector stays zero. */
    public PointF2 getNormalized() {
        // Squares in double so large float coordinates do not overflow; (3, 4) has length 5 and
        // normalises to (0.6, 0.8).
        double len = Math.sqrt((double) coordX * coordX + (double) coordY * coordY);
        // Returning early avoids dividing by zero, which would give NaN coordinates.
        if (len == 0) {
            return new PointF2();
        }
        return new PointF2((float) (coordX / len), (float) (coordY / len));
    }

    // The value-copy family: each copies this point into the given target, like copyTo.
    public void linkTo(PointF2 target) {
        copyTo(target);
    }

    public void assign(PointF2 target) {
        copyTo(target);
    }

    public void set(PointF2 target) {
        copyTo(target);
    }

    public void setLocation(PointF2 target) {
        copyTo(target);
    }

    public void setTarget(PointF2 target) {
        copyTo(target);
    }

    public void setStart(PointF2 target) {
        copyTo(target);
    }

    public void bind(PointF2 target) {
        copyTo(target);
    }

    /**
     * Like the rest of the family, this writes this point into target; it does not read from
     * target.
     */
    public void copyFrom(PointF2 target) {
        copyTo(target);
    }

    public void copyInto(PointF2 target) {
        copyTo(target);
    }

    public static PointF2 subtract(PointF2 one, PointF2 another) {
        return new PointF2(one.coordX - another.coordX, one.coordY - another.coordY);
    }

    public static boolean areEqual(PointF2 one, PointF2 another) {
        // Unlike equals, this dereferences both arguments, so a null argument throws
        // NullPointerException.
        return one.coordX == another.coordX && one.coordY == another.coordY;
    }

    public static boolean isSamePoint(PointF2 one, PointF2 another) {
        return areEqual(one, another);
    }

    public static boolean samePoint(PointF2 one, PointF2 another) {
        return areEqual(one, another);
    }

    public static boolean notEquals(PointF2 one, PointF2 another) {
        return !areEqual(one, another);
    }

    public static PointF2 fromPointF(android.graphics.PointF point) {
        return new PointF2(point.x, point.y);
    }

    public static android.graphics.PointF toPointF(PointF2 point) {
        // Builds a new Android PointF from the two coordinates; nothing links it back to this
        // point.
        return new android.graphics.PointF(point.coordX, point.coordY);
    }

    public static boolean equal(PointF2 one, PointF2 another) {
        return areEqual(one, another);
    }

    public static boolean isEqual(PointF2 one, PointF2 another) {
        return areEqual(one, another);
    }

    /** A copy of this value. */
    public PointF2 cloneObject() {
        return copy();
    }

    public PointF2 clonePoint() {
        return copy();
    }

    /** Writes this point into target, like copyTo. */
    public void setPoint(PointF2 target) {
        copyTo(target);
    }

    @Override
    public int hashCode() {
        // +0f turns -0f into 0f, so equal points hash alike.
        return Float.floatToIntBits(coordX + 0f) ^ (Float.floatToIntBits(coordY + 0f) * 31);
    }

    @Override
    public String toString() {
        return StringUtil.format("X:{0}, Y:{1}", coordX, coordY);
    }

    /** Returns a copy of this value. */
    public PointF2 getData() {
        return copy();
    }

    /** The horizontal resolution when the point holds (dpiX, dpiY): its x coordinate. */
    public float getResolution() {
        return coordX;
    }
}
