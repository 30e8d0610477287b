/*
 * Keeps a table's columns in order and keeps each row's cells in step with them: inserting or
 * removing a column also inserts or removes one cell in every row of the shared RowCollection.
 * Column indexes, left positions and the total width are cached and rebuilt only when needed.
 * Methods that change the columns clear the indexesValid and widthsValid flags, and updateLayout
 * or updateIndexes rebuilds the caches on the next read. Merged cells limit what may change:
 * getSpan finds the run of columns that merges tie together, crossesMergedCells and
 * hasCellsOutsideColumn test or split merges at a column boundary, and insertClone and removeAt
 * check these before changing anything.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.SystemArray;

import java.util.Iterator;

public final class ColumnCollection implements IColumnCollection, IParentComponent {
    private List<IColumn> columns = new List<IColumn>();
    /**
     * When true, updateIndexes skips renumbering. It is cleared by a mid-list insert and by a
     * removal that leaves columns to the right of the removed range.
     */
    private boolean widthsValid = true;
    /**
     * When true, updateLayout skips recomputing indexes, positions and totalWidth. Every insert
     * and every non-empty removal clears it.
     */
    private boolean indexesValid = true;
    /**
     * Sum of all column widths as of the last updateLayout. getTotalWidth refreshes it before
     * returning it.
     */
    private double totalWidth = 0;
    private RowCollection rows;

    ColumnCollection(RowCollection rows) {
        this.rows = rows;
    }

    /**
     * Collects the columns of the span found by getSpan, from left to right. A span with start 1
     * and length 3 yields columns 1, 2 and 3.
     */
    private Column[] getColumnsInSpan(int columnIndex) {
        com.aspose.slides.internal.graphics.FrameSize span = this.getSpan(columnIndex).copy();
        Column[] result = new Column[span.getLength()];

        for (int cellIndex = 0; cellIndex < result.length; cellIndex++) {
            result[cellIndex] = this.getColumn(span.getStart() + cellIndex);
        }

        return result;
    }

    /**
     * Returns, as start and length, the run of columns around columnIndex that merges tie
     * together. Each loop walks down the rows by row span. When it meets a cell that reaches past
     * the current bound, it moves the bound to that cell's edge and scans again. Example: if the
     * owner cell in column 3 starts at column 1 with a column span of 4, start becomes 1 and end
     * becomes 5, giving FrameSize(1, 4).
     */
    private com.aspose.slides.internal.graphics.FrameSize getSpan(int columnIndex) {
        int rowCount = rows.size();
        int start = columnIndex;
        Column column = this.getColumn(columnIndex);
        Cell cell;

        // Widen to the left while a cell of the column starts further left.
        if (columnIndex > 0) {
            for (int rowStart = 0; rowStart < rowCount; rowStart += cell.getRowSpan()) {
                cell = column.getCell(rowStart);
                if (cell.getFirstColumnIndex() < start) {
                    start = cell.getFirstColumnIndex();
                    column = this.getColumn(start);
                    rowStart = 0;
                }
            }
        }

        // Widen to the right while an owner cell spans past the current end.
        int end = columnIndex + 1;
        if (end < this.size()) {
            column = this.getColumn(columnIndex);

            for (int rowStart = 0; rowStart < rowCount; rowStart += cell.getRowSpan()) {
                cell = column.getCell(rowStart).getOwnerCell();
                if (cell.getFirstColumnIndex() + cell.getColSpan() > end) {
                    int firstColumnIndex = cell.getFirstColumnIndex();
                    end = cell.getColSpan() + firstColumnIndex;
                    column = this.getColumn(end - 1);
                    rowStart = 0;
                }
            }
        }

        return new com.aspose.slides.internal.graphics.FrameSize(start, end - start);
    }

    /**
     * Renumbering is needed only when columns remain to the right of the removed range. The layout
     * cache is cleared for every non-empty removal. Removing all columns from index 0 clears the
     * list instead of removing a range.
     */
    private void removeColumns(int columnIndex, int count) {
        if (count == 0) {
            return;
        }

        if (columnIndex + count < this.size()) {
            this.widthsValid = false;
        }

        this.indexesValid = false;

        // Rows are visited from last to first, and each row removes its own cells in the same
        // column range.
        for (int i = this.rows.size(); i > 0; ) {
            this.rows.getRow(--i).removeCells(columnIndex, count);
        }

        if (columnIndex != 0 || count != this.size()) {
            this.columns.removeItemRange(columnIndex, count);
        } else {
            this.columns.clear();
        }
    }

    /**
     * Appends clones by inserting at index size(), so all of insertClone's checks and exceptions
     * apply.
     */
    @Override
    public final IColumn[] addClone(IColumn column, boolean cloneSpan) {
        return this.insertClone(this.size(), column, cloneSpan);
    }

    /**
     * Recomputes each column's index and left position and the running total. Widths 10, 20 and 30
     * give positions 0, 10 and 30 and a total of 60. It sets both flags, so updateIndexes also has
     * nothing to do afterwards.
     */
    final void updateLayout() {
        if (this.indexesValid) {
            return;
        }

        this.totalWidth = 0.0d;

        for (int i = 0; i < this.size(); ++i) {
            Column column = this.getColumn(i);
            column.index = i;
            column.position = this.totalWidth;
            this.totalWidth += column.getWidth();
        }

        this.indexesValid = true;
        this.widthsValid = true;
    }

    /**
     * Clears only indexesValid, which makes the next updateLayout recompute positions and the
     * total width.
     */
    final void markWidthsDirty() {
        this.indexesValid = false;
    }

    /**
     * Resets cellsUnmerged on every column. The finally block disposes the iterator when it
     * implements IDisposable.
     */
    final void invalidateColumns() {
        Iterator iterator = this.columns.iterator();
        try {
            while (iterator.hasNext()) {
                ((Column) iterator.next()).cellsUnmerged = false;
            }
        } finally {
            if (TypeUtil.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * The column at i is written to array position arrayIndex + i.
     */
    @Override
    public final void copyTo(SystemArray array, int arrayIndex) {
        for (int i = 0; i < this.columns.size(); i++) {
            array.setValue(this.columns.get_Item(i), arrayIndex + i);
        }
    }

    /**
     * No range check here, unlike get_Item.
     */
    final Column getColumn(int index) {
        return (Column) this.columns.get_Item(index);
    }

    /**
     * An index from 0 to size() - 1 inserts before the column at that index and clears
     * widthsValid. Any other index, including -1 and size(), appends, and then -1 is the position
     * passed to each row's insertCells. Only the new column's own index is set here; indexes of
     * the columns after it stay stale until updateIndexes or updateLayout runs.
     */
    final Column insertColumn(int index, double width) {
        Column column = new Column(this, width);

        int rowCount = this.rows.size();
        if (index >= 0 && index < this.size()) {
            this.columns.insertItem(index, column);
            column.index = index;
            this.widthsValid = false;
        } else {
            index = -1;
            column.index = this.columns.size();
            this.columns.addItem(column);
        }

        this.indexesValid = false;

        for (int i = 0; i < rowCount; ++i) {
            this.rows.getRow(i).insertCells(index, 1);
        }

        return column;
    }

    final Table getTable() {
        return this.rows.getTable();
    }

    /**
     * Passing -1 always takes insertColumn's append branch.
     */
    final void addColumn(double width) {
        this.insertColumn(-1, width);
    }

    /**
     * Removes the columns in from to from + length - 1 whose cells are all merged. Scanning from
     * right to left means a removal never shifts a column that is still to be checked.
     * indexesValid is saved at entry and restored at the end, because removeColumns clears it.
     */
    final void removeEmptyColumns(int from, int length) {
        boolean updateIndexes = this.indexesValid;
        int startColIndex = from;
        int endColIndex = from + length;
        int rowCount = this.rows.size();

        while (endColIndex > startColIndex) {
            --endColIndex;
            Column column = this.getColumn(endColIndex);

            // A column is empty when every one of its cells is covered by a merge.
            boolean columnEmpty = true;
            for (int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
                if (!column.getCell(rowIndex).isMerged()) {
                    columnEmpty = false;
                    break;
                }
            }

            if (columnEmpty) {
                // The removed width goes to the column on its left, so the table keeps its width:
                // widths 30 and 20 with the second column empty become one column of 50. An empty
                // column 0 passes its width to no column.
                if (endColIndex > 0) {
                    Column previousColumn = this.getColumn(endColIndex - 1);
                    previousColumn.setWidth(previousColumn.getWidth() + column.getWidth());
                }

                // Stepping by row span lowers the count of each owner cell once for each run of
                // rows it covers in this column.
                for (int rowIndex = 0; rowIndex < rowCount; ) {
                    Cell ownerCell = column.getCell(rowIndex).getOwnerCell();
                    --ownerCell.referenceCount;
                    rowIndex += ownerCell.getRowSpan();
                }

                this.removeColumns(endColIndex, 1);
            }
        }

        this.indexesValid = updateIndexes;
    }

    /**
     * Index 0 and index size() are the table's outer edges, so no merge can cross them. In test
     * mode the method returns true at the first owner cell that starts left of columnIndex.
     * Otherwise it splits every such cell at the boundary and returns false. Example: an owner
     * cell starting at column 1, checked at index 3, is split with splitCell(2).
     */
    final boolean crossesMergedCells(int columnIndex, boolean canJustTestOnly) {
        if (columnIndex < 1 || columnIndex == this.size()) {
            return false;
        }

        int rowCount = this.rows.size();
        Column column = this.getColumn(columnIndex);

        for (int rowIndex = 0; rowIndex < rowCount; ) {
            Cell mergedCell = column.getCell(rowIndex).getOwnerCell();
            int firstColumnIndex = mergedCell.getFirstColumnIndex();
            if (firstColumnIndex < columnIndex) {
                if (canJustTestOnly) {
                    return true;
                }

                mergedCell.splitCell(columnIndex - firstColumnIndex);
            }

            rowIndex += mergedCell.getRowSpan();
        }

        return false;
    }

    /**
     * updateLayout runs first, so the sum includes any inserts and removals made since the last
     * read.
     */
    final double getTotalWidth() {
        this.updateLayout();
        return this.totalWidth;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return this.rows;
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    /**
     * With three columns, index 3 throws with the range 0..2.
     */
    @Override
    public final IColumn get_Item(int index) {
        if (index < 0 || index > this.size() - 1) {
            throw new IndexOutOfRangeException(
                    StringUtil.format("value of index = {0} is out of range 0..{1}", index, this.size() - 1));
        }

        return this.columns.get_Item(index);
    }

    final RowCollection getRows() {
        return this.rows;
    }

    /**
     * The column keeps the given width, and a new column after it gets the remainder. With width
     * 100 and a split at 40, the old column keeps 40 and a column of 60 is added. The new column's
     * cells are then pointed at the old column's owner cells, so the split adds no separate cell.
     */
    final void splitColumn(int index, double width) {
        Column column = this.getColumn(index);
        if (width <= 0 || width >= column.getWidth()) {
            throw new ArgumentOutOfRangeException("Splitting width must be in greater than 0 and less than cell's width");
        }

        Column newColumn = this.insertColumn(index + 1, column.getWidth() - width);
        column.setWidth(width);
        int rowCount = this.rows.size();

        for (int rowIndex = 0; rowIndex < rowCount; ) {
            Cell ownerCell = column.getCell(rowIndex);
            if (ownerCell.isMerged()) {
                ownerCell = ownerCell.getOwnerCell();
            }

            // Each owner cell gains one reference for the new column. Every row in its row span
            // then points its new-column cell at that owner.
            ++ownerCell.referenceCount;

            for (int j = ownerCell.getRowSpan(); j > 0; --j) {
                newColumn.getCell(rowIndex).ownerCell = ownerCell;
                ++rowIndex;
            }
        }
    }

    /**
     * Index size() has no column, so it returns false. A cell counts when it is merged into a cell
     * that starts further left, or when it spans more than one column. Without test mode, such a
     * cell is split first at the left boundary and then after one column, so every cell ends up
     * inside the column.
     */
    final boolean hasCellsOutsideColumn(int columnIndex, boolean canJustTestOnly) {
        if (columnIndex == this.size()) {
            return false;
        }

        int rowCount = this.rows.size();
        Column column = this.getColumn(columnIndex);

        for (int rowIndex = 0; rowIndex < rowCount; ) {
            Cell cell = column.getCell(rowIndex);
            if (cell.isMerged()) {
                cell = cell.getOwnerCell();
                int firstColumnIndex = cell.getFirstColumnIndex();
                if (firstColumnIndex < columnIndex) {
                    if (canJustTestOnly) {
                        return true;
                    }

                    // The cell returned by the split is the one checked for a rightward span
                    // below.
                    cell = cell.splitCell(columnIndex - firstColumnIndex);
                }
            }

            if (cell.getColSpan() > 1) {
                if (canJustTestOnly) {
                    return true;
                }

                cell.splitCell(1);
            }

            rowIndex += cell.getRowSpan();
        }

        return false;
    }

    /**
     * The source column must belong to this table, and columnIndex must lie in 0..size(). The
     * target boundary must not cut through a merge. Without cloneSpan, no cell of the source
     * column may reach into another column. With cloneSpan, every column of the source's merged
     * span is cloned.
     */
    @Override
    public final IColumn[] insertClone(int columnIndex, IColumn clonedColumn, boolean cloneSpan) {
        Column source = (Column) clonedColumn;

        Table sourceTable = source.getTable();
        if (this.getTable() != sourceTable) {
            throw new PptxEditException("Clonning columns between different tables isn't supported.");
        }

        Column[] sourceColumns;
        if (columnIndex < 0 || columnIndex > this.size()) {
            throw new ArgumentOutOfRangeException("index", columnIndex, "Wrong index of column");
        } else if (this.crossesMergedCells(columnIndex, true)) {
            throw new PptxEditException("Can't insert columns: target index breaks merged cells.");
        } else {
            if (cloneSpan) {
                sourceColumns = source.getCollection().getColumnsInSpan(source.getIndex());
            } else {
                if (this.hasCellsOutsideColumn(source.getIndex(), true)) {
                    throw new PptxEditException("Some of row's cells lay outside column.");
                }

                sourceColumns = new Column[]{source};
            }

            IColumn[] clonedColumns = new IColumn[sourceColumns.length];
            int i = sourceColumns.length;

            // Sources are inserted last to first at the same index, and each new column pushes the
            // earlier ones right. Sources A, B and C inserted at 2 therefore end up as A at 2, B
            // at 3 and C at 4.
            while (i > 0) {
                --i;
                Column columnFrom = sourceColumns[i];
                Column column = this.insertColumn(columnIndex, columnFrom.getWidth());
                this.updateIndexes();
                clonedColumns[i] = column;

                for (int rowIndex = this.rows.size(); rowIndex > 0; ) {
                    Cell sourceCell = columnFrom.getCell(--rowIndex);
                    Cell cell = column.getCell(rowIndex);
                    cell.copyFrom(sourceCell);
                    // The reference count and content field are assigned straight from the source
                    // cell, in addition to what copyFrom does.
                    cell.referenceCount = sourceCell.referenceCount;
                    cell.content = sourceCell.content;
                    if (cell.isLayoutDirty()) {
                        column.index = columnIndex;
                        this.widthsValid = true;
                        cell.setLayoutDirty(false);
                    }
                }
            }

            // Clearing the flag makes the next updateIndexes renumber every column after the
            // inserts.
            this.widthsValid = false;
            return clonedColumns;
        }
    }

    /**
     * With no columns left the total width is 0, so both caches can be marked valid without a
     * rebuild.
     */
    final void resetColumns() {
        this.removeColumns(0, this.size());
        this.widthsValid = true;
        this.indexesValid = true;
        this.totalWidth = 0.0d;
    }

    @Override
    public final boolean isSynchronized() {
        return false;
    }

    @Override
    public final IGenericEnumerator<IColumn> iterator() {
        return this.columns.iterator();
    }

    @Override
    public final IGenericEnumerator<IColumn> iteratorJava() {
        return this.columns.iteratorJava();
    }

    final void removeAllEmptyColumns() {
        this.removeEmptyColumns(0, this.size());
    }

    @Override
    public final void removeAt(int index, boolean removeSpan) {
        int oldCount = this.size();
        if (removeSpan) {
            com.aspose.slides.internal.graphics.FrameSize span = getSpan(index).copy();
            this.removeColumns(span.getStart(), span.getLength());
        } else {
            int length = this.rows.size();
            Column column = this.getColumn(index);

            for (int rowIndex = 0; rowIndex < length; ++rowIndex) {
                if (column.get_Item(rowIndex).getColSpan() > 1) {
                    throw new PptxEditException("Some of column's cells lay outside column.");
                }
            }

            this.removeColumns(index, 1);
        }

        if (oldCount != this.size() && this.size() > 0) {
            this.rows.invalidateLayout();
        }

    }

    @Override
    public final int size() {
        return this.columns.size();
    }

    /**
     * Renumbers only the index field of each column; positions and the total width are left to
     * updateLayout. The whole pass is skipped while widthsValid is true.
     */
    final void updateIndexes() {
        if (this.widthsValid) {
            return;
        }

        for (int i = 0; i < this.size(); ++i) {
            this.getColumn(i).index = i;
        }

        this.widthsValid = true;
    }
}
