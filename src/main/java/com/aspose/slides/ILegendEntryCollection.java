package com.aspose.slides;

/**
 * The entries of a chart legend.
 */
public interface ILegendEntryCollection {
    /**
     * The number of entries.
     */
    int getCount();

    /**
     * The entry at the given zero-based position.
     */
    ILegendEntryProperties get_Item(int index);
}
