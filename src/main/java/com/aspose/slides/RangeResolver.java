/*
 * Resolves references to CellRange collections on a sheet table, acting as the visitor for
 * RangeReference and for single row, cell and column references. resolveSheet picks the table that
 * each reference names and falls back to the current sheet. Whole rows span columns 1 to
 * Integer.MAX_VALUE and whole columns span rows 1 to Integer.MAX_VALUE. Ranges whose ends name
 * different sheets, or whose ends are of mixed kinds, give null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;

class RangeResolver implements ReferenceVisitor {
    private DataNodeTable sheetContext;

    public RangeResolver(DataNodeTable sheetContext) {
        this.sheetContext = sheetContext;
    }

    private DataNodeCollection resolveRowRange(RowReference start, RowReference end) {
        // Only a named start is checked. Ends naming different sheets give null, while an unnamed
        // start resolves on the current sheet whatever the end names. Example: a start on sheet A
        // and an end on sheet B give null.
        if (start.getName() != null && !StringUtil.areEqual(start.getName(), end.getName())) {
            return null;
        }

        DataNodeTable target = resolveSheet(start);
        // Rows are taken from getRowNumber, unlike the area form, which uses row indexes. The
        // range spans every column from 1 up.
        return new CellRange(target, start.getRowNumber(), 1, end.getRowNumber(), Integer.MAX_VALUE);
    }

    private DataNodeCollection resolveAreaRange(CellAddress start, CellAddress end) {
        if (start.getName() != null && !StringUtil.areEqual(start.getName(), end.getName())) {
            return null;
        }

        // The corners come from the row and column indexes of the two addresses, in the order
        // given.
        DataNodeTable target = resolveSheet(start);
        return new CellRange(
                target,
                start.getRow().getIndex(),
                start.getColumn().getIndex(),
                end.getRow().getIndex(),
                end.getColumn().getIndex());
    }

    private DataNodeCollection resolveColumnRange(ColumnReference start, ColumnReference end) {
        if (start.getName() != null &&
                !StringUtil.areEqual(start.getName(), end.getName())) {
            return null;
        }

        // Columns are taken from getColumnNumber, and the range spans every row from 1 up.
        DataNodeTable target = resolveSheet(start);
        return new CellRange(target,
                1, start.getColumnNumber(),
                Integer.MAX_VALUE, end.getColumnNumber());
    }

    private DataNodeTable resolveSheet(NodeResolver reference) {
        DataNodeTable target = sheetContext;
        // Unnamed references, and those naming the current sheet, stay on sheetContext; only
        // another name looks the table up by name.
        if (reference.getName() != null && !StringUtil.areEqual(reference.getName(), sheetContext.getName())) {
            target = sheetContext.getContext().getTable(reference.getName());
        }
        return target;
    }

    @Override
    public final DataNodeCollection visit(RangeReference reference) {
        // Only matching pairs resolve; mixed kinds fall through to null here, while
        // RangeReference.getNameOf throws for them.
        if (TypeChecker.isInstanceOf(reference.getStart(), CellAddress.class)
                && TypeChecker.isInstanceOf(reference.getEnd(), CellAddress.class)) {
            CellAddress start = (CellAddress) reference.getStart();
            CellAddress end = (CellAddress) reference.getEnd();
            return resolveAreaRange(start, end);
        } else if (TypeChecker.isInstanceOf(reference.getStart(), RowReference.class)
                && TypeChecker.isInstanceOf(reference.getEnd(), RowReference.class)) {
            RowReference start = (RowReference) reference.getStart();
            RowReference end = (RowReference) reference.getEnd();
            return resolveRowRange(start, end);
        } else if (TypeChecker.isInstanceOf(reference.getStart(), ColumnReference.class)
                && TypeChecker.isInstanceOf(reference.getEnd(), ColumnReference.class)) {
            ColumnReference start = (ColumnReference) reference.getStart();
            ColumnReference end = (ColumnReference) reference.getEnd();
            return resolveColumnRange(start, end);
        }

        return null;
    }

    @Override
    public final DataNodeCollection visitRow(RowReference reference) {
        DataNodeTable target = resolveSheet(reference);
        // A single row reference covers that row across columns 1 to Integer.MAX_VALUE.
        return new CellRange(
                target,
                reference.getRowNumber(), 1,
                reference.getRowNumber(), Integer.MAX_VALUE);
    }

    @Override
    public final DataNodeCollection visitArea(CellAddress reference) {
        DataNodeTable target = resolveSheet(reference);
        // A single cell becomes a one-cell range whose start and end are the same position.
        return new CellRange(target,
                reference.getRow().getIndex(),
                reference.getColumn().getIndex(),
                reference.getRow().getIndex(),
                reference.getColumn().getIndex());
    }

    @Override
    public final DataNodeCollection visitColumn(ColumnReference reference) {
        DataNodeTable target = resolveSheet(reference);
        // A single column covers rows 1 to Integer.MAX_VALUE.
        return new CellRange(target,
                1, reference.getColumnNumber(),
                Integer.MAX_VALUE, reference.getColumnNumber());
    }
}
