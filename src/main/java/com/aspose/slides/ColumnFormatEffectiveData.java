/*
 * Computes a table column's effective borders and fill from the table's part styles. copyCellStyle
 * lays down the whole-table part. updateBorders applies vertical banding, first and last row
 * borders and first and last column styles, and clears the format's local data when any of them
 * reports a change. The two are reached through the isChanged and matchesLocal overrides,
 * comparison and assignment go through isSameBase and copyFrom to the base class, and every
 * resolve returns one shared default instance.
 */
package com.aspose.slides;

class ColumnFormatEffectiveData extends TableCellEffectiveData implements IColumnFormatEffectiveData {
    /**
     * Built once when the class loads and returned by initBorders, getEmptyEffective and resolve,
     * so every caller receives the same object and a change to it would show up for all of them.
     */
    private static final ColumnFormatEffectiveData defaultInstance = createDefault();

    ColumnFormatEffectiveData(ColumnFormat format) {
        super(format);
        initialize();
    }

    private void initialize() {
    }

    private static ColumnFormatEffectiveData createDefault() {
        final ColumnFormatEffectiveData instance = new ColumnFormatEffectiveData((ColumnFormat) null);
        TableCellEffectiveData.resetBorders(instance);
        return instance;
    }

    @Override
    boolean isChanged(Object o) {
        return copyCellStyle((ColumnFormat) o);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return initBorders();
    }

    ColumnFormatEffectiveData initBorders() {
        return defaultInstance;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object o) {
        return resolve((ColumnFormat) o);
    }

    /**
     * Whatever column is passed, the result is the shared default; a null format throws a
     * NullPointerException at the parent lookup.
     */
    ColumnFormatEffectiveData resolve(ColumnFormat format) {
        format.getParent_IPresentationComponent();
        return initBorders();
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData data) {
        return isSameBase((ColumnFormatEffectiveData) data);
    }

    @Override
    boolean matchesBorders(TableCellEffectiveData other) {
        return isSameBase((ColumnFormatEffectiveData) other);
    }

    @Override
    void setEffective(BaseEffectiveData data) {
        copyFrom((ColumnFormatEffectiveData) data);
    }

    /**
     * Calls super.matchesBorders directly because matchesBorders is overridden here to delegate to
     * this method; going through the override instead would recurse without end.
     */
    boolean isSameBase(ColumnFormatEffectiveData other) {
        return super.matchesBorders(other);
    }

    /**
     * Same pattern as isSameBase: assignBorders is overridden to come here, so this must reach the
     * base implementation through super.
     */
    void copyFrom(ColumnFormatEffectiveData other) {
        super.assignBorders(other);
    }

    @Override
    void assignBorders(TableCellEffectiveData other) {
        copyFrom((ColumnFormatEffectiveData) other);
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        super.resolveFontDatas(slide);
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey colorKey) {
        super.resolveStyledColors(slide, colorKey);
    }

    @Override
    void inheritLocal() {
        super.inheritLocal();
    }

    boolean copyCellStyle(ColumnFormat format) {
        // Every border and the fill are taken from the whole-table part of the table style. The
        // format must belong to a table that has a table style. Between columns the left and
        // right borders are the part's inside vertical borders.
        final FormatStyleSource cellStyle = format.getTable().getPartStyles().getWholeTable();
        if (cellStyle == null) {
            return false;
        }
        applyFillFormat(getFillData(), cellStyle.getFillStyle());
        applyBorder(getBorderTopData(), cellStyle.getTopBorderStyle());
        applyBorder(getBorderBottomData(), cellStyle.getBottomBorderStyle());
        // Example with three columns: column 0 takes the left border style and inside vertical on
        // its right, column 1 takes inside vertical on both sides, and column 2 takes inside
        // vertical on its left and the right border style; a one-column table takes both outer
        // styles.
        applyBorder(getBorderLeftData(),
                format.getColumn().getIndex() == 0 ? cellStyle.getLeftBorderStyle() : cellStyle.getInsideVerticalStyle());
        applyBorder(getBorderRightData(),
                (format.getColumn().getIndex() == (format.getTable().getColumns().size() - 1)
                        ? cellStyle.getRightBorderStyle() : cellStyle.getInsideVerticalStyle()));
        applyBorder(getBorderInsideVerticalData(), cellStyle.getInsideVerticalStyle());
        applyBorder(getBorderInsideHorizontalData(), cellStyle.getInsideHorizontalStyle());

        // Reports a change whenever the whole-table part exists.
        return true;
    }

    @Override
    boolean matchesLocal(Object o, boolean flag) {
        return updateBorders((ColumnFormat) o, flag);
    }

    boolean updateBorders(ColumnFormat format, boolean flag) {
        boolean result = false;
        boolean fillChanged = false;
        boolean styleChanged = false;
        final int columnIndex = format.getColumn().getIndex();
        final TablePartStyles styles = format.getTable().getPartStyles();
        if (styles != null) {
            // Example: with first column on, column 0 gives (0 + 1) % 2 = 1 and takes band 2 while
            // column 1 takes band 1; with it off, column 0 takes band 1.
            if (format.getTable().getVerticalBanding()) {
                // banded columns alternate between the two band styles, shifted by the first column
                final FormatStyleSource style1 = (columnIndex + (format.getTable().getFirstCol() ? 1 : 0)) % 2 == 0
                        ? styles.getBand1Vertical()
                        : styles.getBand2Vertical();
                // Because && binds tighter than ||, the band fill is skipped only for a first
                // column with the first-column flag on or a last column with the last-column flag
                // on, and applyFill is then not called; the band style is applied in every case.
                fillChanged = !(columnIndex == 0 && format.getTable().getFirstCol()
                        || columnIndex == (format.getTable().getColumns().size() - 1)
                        && format.getTable().getLastCol())
                        && applyFill(style1);
                styleChanged = applyStyle(style1);
            }

            if (format.getTable().getFirstRow()) {
                styleChanged |= applyBorder(getBorderTopData(), styles.getFirstRow().getTopBorderStyle());
            }

            if (format.getTable().getLastRow()) {
                styleChanged |= applyBorder(getBorderBottomData(), styles.getLastRow().getBottomBorderStyle());
            }

            // The last-column part is applied before the first-column part, so in a one-column
            // table with both flags on, the first-column fill and style are applied last.
            if (columnIndex == (format.getTable().getColumns().size() - 1) && format.getTable().getLastCol()) {
                fillChanged |= applyFill(styles.getLastColumn());
                styleChanged |= applyStyle(styles.getLastColumn());
            }

            if (columnIndex == 0 && format.getTable().getFirstCol()) {
                fillChanged |= applyFill(styles.getFirstColumn());
                styleChanged |= applyStyle(styles.getFirstColumn());
            }

            if (fillChanged || styleChanged) {
                clearLocalData(format);
            }

            result |= (fillChanged || styleChanged);
        }

        return result;
    }
}
