package com.aspose.slides;

/**
 * A column of a table.
 */
public interface IColumn
{
    /**
     * The width of the column, in points.
     */
    double getWidth();

    void setWidth(double value);

    /**
     * The formatting of the column's cells.
     */
    IColumnFormat getColumnFormat();

    /**
     * Applies the paragraph formatting to the text of every cell of the column.
     */
    void setTextFormat(IParagraphFormat source);

    /**
     * Applies the character formatting to the text of every cell of the column.
     */
    void setTextFormat(IPortionFormat source);

    /**
     * Applies the text frame formatting to every cell of the column.
     */
    void setTextFormat(ITextFrameFormat source);
}
