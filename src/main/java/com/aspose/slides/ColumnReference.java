/*
 * Represents a whole-column formula reference with an optional name, stored either as an absolute
 * column number or as an offset from the column of the cell that holds it. withKey fixes a
 * relative reference against a cell, and getMapped moves a cell address into this column.
 * getNameOf and toString render the reference, and resolve hands it to a visitor's column handler.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IntConverter;
import com.aspose.slides.ms.System.StringUtil;

class ColumnReference implements NodeResolver {
    private final int column;
    private final boolean absolute;
    private String name;

    public ColumnReference(int column, boolean absolute) {
        this.column = column;
        this.absolute = absolute;
    }

    public ColumnReference(int column, boolean absolute, String name) {
        this(column, absolute);
        this.name = name;
    }

    @Override
    public final DataNodeCollection resolve(ReferenceVisitor visitor) {
        return visitor.visitColumn(this);
    }

    @Override
    public final NodeResolver withKey(CellAddress address) {
        // A relative offset is added to the cell's column index: offset 2 at index 3 gives 5,
        // while offset -3 at index 2 gives -1 and throws. An absolute number is kept as it is, and
        // an absolute 0 also throws.
        final int n = this.isValid() ? this.getColumnNumber() : (address.getColumnPart().getIndex() + this.getColumnNumber());
        if (n <= 0) {
            throw new CellInvalidFormulaException("Calculated column number of an absolute reference has invalid value.");
        }
        return new ColumnReference(n, true, this.getName());
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final boolean isSameReference(ColumnReference columnReference) {
        return StringUtil.areEqual(this.getName(), columnReference.getName()) && this.getColumnNumber() == columnReference.getColumnNumber()
                && this.isValid() == columnReference.isValid();
    }

    public final int getColumnNumber() {
        return this.column;
    }

    @Override
    public final CellAddress getMapped(CellAddress address) {
        // Mapping a cell whose column is already this one throws a circular reference error;
        // otherwise the row is kept and the column replaced.
        if (this.getColumnNumber() == address.getColumnPart().getIndex()) {
            throw new CellCircularReferenceException("", address.toString());
        }
        return new CellAddress(address.getRowPart().getIndex(), this.getColumnNumber(), this.getName());
    }

    @Override
    public final String getNameOf(CellAddress address) {
        if (this.isValid()) {
            final String columnName = ColumnName.toLetters(this.getColumnNumber());
            return StringUtil.concat("$", columnName, ":$", columnName);
        }

        // Relative form: the offset plus the cell's column, without dollar signs; for example,
        // offset 1 at column 2 names column 3 on both sides.
        final String columnName = ColumnName.toLetters(this.getColumnNumber() + address.getColumnPart().getIndex());
        return StringUtil.concat(columnName, ":", columnName);
    }

    @Override
    public final boolean isValid() {
        return this.absolute;
    }

    @Override
    public String toString() {
        // Absolute 5 prints C5, relative -2 prints C[-2], and relative 0 prints just C.
        return this.isValid() ? "C" + this.getColumnNumber() : ((this.getColumnNumber() != 0)
                ? ("C[" + IntConverter.format(this.getColumnNumber())) + "]" : ("C"));
    }
}
