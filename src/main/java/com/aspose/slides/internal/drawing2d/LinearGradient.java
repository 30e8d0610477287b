package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;

/** A linear gradient brush made from colour values, with its stops, fall-off and transform. */
public class LinearGradient extends LinearGradientBase {
    public LinearGradient(PointF2 startPoint, PointF2 endPoint, ArgbColor startColor, ArgbColor endColor) {
        super(startPoint, endPoint, startColor.toArgb(), endColor.toArgb());
    }

    /** A gradient across rect at angle degrees (not stretched with the rectangle). */
    public LinearGradient(RectangleF rect, ArgbColor startColor, ArgbColor endColor, float angle) {
        super(rect, startColor.toArgb(), endColor.toArgb(), angle, false);
    }

    /** The wrap mode (0 tile, 1 flip X, 2 flip Y, 3 flip XY, 4 clamp). */
    public void setMode(int value) {
        setWrapMode(value);
    }

    /** Uses the stops as the gradient's interpolation colours. */
    public void setStops(GradientStopList stops) {
        setInterpolationColors(stops);
    }

    /** A triangular fall-off peaking at focus with the given scale (see {@link Blend#triangular}). */
    public void setBlendShape(float focus, float scale) {
        setBlend(Blend.triangular(focus, scale));
    }

    /** Combines matrix with the brush transform (order 0 prepend, 1 append). */
    public void setShapeGradient(Matrix matrix, int order) {
        applyMatrix(matrix, order);
    }
}
