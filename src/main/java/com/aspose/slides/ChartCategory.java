package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.Convert;

/**
 * A category of a chart: either a cell of the chart's workbook or a literal value (as the chart
 * part's cache holds it), and, for a multi-level category axis, the values of its outer levels.
 */
public class ChartCategory implements IChartCategory
{
    private final ChartCategoryCollection parentCollection;

    /**
     * The cell of the category, used while the collection uses cells.
     */
    private IChartDataCell cell;

    /**
     * The literal value of the category, as read from the chart part's cache or set directly.
     */
    private Object rawValue;

    /**
     * The values of the category's levels; null while the collection has a single level.
     */
    private GroupingLevels levels;

    ChartCategory(ChartCategoryCollection parentCollection)
    {
        this.parentCollection = parentCollection;
        if (parentCollection.getGroupingLevelCount() > 1)
        {
            levels = new GroupingLevels(this);
        }
    }

    ChartCategory(ChartCategoryCollection parentCollection, IChartDataCell cell)
    {
        this(parentCollection);
        this.cell = cell;
    }

    final ChartCategoryCollection getParentCollection()
    {
        return parentCollection;
    }

    /**
     * The levels of a multi-level category; null when the collection has one level only.
     */
    @Override
    public final IChartCategoryLevelsManager getGroupingLevels()
    {
        return levels;
    }

    final GroupingLevels getLevels()
    {
        return levels;
    }

    final boolean getUseCell()
    {
        return parentCollection.getUseCells();
    }

    final IChartDataCell getAsCell()
    {
        return cell;
    }

    /**
     * Ties the category to a cell of the chart's workbook; only while the collection uses cells.
     */
    @Override
    public final void setAsCell(IChartDataCell value)
    {
        if (!getUseCell())
        {
            throw new InvalidOperationException(
                    "The categories collection does not use cells. See ChartCategoryCollection.UseCells property.");
        }

        ChartData data = parentCollection.getChartData();
        if (data != null && value != null)
        {
            data.getWorkbookState().validateCell(value);
        }
        cell = value;
    }

    final Object getRawValue()
    {
        return rawValue;
    }

    final void setRawValue(Object value)
    {
        rawValue = value;
    }

    /**
     * The value of the category: its cell's value while the collection uses cells (null without a
     * cell), else the literal value.
     */
    final Object getValue()
    {
        if (getUseCell())
        {
            return cell == null ? null : cell.getValue();
        }
        return rawValue;
    }

    /**
     * The text of the category; null when it has no value.
     */
    final String getLabel()
    {
        Object value = getValue();
        if (value == null)
        {
            return null;
        }
        return Convert.objectToString(value, StringUtils.getFormatProvider());
    }

    /**
     * The category's value at a level: level 0 is the category itself, higher levels are its
     * outer groups. A single-level category has nothing above level 0.
     */
    final Object getGroupingItem(int level)
    {
        if (levels != null)
        {
            return levels.getGroupingItem(level);
        }
        return level == 0 ? getValue() : null;
    }
}
