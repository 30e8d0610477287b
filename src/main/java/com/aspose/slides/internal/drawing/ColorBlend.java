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

    public ColorBlend(TextShape gradient, PointF2 startPoint) {
        this(gradient, new PointF(startPoint.getX(), startPoint.getY()));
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

    public final void setStartColor(Color value) {
        startColor = value == null ? null : value.toColorValue();
    }

    /** Sets the surrounding colours; each is taken as a colour value. */
    public final void setColors(Color[] value) {
        if (value == null) {
            colors = null;
            return;
        }
        ColorValue[] result = new ColorValue[value.length];
        for (int i = 0; i < value.length; i++) {
            result[i] = value[i] == null ? null : value[i].toColorValue();
        }
        colors = result;
    }

    /** The wrap mode of the blend (0 tile ... 4 clamp); same as setState. */
    public final void setDirection(int value) {
        setState(value);
    }

    /** The centre of the blend, where the start colour lies: its start point. */
    public final void setCenterPoint(PointF2 value) {
        copyStartPointTo(value);
    }

    /** The origin the gradient runs out to: its end point. */
    public final void setGradient(PointF2 value) {
        copyEndPointTo(value);
    }

    public final PointF getEndPoint() {
        return endPoint;
    }
}
