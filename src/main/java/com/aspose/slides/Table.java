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

    /**
     * Draws the table cell by cell, each merged range once (by its first cell), as an auto shape
     * draws: the cell's own fill over its frame, its own borders as lines along its edges (a fill
     * or border the cell leaves undefined is left to the table's style, which is not drawn), then
     * its text frame through TextFrame.drawText in the cell's frame (Cell.getCellFrame).
     */
    @Override
    void renderTo(RenderGraphics renderer, FormatContext context, InterruptionToken token) {
        super.renderTo(renderer, context, token);
        if (getHidden()) {
            return;
        }
        for (int r = 0; r < rows.size(); r++) {
            for (int c = 0; c < columns.size(); c++) {
                Cell cell = get_Item(c, r);
                if (cell.getFirstRowIndex() != r || cell.getFirstColumnIndex() != c) {
                    continue;
                }
                ShapeFrame frame = cell.getCellFrame();
                float x = frame.getX(), y = frame.getY(), right = x + frame.getWidth(), bottom = y + frame.getHeight();
                CellFormat format = cell.getCellFormat();
                if (format.getFill() != null) {
                    com.aspose.slides.internal.drawing2d.LineGeometry path = new com.aspose.slides.internal.drawing2d.LineGeometry();
                    path.addRectangle(frame.getRectangle());
                    AccessibleFillFormatEffectiveData fill = format.getFill().getEffectiveData();
                    fill.resolveFontDatas(getSlide());
                    fill.resolveStyledColors(getSlide(), ColorKey.EMPTY);
                    renderer.renderPath(path, null, new ShapeRenderable(new RenderContext(frame, renderer.getStateCopy(), path, getSlide(), context), fill, (byte) 1));
                }
                LineFormat[] borders = { format.getBorderLeft(), format.getBorderTop(), format.getBorderRight(), format.getBorderBottom() };
                float[][] edges = { { x, y, x, bottom }, { x, y, right, y }, { right, y, right, bottom }, { x, bottom, right, bottom } };
                for (int i = 0; i < borders.length; i++) {
                    if (borders[i].getFillFormat().getFillType() == FillType.NotDefined) {
                        continue;
                    }
                    com.aspose.slides.internal.drawing2d.LineGeometry path = new com.aspose.slides.internal.drawing2d.LineGeometry();
                    path.addLine(edges[i][0], edges[i][1], edges[i][2], edges[i][3]);
                    EffectStyle line = borders[i].getDefaultStyle();
                    line.resolveFontDatas(getSlide());
                    line.resolveStyledColors(getSlide(), ColorKey.EMPTY);
                    renderer.renderPath(path, new LineFormatState(new RenderContext(frame, renderer.getStateCopy(), path, getSlide(), context), line), null);
                }
                TextFrame text = (TextFrame) cell.getTextFrame();
                renderer.setTransform(text.getTextTransform(context));
                try {
                    text.drawText(renderer, context);
                } finally {
                    renderer.popState();
                }
            }
        }
    }
}
