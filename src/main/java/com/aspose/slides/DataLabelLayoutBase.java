package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * Base of the series layouts that place data labels with their points (the bubble and pie
 * series layouts among them).
 */
abstract class DataLabelLayoutBase extends AxisElement {
    DataLabelLayoutBase(AxisElementGroup group, ChartSeriesAdapter2 seriesAdapter) {
        super(group, seriesAdapter);
    }

    /**
     * The width of one category of the group's first (x) axis: its width shared among its
     * category labels. The points and their labels are placed at category centres by it.
     */
    protected final float getCategoryGap() {
        AxisElementBase axis = getAxisGroup().xAxis;
        return axis.getWidth() / axis.labels.size();
    }

    /**
     * The kind of series layout. A plain one is of kind 0; the subclasses of particular kinds give
     * their own.
     */
    public int getChartType() {
        return 0;
    }

    /**
     * Draws what the series layout draws of its own before its points and labels: what
     * buildLabels draws.
     */
    @Override
    protected void draw() {
        buildLabels();
    }

    /**
     * Draws the lines that join the series' points. A layout whose points stand alone joins none,
     * so the base draws nothing.
     */
    protected void buildLabels() {
    }

    /**
     * Draws one line through the centres of the given points, in chart space, in the series'
     * line format; fewer than two points draw nothing.
     */
    final void addLabelGroup(List<ChartLabelDefinition> group) {
        if (group.size() < 2) {
            return;
        }
        PointF2[] centers = new PointF2[group.size()];
        for (int i = 0; i < group.size(); i++) {
            ChartLabelDefinition point = group.get_Item(i);
            centers[i] = new PointF2(point.getAbsoluteX() + point.getWidth() / 2F, point.getAbsoluteY() + point.getHeight() / 2F);
        }
        LineGeometry geometry = new LineGeometry();
        try {
            geometry.addLines(centers);
            getSeriesAdapter().draw(geometry);
        } finally {
            geometry.dispose();
        }
    }
}
