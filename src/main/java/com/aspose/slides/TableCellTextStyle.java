package com.aspose.slides;

/**
 * The text style of a table style part or of a cell: bold and italic (-1 when not set), the font
 * reference into the theme's font collections (index 1 the minor fonts, 2 the major ones) and the
 * font colour (colour type -1 when not set).
 */
class TableCellTextStyle implements IChartElement
{
    private final IParentComponent parent;
    private byte fontBold = NullableBool.NotDefined;
    private byte fontItalic = NullableBool.NotDefined;
    private FontReference fontReference;
    private final ColorFormat fontColor;

    TableCellTextStyle(IParentComponent parent)
    {
        this.parent = parent;
        this.fontColor = new ColorFormat(this);
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.parent;
    }

    final byte getFontBold()
    {
        return this.fontBold;
    }

    final void setFontBold(byte value)
    {
        this.fontBold = value;
    }

    final byte getFontItalic()
    {
        return this.fontItalic;
    }

    final void setFontItalic(byte value)
    {
        this.fontItalic = value;
    }

    final FontReference getFontReference()
    {
        return this.fontReference;
    }

    final void setFontReference(FontReference value)
    {
        this.fontReference = value;
    }

    /**
     * The index of the font reference, 0 when there is none.
     */
    final byte getFontCollectionIndex()
    {
        return this.fontReference != null ? this.fontReference.getIndex() : 0;
    }

    final IColorFormat getFontColor()
    {
        return this.fontColor;
    }

    /**
     * Takes over what the other style sets; what it leaves unset stays as it is.
     */
    final void mergeFrom(TableCellTextStyle other)
    {
        if (other.fontBold != NullableBool.NotDefined)
            this.fontBold = other.fontBold;
        if (other.fontItalic != NullableBool.NotDefined)
            this.fontItalic = other.fontItalic;
        if (other.fontReference != null)
            this.fontReference = other.fontReference;
        if (other.fontColor.getColorType() != -1)
            this.fontColor.copyFrom(other.fontColor);
    }
}
