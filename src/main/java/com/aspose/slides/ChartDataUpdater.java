package com.aspose.slides;

/**
 * Points a chart's data at the cells of the workbook it has now, after a workbook was loaded,
 * linked or recovered in place of the one the data was read against: the series names, the values
 * of every data point and the categories that stand in cells each take the cell at the same
 * worksheet, column and row of the current workbook. Literal values stay as they are.
 */
final class ChartDataUpdater
{
    private ChartDataUpdater()
    {
    }

    static void update(IChartData data)
    {
        IChartDataWorkbook workbook = data.getChartDataWorkbook();
        if (workbook == null)
        {
            return;
        }

        for (int i = 0; i < data.getSeries().size(); i++)
        {
            IChartSeries series = data.getSeries().get_Item(i);
            updateName((StringChartValue) series.getName(), workbook);

            for (int j = 0; j < series.getDataPoints().size(); j++)
            {
                IChartDataPoint point = series.getDataPoints().get_Item(j);
                updateValue(point.getXValue(), workbook);
                updateValue(point.getYValue(), workbook);
                updateValue(point.getValue(), workbook);
                updateValue(point.getBubbleSize(), workbook);
                updateValue(point.getSizeValue(), workbook);
                updateValue(point.getColorValue(), workbook);
            }
        }

        updateCategories(data.getCategories(), workbook);
        if (data.getSecondaryCategories() != null)
        {
            updateCategories(data.getSecondaryCategories(), workbook);
        }
    }

    /**
     * The cell of the workbook at the cell's worksheet, column and row.
     */
    private static IChartDataCell cellIn(IChartDataWorkbook workbook, IChartDataCell cell)
    {
        return workbook.getCell(cell.getChartDataWorksheet().getIndex(), cell.getColumn(), cell.getRow());
    }

    private static void updateName(StringChartValue name, IChartDataWorkbook workbook)
    {
        if (name == null || name.getDataSourceType() != 0)
        {
            return;
        }
        IChartCellCollection cells = name.getAsCells();
        ChartCellCollection updated = new ChartCellCollection(workbook);
        for (int i = 0; i < cells.getCount(); i++)
        {
            updated.add(cellIn(workbook, cells.get_Item(i)));
        }
        name.setData(updated);
    }

    private static void updateValue(ISingleCellChartValue value, IChartDataWorkbook workbook)
    {
        if (value == null || value.getDataSourceType() != 0 || value.getAsCell() == null)
        {
            return;
        }
        value.setAsCell(cellIn(workbook, value.getAsCell()));
    }

    private static void updateCategories(IChartCategoryCollection categories, IChartDataWorkbook workbook)
    {
        for (int i = 0; i < categories.size(); i++)
        {
            ChartCategory category = (ChartCategory) categories.get_Item(i);
            if (category.getUseCell() && category.getAsCell() != null)
            {
                category.setAsCell(cellIn(workbook, category.getAsCell()));
            }
        }
    }
}
