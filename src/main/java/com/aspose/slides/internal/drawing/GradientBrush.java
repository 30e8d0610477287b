package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * Gradient paint built either from two end points or from a rectangle, with an angle and clamping
 * only through the rectangle-angle constructor.
 */
public class GradientBrush extends Geometry {
    private ColorValue endColor;
    private boolean wrap;
    private ColorValue startColor;
    private RectangleF transform = RectangleF.EMPTY.copy();
    private PointF startPoint = PointF.EMPTY.copy();
    private PointF endPoint = PointF.EMPTY.copy();
    private double angle;
    private boolean clamped;
    private GradientStop[] stops;

    public GradientBrush(PointF startPoint, PointF endPoint, ColorValue startColor, ColorValue endColor) {
        super(3);
        setStartColor(startColor);
        setEndColor(endColor);
        // The points are written into this brush's own instances, so the caller can keep changing
        // its arguments without moving the gradient.
        startPoint.copyTo(this.startPoint);
        endPoint.copyTo(this.endPoint);
    }

    public GradientBrush(RectangleF rect, double angle, boolean clamped) {
        // Colors start as ColorValue.DEFAULT; the other constructors leave angle at 0 and clamped
        // false.
        this(rect.copy(), ColorValue.DEFAULT, ColorValue.DEFAULT);
        this.angle = angle;
        this.clamped = clamped;
    }

    /**
     * Start and end points stay at their initial empty copies with this constructor; only the
     * transform rectangle is set.
     */
    public GradientBrush(RectangleF transform, ColorValue startColor, ColorValue endColor) {
        super(3);
        applyTransform(transform.copy());
        setStartColor(startColor);
        setEndColor(endColor);
    }

    public final ColorValue getEndColor() {
        return endColor;
    }

    public final boolean getClamped() {
        return clamped;
    }

    public final double getAngle() {
        return angle;
    }

    public final void setAngle(double value) {
        angle = value;
    }

    public final void applyTransform(RectangleF value) {
        value.copyTo(transform);
    }

    /**
     * Null colors are rejected, so once constructed the getters never return null.
     */
    public final void setStartColor(ColorValue value) {
        if (value == null)
            throw new ArgumentNullException("value");
        this.startColor = value;
    }

    public final void setWrap(boolean value) {
        wrap = value;
    }

    /**
     * Returns the live instance; changing it changes the brush.
     */
    public final PointF getStartPoint() {
        return startPoint;
    }

    public final PointF getEndPoint() {
        return endPoint;
    }

    public final void setEndColor(ColorValue value) {
        if (value == null)
            throw new ArgumentNullException("value");
        this.endColor = value;
    }

    public final RectangleF getTransform() {
        return transform;
    }

    public final ColorValue getStartColor() {
        return startColor;
    }

    /** The explicit stops, or null when the gradient runs from the start colour to the end colour. */
    public final GradientStop[] getStops() {
        return stops;
    }

    public final void setStops(GradientStop[] value) {
        stops = value;
    }

    /** The rectangle the gradient spans (the live instance, as getTransform gives it). */
    public final RectangleF getBounds() {
        return transform;
    }

    public final RectangleF getRectangle() {
        return transform;
    }

    /** Copies value into the gradient rectangle. */
    public final void setRectangle(RectangleF value) {
        applyTransform(value);
    }
}
