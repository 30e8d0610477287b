package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.paint.PathGradientFill;

/**
 * A path gradient brush: the centre colour runs out to the surrounding colours at the path's
 * edge, with stops, fall-off, focus scales and a transform.
 */
public class FillPath extends PathGradientFill {
    private PointF2 focusScales = new PointF2();

    public FillPath(LineGeometry path) {
        super(path);
    }

    /** A path gradient over the closed polygon through points. */
    public FillPath(PointF2[] points) {
        super(polygon(points));
    }

    private static LineGeometry polygon(PointF2[] points) {
        LineGeometry path = new LineGeometry();
        path.addPolygon(points);
        return path;
    }

    /** The colours at the edge of the path. */
    public void setStyle(ArgbColor[] colors) {
        setSurroundColors(colors);
    }

    /** The colour at the centre point. */
    public void setBrushColor(ArgbColor color) {
        setCenterColor(color.toArgb());
    }

    /** The scales (0..1) of the inner area that shows the centre colour alone. */
    public PointF2 getFocusScales() {
        return focusScales.copy();
    }

    public void setFocusScales(PointF2 value) {
        focusScales = value.copy();
    }

    public void setStops(GradientStopList stops) {
        setInterpolationColors(stops);
    }

    /** A triangular fall-off peaking at focus with the given scale (see {@link Blend#triangular}). */
    public void setBlendShape(float focus, float scale) {
        setBlend(Blend.triangular(focus, scale));
    }

    @Override
    public void translate(float dx, float dy, int order) {
        super.translate(dx, dy, order);
    }

    @Override
    public void rotate(float angle, int order) {
        super.rotate(angle, order);
    }

    /** Combines matrix with the brush transform, prepended. */
    public void transform(Matrix matrix) {
        applyMatrix(matrix, 0);
    }

    /** Combines matrix with the brush transform: order 0 prepends it, any other order appends it. */
    public void transform(Matrix matrix, int order) {
        applyMatrix(matrix, order);
    }
}
