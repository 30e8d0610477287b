package com.aspose.slides;

/**
 * Sizes the chart layouts share.
 */
final class ChartConstants {
    private ChartConstants() {
    }

    /**
     * The gap the 3-D bar layouts keep between the end of a bar and the anchor of its label. The
     * tree shows no value for it; it is numbered in declaration order (the first, 0).
     */
    static final float MARGIN = 0;

    /**
     * The size of a data label the label layouts centre against: a label sits half of it above
     * or below its anchor (20, as the label layout's own example gives it).
     */
    static final float labelSize = 20;

    /**
     * The largest share of a key's height that a series marker drawn in the key may take (0.4,
     * the share the legend keys give their markers).
     */
    static final float markerSizeRatio = 0.4f;

    /**
     * The size in points of a series marker whose chart part gives no size (c:size absent: the
     * marker keeps 0), the default of the size's val (CT_MarkerSize, ECMA-376 Part 1, 21.2.2).
     */
    static final int defaultMarkerSize = 5;
}
