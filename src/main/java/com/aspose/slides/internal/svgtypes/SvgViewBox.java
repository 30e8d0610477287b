package com.aspose.slides.internal.svgtypes;

/**
 * The viewBox of an SVG element: the user-space rectangle that is mapped onto the viewport,
 * written as "x y width height".
 */
public class SvgViewBox {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public SvgViewBox(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return SvgLength.formatNumber(x) + " " + SvgLength.formatNumber(y) + " " + SvgLength.formatNumber(width)
            + " " + SvgLength.formatNumber(height);
    }
}
