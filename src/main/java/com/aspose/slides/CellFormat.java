package com.aspose.slides;

/**
 * The format of a table cell: its fill and its six borders (left, top, right, bottom and the two
 * diagonals). The formats belong to this cell format, whose parent is the cell. Changes made
 * between beginUpdate and endUpdate count as one change.
 */
public class CellFormat implements IParentComponent, IEffectOwner
{
    private final Cell cell;
    private final FillFormat fillFormat;
    private final LineFormat borderLeft;
    private final LineFormat borderTop;
    private final LineFormat borderRight;
    private final LineFormat borderBottom;
    private final LineFormat borderDiagonalDown;
    private final LineFormat borderDiagonalUp;
    private int updateDepth;
    private long updateCount;
    private long versionAtBegin;

    CellFormat(Cell cell)
    {
        this.cell = cell;
        this.fillFormat = new FillFormat(this);
        this.borderLeft = new LineFormat(this);
        this.borderTop = new LineFormat(this);
        this.borderRight = new LineFormat(this);
        this.borderBottom = new LineFormat(this);
        this.borderDiagonalDown = new LineFormat(this);
        this.borderDiagonalUp = new LineFormat(this);
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.cell;
    }

    final IFillFormat getFillFormat()
    {
        return this.fillFormat;
    }

    /**
     * The cell's fill; the same as getFillFormat, as its concrete format.
     */
    final FillFormat getFormat()
    {
        return this.fillFormat;
    }

    /**
     * The cell's own fill; null while its fill type is not defined, so the fill is left to the
     * table's style.
     */
    final FillFormat getFill()
    {
        return this.fillFormat.getFillType() != FillType.NotDefined ? this.fillFormat : null;
    }

    final LineFormat getBorderLeft()
    {
        return this.borderLeft;
    }

    final LineFormat getBorderTop()
    {
        return this.borderTop;
    }

    final LineFormat getBorderRight()
    {
        return this.borderRight;
    }

    final LineFormat getBorderBottom()
    {
        return this.borderBottom;
    }

    final LineFormat getBorderDiagonalDown()
    {
        return this.borderDiagonalDown;
    }

    final LineFormat getBorderDiagonalUp()
    {
        return this.borderDiagonalUp;
    }

    /**
     * The cell's effective fill and borders: its own where set, else those the table's style
     * gives the cell.
     */
    public final ICellFormatEffectiveData getEffective()
    {
        return new CellFormatEffectiveData(this);
    }

    /**
     * Starts a batch of changes; batches may nest.
     */
    final void beginUpdate()
    {
        if (this.updateDepth++ == 0)
        {
            this.versionAtBegin = partsVersion();
        }
    }

    /**
     * Ends a batch; when the outermost batch changed anything, it counts as one change.
     */
    final void endUpdate()
    {
        if (this.updateDepth > 0 && --this.updateDepth == 0 && partsVersion() != this.versionAtBegin)
        {
            this.updateCount++;
        }
    }

    final boolean isUpdating()
    {
        return this.updateDepth > 0;
    }

    private long partsVersion()
    {
        return this.fillFormat.getVersion() + this.borderLeft.getVersion() + this.borderTop.getVersion()
            + this.borderRight.getVersion() + this.borderBottom.getVersion() + this.borderDiagonalDown.getVersion()
            + this.borderDiagonalUp.getVersion();
    }

    /**
     * While a batch is open, the version stays at its value from before the batch.
     */
    @Override
    public final long getVersion()
    {
        return this.updateDepth > 0 ? this.versionAtBegin + this.updateCount : partsVersion() + this.updateCount;
    }
}
