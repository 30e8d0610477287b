package com.aspose.slides;

/**
 * The worksheet cell a chart value or data label is bound to, held for the chart element the
 * binding belongs to. The cell is null until one is set.
 */
class CellDataHolder {
    private final IParentComponent owner;
    private ChartDataCell cell;

    CellDataHolder(IParentComponent owner) {
        this.owner = owner;
    }

    /**
     * The chart element the binding belongs to.
     */
    final IParentComponent getOwner() {
        return owner;
    }

    final IChartDataCell getCell() {
        return cell;
    }

    final void setCell(ChartDataCell value) {
        cell = value;
    }
}
