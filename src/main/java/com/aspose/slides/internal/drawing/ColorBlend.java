package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.PointF;

/**
 * Holds a gradient and its color stops; colors and start color stay null until their setters are
 * called.
 */
public class ColorBlend extends Geometry {
    private PointF startPoint = new PointF();
    private PointF endPoint = new PointF();

    private ColorValue[] colors;
    private ColorValue startColor;
    private TextShape gradient;

    public ColorBlend(TextShape gradient, PointF startPoint) {
        super(4);
        this.gradient = gradient;
        // Copied into this blend's own point, so later changes to the argument do not move it.
        startPoint.copyTo(this.startPoint);
    }

    public final ColorValue[] getColors() {
        return colors;
    }

    public final ColorValue getStartColor() {
        return startColor;
    }

    public final void setStartPoint(PointF value) {
        value.copyTo(startPoint);
    }

    public final void setStartColor(ColorValue value) {
        startColor = value;
    }

    /**
     * The array is kept as given, not copied, so later writes into it show through getColors.
     */
    public final void setColors(ColorValue[] value) {
        colors = value;
    }

    public final void setEndPoint(PointF value) {
        value.copyTo(endPoint);
    }

    public final TextShape getGradient() {
        return gradient;
    }

    public final PointF getStartPoint() {
        return startPoint;
    }

    /** Sets the start point from the given one (its coordinates are copied in). */
    public final void copyStartPointTo(PointF2 value) {
        setStartPoint(new PointF(value.getX(), value.getY()));
    }

    /** Sets the end point from the given one (its coordinates are copied in). */
    public final void copyEndPointTo(PointF2 value) {
        setEndPoint(new PointF(value.getX(), value.getY()));
    }

    /** Same as getMatrix. */
    public final AffineMatrix getTransform() {
        return getMatrix();
    }
}
