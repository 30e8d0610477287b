package com.aspose.slides;

/**
 * The layout element of a chart marker: a square as large as the marker's size, in which the
 * marker's symbol is drawn in its format.
 */
class MarkerElement extends ChartElement {
    private final IMarker marker;
    private final MarkerAdapter adapter;

    MarkerElement(IMarker marker, ChartSeriesAdapter2 series) {
        this.marker = marker;
        this.adapter = new MarkerAdapter(series.getChart(), marker, series);
    }

    final IMarker getMarker() {
        return marker;
    }

    /**
     * The marker takes its own size (the default where it has none), whatever room is available.
     */
    @Override
    protected void measure(LayoutPoint available) {
        setWidth(adapter.getDrawnSize());
        setHeight(adapter.getDrawnSize());
    }

    /**
     * Draws the symbol centred in the element's box, in chart space.
     */
    @Override
    protected void draw() {
        adapter.draw(getAbsoluteX() + getWidth() / 2F, getAbsoluteY() + getHeight() / 2F,
                Math.min(getWidth(), getHeight()));
    }
}
