package com.aspose.slides;

/**
 * The data table shown under a chart: its format and which of its borders are drawn.
 */
public interface IDataTable {
    /**
     * The fill, line and effects of the table.
     */
    IFormat getFormat();

    /**
     * Whether the table draws vertical lines between its columns.
     */
    boolean hasBorderVertical();

    /**
     * Whether each series name has its legend key beside it.
     */
    boolean getShowLegendKey();
}
