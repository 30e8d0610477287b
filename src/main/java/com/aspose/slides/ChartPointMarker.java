/*
 * Wraps one small marker for a single inner or outlier data point and keeps that point so its
 * owner can look up the point's value. The marker is measured in a fixed 100 by 100 space and
 * centred on this element's origin, so setting this element's position places the marker's centre.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;

class ChartPointMarker extends ChartElement {
    private IChartDataPoint dataPoint;
    private MarkerElement markerView;

    ChartPointMarker(ChartSeriesAdapter2 series, IChartDataPoint dataPoint) {
        this.dataPoint = dataPoint;
        Marker marker = new Marker(null, series.getSeries());

        marker.setSymbol(0);
        marker.size = 4;

        // The outline uses the series color lightened by 25 %.
        ArgbColor color = ChartPaletteUtil.lighten(series.getSeries().getBaseColor().getColor(), 0.25).getColor();
        ArgbColor col = ArgbColor.withAlpha(255, color.getColor());
        col.setColor(color);

        marker.getFormat().getLine().getFillFormat().setFillType((byte) 1);
        ((ColorFormat) marker.getFormat().getLine().getFillFormat().getSolidFillColor()).setColorFromValue(color.getColor());

        ArgbColor col2 = ArgbColor.withAlpha(255, series.getSeries().getBaseColor().getColor().getColor());
        col2.setColor(color);
        // The fill gets the same lightened color as the outline.
        marker.getFormat().getFill().setFillType((byte) 1);
        ((ColorFormat) marker.getFormat().getFill().getSolidFillColor()).setColorFromValue(color.getColor());

        markerView = new MarkerElement(marker, series);
        addElement(markerView);
    }

    @Override
    protected void measure(LayoutPoint availableSize) {
        // The origin stays at zero, and the parent sets X and Y in its own arrange.
        setLeft(0);
        setTop(0);

        markerView.measureLayout(new LayoutPoint(100, 100));
    }

    @Override
    protected void arrange(LayoutPoint finalSize) {
        markerView.setX(-markerView.getWidth() / 2);
        markerView.setY(-markerView.getHeight() / 2);
        markerView.arrangeContent();
    }

    final IChartDataPoint getDataPoint() {
        return dataPoint;
    }
}
