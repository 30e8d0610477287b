package com.aspose.slides.internal.paint;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.Fill;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.Blend;
import com.aspose.slides.internal.drawing2d.ColorGradient;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * A device brush that blends two colours along a line: from the start point (start colour) to the
 * end point (end colour), or across a rectangle at an angle (degrees, clockwise from the x axis).
 */
public class LinearGradientFill extends Fill {
    private final PointF2 startPoint;
    private final PointF2 endPoint;
    private final int startColor;
    private final int endColor;
    private Blend blend;
    private ColorGradient interpolationColors;
    private RenderContext context;

    public LinearGradientFill(PointF2 startPoint, PointF2 endPoint, int startColor, int endColor) {
        this.startPoint = startPoint.copy();
        this.endPoint = endPoint.copy();
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * A gradient across rect at angle degrees. With isAngleScaled the angle is taken in the unit
     * square and stretched with the rectangle.
     */
    public LinearGradientFill(RectangleF rect, int startColor, int endColor, float angle, boolean isAngleScaled) {
        double a = Math.toRadians(angle);
        double cos = Math.cos(a);
        double sin = Math.sin(a);
        float w = rect.getWidth();
        float h = rect.getHeight();
        if (isAngleScaled) {
            cos *= w;
            sin *= h;
            double len = Math.hypot(cos, sin);
            if (len != 0) {
                cos /= len;
                sin /= len;
            }
        }
        // The gradient line passes through the centre; its ends are where the perpendicular lines
        // through the rectangle's corners cross it.
        float cx = rect.getX() + w / 2f;
        float cy = rect.getY() + h / 2f;
        double half = (Math.abs(w * cos) + Math.abs(h * sin)) / 2;
        this.startPoint = new PointF2((float) (cx - cos * half), (float) (cy - sin * half));
        this.endPoint = new PointF2((float) (cx + cos * half), (float) (cy + sin * half));
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public PointF2 getStartPoint() {
        return startPoint;
    }

    public PointF2 getEndPoint() {
        return endPoint;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public Blend getBlend() {
        return blend;
    }

    /** Setting a blend drops the interpolation colours, and the other way round. */
    public void setBlend(Blend value) {
        blend = value;
        interpolationColors = null;
    }

    public ColorGradient getInterpolationColors() {
        return interpolationColors;
    }

    public void setInterpolationColors(ColorGradient value) {
        interpolationColors = value;
        blend = null;
    }

    public RenderContext getContext() {
        return context;
    }

    public void setContext(RenderContext value) {
        context = value;
    }

    /** The ARGB colour at the point (x, y) in brush space (before the transform). */
    public int colorAt(float x, float y) {
        float dx = endPoint.getX() - startPoint.getX();
        float dy = endPoint.getY() - startPoint.getY();
        float len2 = dx * dx + dy * dy;
        float t = len2 == 0 ? 0 : ((x - startPoint.getX()) * dx + (y - startPoint.getY()) * dy) / len2;
        t = wrap(t);
        if (interpolationColors != null) {
            return interpolationColors.colorAt(t);
        }
        if (blend != null) {
            t = blend.factorAt(t);
        }
        return mix(startColor, endColor, t);
    }

    private float wrap(float t) {
        if (getWrapMode() == 4) {
            return Math.max(0f, Math.min(1f, t));
        }
        float f = (float) (t - Math.floor(t));
        boolean odd = ((long) Math.floor(t) & 1) != 0;
        return odd && getWrapMode() != 0 ? 1f - f : f;
    }

    static int mix(int a, int b, float f) {
        int r = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int ca = (a >>> shift) & 0xFF;
            int cb = (b >>> shift) & 0xFF;
            r |= (Math.round(ca + (cb - ca) * f) & 0xFF) << shift;
        }
        return r;
    }

    @Override
    public void dispose() {
        context = null;
        super.dispose();
    }
}
