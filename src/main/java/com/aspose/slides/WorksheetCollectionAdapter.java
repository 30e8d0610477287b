package com.aspose.slides;

/**
 * The worksheets of a chart data workbook as a formula document sees them: how many there are
 * and their names in sheet order, read from the workbook each time, so that sheets added or
 * renamed later are seen.
 */
class WorksheetCollectionAdapter implements IWorksheetCollection
{
    private final ChartDataWorkbook workbook;

    WorksheetCollectionAdapter(ChartDataWorkbook workbook)
    {
        this.workbook = workbook;
    }

    final int getCount()
    {
        return this.workbook.getWorksheets().size();
    }

    final String getName(int index)
    {
        return this.workbook.getWorksheets().get_Item(index).getName();
    }
}
