package com.aspose.slides;

/**
 * Options for the workbooks that hold chart data. A workbook is rebuilt from the chart's cached
 * data only when asked for.
 */
public class SpreadsheetOptions implements ISpreadsheetOptions {
    private boolean recoverWorkbookFromChartCache;

    @Override
    public final boolean getRecoverWorkbookFromChartCache() {
        return recoverWorkbookFromChartCache;
    }

    @Override
    public final void setRecoverWorkbookFromChartCache(boolean value) {
        recoverWorkbookFromChartCache = value;
    }
}
