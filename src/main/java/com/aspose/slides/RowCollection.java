package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The rows of one table, top to bottom. Each row holds one cell per column of the table.
 */
public final class RowCollection implements IParentComponent {
    private final Table table;
    private final List<Row> rows = new List<Row>();
    /**
     * When false, the next updateLayout call recomputes each row's top offset and the total
     * height.
     */
    private boolean layoutValid = true;
    private double totalHeight = 0;

    RowCollection(Table table) {
        this.table = table;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return table;
    }

    final Table getTable() {
        return table;
    }

    public final int size() {
        return rows.size();
    }

    public final Row get_Item(int index) {
        return rows.get_Item(index);
    }

    /**
     * The same as get_Item, under the name the column code uses.
     */
    final Row getRow(int index) {
        return rows.get_Item(index);
    }

    final int indexOf(Row row) {
        return rows.indexOfItem(row);
    }

    public final IGenericEnumerator<Row> iterator() {
        return rows.iterator();
    }

    /**
     * Adds a row of the given height at the bottom, with one new, unmerged cell per column.
     */
    final Row addRow(double height) {
        Row row = new Row(this, height);
        row.insertCells(-1, table.getColumns().size());
        rows.addItem(row);
        invalidateLayout();
        return row;
    }

    /**
     * Makes the row offsets and the total height stale, so the next read recomputes them.
     */
    final void invalidateLayout() {
        layoutValid = false;
    }

    /**
     * Stores each row's top offset as a running sum of heights: heights 10, 20 and 30 give
     * offsets 0, 10 and 30 and a total of 60.
     */
    final void updateLayout() {
        if (layoutValid) {
            return;
        }

        totalHeight = 0.0d;
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get_Item(i);
            row.position = totalHeight;
            totalHeight += row.getHeight();
        }

        layoutValid = true;
    }

    final double getTotalHeight() {
        updateLayout();
        return totalHeight;
    }
}
