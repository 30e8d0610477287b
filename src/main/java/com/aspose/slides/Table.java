package com.aspose.slides;

/**
 * A table shape: rows of cells, one cell per column, laid out by the row heights and column
 * widths. The flags tell which parts of the table style apply (first and last row and column,
 * banded rows and columns).
 */
public class Table extends GraphicalObject implements ITable {
    private final RowCollection rows;
    private final ColumnCollection columns;
    private boolean firstRow;
    private boolean firstCol;
    private boolean lastRow;
    private boolean lastCol;
    private boolean horizontalBanding;
    private boolean verticalBanding;
    private int stylePreset;
    private String styleId;
    private TablePartStyles partStyles;
    private final TableFormat tableFormat;
    private long version;
    /**
     * Reports the table's version: it changes whenever the structure or the style settings do.
     */
    private final IEffectOwner versionHolder = new IEffectOwner() {
        @Override
        public long getVersion() {
            return version;
        }
    };

    Table(IParentComponent parent) {
        super(parent);
        rows = new RowCollection(this);
        columns = new ColumnCollection(rows);
        tableFormat = new TableFormat(this);
    }

    public final RowCollection getRows() {
        return rows;
    }

    @Override
    public final ColumnCollection getColumns() {
        return columns;
    }

    @Override
    public final Cell get_Item(int columnIndex, int rowIndex) {
        return rows.getRow(rowIndex).getCell(columnIndex);
    }

    /**
     * Adds the columns, then the rows, of the given sizes at the end.
     */
    final void addColumnsAndRows(double[] columnWidths, double[] rowHeights) {
        for (double width : columnWidths) {
            columns.addColumn(width);
        }
        for (double height : rowHeights) {
            rows.addRow(height);
        }
        invalidate();
    }

    /**
     * Makes the row and column layout stale after a change of the cell structure, and counts the
     * change.
     */
    final void invalidate() {
        rows.invalidateLayout();
        columns.markWidthsDirty();
        markTableChanged();
    }

    private void markTableChanged() {
        version = (version + 1) & 0xffffffffL;
    }

    final IEffectOwner getVersionHolder() {
        return versionHolder;
    }

    public final boolean getFirstRow() {
        return firstRow;
    }

    public final void setFirstRow(boolean value) {
        firstRow = value;
        markTableChanged();
    }

    public final boolean getFirstCol() {
        return firstCol;
    }

    public final void setFirstCol(boolean value) {
        firstCol = value;
        markTableChanged();
    }

    public final boolean getLastRow() {
        return lastRow;
    }

    public final void setLastRow(boolean value) {
        lastRow = value;
        markTableChanged();
    }

    public final boolean getLastCol() {
        return lastCol;
    }

    public final void setLastCol(boolean value) {
        lastCol = value;
        markTableChanged();
    }

    public final boolean getHorizontalBanding() {
        return horizontalBanding;
    }

    public final void setHorizontalBanding(boolean value) {
        horizontalBanding = value;
        markTableChanged();
    }

    public final boolean getVerticalBanding() {
        return verticalBanding;
    }

    public final void setVerticalBanding(boolean value) {
        verticalBanding = value;
        markTableChanged();
    }

    /**
     * The preset table style the table uses; 0 is none.
     */
    public final int getStylePreset() {
        return stylePreset;
    }

    public final void setStylePreset(int value) {
        stylePreset = value;
        markTableChanged();
    }

    /**
     * The id of the table style the table uses, as a file gives it; null when none is given.
     */
    final String getStyleId() {
        return styleId;
    }

    final void setStyleId(String value) {
        styleId = value;
        markTableChanged();
    }

    /**
     * The part styles of the table's style; null when the table has none.
     */
    final TableFormat getTableFormat() {
        return tableFormat;
    }

    final TablePartStyles getPartStyles() {
        return partStyles;
    }

    final void setPartStyles(TablePartStyles value) {
        partStyles = value;
        markTableChanged();
    }
}
