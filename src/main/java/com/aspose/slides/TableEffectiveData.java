package com.aspose.slides;

/**
 * Effective formatting of a table as a whole: the fill and the outer and inside borders that the
 * whole-table part of its table style gives. The rows take their fill and borders from it (see
 * TableRowEffectiveData.copyRowStyle). The compare and copy overrides of the base cast their
 * argument to this type.
 */
class TableEffectiveData extends TableCellEffectiveData {
    /**
     * Built once when the class loads, with no table and reset borders: what a table starts from
     * before its style is applied.
     */
    private static final TableEffectiveData defaultInstance = createDefault();

    TableEffectiveData(Table table) {
        super(table);
    }

    private static TableEffectiveData createDefault() {
        // The cast selects the Table constructor for the null argument.
        final TableEffectiveData instance = new TableEffectiveData((Table) null);
        TableCellEffectiveData.resetBorders(instance);
        return instance;
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return defaultInstance;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object o) {
        return defaultInstance;
    }

    @Override
    boolean isChanged(Object o) {
        return copyTableStyle((Table) o);
    }

    /**
     * Takes the fill and every border from the whole-table part of the table's style, the
     * inside borders included. A table without a table style keeps the reset values and reports
     * no change.
     */
    boolean copyTableStyle(Table table) {
        final TablePartStyles styles = table.getPartStyles();
        if (styles == null) {
            return false;
        }

        final FormatStyleSource wholeTable = styles.getWholeTable();
        if (wholeTable == null) {
            return false;
        }
        boolean changed = applyFillFormat(getFillData(), wholeTable.getFillStyle());
        changed |= applyBorder(getBorderLeftData(), wholeTable.getLeftBorderStyle());
        changed |= applyBorder(getBorderTopData(), wholeTable.getTopBorderStyle());
        changed |= applyBorder(getBorderRightData(), wholeTable.getRightBorderStyle());
        changed |= applyBorder(getBorderBottomData(), wholeTable.getBottomBorderStyle());
        changed |= applyBorder(getBorderInsideVerticalData(), wholeTable.getInsideVerticalStyle());
        changed |= applyBorder(getBorderInsideHorizontalData(), wholeTable.getInsideHorizontalStyle());
        return changed;
    }
}
