package com.aspose.slides;

/**
 * The manual place and size of a chart element (plot area, legend, title, axis), each as a
 * fraction of the chart's width or height; NaN means not given, so the element is placed
 * automatically.
 */
class ChartLayoutable {
    private final IChart chart;
    private float x = Float.NaN;
    private float y = Float.NaN;
    private float width = Float.NaN;
    private float height = Float.NaN;
    /**
     * Whether x (y) is an offset from the element's default place (c:xMode, c:yMode factor), not
     * its left (top) edge (edge); false unless read so.
     */
    private boolean xOffset;
    private boolean yOffset;

    ChartLayoutable(IChart chart) {
        this.chart = chart;
    }

    /**
     * The chart whose size the fractions refer to.
     */
    final IChart getChart() {
        return chart;
    }

    public final float getX() {
        return x;
    }

    public final void setX(float value) {
        x = value;
    }

    public final float getY() {
        return y;
    }

    public final void setY(float value) {
        y = value;
    }

    final boolean isXOffset() {
        return xOffset;
    }

    final void setXOffset(boolean value) {
        xOffset = value;
    }

    final boolean isYOffset() {
        return yOffset;
    }

    final void setYOffset(boolean value) {
        yOffset = value;
    }

    public final float getWidth() {
        return width;
    }

    public final void setWidth(float value) {
        width = value;
    }

    public final float getHeight() {
        return height;
    }

    public final void setHeight(float value) {
        height = value;
    }

    /**
     * The right edge: x plus width, NaN while either is not given.
     */
    public final float getRight() {
        return x + width;
    }

    /**
     * The lower edge: y plus height, NaN while either is not given.
     */
    public final float getBottom() {
        return y + height;
    }
}
