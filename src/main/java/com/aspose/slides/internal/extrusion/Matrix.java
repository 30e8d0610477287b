package com.aspose.slides.internal.extrusion;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * A 4x4 float matrix for 3D scenes, used with row vectors: a point (x, y, z) maps to
 * (x, y, z, 1) times the matrix, so the translation sits in the fourth row (M41..M43). Elements
 * are named Mrc, row r and column c. A new matrix is all zeros; see {@link #getIdentity()}.
 * The static operations return new matrices and leave their arguments unchanged.
 */
public class Matrix {
    /** Row-major: index (r - 1) * 4 + (c - 1). */
    private final float[] m = new float[16];

    public Matrix() {
    }

    public Matrix(float m11, float m12, float m13, float m14,
                  float m21, float m22, float m23, float m24,
                  float m31, float m32, float m33, float m34,
                  float m41, float m42, float m43, float m44) {
        m[0] = m11; m[1] = m12; m[2] = m13; m[3] = m14;
        m[4] = m21; m[5] = m22; m[6] = m23; m[7] = m24;
        m[8] = m31; m[9] = m32; m[10] = m33; m[11] = m34;
        m[12] = m41; m[13] = m42; m[14] = m43; m[15] = m44;
    }

    public static Matrix getIdentity() {
        return new Matrix(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);
    }

    public final float getM31() {
        return m[8];
    }

    public final float getM32() {
        return m[9];
    }

    public final boolean isIdentity() {
        for (int i = 0; i < 16; i++) {
            if (m[i] != (i % 5 == 0 ? 1f : 0f)) {
                return false;
            }
        }
        return true;
    }

    public Matrix copy() {
        Matrix copy = new Matrix();
        copyTo(copy);
        return copy;
    }

    public void copyTo(Matrix target) {
        System.arraycopy(m, 0, target.m, 0, 16);
    }

    /** The product a * b: with row vectors, a is applied first, then b. */
    public static Matrix multiply(Matrix a, Matrix b) {
        Matrix r = new Matrix();
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += a.m[row * 4 + k] * b.m[k * 4 + col];
                }
                r.m[row * 4 + col] = sum;
            }
        }
        return r;
    }

    /** Maps a point: rotation, scale and translation, then division by w when w is not 1. */
    public final Vector3 apply(Vector3 p) {
        float x = p.getX() * m[0] + p.getY() * m[4] + p.getZ() * m[8] + m[12];
        float y = p.getX() * m[1] + p.getY() * m[5] + p.getZ() * m[9] + m[13];
        float z = p.getX() * m[2] + p.getY() * m[6] + p.getZ() * m[10] + m[14];
        float w = p.getX() * m[3] + p.getY() * m[7] + p.getZ() * m[11] + m[15];
        if (w != 0 && w != 1) {
            return new Vector3(x / w, y / w, z / w);
        }
        return new Vector3(x, y, z);
    }

    /** Maps a direction (such as a normal or a light direction): the translation is left out. */
    public final Vector3 transform(Vector3 d) {
        return new Vector3(
                d.getX() * m[0] + d.getY() * m[4] + d.getZ() * m[8],
                d.getX() * m[1] + d.getY() * m[5] + d.getZ() * m[9],
                d.getX() * m[2] + d.getY() * m[6] + d.getZ() * m[10]);
    }

    /**
     * The inverse (by cofactors). A singular matrix has none; it gives the all-zero matrix.
     */
    public final Matrix invert() {
        float[] a = m;
        float[] inv = new float[16];
        inv[0] = a[5] * a[10] * a[15] - a[5] * a[11] * a[14] - a[9] * a[6] * a[15] + a[9] * a[7] * a[14] + a[13] * a[6] * a[11] - a[13] * a[7] * a[10];
        inv[4] = -a[4] * a[10] * a[15] + a[4] * a[11] * a[14] + a[8] * a[6] * a[15] - a[8] * a[7] * a[14] - a[12] * a[6] * a[11] + a[12] * a[7] * a[10];
        inv[8] = a[4] * a[9] * a[15] - a[4] * a[11] * a[13] - a[8] * a[5] * a[15] + a[8] * a[7] * a[13] + a[12] * a[5] * a[11] - a[12] * a[7] * a[9];
        inv[12] = -a[4] * a[9] * a[14] + a[4] * a[10] * a[13] + a[8] * a[5] * a[14] - a[8] * a[6] * a[13] - a[12] * a[5] * a[10] + a[12] * a[6] * a[9];
        inv[1] = -a[1] * a[10] * a[15] + a[1] * a[11] * a[14] + a[9] * a[2] * a[15] - a[9] * a[3] * a[14] - a[13] * a[2] * a[11] + a[13] * a[3] * a[10];
        inv[5] = a[0] * a[10] * a[15] - a[0] * a[11] * a[14] - a[8] * a[2] * a[15] + a[8] * a[3] * a[14] + a[12] * a[2] * a[11] - a[12] * a[3] * a[10];
        inv[9] = -a[0] * a[9] * a[15] + a[0] * a[11] * a[13] + a[8] * a[1] * a[15] - a[8] * a[3] * a[13] - a[12] * a[1] * a[11] + a[12] * a[3] * a[9];
        inv[13] = a[0] * a[9] * a[14] - a[0] * a[10] * a[13] - a[8] * a[1] * a[14] + a[8] * a[2] * a[13] + a[12] * a[1] * a[10] - a[12] * a[2] * a[9];
        inv[2] = a[1] * a[6] * a[15] - a[1] * a[7] * a[14] - a[5] * a[2] * a[15] + a[5] * a[3] * a[14] + a[13] * a[2] * a[7] - a[13] * a[3] * a[6];
        inv[6] = -a[0] * a[6] * a[15] + a[0] * a[7] * a[14] + a[4] * a[2] * a[15] - a[4] * a[3] * a[14] - a[12] * a[2] * a[7] + a[12] * a[3] * a[6];
        inv[10] = a[0] * a[5] * a[15] - a[0] * a[7] * a[13] - a[4] * a[1] * a[15] + a[4] * a[3] * a[13] + a[12] * a[1] * a[7] - a[12] * a[3] * a[5];
        inv[14] = -a[0] * a[5] * a[14] + a[0] * a[6] * a[13] + a[4] * a[1] * a[14] - a[4] * a[2] * a[13] - a[12] * a[1] * a[6] + a[12] * a[2] * a[5];
        inv[3] = -a[1] * a[6] * a[11] + a[1] * a[7] * a[10] + a[5] * a[2] * a[11] - a[5] * a[3] * a[10] - a[9] * a[2] * a[7] + a[9] * a[3] * a[6];
        inv[7] = a[0] * a[6] * a[11] - a[0] * a[7] * a[10] - a[4] * a[2] * a[11] + a[4] * a[3] * a[10] + a[8] * a[2] * a[7] - a[8] * a[3] * a[6];
        inv[11] = -a[0] * a[5] * a[11] + a[0] * a[7] * a[9] + a[4] * a[1] * a[11] - a[4] * a[3] * a[9] - a[8] * a[1] * a[7] + a[8] * a[3] * a[5];
        inv[15] = a[0] * a[5] * a[10] - a[0] * a[6] * a[9] - a[4] * a[1] * a[10] + a[4] * a[2] * a[9] + a[8] * a[1] * a[6] - a[8] * a[2] * a[5];
        float det = a[0] * inv[0] + a[1] * inv[4] + a[2] * inv[8] + a[3] * inv[12];
        Matrix r = new Matrix();
        if (det == 0) {
            return r;
        }
        for (int i = 0; i < 16; i++) {
            r.m[i] = inv[i] / det;
        }
        return r;
    }

    public static Matrix createRotationX(float radians) {
        float c = (float) Math.cos(radians);
        float s = (float) Math.sin(radians);
        return new Matrix(1, 0, 0, 0, 0, c, s, 0, 0, -s, c, 0, 0, 0, 0, 1);
    }

    public static Matrix createRotationY(float radians) {
        float c = (float) Math.cos(radians);
        float s = (float) Math.sin(radians);
        return new Matrix(c, 0, -s, 0, 0, 1, 0, 0, s, 0, c, 0, 0, 0, 0, 1);
    }

    public static Matrix createRotationZ(float radians) {
        float c = (float) Math.cos(radians);
        float s = (float) Math.sin(radians);
        return new Matrix(c, s, 0, 0, -s, c, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);
    }

    /**
     * A view from eye towards target with the given up direction (right-handed: the camera looks
     * down its negative z axis).
     */
    public static Matrix createLookAt(Vector3 eye, Vector3 target, Vector3 up) {
        Vector3 z = Vector3.subtract(eye, target).normalize();
        Vector3 x = Vector3.cross(up, z).normalize();
        Vector3 y = Vector3.cross(z, x);
        return new Matrix(
                x.getX(), y.getX(), z.getX(), 0,
                x.getY(), y.getY(), z.getY(), 0,
                x.getZ(), y.getZ(), z.getZ(), 0,
                -Vector3.dot(x, eye), -Vector3.dot(y, eye), -Vector3.dot(z, eye), 1);
    }

    /** An orthographic projection of a width x height view between the near and far planes. */
    public static Matrix createOrthographic(float width, float height, float nearPlane, float farPlane) {
        float depth = nearPlane - farPlane;
        return new Matrix(2 / width, 0, 0, 0, 0, 2 / height, 0, 0, 0, 0, 1 / depth, 0, 0, 0, nearPlane / depth, 1);
    }

    /**
     * A perspective projection with the vertical field of view (radians) and aspect ratio
     * (width / height) between the near and far planes.
     */
    public static Matrix createPerspectiveFieldOfView(float fieldOfView, float aspectRatio, float nearPlane, float farPlane) {
        if (fieldOfView <= 0 || fieldOfView >= Math.PI) {
            throw new ArgumentOutOfRangeException("fieldOfView");
        }
        if (nearPlane <= 0) {
            throw new ArgumentOutOfRangeException("nearPlane");
        }
        if (farPlane <= 0 || nearPlane >= farPlane) {
            throw new ArgumentOutOfRangeException("farPlane");
        }
        float yScale = (float) (1.0 / Math.tan(fieldOfView / 2.0));
        float xScale = yScale / aspectRatio;
        float depth = nearPlane - farPlane;
        return new Matrix(xScale, 0, 0, 0, 0, yScale, 0, 0, 0, 0, farPlane / depth, -1, 0, 0, nearPlane * farPlane / depth, 0);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Matrix && java.util.Arrays.equals(m, ((Matrix) obj).m);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(m);
    }

    /** Copies this matrix into target. */
    public final void set(Matrix target) {
        copyTo(target);
    }

    /** Maps a point (see {@link #apply}). */
    public final Vector3 times(Vector3 p) {
        return apply(p);
    }

    /** A matrix holding only the diagonal of this one. */
    public final Matrix diagonal() {
        Matrix r = new Matrix();
        for (int i = 0; i < 16; i += 5) {
            r.m[i] = m[i];
        }
        return r;
    }

    /** The first three diagonal elements (M11, M22, M33). */
    public final Vector3 toVector3() {
        return new Vector3(m[0], m[5], m[10]);
    }
}
