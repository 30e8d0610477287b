package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * A path together with the transform it is drawn under. The transform is applied when the
 * geometry is measured or drawn, so the figures keep their own coordinates.
 */
public class GeometryBuilder {
    private final LineGeometry path;
    private Matrix transform = new Matrix();

    public GeometryBuilder() {
        this(new LineGeometry());
    }

    public GeometryBuilder(LineGeometry path) {
        this.path = path;
    }

    /** The figures, in their own coordinates. */
    public LineGeometry getPath() {
        return path;
    }

    public Matrix getTransform() {
        return transform.copy();
    }

    /** Replaces the transform the figures are drawn under. */
    public void setTransform(Matrix value) {
        transform = value == null ? new Matrix() : value.copy();
    }

    /** Replaces the figures by one rectangle. */
    public void setBounds(RectangleF bounds) {
        path.reset();
        path.addRectangle(bounds);
    }

    /** Appends the figures of other, mapped by other's transform. */
    public void addGeometry(GeometryBuilder other) {
        path.addPath(other.transformedPath(), false);
    }

    /** The figures mapped by this geometry's transform. */
    public LineGeometry transformedPath() {
        LineGeometry copy = path.deepClone();
        if (!transform.isIdentity()) {
            copy.transform(transform);
        }
        return copy;
    }

    /**
     * The bounds of the figures on the target's device: mapped by this transform and then by the
     * target's world transform.
     */
    public RectangleF measure(ImageWrapper target) {
        LineGeometry mapped = transformedPath();
        Matrix world = target.getTransform();
        if (!world.isIdentity()) {
            mapped.transform(world);
        }
        return mapped.getBounds();
    }

    public GeometryBuilder copy() {
        GeometryBuilder result = new GeometryBuilder(path.deepClone());
        result.transform = transform.copy();
        return result;
    }
}
