package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The trendlines of a chart series.
 */
public interface ITrendlineCollection extends IGenericEnumerable<ITrendline> {
    /**
     * Adds a trendline of the given type at the end and returns it.
     */
    ITrendline add(int type);

    /**
     * The number of trendlines.
     */
    int getCount();

    /**
     * The trendline at the given zero-based position.
     */
    ITrendline get_Item(int index);

    /**
     * Removes the given trendline.
     */
    void remove(ITrendline trendline);
}
