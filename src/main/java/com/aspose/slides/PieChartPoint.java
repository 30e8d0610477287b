/*
 * A pie data point as a label definition; its content is a MarkerContentPresenter built from the
 * point's marker or, when that is null, the series marker.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

class PieChartPoint extends ChartLabelDefinition {

    private MarkerContentPresenter pointData;

    public PieChartPoint(DataPoint2 point) {
        super(point);
        IMarker marker = point.getMarkerOwner().getMarker();
        if (marker == null) {
            marker = point.getSeriesInfo().getSeries().getMarker();
        }
        setPointData(new MarkerContentPresenter(marker, point.getSeriesInfo()));
        setPoint(getPointData());
    }

    @Override
    PointF2 getCenterPoint() {
        return new PointF2(getLabelBase().getWidth(), getLabelBase().getHeight());
    }

    /**
     * Returns the same point as getCenterPoint for any label.
     */
    @Override
    PointF2 getLabelPosition(ChartLabelBase label) {
        return new PointF2(getLabelBase().getWidth(), getLabelBase().getHeight());
    }

    @Override
    protected void applyLayout(LayoutPoint size) {
        // The presenter is always measured in a fixed 100 by 100 area, and its bounds and height
        // then become the label's.
        getPointData().setAvailableSize(new LayoutPoint(100.0F, 100.0F));
        setLabelBounds(getPointData().getLayoutBounds());
        setLabelHeight(getPointData().getLayoutHeight());
    }

    final void setPointData(MarkerContentPresenter value) {
        pointData = value;
    }

    @Override
    protected void prepareRender(LayoutPoint layoutPoint) {
    }

    @Override
    protected void finishLayout(LayoutPoint size) {
        // Arranging happens here, after applyLayout has measured the presenter.
        getPointData().arrange();
    }

    final MarkerContentPresenter getPointData() {
        return pointData;
    }
}
