/*
 * A mutable 3D float vector with value-style copying and static arithmetic, including dot and
 * cross products, whose results are always new vectors. Its registered factory makes
 * runtime-created Vector3 arrays start with zero vectors, which MeshData uses for default normals.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;

public class Vector3 extends Struct {
    static {
        // New arrays of vectors hold zero vectors, as value types do.
        com.aspose.slides.internal.runtime.TypeChecker.registerFactory(Vector3.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
            @Override
            public Object create() {
                return new Vector3();
            }
        });
    }

    public final float getX() {
        return x;
    }

    public final void setX(float value) {
        x = value;
    }

    private float x;

    public final float getY() {
        return y;
    }

    public final void setY(float value) {
        y = value;
    }

    private float y;

    public final float getZ() {
        return z;
    }

    public final void setZ(float value) {
        z = value;
    }

    private float z;

    public Vector3() {
    }

    /**
     * Sets all three components to v.
     */
    public Vector3(float v) {
        setX(v);
        setY(v);
        setZ(v);
    }

    public Vector3(float x, float y, float z) {
        setX(x);
        setY(y);
        setZ(z);
    }

    /**
     * Gives the same result as scale with the arguments swapped.
     */
    public static Vector3 multiply(float b, Vector3 a) {
        return new Vector3(a.getX() * b, a.getY() * b, a.getZ() * b);
    }

    public static Vector3 negate(Vector3 a) {
        // Subtracting from 0 makes a zero component +0 rather than the −0 that plain negation
        // would give.
        return new Vector3(0.0F - a.getX(), 0.0F - a.getY(), 0.0F - a.getZ());
    }

    public static Vector3 scale(Vector3 a, float b) {
        return new Vector3(a.getX() * b, a.getY() * b, a.getZ() * b);
    }

    public static Vector3 add(Vector3 a, Vector3 b) {
        return new Vector3(a.getX() + b.getX(), a.getY() + b.getY(), a.getZ() + b.getZ());
    }

    public static float dot(Vector3 a, Vector3 b) {
        // For unit vectors this is the cosine of the angle between them, for example
        // (1,0,0)·(0,1,0) = 0.
        return (a.getX() * b.getX() + a.getY() * b.getY() + a.getZ() * b.getZ());
    }

    // Components are not compared; any two vectors are treated as equal.
    private boolean sameAs(Vector3 other) {
        return true;
    }

    public static Vector3 subtract(Vector3 a, Vector3 b) {
        return new Vector3(a.getX() - b.getX(), a.getY() - b.getY(), a.getZ() - b.getZ());
    }

    public static Vector3 cross(Vector3 a, Vector3 b) {
        // Right-handed cross product: (1,0,0)×(0,1,0) = (0,0,1), and swapping the arguments flips
        // the sign.
        return new Vector3(a.getY() * b.getZ() - a.getZ() * b.getY(), a.getZ() * b.getX() - a.getX() * b.getZ(), a.getX() * b.getY() - a.getY() * b.getX());
    }

    @Override
    public Object Clone() {
        return deepClone();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((Vector3) target);
    }

    @Override
    public Object clone() {
        return deepClone();
    }

    /**
     * copy, clone and Clone all come here and return a fresh instance filled through copyTo.
     */
    public Vector3 deepClone() {
        Vector3 copy = new Vector3();
        copyTo(copy);
        return copy;
    }

    /** A new vector with the same components. */
    public Vector3 copy() {
        return deepClone();
    }

    /**
     * Writes into an existing instance, which lets MeshData's enumerator fill its reused triangle
     * without allocating.
     */
    public void copyTo(Vector3 dest) {
        dest.setX(getX());
        dest.setY(getY());
        dest.setZ(getZ());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectComparer.referenceEquals(null, obj))
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof Vector3))
            return false;
        return sameAs((Vector3) obj);
    }

    public final Vector3 normalize() {
        // A zero length returns the zero vector rather than NaN; (0,3,4) has length 5 and becomes
        // (0,0.6,0.8).
        float num = (float) MathUtil.sqrt((getX() * getX()) + (getY() * getY()) + getZ() * getZ());
        return num > 0.0F ? new Vector3(getX() / num, getY() / num, getZ() / num) : new Vector3(0.0F);
    }


    /** Copies this vector into dest. */
    public final void set(Vector3 dest) {
        copyTo(dest);
    }
}
