package com.aspose.slides;

/**
 * The effective formatting of a table cell, taken when it is built: the effective fill and the
 * six effective borders of the cell's own formats. Each of them falls back by itself to what the
 * table's style gives the cell where the cell sets nothing of its own.
 */
class CellFormatEffectiveData implements ICellFormatEffectiveData
{
    private final IFillFormatEffectiveData fillFormat;
    private final ILineFormatEffectiveData borderLeft;
    private final ILineFormatEffectiveData borderTop;
    private final ILineFormatEffectiveData borderRight;
    private final ILineFormatEffectiveData borderBottom;
    private final ILineFormatEffectiveData borderDiagonalDown;
    private final ILineFormatEffectiveData borderDiagonalUp;

    CellFormatEffectiveData(CellFormat format)
    {
        this.fillFormat = format.getFormat().getEffective();
        this.borderLeft = format.getBorderLeft().getEffective();
        this.borderTop = format.getBorderTop().getEffective();
        this.borderRight = format.getBorderRight().getEffective();
        this.borderBottom = format.getBorderBottom().getEffective();
        this.borderDiagonalDown = format.getBorderDiagonalDown().getEffective();
        this.borderDiagonalUp = format.getBorderDiagonalUp().getEffective();
    }

    @Override
    public final IFillFormatEffectiveData getFillFormat()
    {
        return this.fillFormat;
    }

    @Override
    public final ILineFormatEffectiveData getBorderLeft()
    {
        return this.borderLeft;
    }

    @Override
    public final ILineFormatEffectiveData getBorderTop()
    {
        return this.borderTop;
    }

    @Override
    public final ILineFormatEffectiveData getBorderRight()
    {
        return this.borderRight;
    }

    @Override
    public final ILineFormatEffectiveData getBorderBottom()
    {
        return this.borderBottom;
    }

    @Override
    public final ILineFormatEffectiveData getBorderDiagonalDown()
    {
        return this.borderDiagonalDown;
    }

    @Override
    public final ILineFormatEffectiveData getBorderDiagonalUp()
    {
        return this.borderDiagonalUp;
    }
}
