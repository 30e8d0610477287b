package com.aspose.slides;

/**
 * The title of a chart or an axis.
 */
public interface IChartTitle extends ILayoutable {
    /**
     * The line, fill and effects of the title.
     */
    IFormat getFormat();

    /**
     * Whether the title may overlap the plot area instead of taking room of its own.
     */
    boolean getOverlay();
}
