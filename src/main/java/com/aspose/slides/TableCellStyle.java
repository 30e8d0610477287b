package com.aspose.slides;

/**
 * The style a table cell takes from its table's style: the part styles that cover the cell,
 * applied in order (the whole table, the bands, the last and first columns, the last and first
 * rows), each later part overriding what it sets. Of a part's borders, a cell takes the outer
 * one where it stands at the part's edge and the inside one elsewhere; column parts span the
 * whole column and row parts the whole row.
 */
class TableCellStyle
{
    private static final int WHOLE_PART = 0;
    private static final int ROW_PART = 1;
    private static final int COLUMN_PART = 2;

    private final Borders borders;
    private TableCellTextStyle textProperties;
    private FillStyleSource fill;

    TableCellStyle(Cell cell)
    {
        Table table = cell.getTable();
        this.borders = new Borders(table.getSlide());

        TablePartStyles styles = table.getPartStyles();
        if (styles == null)
            return;

        int firstRow = cell.getFirstRowIndex();
        int lastRow = firstRow + cell.getRowSpan() - 1;
        int firstColumn = cell.getFirstColumnIndex();
        int lastColumn = firstColumn + cell.getColSpan() - 1;
        int lastRowIndex = table.getRows().size() - 1;
        int lastColumnIndex = table.getColumns().size() - 1;
        boolean inFirstRow = firstRow == 0 && table.getFirstRow();
        boolean inLastRow = lastRow == lastRowIndex && table.getLastRow();
        boolean inFirstColumn = firstColumn == 0 && table.getFirstCol();
        boolean inLastColumn = lastColumn == lastColumnIndex && table.getLastCol();

        applyPart(cell, table, styles.getWholeTable(), WHOLE_PART);

        // Bands alternate shifted by the first row or column, and are not taken by a first or
        // last row (column) that has its own part.
        if (table.getHorizontalBanding() && !inFirstRow && !inLastRow)
            applyPart(cell, table, (firstRow + (table.getFirstRow() ? 1 : 0)) % 2 == 0
                    ? styles.getBand1Horizontal() : styles.getBand2Horizontal(), ROW_PART);
        if (table.getVerticalBanding() && !inFirstColumn && !inLastColumn)
            applyPart(cell, table, (firstColumn + (table.getFirstCol() ? 1 : 0)) % 2 == 0
                    ? styles.getBand1Vertical() : styles.getBand2Vertical(), COLUMN_PART);

        if (inLastColumn)
            applyPart(cell, table, styles.getLastColumn(), COLUMN_PART);
        if (inFirstColumn)
            applyPart(cell, table, styles.getFirstColumn(), COLUMN_PART);
        if (inLastRow)
            applyPart(cell, table, styles.getLastRow(), ROW_PART);
        if (inFirstRow)
            applyPart(cell, table, styles.getFirstRow(), ROW_PART);
    }

    private void applyPart(Cell cell, Table table, FormatStyleSource part, int partKind)
    {
        if (part == null)
            return;

        int firstRow = cell.getFirstRowIndex();
        int firstColumn = cell.getFirstColumnIndex();
        boolean leftEdge = partKind == COLUMN_PART || firstColumn == 0;
        boolean rightEdge = partKind == COLUMN_PART || firstColumn + cell.getColSpan() == table.getColumns().size();
        boolean topEdge = partKind == ROW_PART || firstRow == 0;
        boolean bottomEdge = partKind == ROW_PART || firstRow + cell.getRowSpan() == table.getRows().size();

        this.borders.left = take(this.borders.left, leftEdge ? part.getLeftBorderStyle() : part.getInsideVerticalStyle());
        this.borders.right = take(this.borders.right, rightEdge ? part.getRightBorderStyle() : part.getInsideVerticalStyle());
        this.borders.top = take(this.borders.top, topEdge ? part.getTopBorderStyle() : part.getInsideHorizontalStyle());
        this.borders.bottom = take(this.borders.bottom, bottomEdge ? part.getBottomBorderStyle() : part.getInsideHorizontalStyle());
        this.borders.diagonalDown = take(this.borders.diagonalDown, part.getDiagonalDownStyle());
        this.borders.diagonalUp = take(this.borders.diagonalUp, part.getDiagonalUpStyle());
        if (part.getFillStyle() != null)
            this.fill = part.getFillStyle();

        if (part.getTextStyle() != null)
        {
            if (this.textProperties == null)
                this.textProperties = new TableCellTextStyle(cell);
            this.textProperties.mergeFrom(part.getTextStyle());
        }
    }

    private static BorderStyleSource take(BorderStyleSource current, BorderStyleSource source)
    {
        return source != null ? source : current;
    }

    final Borders getBorders()
    {
        return this.borders;
    }

    /**
     * The cell's fill from its table style, resolved on the table's slide (its colours too); null
     * where no part sets it. A solid fill a part takes from the theme (fillRef) has the part's
     * colour, as TableCellEffectiveData.applyFillFormat gives it.
     */
    final AccessibleFillFormatEffectiveData getFill()
    {
        return this.fill == null ? null : resolveFill(this.fill, this.borders.slide);
    }

    /**
     * A fill of a table style resolved on the table's slide (its colours too), a solid fill taken
     * from the theme (fillRef) with the reference's colour; null when a theme reference is out of
     * range. The cells' fills and the table background (a:tblBg) resolve through it.
     */
    static AccessibleFillFormatEffectiveData resolveFill(FillStyleSource source, IBaseSlide slide)
    {
        AccessibleFillFormatEffectiveData fill = source.resolveFill(slide);
        if (fill == null || (source.getSourceKind() == 2 && fill.getFillType() != FillType.Solid))
            return fill;
        if (source.getSourceKind() == 2)
        {
            AccessibleFillFormatEffectiveData solid = new AccessibleFillFormatEffectiveData((FillFormat)null);
            solid.copyFrom(fill);
            solid.getSolidColorData().setDirectColor((ColorFormat)source.getColorFormat());
            fill = solid;
        }
        fill.resolveFontDatas(slide);
        fill.resolveStyledColors(slide, ColorKey.EMPTY);
        return fill;
    }

    /**
     * The text style the parts give the cell; null when none of them has one.
     */
    final TableCellTextStyle getTextProperties()
    {
        return this.textProperties;
    }

    /**
     * The cell's borders from its table style, resolved on the table's slide; null where no part
     * sets the border.
     */
    static final class Borders
    {
        private final IBaseSlide slide;
        private BorderStyleSource left;
        private BorderStyleSource top;
        private BorderStyleSource right;
        private BorderStyleSource bottom;
        private BorderStyleSource diagonalDown;
        private BorderStyleSource diagonalUp;

        Borders(IBaseSlide slide)
        {
            this.slide = slide;
        }

        /**
         * A solid line a part takes from the theme (lnRef) has the part's colour, as
         * TableCellEffectiveData.applyBorder gives it (on a copy: the theme's lines are shared).
         */
        private EffectStyle resolve(BorderStyleSource source)
        {
            EffectStyle style = source != null ? source.resolveBorder(this.slide) : null;
            if (style != null && source.getSourceKind() == 2 && style.getFillFormat().getFillType() == FillType.Solid)
            {
                EffectStyle line = new EffectStyle((LineFormat)null);
                line.copyFrom(style);
                ((LineFillEffectiveData)line.getFillFormat()).getSolidFillColorData().setDirectColor((ColorFormat)source.getColorFormat());
                style = line;
            }
            return style;
        }

        final EffectStyle getLeft()
        {
            return resolve(this.left);
        }

        final EffectStyle getTop()
        {
            return resolve(this.top);
        }

        final EffectStyle getRight()
        {
            return resolve(this.right);
        }

        final EffectStyle getBottom()
        {
            return resolve(this.bottom);
        }

        final EffectStyle getDiagonalDown()
        {
            return resolve(this.diagonalDown);
        }

        final EffectStyle getDiagonalUp()
        {
            return resolve(this.diagonalUp);
        }
    }
}
