/*
 * Holds a grid of math elements whose size is fixed when it is built, with one alignment value per
 * column and matrix-wide settings for justification, placeholder hiding, row and column gaps and
 * least column width. The row count comes from the outer cell array and the column count from the
 * length of the alignment array, so both stay as the constructor set them. getChildren flattens
 * the grid for code that walks child elements, while MathMlWriter reads cells through the counts
 * and get_Item.
 */
package com.aspose.slides;

/**
 * A matrix of math elements. A new matrix holds empty text in every cell, and all its spacing
 * values, justification and column alignments are 0.
 */
public final class MathMatrix extends MathElementBase {
    // The control properties of the element, e.g. the font of its operator characters.
    private final FunctionState format = new FunctionState();
    /**
     * The outer index is the row and the inner one the column; every row array has the
     * constructor's column count.
     */
    private final IMathElement[][] items;
    /**
     * Its length is the column count, which still holds when rowCount is 0 and items has no row to
     * measure.
     */
    private final int[] columnAlignments;
    private int baseJustification;
    private boolean hidePlaceholders;
    private int rowGapRule;
    private long rowGap;
    private int columnGapRule;
    private long columnGap;
    private long minColumnWidth;

    /**
     * Negative counts make the array creation throw NegativeArraySizeException; zero counts give
     * an empty grid.
     */
    public MathMatrix(int rowCount, int columnCount) {
        items = new IMathElement[rowCount][columnCount];
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {
                // Each cell gets its own text object, so no two cells share an element.
                items[r][c] = new MathematicalText("");
            }
        }
        columnAlignments = new int[columnCount];
    }

    public final int getRowCount() {
        return items.length;
    }

    public final int getColumnCount() {
        return columnAlignments.length;
    }

    /**
     * An index outside the grid throws ArrayIndexOutOfBoundsException; no bounds are checked here.
     */
    public final IMathElement get_Item(int row, int column) {
        return items[row][column];
    }

    /**
     * The value is stored as given, null included; a null cell then shows up as null in
     * getChildren.
     */
    public final void set_Item(int row, int column, IMathElement value) {
        items[row][column] = value;
    }

    public final int getColumnAlignment(int column) {
        return columnAlignments[column];
    }

    public final void setColumnAlignment(int column, int alignment) {
        columnAlignments[column] = alignment;
    }

    public final int getBaseJustification() {
        return baseJustification;
    }

    public final void setBaseJustification(int value) {
        baseJustification = value;
    }

    /**
     * Returns whether the placeholders of empty cells are hidden.
     */
    public final boolean getHidePlaceholders() {
        return hidePlaceholders;
    }

    public final void setHidePlaceholders(boolean value) {
        hidePlaceholders = value;
    }

    public final int getRowGapRule() {
        return rowGapRule;
    }

    public final void setRowGapRule(int value) {
        rowGapRule = value;
    }

    public final long getRowGap() {
        return rowGap;
    }

    public final void setRowGap(long value) {
        rowGap = value;
    }

    public final int getColumnGapRule() {
        return columnGapRule;
    }

    public final void setColumnGapRule(int value) {
        columnGapRule = value;
    }

    public final long getColumnGap() {
        return columnGap;
    }

    public final void setColumnGap(long value) {
        columnGap = value;
    }

    public final long getMinColumnWidth() {
        return minColumnWidth;
    }

    public final void setMinColumnWidth(long value) {
        minColumnWidth = value;
    }

    /**
     * The cells, row by row.
     */
    /**
     * Returns the control properties of the element.
     */
    final FunctionState getFormat() {
        return format;
    }

    @Override
    public final IMathElement[] getChildren() {
        // Cells go in row-major order: in a 2 by 3 matrix the cell at row 1, column 0 lands at
        // index 1 * 3 + 0 = 3.
        IMathElement[] children = new IMathElement[getRowCount() * getColumnCount()];
        int i = 0;
        for (IMathElement[] row : items) {
            for (IMathElement item : row) {
                children[i++] = item;
            }
        }
        return children;
    }
}
