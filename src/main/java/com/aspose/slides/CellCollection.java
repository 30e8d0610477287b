package com.aspose.slides;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.images.FilteredEnumerator;
import com.aspose.slides.internal.images.JavaFilteredEnumerator;
import com.aspose.slides.ms.System.Array;

/**
 * The cells of one row or one column of a table. The cells are stored by the rows; a column
 * reaches them through the rows.
 */
abstract class CellCollection implements IGenericEnumerable<ICell>, IParentComponent {
    /**
     * Lets the enumerators pass only the cells that start a merged range or stand alone, so a
     * merged range is enumerated once.
     */
    final FilteredEnumerator.Predicate enumeratorFilter = new FilteredEnumerator.Predicate() {
        @Override
        public boolean matches(Object item, Object state) {
            return !((Cell) item).isMerged();
        }
    };

    private final IParentComponent parent;

    CellCollection(IParentComponent parent) {
        this.parent = parent;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return parent;
    }

    /**
     * The number of cells, one per column of a row or one per row of a column.
     */
    public final int size() {
        return getCellCount();
    }

    /**
     * Returns the cell at the index, a cell covered by a merge included.
     */
    public final ICell get_Item(int index) {
        return getCell(index);
    }

    @Override
    public final IGenericEnumerator<ICell> iterator() {
        return getCellEnumerator();
    }

    public final IGenericEnumerator<ICell> iteratorJava() {
        return getJavaCellEnumerator();
    }

    abstract Cell getCell(int index);

    abstract Table getTable();

    abstract int getCellCount();

    /**
     * Copies the cells, in order, into the array starting at index; an empty collection copies
     * nothing.
     */
    void copyTo(Array array, int index) {
        if (size() < 1) {
            return;
        }

        ArrayList cells = new ArrayList(size());
        for (int i = 0; i < size(); i++) {
            cells.addItem(this.get_Item(i));
        }

        cells.copyTo(array, index);
    }

    /**
     * Enumerates a snapshot of the current cells, passed through enumeratorFilter.
     */
    IGenericEnumerator<ICell> getCellEnumerator() {
        List cells = new List(size());
        for (int i = 0; i < size(); i++) {
            cells.addItem(getCell(i));
        }

        return new FilteredEnumerator<ICell>(cells.iterator().Clone(), enumeratorFilter, null);
    }

    IGenericEnumerator<ICell> getJavaCellEnumerator() {
        List cells = new List<ICell>(size());
        for (int i = 0; i < size(); i++) {
            cells.addItem(getCell(i));
        }

        return new JavaFilteredEnumerator<ICell>(cells.iteratorJava().Clone(), enumeratorFilter, null);
    }
}
