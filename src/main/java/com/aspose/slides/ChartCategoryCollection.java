package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * The categories of a chart's data (or its secondary categories): cells of the chart's workbook
 * or literal values, with the formula that refers to them and the number of their levels.
 */
public class ChartCategoryCollection implements IChartCategoryCollection
{
    private final ChartData chartData;
    private final List<IChartCategory> categories = new List<IChartCategory>();

    private boolean useCells = true;
    private int groupingLevelCount = 1;
    private String reference;
    private boolean dates;

    ChartCategoryCollection(ChartData chartData)
    {
        this.chartData = chartData;
    }

    final ChartData getChartData()
    {
        return chartData;
    }

    @Override
    public final int size()
    {
        return categories.size();
    }

    @Override
    public final IChartCategory get_Item(int index)
    {
        return categories.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<IChartCategory> iterator()
    {
        return categories.iterator();
    }

    @Override
    public final int getGroupingLevelCount()
    {
        return groupingLevelCount;
    }

    /**
     * Set before categories are added: a category made for more than one level keeps a value for
     * each level.
     */
    final void setGroupingLevelCount(int value)
    {
        groupingLevelCount = value;
    }

    /**
     * Whether the categories are cells of the workbook (true) or literal values (false).
     */
    @Override
    public final boolean getUseCells()
    {
        return useCells;
    }

    final void setUseCells(boolean value)
    {
        useCells = value;
    }

    /**
     * Adds a category tied to a cell of the chart's workbook.
     */
    @Override
    public final IChartCategory add(IChartDataCell value)
    {
        if (!useCells)
        {
            throw new InvalidOperationException(
                    "The categories collection does not use cells. See ChartCategoryCollection.UseCells property.");
        }

        ChartCategory category = new ChartCategory(this);
        category.setAsCell(value);
        categories.addItem(category);
        return category;
    }

    /**
     * Adds a category with a literal value.
     */
    final ChartCategory addLiteral(Object value)
    {
        ChartCategory category = new ChartCategory(this);
        category.setRawValue(value);
        categories.addItem(category);
        return category;
    }

    @Override
    public final void clear()
    {
        categories.clear();
        reference = null;
    }

    @Override
    public final IChartCategory[] toArray()
    {
        return categories.toArray(new IChartCategory[0]);
    }

    /**
     * The formula that refers to the categories' cells, as read from the chart part. When none was
     * read, the address of the category cells (of all levels) is given; empty without cells.
     */
    final String getReference()
    {
        if (reference != null || !useCells)
        {
            return reference;
        }

        ChartCellCollection cells = new ChartCellCollection(chartData.getChartDataWorkbook());
        for (int i = 0; i < categories.size(); i++)
        {
            ChartCategory category = (ChartCategory) categories.get_Item(i);
            if (category.getLevels() != null)
            {
                for (int level = 0; level < groupingLevelCount; level++)
                {
                    IChartDataCell levelCell = category.getLevels().get_Item(level);
                    if (levelCell != null)
                    {
                        cells.add(levelCell);
                    }
                }
            }
            else if (category.getAsCell() != null)
            {
                cells.add(category.getAsCell());
            }
        }
        return cells.getCellsAddress();
    }

    final void setReference(String value)
    {
        reference = value;
    }

    /**
     * Whether the categories are dates (read from a date axis's cache).
     */
    final boolean hasDates()
    {
        return dates;
    }

    final void setHasDates(boolean value)
    {
        dates = value;
    }
}
