package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * A 3x2 affine matrix [m11 m12; m21 m22; dx dy] applied to row vectors: a point (x, y) maps to
 * (x*m11 + y*m21 + dx, x*m12 + y*m22 + dy). An order argument of 0 prepends the other transform
 * (it acts first), 1 appends it (it acts last).
 */
public class Matrix implements Cloneable {
    public static final int PREPEND = 0;
    public static final int APPEND = 1;

    private double m11 = 1;
    private double m12;
    private double m21;
    private double m22 = 1;
    private double dx;
    private double dy;
    private double cropLeft;
    private double cropRight;
    private double cropTop;
    private double cropBottom;

    /** The identity. */
    public Matrix() {
    }

    public Matrix(float m11, float m12, float m21, float m22, float dx, float dy) {
        this((double) m11, m12, m21, m22, dx, dy);
    }

    public Matrix(double m11, double m12, double m21, double m22, double dx, double dy) {
        this.m11 = m11;
        this.m12 = m12;
        this.m21 = m21;
        this.m22 = m22;
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * An image crop: the identity transform carrying the fractions of an image's width (left,
     * right) and height (top, bottom) cut off each side; a negative fraction extends that side.
     */
    public Matrix(double left, double right, double top, double bottom) {
        cropLeft = left;
        cropRight = right;
        cropTop = top;
        cropBottom = bottom;
    }

    /** Maps the unit square onto rect: scales by its size, then moves to its location. */
    public Matrix(RectangleF rect) {
        this(rect.getWidth(), 0f, 0f, rect.getHeight(), rect.getX(), rect.getY());
    }

    /** A rotation by angle radians about the origin. */
    public static Matrix createRotation(double angle) {
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        return new Matrix(c, s, -s, c, 0, 0);
    }

    public static Matrix createScale(float sx, float sy) {
        return new Matrix(sx, 0f, 0f, sy, 0f, 0f);
    }

    public static Matrix createTranslation(float tx, float ty) {
        return new Matrix(1f, 0f, 0f, 1f, tx, ty);
    }

    /** m11, m12, m21, m22, dx, dy. */
    public float[] getElements() {
        return new float[] {(float) m11, (float) m12, (float) m21, (float) m22, (float) dx, (float) dy};
    }

    public float getOffsetX() {
        return (float) dx;
    }

    public float getOffsetY() {
        return (float) dy;
    }

    public boolean isIdentity() {
        return m11 == 1 && m12 == 0 && m21 == 0 && m22 == 1 && dx == 0 && dy == 0;
    }

    public boolean isInvertible() {
        double det = m11 * m22 - m12 * m21;
        return det != 0 && !Double.isNaN(det) && !Double.isInfinite(det);
    }

    /** True when every element is a finite number. */
    public boolean isValid() {
        for (double v : new double[] {m11, m12, m21, m22, dx, dy}) {
            if (Double.isNaN(v) || Double.isInfinite(v)) {
                return false;
            }
        }
        return true;
    }

    public void reset() {
        set(1, 0, 0, 1, 0, 0);
    }

    private void set(double a, double b, double c, double d, double e, double f) {
        m11 = a;
        m12 = b;
        m21 = c;
        m22 = d;
        dx = e;
        dy = f;
    }

    /** this = first * second, where first acts first. */
    private void setProduct(Matrix first, Matrix second) {
        set(first.m11 * second.m11 + first.m12 * second.m21,
                first.m11 * second.m12 + first.m12 * second.m22,
                first.m21 * second.m11 + first.m22 * second.m21,
                first.m21 * second.m12 + first.m22 * second.m22,
                first.dx * second.m11 + first.dy * second.m21 + second.dx,
                first.dx * second.m12 + first.dy * second.m22 + second.dy);
    }

    /** Combines other with this matrix: order 0 makes other act first, 1 makes it act last. */
    public void multiply(Matrix other, int order) {
        Matrix self = copy();
        if (order == APPEND) {
            setProduct(self, other);
        } else {
            setProduct(other, self);
        }
    }

    public void multiply(Matrix other) {
        multiply(other, PREPEND);
    }

    public void append(Matrix other, int order) {
        multiply(other, order);
    }

    public void translate(float tx, float ty, int order) {
        multiply(createTranslation(tx, ty), order);
    }

    public void translate(float tx, float ty) {
        translate(tx, ty, PREPEND);
    }

    /** Same as {@link #translate(float, float, int)}. */
    public void translatePrepend(float tx, float ty, int order) {
        translate(tx, ty, order);
    }

    /** Same as {@link #multiply(Matrix, int)}. */
    public void multiplyPrepend(Matrix other, int order) {
        multiply(other, order);
    }

    public void scale(float sx, float sy, int order) {
        multiply(createScale(sx, sy), order);
    }

    public void scale(float sx, float sy) {
        scale(sx, sy, PREPEND);
    }

    /** Rotates by angle degrees (clockwise on a y-down surface). */
    public void rotate(float angle, int order) {
        multiply(createRotation(Math.toRadians(angle)), order);
    }

    public void rotate(float angle) {
        rotate(angle, PREPEND);
    }

    /** Rotates by angle degrees about center. */
    public void rotateAt(float angle, PointF2 center, int order) {
        Matrix r = createTranslation(-center.coordX, -center.coordY);
        r.multiply(createRotation(Math.toRadians(angle)), APPEND);
        r.multiply(createTranslation(center.coordX, center.coordY), APPEND);
        multiply(r, order);
    }

    public void rotateAt(float angle, PointF2 center) {
        rotateAt(angle, center, PREPEND);
    }

    public void rotate(float angle, PointF2 center) {
        rotateAt(angle, center, PREPEND);
    }

    /** Shears: x gains shearX * y and y gains shearY * x. */
    public void shear(double shearX, double shearY, int order) {
        multiply(new Matrix(1, shearY, shearX, 1, 0, 0), order);
    }

    public void shear(double shearX, double shearY) {
        shear(shearX, shearY, PREPEND);
    }

    /** Replaces this matrix by its inverse; a singular matrix throws IllegalStateException. */
    public void invert() {
        double det = m11 * m22 - m12 * m21;
        if (det == 0 || Double.isNaN(det)) {
            throw new IllegalStateException("The matrix is not invertible.");
        }
        double a = m22 / det;
        double b = -m12 / det;
        double c = -m21 / det;
        double d = m11 / det;
        set(a, b, c, d, -(dx * a + dy * c), -(dx * b + dy * d));
    }

    public PointF2 transformPoint(PointF2 p) {
        return new PointF2((float) (p.coordX * m11 + p.coordY * m21 + dx), (float) (p.coordX * m12 + p.coordY * m22 + dy));
    }

    /** Maps each point in place. */
    public void transformPoints(PointF2[] points) {
        for (PointF2 p : points) {
            float x = p.coordX;
            float y = p.coordY;
            p.coordX = (float) (x * m11 + y * m21 + dx);
            p.coordY = (float) (x * m12 + y * m22 + dy);
        }
    }

    /** Maps each vector in place, without the offset. */
    public void transformVectors(PointF2[] points) {
        for (PointF2 p : points) {
            float x = p.coordX;
            float y = p.coordY;
            p.coordX = (float) (x * m11 + y * m21);
            p.coordY = (float) (x * m12 + y * m22);
        }
    }

    public Matrix copy() {
        Matrix result = new Matrix(m11, m12, m21, m22, dx, dy);
        result.setCrop(this);
        return result;
    }

    private void setCrop(Matrix source) {
        cropLeft = source.cropLeft;
        cropRight = source.cropRight;
        cropTop = source.cropTop;
        cropBottom = source.cropBottom;
    }

    public Matrix cloneMatrix() {
        return copy();
    }

    @Override
    public Matrix clone() {
        return copy();
    }

    /** Writes this matrix into target. */
    public void applyTo(Matrix target) {
        target.set(m11, m12, m21, m22, dx, dy);
        target.setCrop(this);
    }

    public void copyTo(Matrix target) {
        applyTo(target);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Matrix)) {
            return false;
        }
        Matrix o = (Matrix) obj;
        return m11 == o.m11 && m12 == o.m12 && m21 == o.m21 && m22 == o.m22 && dx == o.dx && dy == o.dy
                && cropLeft == o.cropLeft && cropRight == o.cropRight && cropTop == o.cropTop && cropBottom == o.cropBottom;
    }

    @Override
    public int hashCode() {
        int h = java.util.Arrays.hashCode(new double[] {m11 + 0d, m12 + 0d, m21 + 0d, m22 + 0d, dx + 0d, dy + 0d});
        return hasEffects()
                ? 31 * h + java.util.Arrays.hashCode(new double[] {cropLeft + 0d, cropRight + 0d, cropTop + 0d, cropBottom + 0d})
                : h;
    }

    @Override
    public String toString() {
        return "[" + m11 + ", " + m12 + ", " + m21 + ", " + m22 + ", " + dx + ", " + dy + "]";
    }

    /** Same as multiply(matrix, order). */
    public void concat(Matrix matrix, int order)
    {
        multiply(matrix, order);
    }

    /** The horizontal offset, dx. */
    public float getX()
    {
        return (float) dx;
    }

    /** The vertical offset, dy. */
    public float getY()
    {
        return (float) dy;
    }

    /** The bounds of rect after this transform (the box around its four mapped corners). */
    public RectangleF transformRect(RectangleF rect) {
        PointF2[] c = {new PointF2(rect.getLeft(), rect.getTop()), new PointF2(rect.getRight(), rect.getTop()),
            new PointF2(rect.getLeft(), rect.getBottom()), new PointF2(rect.getRight(), rect.getBottom())};
        transformPoints(c);
        float l = c[0].coordX, t = c[0].coordY, r = l, b = t;
        for (int i = 1; i < 4; i++) {
            l = Math.min(l, c[i].coordX);
            t = Math.min(t, c[i].coordY);
            r = Math.max(r, c[i].coordX);
            b = Math.max(b, c[i].coordY);
        }
        return RectangleF.fromLTRB(l, t, r, b);
    }

    /** Same as {@link #transformRect(RectangleF)}. */
    public RectangleF mapRectangle(RectangleF rect) {
        return transformRect(rect);
    }

    /** True for the identity, which leaves everything where it is. */
    public boolean isEmpty() {
        return isIdentity();
    }

    /** Releases the matrix; it reads as the identity afterwards. */
    public void dispose() {
        reset();
    }

    /** A cache key for image data drawn with a transform and a fill (either may be null). */
    public static int computeKey(byte[] data, Matrix transform, Object fill) {
        int h = computeHash(data, transform);
        return 31 * h + (fill == null ? 0 : fill.hashCode());
    }

    /** A cache key for image data drawn with a transform (null for none). */
    public static int computeHash(byte[] data, Matrix transform) {
        int h = java.util.Arrays.hashCode(data);
        return 31 * h + (transform == null ? 0 : transform.hashCode());
    }

    /** True when the matrix crops (or extends) an image it is applied to. */
    public boolean hasEffects() {
        return cropLeft != 0 || cropRight != 0 || cropTop != 0 || cropBottom != 0;
    }

    /**
     * Decodes the image data and returns the part the crop keeps, at the image's resolution;
     * extended sides come out transparent.
     */
    public com.aspose.slides.internal.compression.RasterImage apply(byte[] data) {
        com.aspose.slides.internal.compression.RasterImage image = new com.aspose.slides.internal.compression.RasterImage(data);
        try {
            int w = image.getWidth();
            int h = image.getHeight();
            int left = (int) Math.round(cropLeft * w);
            int top = (int) Math.round(cropTop * h);
            int width = Math.max(1, w - left - (int) Math.round(cropRight * w));
            int height = Math.max(1, h - top - (int) Math.round(cropBottom * h));
            return image.crop(new com.aspose.slides.internal.graphics.RectangleConverter(left, top, width, height));
        } finally {
            image.dispose();
        }
    }
}
