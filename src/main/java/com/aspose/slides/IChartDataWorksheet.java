package com.aspose.slides;

/**
 * A worksheet of the workbook that holds a chart's data.
 */
public interface IChartDataWorksheet {
    /**
     * The zero-based position of the worksheet in its workbook.
     */
    int getIndex();

    /**
     * The worksheet's name, as shown on its tab.
     */
    String getName();
}
