/*
 * Mutable holder for one table style part: a fill, nine border styles and a cell text style. Each
 * has a plain getter and setter with no checks, so any member may be null, and a null means the
 * part leaves that aspect unset. Two extra getters, getLeftBorder and getRightBorder, return the
 * same values as getLeftBorderStyle and getRightBorderStyle.
 */
package com.aspose.slides;

/**
 * The style of one part of a table style (the whole table, a band, a first or last row or
 * column): its fill, its borders and its text style. A member left null is not set by the part.
 * The outer borders apply at the edges of the part's cells, the inside ones between them.
 */
class FormatStyleSource
{
    private FillStyleSource fillStyle;
    private BorderStyleSource leftBorderStyle;
    private BorderStyleSource topBorderStyle;
    private BorderStyleSource rightBorderStyle;
    private BorderStyleSource bottomBorderStyle;
    /**
     * Borders between adjacent cells of the part, as opposed to the four at its outer edges.
     */
    private BorderStyleSource insideHorizontalStyle;
    private BorderStyleSource insideVerticalStyle;
    /**
     * The two diagonal lines of a cell, kept apart from its four edge borders.
     */
    private BorderStyleSource diagonalDownStyle;
    private BorderStyleSource diagonalUpStyle;
    /**
     * Text settings of the part's cells; null when the part sets none.
     */
    private TableCellTextStyle textStyle;

    final FillStyleSource getFillStyle()
    {
        return this.fillStyle;
    }

    final void setFillStyle(FillStyleSource value)
    {
        this.fillStyle = value;
    }

    final BorderStyleSource getLeftBorderStyle()
    {
        return this.leftBorderStyle;
    }

    final void setLeftBorderStyle(BorderStyleSource value)
    {
        this.leftBorderStyle = value;
    }

    /**
     * Alias of getLeftBorderStyle; both read the same field, so a value set through
     * setLeftBorderStyle is seen by both.
     */
    final BorderStyleSource getLeftBorder()
    {
        return getLeftBorderStyle();
    }

    final BorderStyleSource getTopBorderStyle()
    {
        return this.topBorderStyle;
    }

    final void setTopBorderStyle(BorderStyleSource value)
    {
        this.topBorderStyle = value;
    }

    final BorderStyleSource getRightBorderStyle()
    {
        return this.rightBorderStyle;
    }

    final void setRightBorderStyle(BorderStyleSource value)
    {
        this.rightBorderStyle = value;
    }

    /**
     * Alias of getRightBorderStyle, reading the same field.
     */
    final BorderStyleSource getRightBorder()
    {
        return getRightBorderStyle();
    }

    final BorderStyleSource getBottomBorderStyle()
    {
        return this.bottomBorderStyle;
    }

    final void setBottomBorderStyle(BorderStyleSource value)
    {
        this.bottomBorderStyle = value;
    }

    final BorderStyleSource getInsideHorizontalStyle()
    {
        return this.insideHorizontalStyle;
    }

    final void setInsideHorizontalStyle(BorderStyleSource value)
    {
        this.insideHorizontalStyle = value;
    }

    final BorderStyleSource getInsideVerticalStyle()
    {
        return this.insideVerticalStyle;
    }

    final void setInsideVerticalStyle(BorderStyleSource value)
    {
        this.insideVerticalStyle = value;
    }

    final BorderStyleSource getDiagonalDownStyle()
    {
        return this.diagonalDownStyle;
    }

    final void setDiagonalDownStyle(BorderStyleSource value)
    {
        this.diagonalDownStyle = value;
    }

    final BorderStyleSource getDiagonalUpStyle()
    {
        return this.diagonalUpStyle;
    }

    final void setDiagonalUpStyle(BorderStyleSource value)
    {
        this.diagonalUpStyle = value;
    }

    final TableCellTextStyle getTextStyle()
    {
        return this.textStyle;
    }

    final void setTextStyle(TableCellTextStyle value)
    {
        this.textStyle = value;
    }
}
