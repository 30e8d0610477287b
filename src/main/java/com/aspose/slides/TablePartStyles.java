package com.aspose.slides;

/**
 * The part styles of a table's style: the whole table, the two horizontal and the two vertical
 * bands, and the first and last rows and columns. A part left null is not styled.
 */
class TablePartStyles
{
    private FormatStyleSource wholeTable;
    private FormatStyleSource band1Horizontal;
    private FormatStyleSource band2Horizontal;
    private FormatStyleSource band1Vertical;
    private FormatStyleSource band2Vertical;
    private FormatStyleSource firstRow;
    private FormatStyleSource lastRow;
    private FormatStyleSource firstColumn;
    private FormatStyleSource lastColumn;
    private FormatStyleSource tableBackground;

    final FormatStyleSource getWholeTable()
    {
        return this.wholeTable;
    }

    final void setWholeTable(FormatStyleSource value)
    {
        this.wholeTable = value;
    }

    final FormatStyleSource getBand1Horizontal()
    {
        return this.band1Horizontal;
    }

    final void setBand1Horizontal(FormatStyleSource value)
    {
        this.band1Horizontal = value;
    }

    final FormatStyleSource getBand2Horizontal()
    {
        return this.band2Horizontal;
    }

    final void setBand2Horizontal(FormatStyleSource value)
    {
        this.band2Horizontal = value;
    }

    final FormatStyleSource getBand1Vertical()
    {
        return this.band1Vertical;
    }

    final void setBand1Vertical(FormatStyleSource value)
    {
        this.band1Vertical = value;
    }

    final FormatStyleSource getBand2Vertical()
    {
        return this.band2Vertical;
    }

    final void setBand2Vertical(FormatStyleSource value)
    {
        this.band2Vertical = value;
    }

    final FormatStyleSource getFirstRow()
    {
        return this.firstRow;
    }

    final void setFirstRow(FormatStyleSource value)
    {
        this.firstRow = value;
    }

    final FormatStyleSource getLastRow()
    {
        return this.lastRow;
    }

    final void setLastRow(FormatStyleSource value)
    {
        this.lastRow = value;
    }

    final FormatStyleSource getFirstColumn()
    {
        return this.firstColumn;
    }

    final void setFirstColumn(FormatStyleSource value)
    {
        this.firstColumn = value;
    }

    final FormatStyleSource getLastColumn()
    {
        return this.lastColumn;
    }

    final void setLastColumn(FormatStyleSource value)
    {
        this.lastColumn = value;
    }

    /**
     * The table background (a:tblBg): its fill lies under all cells of a table that has no fill
     * of its own; null when the style has none.
     */
    final FormatStyleSource getTableBackground()
    {
        return this.tableBackground;
    }

    final void setTableBackground(FormatStyleSource value)
    {
        this.tableBackground = value;
    }
}
