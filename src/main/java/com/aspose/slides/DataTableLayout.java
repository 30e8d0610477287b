package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Font;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The laid-out data table of a chart: where it is drawn, the sizes the layout measured for it,
 * and its text and border styles. ChartLayoutManager and ChartLayoutEngine measure and place it;
 * the data table renderers draw it.
 *
 * The header size is the size of the series-name column (its width) by the height of the value
 * rows; the table height is the height of the category rows, group levels included; the row
 * height is the height of the category row alone.
 */
class DataTableLayout {
    private final DataTable dataTable;
    private final ChartLayout chartLayout;
    /**
     * The rows of series names, in the order of the legend entries.
     */
    private final LegendEntryCollector entries;
    /**
     * Where the table is drawn; set by the layout.
     */
    final RectangleConverter bounds = new RectangleConverter();
    private FrameSize headerSize = new FrameSize(0, 0);
    private int tableHeight;
    private int rowHeight;

    DataTableLayout(DataTable dataTable, ChartLayout chartLayout) {
        this.dataTable = dataTable;
        this.chartLayout = chartLayout;
        this.entries = new LegendEntryCollector((Legend) chartLayout.getChart().getLegend(), chartLayout);
    }

    final DataTable getDataTable() {
        return dataTable;
    }

    // ---- sizes ----

    final FrameSize getHeaderSize() {
        return headerSize;
    }

    final void setHeaderSize(FrameSize value) {
        headerSize = value.copy();
    }

    /** The same as getHeaderSize. */
    final FrameSize getSize() {
        return getHeaderSize();
    }

    /** The same as setHeaderSize. */
    final void setSize(FrameSize value) {
        setHeaderSize(value);
    }

    /** The same as getHeaderSize. */
    final FrameSize getLabelAreaSize() {
        return getHeaderSize();
    }

    /** The same as getHeaderSize. */
    final FrameSize getTextSize() {
        return getHeaderSize();
    }

    final int getTableHeight() {
        return tableHeight;
    }

    final void setTableHeight(int value) {
        tableHeight = value;
    }

    /** The same as getTableHeight. */
    final int getCount() {
        return getTableHeight();
    }

    /** The same as setTableHeight. */
    final void setCount(int value) {
        setTableHeight(value);
    }

    /**
     * The height of the category row: the label padding and the tallest category label.
     */
    final int getHeaderHeight() {
        return rowHeight;
    }

    final void setTotalHeight(int value) {
        rowHeight = value;
    }

    /** The same as getHeaderHeight. */
    final int getRowCount() {
        return getHeaderHeight();
    }

    /** The same as getHeaderHeight. */
    final int getDataHeight() {
        return getHeaderHeight();
    }

    /** The same as getHeaderHeight. */
    final int getHeight() {
        return getHeaderHeight();
    }

    // ---- rows ----

    /**
     * The legend entries whose series the table lists, one row each.
     */
    final List<LegendEntry> getSeriesList() {
        return entries.getEntries2();
    }

    /** The same as getSeriesList. */
    final List<LegendEntry> getSeriesOrder() {
        return getSeriesList();
    }

    // ---- text ----

    /**
     * The text format of the data table.
     */
    final IChartTextFormat getChartTextFormat() {
        return dataTable.getTextFormat();
    }

    /**
     * The font of the table text, from its text format.
     */
    final Font getFont() {
        FontInfo font = chartLayout.getChart().getTextFont(getChartTextFormat());
        return Font.create(font.getFamily(), font.getSize(), font.getStyle());
    }

    /**
     * The same as getFont: the font the renderers draw the table text in.
     */
    final Font getTextFormat() {
        return getFont();
    }

    /**
     * The colour of the table text. The default is the chart style text colour: variant 0 for
     * styles up to 39, variant 1 above.
     */
    final ArgbColor getTextColor() {
        Chart chart = chartLayout.getChart();
        ArgbColor defaultColor = chart.getStyleTextColor((byte) (chart.getStyle() + 1 <= 40 ? 0 : 1)).copy();
        return chart.getTextColor(getChartTextFormat(), defaultColor.copy());
    }

    // ---- borders ----

    /**
     * The default colour of the table borders, as of the axis lines: theme colour 0 at brightness
     * 0.75, opaque. The border line format is applied over it.
     */
    final ArgbColor getBorderColor() {
        ArgbColor color = ArgbColor.empty.copy();
        chartLayout.getChart().getThemeColor((byte) 0).copyTo(color);
        FormatApplier.adjustBrightness(color.copy(), 0.75).copyTo(color);
        ArgbColor.withAlpha(255, color.copy()).copyTo(color);
        return color;
    }

    /** The same as getBorderColor. */
    final ArgbColor getBorderFormat() {
        return getBorderColor();
    }

    /**
     * Draws border geometry on the 3D chart plane, with the table's line format over the default
     * border colour, at the given depth offset and length, as the axis lines are drawn.
     */
    final void drawPath3D(LineGeometry geometry, int offset, float length) {
        LineFormatState state = FormatApplier.createLineState(getBorderColor(), (LineFormat) dataTable.getFormat().getLine(), chartLayout, 1.0F);
        RectangleF bounds = chartLayout.getChartRectangle().getBounds();
        LineGeometry clone = geometry.deepClone();
        try {
            if (chartLayout.getChart().getRotation3D().getRightAngleAxes()) {
                GeometryFit.fitTo(clone, bounds);
            }
            chartLayout.getRenderer3D().renderShape(bounds.toRectangle(), null, state, clone, offset, length);
        } finally {
            clone.dispose();
        }
    }
}
