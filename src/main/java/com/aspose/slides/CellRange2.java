/*
 * Holds an immutable labelled rectangle of cells given by first and last row and column indexes,
 * with both ends inclusive. The width and height are derived from those indexes rather than
 * stored.
 */
package com.aspose.slides;

class CellRange2 {
    private final String label;
    private final int startRow;
    private final int endRow;
    private final int startCol;
    private final int endCol;

    public CellRange2(final String label, final int startRow, final int endRow, final int startCol, final int endCol) {
        this.label = label;
        this.startRow = startRow;
        this.endRow = endRow;
        this.startCol = startCol;
        this.endCol = endCol;
    }

    /**
     * Both ends count, so a range from column 2 to column 4 has width 4 - 2 + 1 = 3, and a range
     * where start equals end has width 1.
     */
    public final int getWidth() {
        return this.endCol - this.startCol + 1;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getEndRow() {
        return this.endRow;
    }

    public final int getStartRow() {
        return this.startRow;
    }

    public final int getHeight() {
        return this.endRow - this.startRow + 1;
    }

    public final int getStartCol() {
        return this.startCol;
    }

    public final int getEndCol() {
        return this.endCol;
    }
}
