package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Curve;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * A linear gradient over a rectangle: from the start colour at one edge (or corner) to the end
 * colour at the opposite one, by mode 0 left to right, 1 top to bottom, 2 top-left to
 * bottom-right, 3 top-right to bottom-left. Interpolation colours, once set, replace the two
 * colours. Outside the rectangle the edge colours continue (clamped).
 */
public class LinearGradientBrush extends Canvas2 {
    private final RectangleF rect;
    private final int startArgb;
    private final int endArgb;
    private final int mode;
    private ColorBlend blend;

    public LinearGradientBrush(RectangleF rect, int startArgb, int endArgb, int mode) {
        if (rect == null) {
            throw new ArgumentNullException("rect");
        }
        if (mode < 0 || mode > 3) {
            throw new ArgumentException("Invalid gradient mode: " + mode);
        }
        this.rect = rect.copy();
        this.startArgb = startArgb;
        this.endArgb = endArgb;
        this.mode = mode;
    }

    /** A gradient over area from start to end; null colours count as transparent. */
    public static LinearGradientBrush create(Curve area, Color start, Color end, int mode) {
        if (area == null) {
            throw new ArgumentNullException("area");
        }
        return new LinearGradientBrush(area.toRectangle(), start == null ? 0 : start.toArgb(),
                end == null ? 0 : end.toArgb(), mode);
    }

    public RectangleF getRectangle() {
        return rect.copy();
    }

    public int getMode() {
        return mode;
    }

    /** The interpolation colours, or null when the gradient runs between its two colours. */
    public ColorBlend getBlend() {
        return blend;
    }

    /** Sets the interpolation colours (a copy of them, so later changes to value do not show). */
    public void setBlend(ColorBlend value) {
        if (value == null) {
            blend = null;
            return;
        }
        ColorBlend copy = new ColorBlend(0);
        copy.setColors(value.getColors().clone());
        copy.setPositions(value.getPositions().clone());
        blend = copy;
    }

    /** The position (0..1, clamped) of the point (x, y) along the gradient, in brush space. */
    public float positionAt(float x, float y) {
        float w = rect.getWidth();
        float h = rect.getHeight();
        float dx = x - rect.getX();
        float dy = y - rect.getY();
        float t;
        switch (mode) {
            case 0:
                t = w == 0 ? 0 : dx / w;
                break;
            case 1:
                t = h == 0 ? 0 : dy / h;
                break;
            case 2: {
                float len = w * w + h * h;
                t = len == 0 ? 0 : (dx * w + dy * h) / len;
                break;
            }
            default: {
                float len = w * w + h * h;
                t = len == 0 ? 0 : ((w - dx) * w + dy * h) / len;
                break;
            }
        }
        return Math.max(0f, Math.min(1f, t));
    }

    /**
     * The ARGB colour the brush paints at the page point (x, y): the point is taken back through
     * the brush transform, then coloured by its position along the gradient.
     */
    public int getArgbAt(float x, float y) {
        Matrix m = getMatrix();
        if (!m.isIdentity() && m.isInvertible()) {
            m.invert();
            PointF2 p = m.transformPoint(new PointF2(x, y));
            x = p.getX();
            y = p.getY();
        }
        float t = positionAt(x, y);
        return blend != null ? blend.argbAt(t) : ColorBlend.lerp(startArgb, endArgb, t);
    }

    @Override
    public Object deepClone() {
        LinearGradientBrush copy = (LinearGradientBrush) copy();
        copy.setBlend(blend);
        return copy;
    }
}
