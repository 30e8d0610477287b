package com.aspose.slides;

/**
 * A cell of a table. A merged cell spans several rows and columns from its first row and column;
 * its margins keep its text away from its borders.
 */
public interface ICell {
    double getWidth();

    double getHeight();

    int getFirstRowIndex();

    int getFirstColumnIndex();

    boolean isMergedCell();

    int getRowSpan();

    int getColSpan();

    double getMarginLeft();

    double getMarginTop();

    double getMarginRight();

    double getMarginBottom();

    /**
     * The vertical alignment of the text within the cell.
     */
    byte getTextAnchorType();

    ITextFrame getTextFrame();
}
