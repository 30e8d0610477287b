package com.aspose.slides;

/**
 * The format of a table as a whole: the fill the table's properties give it, which a cell with
 * no fill of its own takes. Its parent is the table.
 */
class TableFormat implements IParentComponent
{
    private final Table table;
    private final FillFormat cellStyle;

    TableFormat(Table table)
    {
        this.table = table;
        this.cellStyle = new FillFormat(this);
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.table;
    }

    /**
     * The table's fill, taken by the cells that have none of their own.
     */
    final FillFormat getCellStyle()
    {
        return this.cellStyle;
    }
}
