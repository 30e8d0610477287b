package com.aspose.slides;

/**
 * One major or minor tick mark of an axis, a child of the axis' AxisTickMarksRenderer. It is a
 * line across the axis: horizontal, as wide as the tick length, on bar-type (vertical) axes, and
 * vertical, as high as the tick length, on the others. Its place is set by the renderer relative
 * to the renderer's own place, and it is drawn through the axis line style.
 */
class TickMark extends ChartElement {
    private final AxisElementBase axis;
    private final boolean major;
    private LayoutPoint origin;

    /**
     * The size is known at once, since the renderer reads it to place the tick: a major tick is
     * the tick mark length of the label font and a minor one the label gap.
     */
    TickMark(AxisElementBase axis, boolean major) {
        this.axis = axis;
        this.major = major;
        float fontSize = axis.getAxis().getLabelTextBounds().getSize();
        float length = major ? AxisScaleHelper.getTickMarkLength(fontSize) : AxisScaleHelper.getTickLabelGap(fontSize);
        setWidth(axis.isBarChartType() ? length : 0);
        setHeight(axis.isBarChartType() ? 0 : length);
    }

    final boolean isMajor() {
        return major;
    }

    /**
     * The bounds of the strip the tick belongs to; a tick whose place along the axis lies outside
     * them is not drawn.
     */
    final void setOrigin(LayoutPoint bounds) {
        origin = bounds;
    }

    @Override
    protected void measure(LayoutPoint available) {
    }

    @Override
    protected void draw() {
        float along = axis.isBarChartType() ? getY() : getX();
        if (origin != null) {
            float extent = axis.isBarChartType() ? origin.getY() : origin.getX();
            if (along < -0.5f || along > extent + 0.5f) {
                return;
            }
        }
        float left = getX();
        float top = getY();
        if (getParent() != null) {
            left += getParent().getAbsoluteX();
            top += getParent().getAbsoluteY();
        }
        axis.getAxis().drawAxisLine(left, top, left + getWidth(), top + getHeight());
    }
}
