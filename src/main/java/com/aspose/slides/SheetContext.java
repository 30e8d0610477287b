package com.aspose.slides;

/**
 * The worksheet as the formula engine sees it: a named grid of data nodes. It is the worksheet
 * adapter under the name the worksheet keeps it by.
 */
class SheetContext extends ChartDataWorksheetAdapter
{
    SheetContext(ChartDataWorksheet worksheet)
    {
        super(worksheet);
    }
}
