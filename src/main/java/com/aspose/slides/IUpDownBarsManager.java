package com.aspose.slides;

/**
 * The up and down bars of a line or stock chart group: the bars drawn between the first and last
 * series, rising or falling.
 */
public interface IUpDownBarsManager {
    /**
     * The fill, line and effects of the bars where the last value is above the first.
     */
    IFormat getUpBarsFormat();

    /**
     * The fill, line and effects of the bars where the last value is below the first.
     */
    IFormat getDownBarsFormat();
}
