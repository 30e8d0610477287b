package com.aspose.slides;

/**
 * The data table box of a plot area: it stands below the axis it was built from, as wide as the
 * space it is given, and as high as the measured table (the value rows of the header size plus the
 * category rows of the table height, as ChartLayoutEngine sums them). The series-name column,
 * whose width is the spacing, stands outside the plot area to its left.
 */
class ChartLayoutBox extends ChartElement {
    private final DataTableLayout dataTable;
    private final AxisElementBase axis;

    public ChartLayoutBox(DataTableLayout dataTable, AxisElementBase axis) {
        this.dataTable = dataTable;
        this.axis = axis;
    }

    final DataTableLayout getDataTable() {
        return dataTable;
    }

    final AxisElementBase getAxis() {
        return axis;
    }

    /**
     * The width of the series-name column.
     */
    final float getSpacing() {
        return dataTable.getHeaderSize().getWidth();
    }

    /**
     * Whether the series-name column stands outside the plot area, that is, whether the table has
     * one with a width.
     */
    final boolean isOutside() {
        return getSpacing() > 0;
    }

    @Override
    protected void measure(LayoutPoint available) {
        setWidth(available.getX());
        setHeight(dataTable.getHeaderSize().getHeight() + dataTable.getTableHeight());
    }
}
