package com.aspose.slides;

import com.aspose.slides.internal.odf.TableCellProperties2;
import com.aspose.slides.ms.System.FloatChecks;

/**
 * One cell of a table, held by its row. A merged range is kept by its top-left cell, the owner:
 * referenceCount is the number of columns it spans and rowSpan the number of rows; every other
 * cell of the range points to the owner through ownerCell.
 */
public final class Cell implements ICell, IParentComponent, ISlideComponent {
    private final Row row;
    /**
     * The owner of the merged range this cell is covered by; null for an owner or a lone cell.
     */
    Cell ownerCell;
    /**
     * For an owner, the number of columns its range spans (1 for a lone cell).
     */
    int referenceCount = 1;
    private int rowSpan = 1;
    /**
     * The text of the cell.
     */
    TextFrame content;
    private final CellFormat cellFormat;
    private boolean layoutDirty;
    // The margins and text settings start as the table cell properties of a file default them:
    // 7.2 points left and right, 3.6 top and bottom, anchored at the top, horizontal text.
    private double marginLeft = 7.2;
    private double marginTop = 3.6;
    private double marginRight = 7.2;
    private double marginBottom = 3.6;
    private byte textAnchorType = TextAnchorType.Top;
    private boolean anchorCenter = false;
    private byte textVerticalType = TableCellProperties2.DEFAULT_VERT;

    Cell(Row row) {
        this.row = row;
        this.content = new TextFrame(this);
        this.cellFormat = new CellFormat(this);
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return row;
    }

    final Table getTable() {
        return row.getTable();
    }

    @Override
    public final IBaseSlide getSlide() {
        return getTable().getSlide();
    }

    @Override
    public final IPresentation getPresentation() {
        return getTable().getPresentation();
    }

    final CellFormat getCellFormat() {
        return cellFormat;
    }

    /**
     * The cell's own properties as set on the cell; the same as getCellFormat.
     */
    final CellFormat getCellProperties() {
        return cellFormat;
    }

    /**
     * The style this cell takes from its table's style, worked out from where the cell stands.
     */
    final TableCellStyle getCellStyle() {
        return new TableCellStyle(this);
    }

    final TableCellStyle getCellStyleData() {
        return getCellStyle();
    }

    /**
     * The text style this cell takes from its table's style; one with nothing set when the
     * style gives none.
     */
    final TableCellTextStyle getTextStyle() {
        TableCellTextStyle style = getCellStyle().getTextProperties();
        return style != null ? style : new TableCellTextStyle(this);
    }

    @Override
    public final ITextFrame getTextFrame() {
        return content;
    }

    /**
     * Whether the cell is covered by another cell's merged range.
     */
    final boolean isMerged() {
        return ownerCell != null;
    }

    /**
     * The owner of the merged range the cell belongs to; the cell itself when it is an owner or
     * stands alone.
     */
    final Cell getOwnerCell() {
        return ownerCell != null ? ownerCell : this;
    }

    /**
     * The same as getOwnerCell, under the name the column code uses.
     */
    final Cell getMergeOrigin() {
        return getOwnerCell();
    }

    @Override
    public final boolean isMergedCell() {
        Cell owner = getOwnerCell();
        return owner != this || owner.referenceCount > 1 || owner.rowSpan > 1;
    }

    @Override
    public final int getRowSpan() {
        return getOwnerCell().rowSpan;
    }

    @Override
    public final int getColSpan() {
        return getOwnerCell().referenceCount;
    }

    @Override
    public final int getFirstRowIndex() {
        return getOwnerCell().row.getIndex();
    }

    @Override
    public final int getFirstColumnIndex() {
        Cell owner = getOwnerCell();
        return owner.row.indexOf(owner);
    }

    /**
     * The row index just past the merged range.
     */
    final int getEndRowIndex() {
        return getFirstRowIndex() + getRowSpan();
    }

    /**
     * The column index just past the merged range.
     */
    final int getEndColumnIndex() {
        return getFirstColumnIndex() + getColSpan();
    }

    /**
     * The width of the columns the cell's range spans.
     */
    @Override
    public final double getWidth() {
        int first = getFirstColumnIndex();
        IColumnCollection columns = getTable().getColumns();
        double width = 0;
        for (int i = first; i < first + getColSpan(); i++) {
            width += columns.get_Item(i).getWidth();
        }
        return width;
    }

    /**
     * The frame the cell's range stands in on the slide: the table's frame moved to the range's
     * first column and row (their positions in the table), as wide and high as the range, scaled
     * as the table's frame is to the columns' and rows' sizes (a table in a scaled group). The
     * cell's text is laid out and drawn in it (TextFrame.getShapeFrame).
     */
    final ShapeFrame getCellFrame() {
        Table table = getTable();
        ShapeFrame frame = table.getCurrentFrame();
        double totalWidth = table.getColumns().getTotalWidth();
        double totalHeight = table.getRows().getTotalHeight();
        // a frame as large as the columns and rows (held in float) scales by 1: a text that just
        // fits its row (a row grown to the length of a vertical line) is not wrapped
        double scaleX = totalWidth > 0 && frame.getWidth() != (float) totalWidth ? frame.getWidth() / totalWidth : 1;
        double scaleY = totalHeight > 0 && frame.getHeight() != (float) totalHeight ? frame.getHeight() / totalHeight : 1;
        return new ShapeFrame(frame.getX() + (float) (table.getColumns().getColumn(getFirstColumnIndex()).getPosition() * scaleX),
                frame.getY() + (float) (table.getRows().getRow(getFirstRowIndex()).getPosition() * scaleY),
                (float) (getWidth() * scaleX), (float) (getHeight() * scaleY), (byte) 0, (byte) 0, 0);
    }

    /**
     * The height of the rows the cell's range spans.
     */
    @Override
    public final double getHeight() {
        int first = getFirstRowIndex();
        RowCollection rows = getTable().getRows();
        double height = 0;
        for (int i = first; i < first + getRowSpan(); i++) {
            height += rows.get_Item(i).getHeight();
        }
        return height;
    }

    /**
     * Splits the owner's range at the column offset (counted from its first column, 1 to
     * colSpan - 1): the owner keeps the columns before it and the cell at the offset, in the
     * owner's first row, becomes the owner of the rest. Returns that new owner.
     */
    final Cell splitCell(int columnOffset) {
        Cell owner = getOwnerCell();
        Table table = getTable();
        int firstRow = owner.getFirstRowIndex();
        int firstColumn = owner.getFirstColumnIndex();
        int colSpan = owner.referenceCount;
        Cell newOwner = table.getRows().getRow(firstRow).getCell(firstColumn + columnOffset);
        for (int r = firstRow; r < firstRow + owner.rowSpan; r++) {
            Row cellRow = table.getRows().getRow(r);
            for (int c = firstColumn + columnOffset; c < firstColumn + colSpan; c++) {
                cellRow.getCell(c).ownerCell = newOwner;
            }
        }
        newOwner.ownerCell = null;
        newOwner.rowSpan = owner.rowSpan;
        newOwner.referenceCount = colSpan - columnOffset;
        owner.referenceCount = columnOffset;
        table.invalidate();
        return newOwner;
    }

    /**
     * Makes the cell the owner of a merged range of the given number of columns and rows (from
     * its own column and row): every other cell of the range points to it.
     */
    final void mergeRange(int colSpan, int rowSpan) {
        Table table = getTable();
        int firstRow = getFirstRowIndex();
        int firstColumn = getFirstColumnIndex();
        for (int r = firstRow; r < firstRow + rowSpan; r++) {
            Row cellRow = table.getRows().getRow(r);
            for (int c = firstColumn; c < firstColumn + colSpan; c++) {
                Cell cell = cellRow.getCell(c);
                cell.ownerCell = cell == this ? null : this;
            }
        }
        this.referenceCount = colSpan;
        this.rowSpan = rowSpan;
        table.invalidate();
    }

    /**
     * Dissolves the merged range the cell belongs to: every cell of it stands alone again.
     */
    final void splitMerge() {
        Cell owner = getOwnerCell();
        Table table = getTable();
        int firstRow = owner.getFirstRowIndex();
        int firstColumn = owner.getFirstColumnIndex();
        int colSpan = owner.referenceCount;
        for (int r = firstRow; r < firstRow + owner.rowSpan; r++) {
            Row cellRow = table.getRows().getRow(r);
            for (int c = firstColumn; c < firstColumn + colSpan; c++) {
                Cell cell = cellRow.getCell(c);
                cell.ownerCell = null;
                cell.referenceCount = 1;
                if (cell != owner) {
                    cell.rowSpan = 1;
                }
            }
        }
        owner.rowSpan = 1;
        owner.referenceCount = 1;
        table.invalidate();
    }

    /**
     * Takes the margins and text settings of another cell; the text and the merge state are not
     * taken.
     */
    final void copyFrom(Cell source) {
        marginLeft = source.marginLeft;
        marginTop = source.marginTop;
        marginRight = source.marginRight;
        marginBottom = source.marginBottom;
        textAnchorType = source.textAnchorType;
        anchorCenter = source.anchorCenter;
        textVerticalType = source.textVerticalType;
        layoutDirty = true;
    }

    /**
     * Takes the defined cell-level settings of a text frame format: the margins, the anchoring,
     * the centering and the vertical text type. NaN margins and -1 values are left alone.
     */
    final void applyTextFrameFormat(ITextFrameFormat format) {
        if (!FloatChecks.isNaN(format.getMarginLeft())) {
            setMarginLeft(format.getMarginLeft());
        }
        if (!FloatChecks.isNaN(format.getMarginTop())) {
            setMarginTop(format.getMarginTop());
        }
        if (!FloatChecks.isNaN(format.getMarginRight())) {
            setMarginRight(format.getMarginRight());
        }
        if (!FloatChecks.isNaN(format.getMarginBottom())) {
            setMarginBottom(format.getMarginBottom());
        }
        if (format.getAnchoringType() != -1) {
            setTextAnchorType(format.getAnchoringType());
        }
        if (format.getCenterText() != -1) {
            anchorCenter = format.getCenterText() == 1;
        }
        if (format.getTextVerticalType() != -1) {
            textVerticalType = format.getTextVerticalType();
        }
        layoutDirty = true;
    }

    final boolean isLayoutDirty() {
        return layoutDirty;
    }

    final void setLayoutDirty(boolean value) {
        layoutDirty = value;
    }

    @Override
    public final double getMarginLeft() {
        return marginLeft;
    }

    final void setMarginLeft(double value) {
        marginLeft = value;
        layoutDirty = true;
    }

    @Override
    public final double getMarginTop() {
        return marginTop;
    }

    final void setMarginTop(double value) {
        marginTop = value;
        layoutDirty = true;
    }

    @Override
    public final double getMarginRight() {
        return marginRight;
    }

    final void setMarginRight(double value) {
        marginRight = value;
        layoutDirty = true;
    }

    @Override
    public final double getMarginBottom() {
        return marginBottom;
    }

    final void setMarginBottom(double value) {
        marginBottom = value;
        layoutDirty = true;
    }

    @Override
    public final byte getTextAnchorType() {
        return textAnchorType;
    }

    final void setTextAnchorType(byte value) {
        textAnchorType = value;
        layoutDirty = true;
    }

    /**
     * Whether the text block is centered horizontally in the cell.
     */
    final boolean getAnchorCenter() {
        return anchorCenter;
    }

    final void setAnchorCenter(boolean value) {
        anchorCenter = value;
    }

    final byte getTextVerticalType() {
        return textVerticalType;
    }
}
