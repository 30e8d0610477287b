/*
 * Represents one column of a table as a view over the rows: each cell is fetched from its row at
 * this column's index, so the column keeps no cells of its own. Index and position are refreshed
 * on every read by asking the owning ColumnCollection to update indexes or layout. The
 * setTextFormat overloads push paragraph, portion or text-frame formatting into this column's cell
 * in every row. setWidth marks the collection's widths dirty and splits the merges of this
 * column's cells.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.images.FilteredEnumerator;
import com.aspose.slides.internal.images.JavaFilteredEnumerator;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class Column extends CellCollection implements IColumn {
    /**
     * Index of column inside collection.
     */
    int index = -1;
    /**
     * Column position, synchronized with collection.
     */
    double position = 0.0;
    private double width;
    private ColumnFormat format;
    /**
     * Set once the cells of the column have been unmerged.
     */
    boolean cellsUnmerged = false;

    Column(ColumnCollection parent, double width) {
        super(parent);
        this.width = width;
        format = new ColumnFormat(this);
    }

    /**
     * Asks the collection to refresh indexes before reading the field, which starts at -1.
     */
    final int getIndex() {
        getCollection().updateIndexes();
        return index;
    }

    final double getPosition() {
        getCollection().updateLayout();
        return position;
    }

    /**
     * Runs at most once per column: the flag is set before the loop, so any later call, including
     * one from setWidth, returns at once.
     */
    final void unmergeCells() {
        if (cellsUnmerged) {
            return;
        }

        cellsUnmerged = true;

        Cell cell;
        // Walks down the rows, splitting the merge of each cell's origin, and advances by the row
        // span the origin reports after the split rather than by one row.
        for (int i = 0; i < size(); i += cell.getRowSpan()) {
            cell = getCell(i).getMergeOrigin();
            cell.splitMerge();
        }
        getTable().invalidate();
    }

    @Override
    Cell getCell(int rowIndex) {
        // Goes through the row: rowIndex selects the row and this column's index selects the cell,
        // so each call also refreshes indexes through getIndex.
        return getCollection().getRows().getRow(rowIndex).getCell(getIndex());
    }

    @Override
    Table getTable() {
        return getCollection().getTable();
    }

    @Override
    void copyTo(Array array, int index) {
        // An empty column copies nothing; otherwise the cells are gathered in row order into a
        // temporary list, which performs the copy at the given offset.
        if (size() < 1) {
            return;
        }

        ArrayList cells = new ArrayList(size());
        for (int i = 0; i < size(); i++) {
            cells.addItem(this.get_Item(i));
        }

        cells.copyTo(array, index);
    }

    @Override
    IGenericEnumerator<ICell> getCellEnumerator() {
        // Builds a snapshot of the cells in row order and wraps an iterator over it in a filter
        // using the inherited enumeratorFilter; the Java variant below does the same over a
        // Java-style iterator.
        List cells = new List(size());
        for (int i = 0; i < size(); i++) {
            cells.addItem(getCell(i));
        }

        return new FilteredEnumerator<ICell>(cells.iterator().Clone(), enumeratorFilter, null);
    }

    @Override
    public final IColumnFormat getColumnFormat() {
        return format;
    }

    @Override
    public final double getWidth() {
        return width;
    }

    @Override
    int getCellCount() {
        // A column has one cell per row, so its cell count is the row count.
        return getCollection().getRows().size();
    }

    @Override
    IGenericEnumerator<ICell> getJavaCellEnumerator() {
        List cells = new List<ICell>(size());
        for (int i = 0; i < size(); i++)
            cells.addItem(getCell(i));

        return new JavaFilteredEnumerator<ICell>(cells.iteratorJava().Clone(), enumeratorFilter, null);
    }

    @Override
    public final void setTextFormat(IParagraphFormat textFormat) {
        // Applies the format to every paragraph of this column's cell in each row; iterators that
        // implement IDisposable are disposed in finally blocks, even if applying fails.
        Iterator rows = getTable().getRows().iterator();
        try {
            while (rows.hasNext()) {
                Iterator paragraphs = ((Row) rows.next()).get_Item(this.getIndex()).getTextFrame().getParagraphs()
                        .iterator();
                try {
                    while (paragraphs.hasNext()) {
                        ((ParagraphFormat) ((Paragraph) paragraphs.next()).getParagraphFormat()).applyFormat(textFormat);
                    }
                } finally {
                    if (TypeChecker.isInstanceOf(paragraphs, IDisposable.class)) {
                        ((IDisposable) paragraphs).dispose();
                    }
                }
            }
        } finally {
            if (TypeChecker.isInstanceOf(rows, IDisposable.class)) {
                ((IDisposable) rows).dispose();
            }
        }
    }

    @Override
    public final void setTextFormat(IPortionFormat textFormat) {
        // Same walk as the paragraph overload, one level deeper: the format is applied to every
        // portion of every paragraph.
        Iterator rows = getTable().getRows().iterator();
        try {
            while (rows.hasNext()) {
                Iterator paragraphs = ((Row) rows.next()).get_Item(this.getIndex()).getTextFrame().getParagraphs()
                        .iterator();
                try {
                    while (paragraphs.hasNext()) {
                        Iterator portions = ((Paragraph) paragraphs.next()).getPortions().iterator();
                        try {
                            while (portions.hasNext()) {
                                ((PortionFormat) ((Portion) portions.next()).getPortionFormat()).applyFormat(textFormat);
                            }
                        } finally {
                            if (TypeChecker.isInstanceOf(portions, IDisposable.class)) {
                                ((IDisposable) portions).dispose();
                            }
                        }
                    }
                } finally {
                    if (TypeChecker.isInstanceOf(paragraphs, IDisposable.class)) {
                        ((IDisposable) paragraphs).dispose();
                    }
                }
            }
        } finally {
            if (TypeChecker.isInstanceOf(rows, IDisposable.class)) {
                ((IDisposable) rows).dispose();
            }
        }
    }

    @Override
    public final void setTextFormat(ITextFrameFormat textFrameFormat) {
        Iterator rows = getTable().getRows().iterator();
        try {
            while (rows.hasNext()) {
                // Each cell gets the format twice: first copied into its text frame's format, then
                // passed to the cell's own applyTextFrameFormat.
                Row row = (Row) rows.next();
                ((TextFrameFormat) row.get_Item(this.getIndex()).getTextFrame().getTextFrameFormat()).copyFormat(textFrameFormat);
                ((Cell) row.get_Item(this.getIndex())).applyTextFrameFormat(textFrameFormat);
            }
        } finally {
            if (TypeChecker.isInstanceOf(rows, IDisposable.class)) {
                ((IDisposable) rows).dispose();
            }
        }
    }

    @Override
    public final void setWidth(double value) {
        // An unchanged value skips both steps. Changing 50 to 60 marks widths dirty and splits
        // merges; setting 50 to 50 does neither.
        if (this.width != value) {
            getCollection().markWidthsDirty();
            unmergeCells();
        }
        this.width = value;
    }

    final ColumnCollection getCollection() {
        // Casts the immediate parent with TypeChecker.tryCast; every index, position and cell
        // lookup in this class goes through the result.
        return TypeChecker.tryCast(getParent_Immediate(), ColumnCollection.class);
    }
}
