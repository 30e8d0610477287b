/*
 * Computes the effective fill and borders of one table row on top of the cell-level logic it
 * extends. applyRowStyles layers banding, first and last column borders and first and last row
 * styles from the table's part styles. copyRowStyle copies fill and borders from the table's
 * effective data. A single shared instance with reset borders serves as the empty or default
 * result, and the typed overrides cast their argument to TableRowEffectiveData or RowFormat before
 * forwarding to the base class.
 */
package com.aspose.slides;

class TableRowEffectiveData extends TableCellEffectiveData implements IRowFormatEffectiveData
{
    private void init()
    {

    }

    private static TableRowEffectiveData createSharedInstance()
    {
        TableRowEffectiveData s = new TableRowEffectiveData(null);
        TableCellEffectiveData.resetBorders(s);
        return s;
    }
    /**
     * Built once at class initialisation from a null RowFormat; initBorders, getEmptyEffective and
     * resolveDefault all hand out this same object, so changing it would change every default row
     * result.
     */
    private static final TableRowEffectiveData sharedInstance = createSharedInstance();

    TableRowEffectiveData(RowFormat f)
    {
        super(f);

        init();
    }

    boolean applyRowStyles(RowFormat rowFormat, boolean lsIsLastScope)
    {
        boolean lbChanged = false;
        boolean lbFillChanged = false;
        boolean lbBorderChanged = false;

        int liRowIdx = rowFormat.getRow().getIndex();

        TablePartStyles table = rowFormat.getTableFormat().getPartStyles();

        if( table != null )
        {
            FormatStyleSource currStyle;

            // Band parity shifts by one when the table has a header row: with first row on, row 1
            // gives (1+1)%2=0 and takes band 1; with it off, row 0 takes band 1.
            if(rowFormat.getTableFormat().getHorizontalBanding())
            {
                // Even number
                if( (liRowIdx + (rowFormat.getTableFormat().getFirstRow() ? 1 : 0) ) % 2 == 0 )
                {
                    currStyle = table.getBand1Horizontal();
                }
                else
                {
                    currStyle = table.getBand2Horizontal();
                }

                // Band fill is not applied to the header or total row, but the band style still
                // is.
                if(!(liRowIdx == 0 && rowFormat.getTableFormat().getFirstRow()) &&
                        !(liRowIdx == rowFormat.getTableFormat().getRows().size() - 1  && rowFormat.getTableFormat().getLastRow()))
                {
                    lbFillChanged |= applyFill(currStyle);
                }
                lbFillChanged |= applyStyle (currStyle);
            }

            if(rowFormat.getTableFormat().getFirstCol())
            {
                FormatStyleSource tleft = table.getFirstColumn();
                lbBorderChanged |= applyBorder(getBorderLeftData(), tleft.getLeftBorder());
            }

            if(rowFormat.getTableFormat().getLastCol())
            {
                FormatStyleSource tlastcol = table.getLastColumn();
                lbBorderChanged  |= applyBorder(getBorderRightData(), tlastcol.getRightBorder());
            }

            // The last-row style is applied before the first-row style, so in a one-row table with
            // both flags set the first-row fill and style are applied last.
            if((liRowIdx == rowFormat.getTableFormat().getRows().size() - 1) && rowFormat.getTableFormat().getLastRow())
            {
                lbFillChanged |= applyFill (table.getLastRow() );
                lbFillChanged |= applyStyle (table.getLastRow() );
            }

            if((liRowIdx == 0) && rowFormat.getTableFormat().getFirstRow() )
            {
                lbFillChanged |= applyFill (table.getFirstRow() );
                lbFillChanged |= applyStyle (table.getFirstRow() );
            }
        }

        // Any change clears the row's local data; the style result is folded into the fill flag,
        // so a style-only change also counts.
        if( lbFillChanged
                || lbBorderChanged )
            clearLocalData(rowFormat);

        if( lbFillChanged || lbBorderChanged )
        {
            lbChanged = true;
        }

        return lbChanged;

    }

    @Override
    boolean matchesLocal(Object working, boolean lsIsLastScope)
    {
        return applyRowStyles((RowFormat)working, lsIsLastScope);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective()
    {
        return initBorders();
    }

    boolean copyRowStyle(RowFormat rowFormat)
    {
        TableEffectiveData tableEffectiveData = rowFormat.getTableEffectiveData();

        this.getFillData().copyFill(tableEffectiveData.getFillData());

        this.getBorderLeftData().copyBorder(tableEffectiveData.getBorderLeftData());

        this.getBorderRightData().copyBorder(tableEffectiveData.getBorderRightData());

        // The top border comes from the table's outer top only for row 0, and the bottom from the
        // outer bottom only for the last row; other rows take the table's inside vertical border
        // data for both.
        if (rowFormat.getRow().getIndex() == 0)
        {
            this.getBorderTopData().copyBorder(tableEffectiveData.getBorderTopData());
        }
        else
        {
            this.getBorderTopData().copyBorder(tableEffectiveData.getBorderInsideVerticalData());
        }

        if (rowFormat.getRow().getIndex() == rowFormat.getTableFormat().getRows().size() - 1)
        {
            this.getBorderBottomData().copyBorder(tableEffectiveData.getBorderBottomData());
        }
        else
        {
            this.getBorderBottomData().copyBorder(tableEffectiveData.getBorderInsideVerticalData());
        }

        this.getBorderInsideVerticalData().copyBorder(tableEffectiveData.getBorderInsideVerticalData());
        this.getBorderInsideHorizontal().copyBorder(tableEffectiveData.getBorderInsideHorizontal());

        // Always returns true, so isChanged reports a change on every call.
        return true;
    }

    @Override
    boolean matchesBorders(TableCellEffectiveData obj)
    {
        return isEqualTo( (TableRowEffectiveData)obj );
    }

    @Override
    void setEffective(BaseEffectiveData obj)
    {
        copyFrom((TableRowEffectiveData)obj);
    }

    @Override
    void assignBorders(TableCellEffectiveData obj)
    {
        copyFrom((TableRowEffectiveData)obj);
    }

    TableRowEffectiveData initBorders()
    {
        return sharedInstance;
    }
    @Override
    boolean isChanged(Object value)
    {
        return copyRowStyle((RowFormat)value);
    }
    @Override
    AccessibleEffectiveData resolveFromParent(Object value)
    {
        return resolveDefault((RowFormat)value);
    }

    TableRowEffectiveData resolveDefault(RowFormat rf)
    {
        rf.getParent_IPresentationComponent();
        return initBorders();
    }

    void copyFrom(TableRowEffectiveData table)
    {
        // Calls the base assignBorders directly; calling this class's assignBorders would re-enter
        // copyFrom and recurse without end. isEqualTo and initFrom call the base version for the
        // same reason.
        super.assignBorders(table);
    }

    boolean isEqualTo(TableRowEffectiveData obj)
    {
        return super.matchesBorders(obj);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData obj)
    {
        return isEqualTo((TableRowEffectiveData)obj);
    }

    @Override
    void resolveFontDatas(IBaseSlide baseSlide)
    {
        super.resolveFontDatas(baseSlide);
    }

    @Override
    void resolveStyledColors(IBaseSlide baseSlide, ColorKey styleContext)
    {
        super.resolveStyledColors(baseSlide, styleContext);
    }

    @Override
    void inheritLocal()
    {
        super.inheritLocal();
    }

    @Override
    void onLocalDataSet(Object obj)
    {
        initFrom((RowFormat)obj);
    }

    void initFrom(RowFormat rowFormat)
    {
        super.onLocalDataSet(rowFormat);
    }
}
