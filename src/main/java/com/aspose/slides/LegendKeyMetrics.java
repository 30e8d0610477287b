package com.aspose.slides;

/**
 * Sizes of the legend keys that the legend layout shares.
 */
final class LegendKeyMetrics {
    /**
     * The share of the key height given to a marker; the key of an entry is also as wide as its
     * text height times this share. The same share as LegendLayoutHelper.markerRatio, whose keys
     * have the same shape.
     */
    static final float markerRatio = 0.4f;

    /**
     * The width of the key of a line (a smoothable series with a line fill, or a trendline).
     */
    static final float lineKeyWidth = 2;

    private LegendKeyMetrics() {
    }
}
