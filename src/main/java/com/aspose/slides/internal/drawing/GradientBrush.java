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

    public GradientBrush(PointF2 startPoint, PointF2 endPoint, Color startColor, Color endColor) {
        this(new PointF(startPoint.getX(), startPoint.getY()), new PointF(endPoint.getX(), endPoint.getY()),
                startColor.toColorValue(), endColor.toColorValue());
    }

    public GradientBrush(RectangleF transform, Color startColor, Color endColor) {
        this(transform, startColor.toColorValue(), endColor.toColorValue());
    }

    /**
     * A linear gradient over rect from start to end colour. Modes: 0 horizontal, 1 vertical,
     * 2 forward diagonal (45 degrees), 3 backward diagonal (135 degrees).
     */
    public static GradientBrush create(RectangleF rect, com.aspose.slides.internal.graphics.ArgbColor start,
            com.aspose.slides.internal.graphics.ArgbColor end, int mode) {
        double angle;
        switch (mode) {
            case 0: angle = 0; break;
            case 1: angle = 90; break;
            case 2: angle = 45; break;
            case 3: angle = 135; break;
            default: throw new com.aspose.slides.exceptions.ArgumentException("mode");
        }
        GradientBrush brush = new GradientBrush(rect, angle, false);
        brush.setStartColor(ColorValue.fromArgb(start.toArgb()));
        brush.setEndColor(ColorValue.fromArgb(end.toArgb()));
        return brush;
    }

    /** The wrap mode of the gradient (0 tile ... 4 clamp); same as setState. */
    public final void setDirection(int value) {
        setState(value);
    }

    /** The colour stops along the gradient; same as setSegments. */
    public final void setPathSegments(PathSegment[] value) {
        setSegments(value);
    }

    /** Takes over the colour stops, blend positions and factors of blend (the arrays themselves). */
    public final void setInterpolationColors(ColorBlend blend) {
        setSegments(blend.getSegments());
        setPositions(blend.getPositions());
        setFactors(blend.getFactors());
    }

    /**
     * Takes the interpolation colours of blend as the explicit stops of the gradient (colour i at
     * position i); they replace the start and end colours.
     */
    public final void setInterpolationColors(com.aspose.slides.internal.drawing2d.ColorBlend blend) {
        if (blend == null) {
            throw new ArgumentNullException("blend");
        }
        com.aspose.slides.internal.graphics.ArgbColor[] colors = blend.getColors();
        float[] positions = blend.getPositions();
        int n = Math.min(colors.length, positions.length);
        GradientStop[] result = new GradientStop[n];
        for (int i = 0; i < n; i++) {
            result[i] = new GradientStop(ColorValue.fromArgb(colors[i].toArgb()), positions[i]);
        }
        setStops(result);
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
