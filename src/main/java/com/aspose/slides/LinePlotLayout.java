package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * The layout of one series drawn as a line through its points, for line and scatter charts. Each
 * point is placed at its category (on a value axis, at its x value) and at its value; in stacked
 * types (those ChartTypeCharacterizer.hasDataMarkers or isStacked name, as the area layout tests
 * them) the values of the series before it in the group are added, and in 100% types (isStacked)
 * the sum is taken as a share of the whole stack at that category. The line is drawn in the
 * series' line format and is broken at empty points.
 */
class LinePlotLayout extends AxisElement {
    /**
     * The place of each point within the plot, in point order; null for an empty point.
     */
    private final List<PointF2> positions = new List<PointF2>();

    LinePlotLayout(AxisElementGroup group, ChartSeriesAdapter2 seriesAdapter) {
        super(group, seriesAdapter);
        // the data labels of the points that show one (placed by applyLayout); a blank point has none
        for (int i = 0; i < values.size(); i++) {
            DataPoint2 point = values.get_Item(i);
            if (!point.isEmpty() && !isBlank(i) && point.getDataLabel() != null && point.getDataLabel().isVisible()) {
                addChild(new ChartLabelBase(point, new DataLabelTextFormatter(point)));
            }
        }
    }

    /**
     * The series spans the plot it is given.
     */
    @Override
    protected void layoutSeries(LayoutPoint available) {
        setSize(available);
    }

    @Override
    protected void applyLayout(LayoutPoint bounds) {
        positions.clear();
        for (int i = 0; i < values.size(); i++) {
            DataPoint2 point = values.get_Item(i);
            // on a logarithmic axis a value at or below zero has no log, so no place: the point is
            // left out, as PowerPoint leaves it out (so is an x value at or below zero on a
            // logarithmic x axis)
            AxisElementBase xAxis = getElementGroup().categoryAxis;
            if (point.isEmpty() || isBlank(i) && !isDrawnAtZero()
                    || getElementGroup().valueAxis.isLogarithmicScale() && !(getStackedValue(i) > 0)
                    || xAxis instanceof ValueAxisBase && xAxis.isLogarithmicScale() && point.getXValue() != null
                    && !(point.getXValue().doubleValue() > 0)) {
                positions.addItem(null);
                continue;
            }
            positions.addItem(new PointF2(getPointX(point, i), getElementGroup().valueAxis.dataValueToPosition(getStackedValue(i))));
        }
        // each label beside its point as its position says: centre (2), left (5), above (8),
        // below (0), else (and by default) to the right (7), 4 apart
        for (ChartElement child : getChildren()) {
            if (child instanceof ChartLabelBase) {
                ChartLabelBase label = (ChartLabelBase) child;
                PointF2 position = positions.get_Item(values.indexOf(label.getDataPoint()));
                // a point left out has no label
                if (position == null) {
                    label.setVisible(false);
                    continue;
                }
                int place = label.getPosition();
                label.setSize(label.getPreferredSize());
                label.setX(position.getX() + (place == 5 ? -4F - label.getWidth() : place == 0 || place == 2 || place == 8 ? -label.getWidth() / 2F : 4F));
                label.setY(position.getY() + (place == 8 ? -4F - label.getHeight() : place == 0 ? 4F : -label.getHeight() / 2F));
            }
        }
    }

    /**
     * The value the point at the index is drawn at: its own, stacked on the series before this
     * one in stacked types, as a share of the stack in 100% types.
     */
    private double getStackedValue(int index) {
        int type = getSeriesAdapter().getSeries().getType();
        double value = values.get_Item(index).getValue();
        // a blank point is placed only where blanks count as zero
        if (Double.isNaN(value)) {
            value = 0;
        }
        if (!ChartTypeCharacterizer.hasDataMarkers(type) && !ChartTypeCharacterizer.isStacked(type)) {
            return value;
        }
        List<AxisElement> elements = getElementGroup().elements;
        int seriesIndex = elements.indexOf(this);
        for (int e = 0; e < seriesIndex; e++) {
            List<DataPoint2> previous = elements.get_Item(e).values;
            if (index < previous.size() && !previous.get_Item(index).isEmpty()
                    && !Double.isNaN(previous.get_Item(index).getValue())) {
                value += previous.get_Item(index).getValue();
            }
        }
        if (ChartTypeCharacterizer.isStacked(type)) {
            double total = getElementGroup().getStackTotal(index);
            value = total == 0 ? 0 : value / total;
        }
        return value;
    }

    /**
     * Whether the point at the index is blank: it has no value (a point the chart part leaves
     * out, an empty or error value, read as NaN).
     */
    private boolean isBlank(int index) {
        return Double.isNaN(values.get_Item(index).getValue());
    }

    /**
     * Whether blank points are drawn at zero (c:dispBlanksAs zero, 3, as EnumValueMap numbers
     * it); otherwise the line has a gap at them (gap, 2, and a chart without the setting, 0) or
     * spans them (span, 1).
     */
    private boolean isDrawnAtZero() {
        return getSeriesAdapter().getChart().getChart().getDisplayBlanksAs() == 3;
    }

    /**
     * The place of the point along the first axis. On a value axis it is the point's x value (its
     * 1-based position when it has none). On a category axis the categories share the axis
     * length: in the middle of equal slots between tick marks, or on the tick marks, the first at
     * the start (with the slot steps of the area layout); a reversed axis is mirrored.
     */
    private float getPointX(DataPoint2 point, int index) {
        AxisElementBase axis = getElementGroup().categoryAxis;
        if (axis instanceof ValueAxisBase) {
            return axis.dataValueToPosition(point.getXValue() != null ? point.getXValue().doubleValue() : index + 1);
        }
        boolean between = axis.getAxisData().isBetweenCategories();
        // on a date axis at its date (its category's, AxisTickLayout.updateAxisBounds): in the
        // middle of its base unit's slot between tick marks, else on its tick mark, as the axis
        // places its labels (ValueAxisLayout2.positionItems)
        if (axis instanceof ValueAxisLayout2 && point.getXValue() != null) {
            ValueAxisLayout2 dates = (ValueAxisLayout2) axis;
            return dates.valueToPosition(point.getXValue().doubleValue()) + (between ? dates.getUnitLength() / 2F : 0);
        }
        int count = axis.categories.size();
        float step = axis.getWidth() / (between ? count : Math.max(count - 1, 1));
        float x = step * index + (between ? step / 2F : 0);
        if (axis.getAxisData().getAxis().isPlotOrderReversed()) {
            x = axis.getWidth() - x;
        }
        return x;
    }

    /**
     * Where the point at the index was placed, in chart space; null for an empty point or one
     * past the series' end.
     */
    final PointF2 getPointPosition(int index) {
        if (index >= positions.size() || positions.get_Item(index) == null) {
            return null;
        }
        PointF2 position = positions.get_Item(index);
        return new PointF2(getAbsoluteX() + position.getX(), getAbsoluteY() + position.getY());
    }

    /**
     * The run of points as a smoothed line: each step between two points a cubic curve whose
     * control points the points before and after it give (CurveGeometry.bezierCurvePoints), the
     * ends taking themselves for the missing neighbours.
     */
    private static PointF2[] smooth(List<PointF2> run) {
        List<PointF2> curve = new List<PointF2>();
        for (int k = 0; k + 1 < run.size(); k++) {
            PointF2[] segment = CurveGeometry.bezierCurvePoints(run.get_Item(k == 0 ? k : k - 1), run.get_Item(k),
                    run.get_Item(k + 1), run.get_Item(k + 2 < run.size() ? k + 2 : k + 1));
            for (int i = k == 0 ? 0 : 1; i < segment.length; i++) {
                curve.addItem(segment[i]);
            }
        }
        return curve.toArray(new PointF2[0]);
    }

    /**
     * Draws each run of points between empty points as one line, in chart space, then the
     * points' markers.
     */
    @Override
    protected void draw() {
        List<PointF2> run = new List<PointF2>();
        for (int i = 0; i <= positions.size(); i++) {
            PointF2 position = i < positions.size() ? positions.get_Item(i) : null;
            if (position != null) {
                run.addItem(new PointF2(getAbsoluteX() + position.getX(), getAbsoluteY() + position.getY()));
                continue;
            }
            // the line spans a blank point where the chart says so (c:dispBlanksAs span, 1)
            if (i < positions.size() && !values.get_Item(i).isEmpty() && isBlank(i)
                    && getSeriesAdapter().getChart().getChart().getDisplayBlanksAs() == 1) {
                continue;
            }
            if (run.size() > 1) {
                LineGeometry geometry = new LineGeometry();
                geometry.addLines(getSeriesAdapter().getSeries().isSmooth() ? smooth(run) : run.toArray(new PointF2[0]));
                getSeriesAdapter().draw(geometry);
            }
            run.clear();
        }
        // over the line, the series' marker at each point in the types with markers (lines 22 to
        // 24, scatter 53, 54 and 56, as the chart part's reader tells them from those without), and
        // in a stock chart (58 to 61) where the series' marker has a symbol of its own
        int type = getSeriesAdapter().getSeries().getType();
        if ((type >= 22 && type <= 24) || type == 53 || type == 54 || type == 56
                || type >= 58 && type <= 61 && getSeriesAdapter().getMarker().getMarker().getSymbol() != MarkerStyleType.NotDefined) {
            MarkerAdapter marker = getSeriesAdapter().getMarker();
            int size = marker.getDrawnSize();
            for (int i = 0; i < positions.size(); i++) {
                PointF2 position = positions.get_Item(i);
                if (position != null) {
                    marker.draw(getAbsoluteX() + position.getX(), getAbsoluteY() + position.getY(),
                            size);
                }
            }
        }
    }
}
