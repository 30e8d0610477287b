package com.aspose.slides;

/**
 * A marker shown as the content of a point (a pie point drawn as its marker): a MarkerElement
 * that the point lays out under the names below, each standing for a pass of ChartElement.
 */
class MarkerContentPresenter extends MarkerElement {
    MarkerContentPresenter(IMarker marker, ChartSeriesAdapter2 series) {
        super(marker, series);
    }

    /** The same as measureLayout. */
    final void setAvailableSize(LayoutPoint available) {
        measureLayout(available);
    }

    /** The same as arrangeContent. */
    final void arrange() {
        arrangeContent();
    }

    /** The same as getHeight. */
    final float getLayoutHeight() {
        return getHeight();
    }
}
