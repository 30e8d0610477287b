package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The gridlines of one axis in the plot area layout: an element spanning the plot (the plot area
 * layout sizes it to the extent of the axis and its crossing axis and places it at the plot
 * origin) on which the axis's major gridlines are drawn at its tick positions and its minor
 * gridlines at its label values, each across the whole element, in the axis's gridline formats.
 * Along a vertical axis (one whose line runs down the left edge) the gridlines run across; along
 * the others they run down.
 */
class ChartMarkerItem extends ChartElement {
    private final AxisElementBase axis;

    ChartMarkerItem(AxisElementBase axis) {
        this.axis = axis;
    }

    final AxisElementBase getAxis() {
        return axis;
    }

    final void setSize(LayoutPoint size) {
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    @Override
    protected void draw() {
        AxisLayout layout = axis.getAxis();
        if (layout.getAxis().getShowMinorGridLines()) {
            List<Float> minor = axis.getLabelValues();
            for (int i = 0; i < minor.size(); i++) {
                float[] line = gridLine(minor.get_Item(i));
                layout.drawMinorGridLines(line[0], line[1], line[2], line[3]);
            }
        }
        if (layout.getAxis().getShowMajorGridLines()) {
            List<Float> major = axis.getTickPositions();
            for (int i = 0; i < major.size(); i++) {
                float[] line = gridLine(major.get_Item(i));
                layout.drawMajorGridLines(line[0], line[1], line[2], line[3]);
            }
        }
    }

    /**
     * The ends (x1, y1, x2, y2) of the gridline at the position along the axis.
     */
    private float[] gridLine(float position) {
        float left = getAbsoluteX();
        float top = getAbsoluteY();
        if (axis.isBarChartType()) {
            return new float[] {left, top + position, left + getWidth(), top + position};
        }
        return new float[] {left + position, top, left + position, top + getHeight()};
    }
}
