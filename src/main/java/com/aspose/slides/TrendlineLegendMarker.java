package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * The key of a trendline's legend entry: a line across the middle of the key, drawn in the
 * trendline's format as the trendline itself is.
 */
class TrendlineLegendMarker extends ChartElement {
    private final ChartAxisHost trendlineModel;

    TrendlineLegendMarker(ChartAxisHost trendlineModel) {
        this.trendlineModel = trendlineModel;
    }

    final ChartAxisHost getTrendlineModel() {
        return trendlineModel;
    }

    /**
     * A line key is LegendKeyMetrics.lineKeyWidth wide and as tall as the space given; the entry
     * then makes it as tall as its text.
     */
    @Override
    protected void measure(LayoutPoint available) {
        setWidth(LegendKeyMetrics.lineKeyWidth);
        setHeight(available.getY());
    }

    @Override
    protected void draw() {
        float middle = getAbsoluteY() + getHeight() / 2F;
        LineGeometry geometry = new LineGeometry();
        geometry.setPoints(new PointF2[] {new PointF2(getAbsoluteX(), middle), new PointF2(getAbsoluteX() + getWidth(), middle)});
        FormatApplier.applyPoints(trendlineModel.getColor().copy(), ArgbColor.Black.copy(), trendlineModel.getChart(),
                geometry, (Format) trendlineModel.getTrendline().getFormat());
    }
}
