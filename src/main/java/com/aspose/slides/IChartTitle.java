package com.aspose.slides;

/**
 * The title of a chart or an axis.
 */
public interface IChartTitle {
    /**
     * Whether the title may overlap the plot area instead of taking room of its own.
     */
    boolean getOverlay();
}
