package com.aspose.slides;

/**
 * The properties of one entry of a chart legend.
 */
public interface ILegendEntryProperties {
    /**
     * Whether the entry is left out of the legend.
     */
    boolean getHide();
}
