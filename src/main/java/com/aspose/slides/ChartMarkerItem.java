package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The gridlines of one axis in the plot area layout: an element spanning the plot (the plot area
 * layout sizes it to the extent of the axis and its crossing axis and places it at the plot
 * origin) on which the axis's major gridlines are drawn at its tick positions and its minor
 * gridlines at its label values, each across the whole element, in the axis's gridline formats.
 * Along a vertical axis (one whose line runs down the left edge) the gridlines run across; along
 * the others they run down. A radar value axis's gridlines are webs around the radar's centre.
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
        if (axis.getCrossAxis() instanceof RadarPlotLayout) {
            // a hidden element draws nothing: the spokes of a circle whose labels are hidden
            // (c:delete, c:tickLblPos none) are drawn here
            if (!axis.getCrossAxis().isVisible()) {
                axis.getCrossAxis().draw();
            }
            drawRadarWeb(layout, (RadarPlotLayout) axis.getCrossAxis());
            return;
        }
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
     * The gridlines of a radar value axis: the element is centred on the radar circle and the axis
     * runs from the centre up, so each gridline is a polygon through the spokes at its value's
     * distance from the centre (the axis length less the position), not a line across.
     */
    private void drawRadarWeb(AxisLayout layout, RadarPlotLayout radar) {
        if (layout.getAxis().getShowMinorGridLines()) {
            List<Float> minor = axis.getLabelValues();
            for (int i = 0; i < minor.size(); i++) {
                float[] web = radarWeb(radar, minor.get_Item(i));
                for (int j = 0; j + 3 < web.length; j += 2) {
                    layout.drawMinorGridLines(web[j], web[j + 1], web[j + 2], web[j + 3]);
                }
            }
        }
        if (layout.getAxis().getShowMajorGridLines()) {
            List<Float> major = axis.getTickPositions();
            for (int i = 0; i < major.size(); i++) {
                float[] web = radarWeb(radar, major.get_Item(i));
                for (int j = 0; j + 3 < web.length; j += 2) {
                    layout.drawMajorGridLines(web[j], web[j + 1], web[j + 2], web[j + 3]);
                }
            }
        }
    }

    /**
     * The corners (x, y pairs, the first repeated at the end) of the radar gridline at the
     * position along the value axis, one on each spoke.
     */
    private float[] radarWeb(RadarPlotLayout radar, float position) {
        int count = radar.labels.size();
        float radius = axis.getLength() - position;
        float centerX = getAbsoluteX() + getWidth() / 2F;
        float centerY = getAbsoluteY() + getHeight() / 2F;
        // no categories, no spokes: an empty web
        float[] web = new float[count == 0 ? 0 : 2 * (count + 1)];
        for (int i = 0; i < web.length / 2; i++) {
            double radians = radar.valueToPosition(i % count + 1) * Math.PI / 180.0;
            web[2 * i] = centerX + radius * (float) Math.sin(radians);
            web[2 * i + 1] = centerY - radius * (float) Math.cos(radians);
        }
        return web;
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
