package com.aspose.slides;

/**
 * The grouping levels of a category of a multi-level category collection: for each level (0 to the
 * collection's level count - 1) the worksheet cell that holds the category's value on that level,
 * or the value itself when it is set as a literal.
 */
class GroupingLevels implements IChartCategoryLevelsManager {
    private final ChartCategory category;
    private final Object[] items;

    GroupingLevels(ChartCategory category) {
        this.category = category;
        this.items = new Object[category.getParentCollection().getGroupingLevelCount()];
    }

    final ChartCategory getCategory() {
        return category;
    }

    /**
     * The cell of the level; null when the level has none or holds a literal value.
     */
    @Override
    public final IChartDataCell get_Item(int level) {
        Object item = items[level];
        return item instanceof IChartDataCell ? (IChartDataCell) item : null;
    }

    /**
     * Sets the level to a worksheet cell or to a literal value.
     */
    @Override
    public final void setGroupingItem(int level, Object value) {
        items[level] = value;
    }

    /**
     * The value on the level: the value of its cell, or the literal value; null when the level has
     * neither.
     */
    final Object getGroupingItem(int level) {
        Object item = items[level];
        return item instanceof IChartDataCell ? ((IChartDataCell) item).getValue() : item;
    }

    /**
     * The number of levels.
     */
    final int getCount() {
        return items.length;
    }

    /**
     * The same as getGroupingItem, under the name the chart layout uses.
     */
    final Object getValueAt(int level) {
        return getGroupingItem(level);
    }
}
