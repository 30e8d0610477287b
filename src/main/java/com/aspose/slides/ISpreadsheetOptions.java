package com.aspose.slides;

/**
 * Options for the workbooks that hold chart data, used while a presentation is loaded.
 */
public interface ISpreadsheetOptions {
    /**
     * Whether a chart whose external workbook cannot be loaded gets a workbook rebuilt from the
     * data cached in the chart; when false, such a chart's workbook cannot be read.
     */
    boolean getRecoverWorkbookFromChartCache();

    void setRecoverWorkbookFromChartCache(boolean value);
}
