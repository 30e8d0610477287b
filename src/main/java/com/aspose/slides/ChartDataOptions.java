package com.aspose.slides;

/**
 * Switches of the chart data workbook code.
 */
final class ChartDataOptions {
    /**
     * When true, a worksheet added to a chart data workbook gets its own part in the workbook's
     * package, so it is written out with the workbook; when false the worksheet lives in memory
     * only.
     */
    static boolean usePackageParts = true;

    private ChartDataOptions() {
    }
}
