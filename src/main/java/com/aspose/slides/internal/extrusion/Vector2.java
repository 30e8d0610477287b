/*
 * A mutable 2D float vector with value-style copying and static arithmetic that returns new
 * vectors, leaving its arguments unchanged. Its factory registration lets runtime-created arrays
 * of Vector2 start with zero vectors, which MeshData relies on for default texture coordinates.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;

public class Vector2 extends Struct {
    static {
        // New arrays of vectors hold zero vectors, as value types do.
        com.aspose.slides.internal.runtime.TypeChecker.registerFactory(Vector2.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
            @Override
            public Object create() {
                return new Vector2();
            }
        });
    }

    private float x;

    public final float getX() {
        return x;
    }

    public final void setX(float value) {
        x = value;
    }

    private float y;

    public final float getY() {
        return y;
    }

    public final void setY(float value){ y = value; }

    public Vector2() {
    }

    /**
     * Sets both components to v, so new Vector2(0) is the zero vector.
     */
    public Vector2(float v) {
        setX(v);
        setY(v);
    }

    public Vector2(float x, float y) {
        setX(x);
        setY(y);
    }

    public Vector2(PointF2 v) {
        setX(v.getX());
        setY(v.getY());
    }

    public static Vector2 scale(Vector2 a, float b) {
        return new Vector2(a.getX() * b, a.getY() * b);
    }

    public static Vector2 add(Vector2 a, Vector2 b) {
        return new Vector2(a.getX() + b.getX(), a.getY() + b.getY());
    }

    public static float dot(Vector2 a, Vector2 b) {
        // (1,2)·(3,4) = 11; a negative result means the vectors are more than 90 degrees apart,
        // which is what VoronoiCell.relax tests.
        return (a.getX() * b.getX() + a.getY() * b.getY());
    }

    public static Vector2 divide(Vector2 a, float b) {
        // Division by zero follows float rules and yields infinities or NaN rather than throwing.
        return new Vector2(a.getX() / b, a.getY() / b);
    }

    public static Vector2 subtract(Vector2 a, Vector2 b) {
        return new Vector2(a.getX() - b.getX(), a.getY() - b.getY());
    }

    // Components are not compared; any two vectors are treated as equal.
    private boolean sameAs(Vector2 other) {
        return true;
    }

    @Override
    public Object Clone() {
        return deepClone();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((Vector2) target);
    }

    @Override
    public Object clone() {
        return deepClone();
    }

    /**
     * copy, clone and Clone all produce a new instance through copyTo, so no state is shared with
     * the source.
     */
    public Vector2 deepClone() {
        Vector2 copy = new Vector2();
        copyTo(copy);
        return copy;
    }

    public void copyTo(Vector2 dest) {
        dest.setX(getX());
        dest.setY(getY());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectComparer.referenceEquals(null, obj))
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof Vector2))
            return false;
        return sameAs((Vector2) obj);
    }

    public final float length() {
        return (float) MathUtil.sqrt((getX() * getX()) + (getY() * getY()));
    }

    public final Vector2 normalize() {
        float num = (float) MathUtil.sqrt((getX() * getX()) + (getY() * getY()));
        // A zero-length vector yields the zero vector instead of dividing by zero; otherwise
        // (3,4), for example, has length 5 and becomes (0.6,0.8).
        return num > 0.0F ? new Vector2(getX() / num, getY() / num) : new Vector2(0.0F);
    }


    /** A new value with the same components. */
    public Vector2 copy() {
        Vector2 copy = new Vector2();
        CloneTo(copy);
        return copy;
    }
}
