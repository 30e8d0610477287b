package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.SystemArray;

/**
 * The columns of a table, from left to right.
 */
public interface IColumnCollection extends IGenericEnumerable<IColumn>
{
    int size();

    IColumn get_Item(int index);

    /**
     * Adds a copy of the column at the right; with cloneSpan, the whole span of merged cells
     * around it is copied. Gives the columns added.
     */
    IColumn[] addClone(IColumn column, boolean cloneSpan);

    /**
     * Inserts a copy of the column at the index; with cloneSpan, the whole span of merged cells
     * around it is copied. Gives the columns added.
     */
    IColumn[] insertClone(int columnIndex, IColumn column, boolean cloneSpan);

    /**
     * Removes the column at the index; with removeSpan, the whole span of merged cells around it
     * is removed.
     */
    void removeAt(int index, boolean removeSpan);

    void copyTo(SystemArray array, int index);

    boolean isSynchronized();

    Object getSyncRoot();

    IGenericEnumerator<IColumn> iteratorJava();
}
