/*
 * Represents a range whose two ends are NodeResolvers; the code handles pairs of cell addresses,
 * row references or column references. getNameOf renders the range as A1 text relative to an
 * origin, and getMapped projects a target onto a one-row or one-column range. withKey rebases both
 * ends, and resolve hands the range to the visitor's visit method. Ends of mixed kinds make
 * getNameOf throw and getMapped return null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IntConverter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class RangeReference implements NodeResolver {
    private String text = null;
    private final NodeResolver start;
    private final NodeResolver end;


    public RangeReference(NodeResolver start, NodeResolver end) {
        this.start = start;
        this.end = end;
    }

    /**
     * An end whose isValid is true is written as its row number with a $ prefix; otherwise the
     * origin's row index is added to it. Example: a valid start at 3, an end at 2 that is not
     * valid and an origin row index of 4 give $3:6.
     */
    private String formatCellRef(RowReference start, RowReference end, CellAddress origin) {
        String from = start.isValid()
                ? StringUtil.concat("$", IntConverter.format(start.getRowNumber()))
                : IntConverter.format(start.getRowNumber() + origin.getRow().getIndex());

        String to = end.isValid()
                ? StringUtil.concat("$", IntConverter.format(end.getRowNumber()))
                : IntConverter.format(end.getRowNumber() + origin.getRow().getIndex());

        return StringUtil.concat(from, ":", to);
    }

    private String formatAreaRef(CellAddress start, CellAddress end, CellAddress origin) {
        return StringUtil.concat(start.getNameOf(origin), ":", end.getNameOf(origin));
    }

    /**
     * Same rule as for rows, applied to column numbers and turned into letters by
     * ColumnName.toLetters.
     */
    private String formatColumnRef(ColumnReference start, ColumnReference end, CellAddress origin) {
        String from = start.isValid()
                ? StringUtil.concat("$", ColumnName.toLetters(start.getColumnNumber()))
                : ColumnName.toLetters(start.getColumnNumber() + origin.getColumn().getIndex());

        String to = end.isValid()
                ? StringUtil.concat("$", ColumnName.toLetters(end.getColumnNumber()))
                : ColumnName.toLetters(end.getColumnNumber() + origin.getColumn().getIndex());

        return StringUtil.concat(from, ":", to);
    }


    @Override
    public final DataNodeCollection resolve(ReferenceVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public final NodeResolver withKey(CellAddress origin) {
        // Builds a new range from the rebased ends and leaves this instance as is.
        return new RangeReference(getStart().withKey(origin), getEnd().withKey(origin));
    }

    @Override
    public final String getName() {
        return text;
    }

    public final NodeResolver getEnd() {
        return end;
    }

    @Override
    public final CellAddress getMapped(CellAddress target) {
        if (TypeChecker.isInstanceOf(getStart(), CellAddress.class)
                && TypeChecker.isInstanceOf(getEnd(), CellAddress.class)) {
            CellAddress start = (CellAddress) getStart();
            CellAddress end = (CellAddress) getEnd();

            int rowStart = start.getRow().getIndex();
            int colStart = start.getColumn().getIndex();
            int rowEnd = end.getRow().getIndex();
            int colEnd = end.getColumn().getIndex();

            // A single row maps the target's column if it lies between the two end columns, in
            // either order; a single column maps the target's row the same way. Example: row 2
            // spanning columns 4 down to 1 maps a target in column 3 to row 2, column 3, and one
            // in column 6 to null. A range spanning several rows and columns returns null.
            if (rowStart == rowEnd) {
                int order0 = MathUtil.min(colStart, colEnd);
                int order1 = MathUtil.max(colStart, colEnd);

                int col = target.getColumn().getIndex();
                if (col >= order0 && col <= order1) {
                    return new CellAddress(rowStart, col, getName());
                }
            } else if (colStart == colEnd) {
                int order0 = MathUtil.min(rowStart, rowEnd);
                int order1 = MathUtil.max(rowStart, rowEnd);

                int row = target.getRow().getIndex();
                if (row >= order0 && row <= order1) {
                    return new CellAddress(row, colStart, getName());
                }
            }

            return null;
        }

        return null;
    }

    public final NodeResolver getStart() {
        return start;
    }

    @Override
    public final String getNameOf(CellAddress origin) {
        if (TypeChecker.isInstanceOf(getStart(), CellAddress.class)
                && TypeChecker.isInstanceOf(getEnd(), CellAddress.class)) {
            CellAddress start = (CellAddress) getStart();
            CellAddress end = (CellAddress) getEnd();
            return formatAreaRef(start, end, origin);
        } else if (TypeChecker.isInstanceOf(getStart(), RowReference.class)
                && TypeChecker.isInstanceOf(getEnd(), RowReference.class)) {
            RowReference start = (RowReference) getStart();
            RowReference end = (RowReference) getEnd();
            return formatCellRef(start, end, origin);
        } else if (TypeChecker.isInstanceOf(getStart(), ColumnReference.class)
                && TypeChecker.isInstanceOf(getEnd(), ColumnReference.class)) {
            ColumnReference start = (ColumnReference) getStart();
            ColumnReference end = (ColumnReference) getEnd();
            return formatColumnRef(start, end, origin);
        }
        // Reached when the ends are of different kinds or of a kind not handled above.
        throw new CellInvalidReferenceException("The cell range reference is not supported for A1-style.", toString());
    }

    @Override
    public final boolean isValid() {
        return getStart().isValid() && getEnd().isValid();
    }

    @Override
    public String toString() {
        // Each end is rendered with its own toString, giving start:end.
        return StringUtil.format("{0}:{1}", getStart(), getEnd());
    }
}
