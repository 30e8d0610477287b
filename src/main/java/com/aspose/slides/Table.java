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
     * Draws the table's cells, each merged range once (by its first cell), as an auto shape draws:
     * first every cell's fill over its frame, then their borders as lines along their edges and
     * diagonals, then
     * their text frames through TextFrame.drawText in the cells' frames (Cell.getCellFrame). A fill or border
     * the cell leaves undefined is the one the table's style gives it (TableCellStyle: the whole
     * table, the bands, the first and last columns and rows); the text takes the style's colour,
     * bold and italic through the paragraphs' effective data.
     */
    @Override
    void renderTo(RenderGraphics renderer, FormatContext context, InterruptionToken token) {
        super.renderTo(renderer, context, token);
        if (getHidden()) {
            return;
        }
        // the table's own fill (TableFormat.getCellStyle) lies under all its cells
        FillFormat background = tableFormat.getCellStyle();
        AccessibleFillFormatEffectiveData fill = null;
        if (background.getFillType() != FillType.NotDefined && background.getFillType() != FillType.NoFill) {
            fill = background.getEffectiveData();
            fill.resolveFontDatas(getSlide());
            fill.resolveStyledColors(getSlide(), ColorKey.EMPTY);
        } else if (background.getFillType() == FillType.NotDefined && partStyles != null && partStyles.getTableBackground() != null
                && partStyles.getTableBackground().getFillStyle() != null) {
            // else the background of the table's style (a:tblBg) lies under all its cells
            fill = TableCellStyle.resolveFill(partStyles.getTableBackground().getFillStyle(), getSlide());
        }
        if (fill != null && fill.getFillType() != FillType.NoFill) {
            ShapeFrame frame = getCurrentFrame();
            frame = new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), (byte) 0, (byte) 0, 0);
            com.aspose.slides.internal.drawing2d.LineGeometry path = new com.aspose.slides.internal.drawing2d.LineGeometry();
            path.addRectangle(frame.getRectangle());
            renderer.renderPath(path, null, new ShapeRenderable(new RenderContext(frame, renderer.getStateCopy(), path, getSlide(), context), fill, (byte) 1));
        }
        // three passes: all fills, then all borders (a fill would cover half of its neighbour's
        // border), then all texts
        for (int pass = 0; pass < 3; pass++) {
            for (int r = 0; r < rows.size(); r++) {
                for (int c = 0; c < columns.size(); c++) {
                    Cell cell = get_Item(c, r);
                    if (cell.getFirstRowIndex() == r && cell.getFirstColumnIndex() == c) {
                        renderCell(cell, pass, renderer, context);
                    }
                }
            }
        }
    }

    /**
     * Draws one pass of a cell: 0 its fill, 1 its borders, 2 its text.
     */
    private void renderCell(Cell cell, int pass, RenderGraphics renderer, FormatContext context) {
        ShapeFrame frame = cell.getCellFrame();
        float x = frame.getX(), y = frame.getY(), right = x + frame.getWidth(), bottom = y + frame.getHeight();
        CellFormat format = cell.getCellFormat();
        if (pass == 0) {
            // the style's fill comes resolved (TableCellStyle.getFill)
            AccessibleFillFormatEffectiveData fill = format.getFill() != null ? format.getFill().getEffectiveData() : cell.getCellStyle().getFill();
            if (format.getFill() != null) {
                fill.resolveFontDatas(getSlide());
                fill.resolveStyledColors(getSlide(), ColorKey.EMPTY);
            }
            if (fill != null && fill.getFillType() != FillType.NoFill) {
                com.aspose.slides.internal.drawing2d.LineGeometry path = new com.aspose.slides.internal.drawing2d.LineGeometry();
                path.addRectangle(frame.getRectangle());
                renderer.renderPath(path, null, new ShapeRenderable(new RenderContext(frame, renderer.getStateCopy(), path, getSlide(), context), fill, (byte) 1));
            }
        } else if (pass == 1) {
            TableCellStyle.Borders styleBorders = cell.getCellStyle().getBorders();
            LineFormat[] borders = { format.getBorderLeft(), format.getBorderTop(), format.getBorderRight(), format.getBorderBottom(),
                format.getBorderDiagonalDown(), format.getBorderDiagonalUp() };
            EffectStyle[] styleLines = { styleBorders.getLeft(), styleBorders.getTop(), styleBorders.getRight(), styleBorders.getBottom(),
                styleBorders.getDiagonalDown(), styleBorders.getDiagonalUp() };
            float[][] edges = { { x, y, x, bottom }, { x, y, right, y }, { right, y, right, bottom }, { x, bottom, right, bottom },
                { x, y, right, bottom }, { x, bottom, right, y } };
            for (int i = 0; i < borders.length; i++) {
                EffectStyle line = borders[i].getFillFormat().getFillType() != FillType.NotDefined ? borders[i].getDefaultStyle() : styleLines[i];
                if (line == null) {
                    continue;
                }
                com.aspose.slides.internal.drawing2d.LineGeometry path = new com.aspose.slides.internal.drawing2d.LineGeometry();
                path.addLine(edges[i][0], edges[i][1], edges[i][2], edges[i][3]);
                line.resolveFontDatas(getSlide());
                line.resolveStyledColors(getSlide(), ColorKey.EMPTY);
                renderer.renderPath(path, new LineFormatState(new RenderContext(frame, renderer.getStateCopy(), path, getSlide(), context), line), null);
            }
        } else {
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
