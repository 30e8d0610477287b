package com.aspose.slides;

/**
 * A table: a graphic frame holding rows and columns of cells.
 */
public interface ITable extends IGraphicalObject {
    /**
     * Returns the columns of the table.
     */
    IColumnCollection getColumns();

    /**
     * Returns the cell at the given column and row (a cell covered by a merge is returned too).
     */
    ICell get_Item(int columnIndex, int rowIndex);
}
