package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * The layout of one radar series: each point lies on the spoke of its category, as far from the
 * centre as its value is along the value axis (the value axis runs from the centre up and is as
 * long as the radius). The points are joined in a closed line in the series' line format; the
 * filled radar type (72) fills the shape in the series' format instead. Empty points are left
 * out.
 */
class RadarSeriesLayout extends AxisElement {
    RadarSeriesLayout(RadarChartLayout group, ChartSeriesAdapter2 seriesAdapter) {
        super(group, seriesAdapter);
    }

    /**
     * The series spans the plot it is given.
     */
    @Override
    protected void layoutSeries(LayoutPoint available) {
        setSize(available);
    }

    @Override
    protected void draw() {
        RadarChartLayout group = (RadarChartLayout) getElementGroup();
        RadarPlotLayout radar = group.getRadarAxis();
        AxisElementBase valueAxis = group.getRadialAxis();
        float centerX = radar.getAbsoluteX() + radar.getWidth() / 2F;
        float centerY = radar.getAbsoluteY() + radar.getHeight() / 2F;
        float length = valueAxis.getLength();
        List<PointF2> corners = new List<PointF2>();
        for (int i = 0; i < values.size(); i++) {
            DataPoint2 point = values.get_Item(i);
            if (point.isEmpty()) {
                continue;
            }
            // Upright value axes place a value at its distance from the top, so the distance from
            // the centre is the rest of the length.
            float radius = length - valueAxis.valueToPosition(point.getValue());
            double radians = radar.valueToPosition(i + 1) * Math.PI / 180.0;
            corners.addItem(new PointF2(centerX + radius * (float) Math.sin(radians),
                    centerY - radius * (float) Math.cos(radians)));
        }
        if (corners.size() < 2) {
            return;
        }
        corners.addItem(corners.get_Item(0));
        LineGeometry geometry = new LineGeometry();
        geometry.addLines(corners.toArray(new PointF2[0]));
        if (getSeriesAdapter().getSeries().getType() == 72) {
            // filled as an area series is (drawShadow); fillPath draws through the 3-D renderer,
            // which needs the chart's walls a flat radar has none of
            getSeriesAdapter().drawShadow(geometry);
        } else {
            getSeriesAdapter().draw(geometry);
        }
        // over the line, the series' marker at each point in the radar with markers (71, c:radarStyle
        // marker), as LinePlotLayout draws a line's; a marker given no size takes the default size
        if (getSeriesAdapter().getSeries().getType() == 71) {
            MarkerAdapter marker = getSeriesAdapter().getMarker();
            int size = marker.getDrawnSize();
            for (int i = 0; i < corners.size() - 1; i++) {
                marker.draw(corners.get_Item(i).getX(), corners.get_Item(i).getY(), size);
            }
        }
    }
}
