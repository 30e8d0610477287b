package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * One row of a table: it holds the row's cells, one per column, in column order.
 */
public final class Row extends CellCollection {
    private final List<Cell> cells = new List<Cell>();
    private double height;
    /**
     * The row's top offset in the table, kept up to date by the row collection's updateLayout.
     */
    double position = 0.0;

    Row(RowCollection parent, double height) {
        super(parent);
        this.height = height;
    }

    public final double getHeight() {
        return height;
    }

    /**
     * Changing the height moves the rows below, so the row layout is made stale.
     */
    public final void setHeight(double value) {
        if (this.height != value) {
            getCollection().invalidateLayout();
        }
        this.height = value;
    }

    final RowCollection getCollection() {
        return (RowCollection) getParent_Immediate();
    }

    /**
     * The row's index in the table.
     */
    final int getIndex() {
        return getCollection().indexOf(this);
    }

    final double getPosition() {
        getCollection().updateLayout();
        return position;
    }

    /**
     * Inserts count new, unmerged cells before the cell at index; -1 (or any index outside
     * 0..size-1) appends them.
     */
    final void insertCells(int index, int count) {
        for (int i = 0; i < count; i++) {
            Cell cell = new Cell(this);
            if (index >= 0 && index < cells.size()) {
                cells.insertItem(index + i, cell);
            } else {
                cells.addItem(cell);
            }
        }
    }

    /**
     * Removes count cells starting at index.
     */
    final void removeCells(int index, int count) {
        cells.removeItemRange(index, count);
    }

    /**
     * The column index of the cell in this row, or -1.
     */
    final int indexOf(Cell cell) {
        return cells.indexOfItem(cell);
    }

    @Override
    Cell getCell(int columnIndex) {
        return cells.get_Item(columnIndex);
    }

    @Override
    Table getTable() {
        return getCollection().getTable();
    }

    @Override
    int getCellCount() {
        return cells.size();
    }
}
