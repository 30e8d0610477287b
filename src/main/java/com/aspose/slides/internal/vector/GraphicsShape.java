package com.aspose.slides.internal.vector;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.paint.PathGradientFill;

/**
 * A figure filled with a gradient that runs from a centre point (the offset) out to the figure's
 * outline, as an SVG radial gradient paints a circle. The offset starts at the middle of the
 * figure's bounds, the transform as the identity, and the path data empty.
 */
public class GraphicsShape {
    private final LineGeometry geometry;
    private PointF2 offset;
    private GradientStops fill = new GradientStops();
    private Matrix transform = new Matrix();
    private PathData path = new PathData();

    public GraphicsShape(LineGeometry geometry) {
        if (geometry == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("geometry");
        }
        this.geometry = geometry;
        RectangleF b = geometry.getBounds();
        offset = new PointF2(b.getX() + b.getWidth() / 2f, b.getY() + b.getHeight() / 2f);
    }

    public LineGeometry getGeometry() {
        return geometry;
    }

    /** The point the gradient starts from. */
    public PointF2 getOffset() {
        return offset.copy();
    }

    public void setOffset(PointF2 value) {
        offset = value.copy();
    }

    /** The stops of the gradient; stop offsets count from the outline (0) to the centre (1). */
    public GradientStops getFill() {
        return fill;
    }

    public void setFill(GradientStops value) {
        fill = value;
    }

    public Matrix getTransform() {
        return transform;
    }

    public void setTransform(Matrix value) {
        transform = value;
    }

    public PathData getPath() {
        return path;
    }

    public void setPath(PathData value) {
        path = value;
    }

    /** The figures drawn: the geometry and the path data's figures, under the transform. */
    public LineGeometry getOutline() {
        LineGeometry outline = geometry.deepClone();
        if (path != null && path.getFigures().getPointCount() > 0) {
            outline.addPath(path.getFigures(), false);
        }
        outline.transform(transform);
        return outline;
    }

    /** The brush the figures are filled with: the gradient from the transformed offset to the outline. */
    public Canvas2 createBrush() {
        PathGradientFill brush = new PathGradientFill(getOutline());
        PointF2[] centre = {offset.copy()};
        transform.transformPoints(centre);
        brush.setCenterPoint(centre[0]);
        brush.setInterpolationColors(fill.toColorGradient());
        return brush;
    }
}
