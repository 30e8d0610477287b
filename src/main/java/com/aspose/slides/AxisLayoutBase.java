package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;

/**
 * Base of the layouts that fit the axis labels and titles around the plot area. layout caps the
 * sizes of the axis elements for the space at hand; adjustLayoutBounds shrinks a manually placed
 * plot area so that the room the axes need on each side stays inside the chart. The chart layout
 * manager calls it, through adjustBounds, when it converts the plot area's manual layout.
 *
 * The axis elements come from the plot area layout: the horizontal and vertical axes of the
 * primary group and those of the secondary group.
 */
abstract class AxisLayoutBase {
    private final PlotAreaLayout layoutElements;
    private final ChartLayoutManager2 layoutManager;

    AxisLayoutBase(PlotAreaLayout plotAreaLayout, ChartLayoutManager2 manager) {
        this.layoutElements = plotAreaLayout;
        this.layoutManager = manager;
    }

    abstract void layout(LayoutPoint size);

    abstract void adjustLayoutBounds(PointF2[] position, SizeF[] sizeLimit);

    /**
     * The same as adjustLayoutBounds.
     */
    final void adjustBounds(PointF2[] position, SizeF[] sizeLimit) {
        adjustLayoutBounds(position, sizeLimit);
    }

    final PlotAreaLayout getLayoutElements() {
        return layoutElements;
    }

    /** The same as getLayoutElements. */
    final PlotAreaLayout getLayoutMetrics() {
        return layoutElements;
    }

    final ChartLayoutManager2 getLayoutManager() {
        return layoutManager;
    }

    /** The same as getLayoutManager. */
    final ChartLayoutManager2 getLayoutContext() {
        return layoutManager;
    }

    final Chart getChart() {
        return layoutManager.getLayoutSource().getChart();
    }

    // ---- axis elements ----

    final AxisElementBase getHorizontalAxisElement() {
        return layoutElements.getValueAxis();
    }

    final AxisElementBase getVerticalAxisElement() {
        return layoutElements.getCategoryAxis();
    }

    final AxisElementBase getSecondaryHorizontalAxisElement() {
        return layoutElements.getPrimaryLabelAxis();
    }

    final AxisElementBase getSecondaryVerticalAxisElement() {
        return layoutElements.getSecondaryCategoryAxis();
    }

    /** The same as getHorizontalAxisElement. */
    final AxisElementBase getHorizontalAxis() {
        return getHorizontalAxisElement();
    }

    /** The same as getVerticalAxisElement. */
    final AxisElementBase getVerticalAxis() {
        return getVerticalAxisElement();
    }

    /** The same as getSecondaryHorizontalAxisElement. */
    final AxisElementBase getSecondaryHorizontalAxis() {
        return getSecondaryHorizontalAxisElement();
    }

    /** The same as getSecondaryVerticalAxisElement. */
    final AxisElementBase getSecondaryVerticalAxis() {
        return getSecondaryVerticalAxisElement();
    }

    // ---- paddings ----

    /**
     * Keeps the room given for each side (left, right, bottom, top, in that order, the sides 1, 2,
     * 3 and 0 of the plot area) between the chart edge and the plot area, moving and shrinking
     * the plot area where it comes closer. Example: a chart 500 wide, a plot area at x 20 and 450
     * wide and a left room of 40 give x 40 and width 430.
     */
    final void applyPaddings(PointF2[] position, SizeF[] sizeLimit, float left, float right, float bottom, float top) {
        PointF2 location = position[0];
        SizeF size = sizeLimit[0];
        float chartWidth = getChart().getWidth();
        float chartHeight = getChart().getHeight();

        if (location.getX() < left) {
            size.setWidth(size.getWidth() - (left - location.getX()));
            location.setX(left);
        }
        if (location.getX() + size.getWidth() > chartWidth - right) {
            size.setWidth(chartWidth - right - location.getX());
        }
        if (location.getY() < top) {
            size.setHeight(size.getHeight() - (top - location.getY()));
            location.setY(top);
        }
        if (location.getY() + size.getHeight() > chartHeight - bottom) {
            size.setHeight(chartHeight - bottom - location.getY());
        }
    }

    /** The same as applyPaddings. */
    final void fitPlotArea(PointF2[] position, SizeF[] sizeLimit, float left, float right, float bottom, float top) {
        applyPaddings(position, sizeLimit, left, right, bottom, top);
    }
}
