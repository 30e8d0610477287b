package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;

/**
 * A group of series laid out together on one pair of axes: the category (first, x) axis and the
 * value (second, y) axis. Each series has its layout element in elements, in the order they were
 * added; the subclasses make them for their chart type.
 *
 * The series layouts name the axes and the element list in several ways; the fields below hold
 * the same two axes and the same list under each of those names.
 */
abstract class AxisElementGroup extends ChartElement {
    final AxisElementBase firstAxis;
    final AxisElementBase secondAxis;
    /** The first axis. */
    final AxisElementBase xAxis;
    /** The first axis. */
    final AxisElementBase categoryAxis;
    /** The first axis. */
    final AxisElementBase axisLayout;
    /** The first axis. */
    final AxisElementBase axisHolder;
    /** The first axis. */
    final AxisElementBase horizontalAxis;
    /** The first axis. */
    final AxisElementBase labelSize;
    /** The second axis. */
    final AxisElementBase yAxis;
    /** The second axis. */
    final AxisElementBase valueAxis;
    /** The second axis. */
    final AxisElementBase dataSeries;

    final List<AxisElement> elements = new List<AxisElement>();
    /** The same list as elements. */
    final List<AxisElement> axes = elements;
    /** The same list as elements. */
    final List<AxisElement> axisElements = elements;
    /** The same list as elements. */
    final List<AxisElement> seriesGroups = elements;

    AxisElementGroup(AxisElementBase firstAxis, AxisElementBase secondAxis) {
        this.firstAxis = firstAxis;
        this.secondAxis = secondAxis;
        this.xAxis = firstAxis;
        this.categoryAxis = firstAxis;
        this.axisLayout = firstAxis;
        this.axisHolder = firstAxis;
        this.horizontalAxis = firstAxis;
        this.labelSize = firstAxis;
        this.yAxis = secondAxis;
        this.valueAxis = secondAxis;
        this.dataSeries = secondAxis;
    }

    /**
     * A group is laid out on two axes.
     */
    public int getAxisCount() {
        return 2;
    }

    /**
     * Takes a series layout into the child tree, as addElement does.
     */
    final void registerLayout(AxisElement element) {
        addElement(element);
    }

    /** The same as registerLayout. */
    final void addLayoutChild(AxisElement element) {
        addElement(element);
    }

    /**
     * The series of the group's first series layout.
     */
    final ChartSeries getSeries() {
        return elements.get_Item(0).getSeriesAdapter().getSeries();
    }

    /**
     * The layouts of the points at the given position in each series of the group (a series
     * with fewer points has none there): the points stacked at that category.
     */
    final ChartLabelDefinition[] getSiblings(int index) {
        List<ChartLabelDefinition> siblings = new List<ChartLabelDefinition>();
        for (int e = 0; e < elements.size(); e++) {
            List<ChartLabelDefinition> points = elements.get_Item(e).points;
            if (index < points.size()) {
                siblings.addItem(points.get_Item(index));
            }
        }
        return siblings.toArray(new ChartLabelDefinition[0]);
    }

    /**
     * The sum of the absolute values at the given position in each series of the group: the
     * whole of the stack at that category. Empty points count nothing.
     */
    final double getStackTotal(int index) {
        double total = 0;
        for (int e = 0; e < elements.size(); e++) {
            List<DataPoint2> points = elements.get_Item(e).getSeriesAdapter().getPoints();
            if (index < points.size() && !points.get_Item(index).isEmpty()) {
                total += Math.abs(points.get_Item(index).getValue());
            }
        }
        return total;
    }

    /**
     * The chart layout the group is drawn in: that of its first series.
     */
    final ChartLayout getChartElement() {
        return elements.get_Item(0).getSeriesAdapter().getChart();
    }

    /**
     * Finishes the group once every series layout has been added: each series layout makes the
     * layouts of its trendlines, which fit the points it holds.
     */
    final void finishLayout() {
        for (int e = 0; e < elements.size(); e++) {
            elements.get_Item(e).createTrendlines();
        }
    }

    /** The same as finishLayout. */
    final void arrangeGroups() {
        finishLayout();
    }

    /** The same as finishLayout. */
    final void layoutAll() {
        finishLayout();
    }

    /**
     * The series group of the group's first series.
     */
    final IChartSeriesGroup getSeriesGroup() {
        return elements.get_Item(0).getSeriesAdapter().getSeries().getParentSeriesGroup();
    }

    @Override
    protected void renderChildren(LayoutPoint bounds) {
        applyChildEffects();
    }

    /**
     * Draws the series layouts; by default each child is rendered in turn.
     */
    protected void applyChildEffects() {
        for (ChartElement child : getChildren()) {
            child.render();
        }
    }

    /**
     * A category's drop lines (c:dropLines), in the format of the group's first series' adapter:
     * from its highest value (high) to the category axis at axisY where it lies above the axis,
     * and from its lowest (low) where that lies below; a null end draws nothing.
     */
    final void drawDropLines(ChartSeriesAdapter2 adapter, PointF2 high, PointF2 low, float axisY) {
        if (high != null && high.getY() < axisY) {
            adapter.drawDropLines(new PointF2(high.getX(), high.getY()), new PointF2(high.getX(), axisY));
        }
        if (low != null && low.getY() > axisY) {
            adapter.drawDropLines(new PointF2(low.getX(), low.getY()), new PointF2(low.getX(), axisY));
        }
    }

    /**
     * The range of the group's points along the first axis: their x values, or their 1-based
     * positions for points without one. Empty points are left out; no points give 0 and 0.
     */
    void computeFirstExtent(double[] min, double[] max) {
        boolean found = false;
        for (int e = 0; e < elements.size(); e++) {
            List<DataPoint2> points = elements.get_Item(e).getSeriesAdapter().getPoints();
            for (int i = 0; i < points.size(); i++) {
                DataPoint2 point = points.get_Item(i);
                if (point.isEmpty()) {
                    continue;
                }
                double value = point.getXValue() != null ? point.getXValue().doubleValue() : i + 1;
                if (!found || value < min[0]) {
                    min[0] = value;
                }
                if (!found || value > max[0]) {
                    max[0] = value;
                }
                found = true;
            }
        }
        if (!found) {
            min[0] = 0;
            max[0] = 0;
        }
    }

    /**
     * The range of the group's values along the second axis: the widest of the value ranges its
     * series layouts give (AxisElement.getValueRange). No values give 0 and 0.
     */
    void computeSecondExtent(double[] min, double[] max) {
        boolean found = false;
        for (int e = 0; e < elements.size(); e++) {
            double[] elementMin = {Double.NaN};
            double[] elementMax = {Double.NaN};
            elements.get_Item(e).getValueRange(elementMin, elementMax);
            if (Double.isNaN(elementMin[0]) || Double.isNaN(elementMax[0])) {
                continue;
            }
            if (!found || elementMin[0] < min[0]) {
                min[0] = elementMin[0];
            }
            if (!found || elementMax[0] > max[0]) {
                max[0] = elementMax[0];
            }
            found = true;
        }
        if (!found) {
            min[0] = 0;
            max[0] = 0;
        }
    }
}
