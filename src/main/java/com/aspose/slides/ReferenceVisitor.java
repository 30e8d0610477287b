package com.aspose.slides;

/**
 * Resolves the kinds of cell reference of a formula into the data nodes they stand for: one
 * visit method a kind, chosen by the reference itself.
 */
interface ReferenceVisitor {
    /**
     * The nodes of a range between two references.
     */
    DataNodeCollection visit(RangeReference reference);

    /**
     * The nodes of a whole row.
     */
    DataNodeCollection visitRow(RowReference reference);

    /**
     * The node of a single cell.
     */
    DataNodeCollection visitArea(CellAddress reference);

    /**
     * The nodes of a whole column.
     */
    DataNodeCollection visitColumn(ColumnReference reference);
}
