/*
 * Holds the settings of a path gradient brush: the path it fills, a centre point and colour, the
 * boundary colours, and either a blend or interpolation colours. The constructor requires a
 * non-null path and places the centre at the middle of the path's bounds. setSurroundColors limits
 * the number of colours by the path's point count. The blend and interpolation setters each clear
 * the other, so at most one of the two is set.
 */
package com.aspose.slides.internal.paint;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.Fill;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.Blend;
import com.aspose.slides.internal.drawing2d.ColorGradient;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * A device brush that blends from a centre colour at the centre point out to the surround colours
 * on the boundary of a path. The centre starts at the middle of the path's bounds, white.
 */
public class PathGradientFill extends Fill {
    private final LineGeometry path;
    private PointF2 centerPoint;
    private int centerColor = 0xFFFFFFFF;
    private ArgbColor[] surroundColors = {ArgbColor.WHITE};
    private Blend blend;
    private ColorGradient interpolationColors;
    private RenderContext context;

    public PathGradientFill(LineGeometry path) {
        if (path == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("path");
        }
        this.path = path;
        // For example, bounds at (10, 20) sized 100 by 40 give a centre of (60, 40).
        RectangleF b = path.getBounds();
        centerPoint = new PointF2(b.getX() + b.getWidth() / 2f, b.getY() + b.getHeight() / 2f);
    }

    public LineGeometry getPath() {
        return path;
    }

    public PointF2 getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(PointF2 value) {
        centerPoint = value.copy();
    }

    public int getCenterColor() {
        return centerColor;
    }

    public void setCenterColor(int value) {
        centerColor = value;
    }

    public ArgbColor[] getSurroundColors() {
        return surroundColors;
    }

    /** At most one colour per path point. */
    public void setSurroundColors(ArgbColor[] value) {
        // A path of 4 points accepts 1 to 4 colours. A path with no points still accepts one
        // colour because of Math.max(1, ...). A null or empty array always fails.
        if (value == null || value.length == 0 || value.length > Math.max(1, path.getPointCount())) {
            throw new com.aspose.slides.exceptions.ArgumentException("Parameter is not valid.");
        }
        surroundColors = value;
    }

    public Blend getBlend() {
        return blend;
    }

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

    @Override
    public void dispose() {
        // The context is cleared before the base class disposes, so the brush no longer refers to
        // it afterwards.
        context = null;
        super.dispose();
    }
}
