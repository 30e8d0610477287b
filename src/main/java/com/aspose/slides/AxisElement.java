package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The layout element of one series within its group: the series adapter it draws and the group
 * whose axes it is plotted on. The series layouts reach the group under several names; each of
 * the accessors below returns the same group.
 */
abstract class AxisElement extends ChartElement {
    private final AxisElementGroup group;
    private final ChartSeriesAdapter2 seriesAdapter;

    /**
     * The layouts of the series' points, in point order. The subclasses fill it; the fields after
     * it are the same list under the names the series layouts use.
     */
    final List<ChartLabelDefinition> points = new List<ChartLabelDefinition>();
    final List<ChartLabelDefinition> dataPoints = points;
    final List<ChartLabelDefinition> pointList = points;
    final List<ChartLabelDefinition> labelLayouts = points;
    final List<ChartLabelDefinition> dataLabels = points;
    final List<ChartLabelDefinition> dataSeries = points;

    /**
     * The data labels and leader lines of the series. The fields after it are the same list.
     */
    final List<ChartLabelBase> labels = new List<ChartLabelBase>();
    final List<ChartLabelBase> labelList = labels;
    final List<ChartLabelBase> dataLabelItems = labels;
    final List<ChartLabelBase> labelBases = labels;
    final List<ChartLabelBase> leaderLines = labels;

    /**
     * The shapes drawn for the series. The fields after it are the same list.
     */
    final List<ChartShape> shapes = new List<ChartShape>();
    final List<ChartShape> chartShapes = shapes;
    final List<ChartShape> leaderLineList = shapes;
    final List<ChartShape> connectorShapes = shapes;

    /**
     * The layouts of the series' trendlines, made by createTrendlines once the series' points are
     * in place. The fields after it are the same list.
     */
    final List<Trendline2> trendlines = new List<Trendline2>();
    final List<Trendline2> trendLines = trendlines;
    final List<Trendline2> trendlineList = trendlines;

    /**
     * The series' data points; the same list as the series adapter's.
     */
    final List<DataPoint2> values;
    /** The same list as values. */
    final List<DataPoint2> seriesPoints;

    AxisElement(AxisElementGroup group, ChartSeriesAdapter2 seriesAdapter) {
        this.group = group;
        this.seriesAdapter = seriesAdapter;
        this.values = seriesAdapter.getPoints();
        this.seriesPoints = this.values;
    }

    final ChartSeriesAdapter2 getSeriesAdapter() {
        return seriesAdapter;
    }

    final AxisElementGroup getElementGroup() {
        return group;
    }

    /** The same as getElementGroup. */
    final AxisElementGroup getGroup() {
        return group;
    }

    /** The same as getElementGroup. */
    final AxisElementGroup getAxisGroup() {
        return group;
    }

    /** The same as getElementGroup. */
    final AxisElementGroup getChartGroup() {
        return group;
    }

    /** The same as getElementGroup. */
    final AxisElementGroup getLayoutContext() {
        return group;
    }

    /** The same as getElementGroup. */
    final AxisElementGroup getLayout() {
        return group;
    }

    /** The same as getElementGroup. */
    final AxisElementGroup getAxes() {
        return group;
    }

    /** The same as getElementGroup. */
    final AxisElementGroup getValueAxis() {
        return group;
    }

    /** The same as getElementGroup. */
    final AxisElementGroup getChart() {
        return group;
    }

    // ---- passes ----

    /**
     * The measure pass runs layoutSeries.
     */
    @Override
    protected void measure(LayoutPoint available) {
        layoutSeries(available);
    }

    /**
     * The arrange pass runs applyLayout.
     */
    @Override
    protected void arrange(LayoutPoint bounds) {
        applyLayout(bounds);
    }

    /**
     * Sizes the series' points, labels and shapes within the plot space. By default each child is
     * measured within it, as ChartElement does.
     */
    protected void layoutSeries(LayoutPoint available) {
        super.measure(available);
    }

    /**
     * Places the series' points, labels and shapes within the plot. By default each child is
     * arranged, as ChartElement does.
     */
    protected void applyLayout(LayoutPoint bounds) {
        super.arrange(bounds);
    }

    /**
     * Gives the series layout the size of the bounds it lays its elements out in, once they are
     * laid out.
     */
    final void layoutElements(LayoutPoint bounds) {
        setSize(bounds);
    }

    /** The same as layoutElements. */
    final void applyOffsets(LayoutPoint bounds) {
        layoutElements(bounds);
    }

    /** The same as layoutElements. */
    final void finishSeries(LayoutPoint bounds) {
        layoutElements(bounds);
    }

    /**
     * Moves each data label of the series by the offset set on its data label: its x and y, as
     * fractions of the chart's width and height, from the place the layout gave it. A label
     * without one (NaN) stays where it is.
     */
    final void applyLabelOffsets() {
        ChartLayout layout = seriesAdapter.getChart();
        for (int i = 0; i < labels.size(); i++) {
            ChartLabelBase label = labels.get_Item(i);
            if (label == null || label.getDataPoint().getDataLabel() == null) {
                continue;
            }
            DataLabel dataLabel = label.getDataPoint().getDataLabel();
            if (!Float.isNaN(dataLabel.getX())) {
                label.shiftX(dataLabel.getX() * layout.getChartWidth());
            }
            if (!Float.isNaN(dataLabel.getY())) {
                label.shiftY(dataLabel.getY() * layout.getChartHeight());
            }
        }
    }

    /** The same as applyLabelOffsets. */
    final void adjustLabelOffsets() {
        applyLabelOffsets();
    }

    /** The same as applyLabelOffsets. */
    final void updateLabels() {
        applyLabelOffsets();
    }

    /** The same as applyLabelOffsets. */
    final void adjustLabels() {
        applyLabelOffsets();
    }

    /** The same as applyLabelOffsets. */
    final void arrangeElements() {
        applyLabelOffsets();
    }

    /**
     * Lays each data label out again at its place, so that its content follows the box once the
     * layout has moved it.
     */
    final void applyLabels() {
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get_Item(i) != null) {
                labels.get_Item(i).updateLayout();
            }
        }
    }

    /**
     * Measures each child within the space, as the default measure pass does.
     */
    final void resetElements(LayoutPoint available) {
        super.measure(available);
    }

    // ---- children ----

    /**
     * Makes the layout of each trendline of the series, by its type (0 exponential, 1 linear,
     * 2 logarithmic, 3 moving average, 4 polynomial, 5 power), and takes it into the child tree.
     * The trendlines fit the series' point layouts, so this runs after they are all added.
     */
    final void createTrendlines() {
        // A line is fitted through two points at least; with fewer the series gets no trendline.
        int count = 0;
        for (int i = 0; i < values.size(); i++) {
            if (!values.get_Item(i).isEmpty()) {
                count++;
            }
        }
        if (count < 2) {
            return;
        }
        List<ChartAxisHost> hosts = seriesAdapter.getTrendLines();
        for (int i = 0; i < hosts.size(); i++) {
            ChartAxisHost host = hosts.get_Item(i);
            Trendline2 trendline;
            switch (host.getTrendline().getTrendlineType()) {
                case 0:
                    trendline = new ExponentialTrendline(host, this);
                    break;
                case 2:
                    trendline = new ScaledAxisTicks(host, this);
                    break;
                case 3:
                    trendline = new SimpleMovingAverage(host, this);
                    break;
                case 4:
                    trendline = new PolynomialTrendline(host, this);
                    break;
                case 5:
                    trendline = new ChartSeriesAdapter(host, this);
                    break;
                default:
                    trendline = new LinearTrendline(host, this);
                    break;
            }
            // A moving average longer than the series has no point to draw.
            if (trendline.points.size() == 0) {
                continue;
            }
            trendlines.addItem(trendline);
            addElement(trendline);
        }
    }

    /**
     * Takes a point, label or shape of the series into the child tree, as addElement does.
     */
    final void registerItem(ChartElement element) {
        addElement(element);
    }

    /** The same as registerItem. */
    final void addLabel(ChartElement element) {
        addElement(element);
    }

    /**
     * The children of the series layout; the same as getChildren.
     */
    final ChartElement[] getChartElements() {
        return getChildren();
    }

    /** The same as getChartElements. */
    final ChartElement[] getElements() {
        return getChildren();
    }

    /**
     * Hides a data label of the series.
     */
    final void hideLabel(ChartLabelBase label) {
        label.setVisible(false);
    }

    final void setSize(LayoutPoint size) {
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    // ---- plot ----

    /**
     * The plot the series is laid out in, in chart space: the element's place and the space it
     * was last measured in (its own size before the first measure pass).
     */
    final RectangleF getPlotArea() {
        LayoutPoint size = getLayoutBounds() != null ? getLayoutBounds() : getLayoutSize();
        return new RectangleF(getAbsoluteX(), getAbsoluteY(), size.getWidth(), size.getHeight());
    }

    /** The same as getPlotArea. */
    final RectangleF getPlotBounds() {
        return getPlotArea();
    }

    /** The same as getPlotArea. */
    final RectangleF getLayoutArea() {
        return getPlotArea();
    }

    /** The same as getPlotArea. */
    final RectangleF getClipArea() {
        return getPlotArea();
    }

    /**
     * The length of the group's category axis, along which the categories are spread.
     */
    final float getPlotSize() {
        return group.categoryAxis.getLength();
    }

    /** The same as getPlotSize. */
    final float getPlotLength() {
        return getPlotSize();
    }

    /** The same as setWidth: the series layout spans the plot width it is given. */
    final void setAvailableWidth(float value) {
        setWidth(value);
    }

    /** The same as setHeight. */
    final void setAvailableHeight(float value) {
        setHeight(value);
    }

    /**
     * The range of the series' values (empty points left out) into min[0] and max[0]; both stay
     * as they are when the series has no values. The group takes its value range from these.
     */
    void getValueRange(double[] min, double[] max) {
        for (int i = 0; i < values.size(); i++) {
            DataPoint2 point = values.get_Item(i);
            if (point.isEmpty()) {
                continue;
            }
            double value = point.getValue();
            if (Double.isNaN(min[0]) || value < min[0]) {
                min[0] = value;
            }
            if (Double.isNaN(max[0]) || value > max[0]) {
                max[0] = value;
            }
        }
    }

    /**
     * The whole of the stack at the given category of the group; see AxisElementGroup.getStackTotal.
     */
    final double getStackTotal(int index) {
        return group.getStackTotal(index);
    }

    /** The same as getStackTotal. */
    final double getStackSpacing(int index) {
        return group.getStackTotal(index);
    }
}
