/*
 * Measures and paints a chart's data table: a grid of category labels across the top, then one row
 * per series with its caption, an optional legend key and the point values in category columns.
 * computeDataTableHeight and measureRowGroup size the category label area, including extra levels
 * from grouped categories. computeDataTableSize sizes the caption column and the series rows from
 * measureMaxExtent. drawDataTable then paints borders, category labels, group levels (through
 * drawRowGroups and drawNestedBorders), captions and values. All inputs and sizes pass through
 * ChartLayout and its DataTableLayout; the struct itself has no fields.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Only static layout and drawing helpers do work here; the instance members exist to satisfy the
 * struct contract, and every instance is equal to every other.
 */
class ChartDataTableRenderer extends com.aspose.slides.internal.runtime.StructBase {
    public ChartDataTableRenderer() {
    }

    /**
     * Returns padding plus the tallest first-level category label, then one padding plus the
     * tallest label for each category group level. The DataTableLayout total height is set midway,
     * so it holds only the first-level part and not the group levels.
     */
    static int computeDataTableHeight(com.aspose.slides.internal.graphics.RectangleConverter bounds2, ChartLayout layout) {
        DataTableLayout dataTable = layout.getDataTable();
        // Integer arithmetic: multiplying before dividing keeps precision, e.g. a glyph 6 wide and
        // a label offset of 100 give 6 * 100 / 300 = 2, and offset 0 gives no padding.
        int padding = TextMeasurer2.measureText("a", dataTable.getFont()).copy().getWidth() * layout.getPrimaryAxis().getLabelOffset() / 300;
        int totalHeight = padding;
        com.aspose.slides.internal.graphics.Font font = dataTable.getFont();
        List<CategoryNode> categories = layout.getPrimaryCategories();
        List<CategoryNode>[] categoryGroups = layout.getPrimaryGroups();
        float cellWidth;
        // With an axis, the width is split across the axis items; without one, it is split across
        // the primary categories.
        if (layout.getPrimaryAxis().getAxis() != null) {
            cellWidth = (float) bounds2.getWidth() / layout.getPrimaryAxis().items.size();
        } else {
            cellWidth = (float) bounds2.getWidth() / categories.size();
        }

        // Labels are measured against one column width and half the bounds height, so wrapping
        // matches the space a single cell offers.
        com.aspose.slides.internal.graphics.SizeF fillSize = new com.aspose.slides.internal.graphics.SizeF(cellWidth, bounds2.getHeight() / 2f);
        int groupsHeight = 0;
        com.aspose.slides.internal.graphics.FrameSize labelMax = new com.aspose.slides.internal.graphics.FrameSize(0, 0);
        // The widest and tallest sizes are tracked separately, so the maximum may combine the
        // width of one label with the height of another.
        if (categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                CategoryNode category = categories.get_Item(i);
                com.aspose.slides.internal.graphics.FrameSize labelSize = TextMeasurer2.measureLabelBounds(DataLabelHelper.formatLabelValue(category.getValue(), category.getLabel(), category.isVisible()), 0, font, fillSize.copy(), 1, 1, true).copy();
                if (labelSize.getWidth() > labelMax.getWidth()) {
                    labelMax.setWidth(labelSize.getWidth());
                }

                if (labelSize.getHeight() > labelMax.getHeight()) {
                    labelMax.setHeight(labelSize.getHeight());
                }
            }
        } else {
            // no categories: measure a sample label instead
            TextMeasurer2.measureLabel("123", 0, font, fillSize.copy(), 1, 1).copyTo(labelMax);
        }

        totalHeight += labelMax.getHeight();
        dataTable.setTotalHeight(totalHeight);
        // Group levels count only when groups exist and there is at least one category; each level
        // adds one padding here, and its tallest label is added through measureRowGroup.
        if (categoryGroups != null && categoryGroups.length > 0 && categories.size() > 0) {
            totalHeight += padding * categoryGroups.length;
            groupsHeight = 0;

            for (int i = 0; i < categoryGroups.length; i++) {
                groupsHeight += measureRowGroup(categoryGroups[i], 0, dataTable, fillSize.copy()).copy().getHeight();
            }
        }

        totalHeight += groupsHeight;
        return totalHeight;
    }

    /**
     * Returns the largest width and largest height among the formatted labels of one category
     * level, measured in direction dir. An empty list yields 0 by 0.
     */
    static com.aspose.slides.internal.graphics.FrameSize measureRowGroup(List<CategoryNode> categories, int dir, DataTableLayout dataTable, com.aspose.slides.internal.graphics.SizeF buffer) {
        int width = 0;
        int height = 0;

        for (int i = 0; i < categories.size(); i++) {
            CategoryNode category = categories.get_Item(i);
            com.aspose.slides.internal.graphics.FrameSize labelSize = TextMeasurer2.measureLabel(DataLabelHelper.formatLabelValue(category.getValue(), category.getLabel(), category.isVisible()), dir, dataTable.getFont(), buffer.copy(), 1, 1).copy();
            if (labelSize.getWidth() > width) {
                width = labelSize.getWidth();
            }

            if (labelSize.getHeight() > height) {
                height = labelSize.getHeight();
            }
        }

        return new com.aspose.slides.internal.graphics.FrameSize(width, height);
    }

    /**
     * Width is the caption column: the widest series name, plus key width and padding when legend
     * keys are shown, plus 1, then clamped to the chart width. Height is one row per secondary
     * series, each row being the tallest caption rounded up by 0.5, plus 1 and padding.
     */
    static com.aspose.slides.internal.graphics.FrameSize computeDataTableSize(ChartLayout layout) {
        com.aspose.slides.internal.graphics.SizeF maxSize = new com.aspose.slides.internal.graphics.SizeF();
        DataTable dataTable = (DataTable) layout.getChart().getChartDataTable();
        measureMaxExtent(layout).copyTo(maxSize);
        int headerWidth;
        if (dataTable.getShowLegendKey()) {
            headerWidth = com.aspose.slides.internal.runtime.TypeChecker.toInt(LegendLayoutHelper.getLegendKeySize(layout).copy().getWidth() + maxSize.getWidth(), 13) + LegendLayoutHelper.padding + 1;
        } else {
            headerWidth = com.aspose.slides.internal.runtime.TypeChecker.toInt(maxSize.getWidth(), 13) + 1;
            // A zero measured width means no caption was measured, so padding is added to keep the
            // column from collapsing to 1.
            if (maxSize.getWidth() == 0f) {
                headerWidth += LegendLayoutHelper.padding;
            }
        }

        // without series captions the row height comes from a sample glyph
        int rowHeight = com.aspose.slides.internal.runtime.TypeChecker.toInt((maxSize.getHeight() == 0f
                ? com.aspose.slides.internal.graphics.ImageWrapper.create(new com.aspose.slides.internal.graphics.Bitmap2(1, 1))
                .measureString("A", layout.getChart().getTextFont(layout.getDataTable().getChartTextFormat())).copy() : maxSize).getHeight() + 0.5, 14) + 1 + LegendLayoutHelper.padding;
        if (headerWidth > layout.getChartWidth()) {
            headerWidth = com.aspose.slides.internal.runtime.TypeChecker.toInt(layout.getChartWidth(), 13);
        }

        // Keeps 16 units free beside the column: with a chart width of 200 and a header width of
        // 190, 190 exceeds 184, so the width becomes the chart width as an int minus 16.
        int width = headerWidth > layout.getChartWidth() - 16f
                ? com.aspose.slides.internal.runtime.TypeChecker.toInt(Float.valueOf(layout.getChartWidth()), 13) - 16 : headerWidth;
        return new com.aspose.slides.internal.graphics.FrameSize(width, rowHeight * layout.getSecondarySeriesList().size());
    }

    /**
     * Does nothing when the chart has no data table. Otherwise it draws the outlines, horizontal
     * row lines, per-column category labels with vertical lines, group levels, and then each
     * series row with its key, caption and values. The layout's text size, row count and data
     * height must already be computed.
     */
    static void drawDataTable(int left, int top, int width, boolean isVisibleOnly, ChartLayout layout) {
        if (!layout.getChart().hasDataTable()) {
            return;
        }

        DataTable dataTable = (DataTable) layout.getChart().getChartDataTable();
        // Uses the same padding formula as computeDataTableHeight, so drawing insets match the
        // measured height.
        int padding = TextMeasurer2.measureText("a", layout.getDataTable().getFont()).copy().getWidth() * layout.getPrimaryAxis().getLabelOffset() / 300;
        com.aspose.slides.internal.graphics.FrameSize textSize = layout.getDataTable().getTextSize().copy();
        int height = textSize.getHeight() + layout.getDataTable().getRowCount();
        com.aspose.slides.internal.graphics.SizeF legendKeySize = LegendLayoutHelper.getLegendKeySize(layout).copy();
        List<LegendEntry> entries = LegendLayoutHelper.orderLegendEntries(true, isVisibleOnly, layout.getDataTable().getSeriesList(), layout);
        com.aspose.slides.internal.graphics.RectangleConverter tableBounds = new com.aspose.slides.internal.graphics.RectangleConverter(left, top, width, height);
        // The series area extends to the left of the table by the caption column width and starts
        // row-count units below the top.
        com.aspose.slides.internal.graphics.RectangleConverter textBounds = new com.aspose.slides.internal.graphics.RectangleConverter(left - textSize.getWidth(), layout.getDataTable().getRowCount() + top, textSize.getWidth() + width, textSize.getHeight());
        if (dataTable.hasBorderOutline()) {
            FormatApplier.applyFormat(layout.getDataTable().getBorderFormat().toColor(), com.aspose.slides.internal.graphics.ArgbColor.black.toColor(), layout, com.aspose.slides.internal.graphics.RectangleF.fromRectangle(tableBounds).copy(), (Format) dataTable.getFormat());
            FormatApplier.applyFormat(layout.getDataTable().getBorderFormat().toColor(), com.aspose.slides.internal.graphics.ArgbColor.black.toColor(), layout, com.aspose.slides.internal.graphics.RectangleF.fromRectangle(textBounds).copy(), (Format) dataTable.getFormat());
        }

        // The series area height is split evenly among the ordered legend entries, one row each.
        float rowHeight = (float) textSize.getHeight() / entries.size();
        if (dataTable.hasBorderHorizontal()) {
            // Starts at 1 so that lines fall only between rows; the outer edges come from the
            // outline.
            for (int i = 1; i < entries.size(); ++i) {
                float x1 = textBounds.getLeft();
                float y = textBounds.getTop() + i * rowHeight;
                float x2 = textBounds.getRight();
                FormatApplier.drawLine(new com.aspose.slides.internal.drawing.PointF2(x1, y), new com.aspose.slides.internal.drawing.PointF2(x2, y), layout.getDataTable().getBorderFormat().toColor(), (LineFormat) dataTable.getFormat().getLine(), layout);
            }
        }

        int maxPoints = ChartLayout.getMaxLevelCount(layout.getSecondarySeriesList());
        com.aspose.slides.internal.graphics.Font textFont = layout.getDataTable().getTextFormat();
        float columnWidth = (float) width / maxPoints;
        List<CategoryNode> primaryCategory = layout.getPrimaryCategories();
        List<CategoryNode>[] primaryGroups = layout.getPrimaryGroups();
        boolean hasFormatCode = layout.getPrimaryAxis().isNumberFormatLinked() && primaryCategory.size() > 0;
        // Category labels, rather than axis-formatted values, are used when there are group levels
        // or the axis number format is linked to the source.
        boolean useCategoryLabels = primaryGroups != null && primaryGroups.length > 0 && primaryCategory.size() > 0 || hasFormatCode;

        for (int i = 0; i < maxPoints; ++i) {
            if (dataTable.hasBorderVertical()) {
                float x = left + i * columnWidth;
                float y1 = tableBounds.getTop();
                float y2 = layout.getDataTable().getDataHeight() + y1;
                FormatApplier.drawLine(new com.aspose.slides.internal.drawing.PointF2(x, y1), new com.aspose.slides.internal.drawing.PointF2(x, y2), layout.getDataTable().getBorderFormat().toColor(), (LineFormat) dataTable.getFormat().getLine(), layout);
            }

            int pointIndex;
            // Reversed plot order maps column i to the mirror point, e.g. with 4 columns column 0
            // shows point 3.
            if (layout.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                pointIndex = maxPoints - i - 1;
            } else {
                pointIndex = i;
            }

            int lastIndex = layout.getPrimaryCategories().size() - 1;
            String label = "";
            // Columns beyond the last category keep an empty label but are still drawn and
            // bordered.
            if (pointIndex <= lastIndex) {
                CategoryNode category = primaryCategory.get_Item(pointIndex);
                if (!useCategoryLabels) {
                    label = AxisScaleHelper.formatAxisValue(category.getValue(), layout.getPrimaryAxis());
                } else {
                    if (pointIndex < primaryCategory.size()) {
                        label = category.getLabel();
                    }

                    boolean categoryVisible = pointIndex < primaryCategory.size() && category.isVisible();
                    label = DataLabelHelper.formatLabelValue(category.getValue(), label, categoryVisible);
                }
            }

            float labelOffset = padding;
            TextMeasurer2.drawString(new com.aspose.slides.internal.graphics.RectangleF(left + i * columnWidth, top + labelOffset, columnWidth,
                    layout.getDataTable().getDataHeight() - labelOffset).copy(), label, 0, layout.getDataTable().getTextFormat(), layout.getDataTable().getTextColor().toColor(), 1, 2, layout);
        }

        if (primaryGroups != null && primaryGroups.length > 0 && layout.getPrimaryCategories().size() > 0) {
            AxisLayout primaryAxis = layout.getPrimaryAxis();
            float levelGap = padding;
            float groupTop = top;
            float groupY = textBounds.getTop();
            // Reversed order starts at the right edge because drawRowGroups then steps leftwards
            // by each node's width.
            float groupStart = !layout.getPrimaryAxis().getAxis().isPlotOrderReversed() ? tableBounds.getLeft() : tableBounds.getRight();
            double scale = columnWidth;
            drawRowGroups(primaryGroups, groupStart, groupY, levelGap, false, scale, 2, groupTop, tableBounds.copy(), false, primaryAxis, layout);
        }

        for (int i = 0; i < entries.size(); ++i) {
            LegendEntry legendEntry = entries.get_Item(i);
            ChartSeriesAdapter2 series = legendEntry.getSeries();
            float rowTop = textBounds.getTop() + i * rowHeight;
            float keyOffset = 0f;
            // The key sits one padding in from the caption column's left edge, and the caption is
            // shifted right by the key width plus padding.
            if (dataTable.getShowLegendKey()) {
                LegendLayoutHelper.drawSeriesKey(new com.aspose.slides.internal.graphics.RectangleF((float) textBounds.getLeft() + LegendLayoutHelper.padding, rowTop,
                        legendKeySize.getWidth(), rowHeight).copy(), legendEntry, layout);
                float keyWidth = legendKeySize.getWidth();
                keyOffset = LegendLayoutHelper.padding + keyWidth;
            }

            String caption = series.getName();
            com.aspose.slides.internal.graphics.SizeF captionSize = TextMeasurer2.measureString(caption, layout.getDataTable().getFont()).copy();
            float yCenter = rowTop + rowHeight / 2f;
            // The caption is vertically centred in its row, with its left edge at the start of the
            // caption column plus any key offset.
            com.aspose.slides.internal.drawing.PointF2 captionPos = new com.aspose.slides.internal.drawing.PointF2(left - textSize.getWidth()
                    + keyOffset, yCenter - captionSize.getHeight() / 2f);
            TextMeasurer2.drawString(new com.aspose.slides.internal.graphics.RectangleF(captionPos.copy(), captionSize.copy()).copy(), caption, 0, textFont,
                    layout.getDataTable().getTextColor().toColor(), 1, 2, layout);

            for (int j = 0; j < series.getPoints().size(); ++j) {
                // The condition j < size - 1 puts lines only between value cells; the last cell's
                // right edge comes from the outline.
                if (dataTable.hasBorderVertical() && j < series.getPoints().size() - 1) {
                    float x = left + (j + 1) * columnWidth;
                    FormatApplier.drawLine(new com.aspose.slides.internal.drawing.PointF2(x, rowTop), new com.aspose.slides.internal.drawing.PointF2(x, rowTop + rowHeight), layout.getDataTable().getBorderFormat().toColor(), (LineFormat) dataTable.getFormat().getLine(), layout);
                }

                // Reversed plot order reads points from the end, matching the mirrored category
                // columns above.
                int seriesIndex = layout.getPrimaryAxis().getAxis().isPlotOrderReversed() ? series.getPoints().size() - j - 1 : j;
                DataPoint2 point = series.getPoints().get_Item(seriesIndex);
                // Empty points leave their cell blank; captionSize is reused to hold each value's
                // measured size.
                if (!point.isEmpty()) {
                    // The value is shown in the number format its source gives it.
                    String value = point.getValueFormat();
                    String text = DataLabelHelper.formatLabelValue(point.getValue(), value, false);
                    TextMeasurer2.measureString(text, layout.getDataTable().getFont()).copyTo(captionSize);
                    // The value is centred in its column: e.g. column 1 of width 40 at left 0 with
                    // text 20 wide starts at 40 + 20 - 10 = 50.
                    com.aspose.slides.internal.drawing.PointF2 cellPos = new com.aspose.slides.internal.drawing.PointF2(left + j * columnWidth
                            + columnWidth / 2f - captionSize.getWidth() / 2f, yCenter - captionSize.getHeight() / 2f);
                    TextMeasurer2.drawString(new com.aspose.slides.internal.graphics.RectangleF(cellPos.copy(), captionSize.copy()).copy(), text, 0,
                            textFont, layout.getDataTable().getTextColor().toColor(), 1, 2, layout);
                }
            }
        }
    }

    /**
     * Draws one vertical line per child node, each after advancing x by the node's weight times
     * the column width, so lines land on the far edge of each child. With weights 1 and 2 and
     * width 30, from x 0 lines fall at 30 and 90, or at -30 and -90 when the plot order is
     * reversed.
     */
    private static void drawNestedBorders(List<CategoryNode> nodes, float nodeX, float nodeYStart, float nodeYEnd, boolean reverseOrder, double width, AxisLayout axisLayout, ChartLayout layout) {
        for (int i = 0; i < nodes.size(); ++i) {
            float entryWidth = (float) (AxisScaleHelper.getCategoryWeight(nodes.get_Item(i)) * width);
            if (!axisLayout.getAxis().isPlotOrderReversed()) {
                nodeX += entryWidth;
            } else {
                nodeX -= entryWidth;
            }

            FormatApplier.drawLine(new com.aspose.slides.internal.drawing.PointF2(nodeX, nodeYStart), new com.aspose.slides.internal.drawing.PointF2(nodeX, nodeYEnd), layout.getDataTable().getBorderFormat().toColor(), (LineFormat) layout.getChart().getChartDataTable().getFormat().getLine(), layout);
        }
    }

    /**
     * Paints each category group level in turn. Within a level, labels are centred over spans of
     * weight times column width, starting at x. After each level, y moves up by levelGap plus the
     * level's label height, or down when reverseOrder is true.
     */
    private static void drawRowGroups(List<CategoryNode>[] rowGroups, float x, float y, float levelGap, boolean reverseOrder, double width, int alignment, float textY,
            com.aspose.slides.internal.graphics.RectangleConverter bounds, boolean swapXY, AxisLayout axisLayout, ChartLayout layout) {
        IDataTable dataTable = layout.getChart().getChartDataTable();
        DataTableLayout dataTableLayout = layout.getDataTable();
        com.aspose.slides.internal.graphics.SizeF fillSize = new com.aspose.slides.internal.graphics.SizeF((float) width, bounds.getHeight() / 2f);

        for (int i = 0; i < rowGroups.length; ++i) {
            List<CategoryNode> categories = rowGroups[i];
            com.aspose.slides.internal.graphics.FrameSize groupSize = measureRowGroup(categories, 0, dataTableLayout, fillSize.copy()).copy();
            float offsetX = x;

            for (int j = 0; j < categories.size(); ++j) {
                CategoryNode category = categories.get_Item(j);
                String label = DataLabelHelper.formatLabelValue(category.getValue(), category.getLabel(), category.isVisible());
                // E.g. weight 3 and width 40 give a span of 120, so the label centre sits 60 past
                // offsetX, or 60 before it when reversed.
                float nodeWidth = (float) (AxisScaleHelper.getCategoryWeight(category) * width);
                double centeredLabelX;
                if (!axisLayout.getAxis().isPlotOrderReversed()) {
                    centeredLabelX = offsetX + nodeWidth / 2.0;
                } else {
                    centeredLabelX = offsetX - nodeWidth / 2.0;
                }

                // Every label in a level is given a box of the level's largest measured size,
                // centred on its span, so the labels in a level line up.
                float labelX = (float) (centeredLabelX - groupSize.getWidth() / 2.0);
                // With reverseOrder false the label box sits entirely above y.
                float labelY = reverseOrder ? y : y - groupSize.getHeight();
                TextMeasurer2.drawString(com.aspose.slides.internal.graphics.RectangleF.fromRectangle(com.aspose.slides.internal.graphics.RectangleConverter.toRectangle(new com.aspose.slides.internal.graphics.RectangleF(labelX,
                        labelY, groupSize.getWidth(), groupSize.getHeight()).copy())).copy(), label, 0, dataTableLayout.getTextFormat(),
                        dataTableLayout.getTextColor().toColor(), 1, alignment, layout);
                // Each node gets a border at its starting edge running from textY to y, then lines
                // for its children down to the next level's height.
                if (layout.getChart().getChartDataTable().hasBorderVertical()) {
                    float borderX = offsetX;
                    FormatApplier.drawLine(new com.aspose.slides.internal.drawing.PointF2(borderX, textY), new com.aspose.slides.internal.drawing.PointF2(borderX, y), layout.getDataTable().getBorderFormat().toColor(), (LineFormat) dataTable.getFormat().getLine(), layout);
                    float levelHeight = levelGap + groupSize.getHeight();
                    float childEnd = reverseOrder ? y + levelHeight : y - levelHeight;
                    List<CategoryNode> children = category.getChildren();
                    offsetX = borderX;
                    drawNestedBorders(children, borderX, textY, childEnd, reverseOrder, width, axisLayout, layout);
                }

                if (!axisLayout.getAxis().isPlotOrderReversed()) {
                    offsetX += nodeWidth;
                } else {
                    offsetX -= nodeWidth;
                }
            }

            // Closes the level with a border at the end of its last node.
            if (dataTable.hasBorderVertical()) {
                FormatApplier.drawLine(new com.aspose.slides.internal.drawing.PointF2(offsetX, textY), new com.aspose.slides.internal.drawing.PointF2(offsetX, y), layout.getDataTable().getBorderFormat().toColor(), (LineFormat) dataTable.getFormat().getLine(), layout);
            }

            float levelHeight = levelGap + groupSize.getHeight();
            if (reverseOrder) {
                y += levelHeight;
            } else {
                y -= levelHeight;
            }
        }
    }

    /**
     * Returns the largest width and height among the series names, measured with the data table's
     * chart text font on a 1 by 1 bitmap used only as a measuring surface. No series gives 0 by 0.
     */
    private static com.aspose.slides.internal.graphics.SizeF measureMaxExtent(ChartLayout layout) {
        List<ChartSeriesAdapter2> series = layout.getSecondarySeriesList();
        com.aspose.slides.internal.graphics.SizeF dataMaxSize = new com.aspose.slides.internal.graphics.SizeF(0f, 0f);
        com.aspose.slides.internal.graphics.SizeF captionSize = new com.aspose.slides.internal.graphics.SizeF();
        com.aspose.slides.internal.graphics.ImageWrapper graphics = com.aspose.slides.internal.graphics.ImageWrapper.create(new com.aspose.slides.internal.graphics.Bitmap2(1, 1));

        for (int i = 0; i < series.size(); ++i) {
            graphics.measureString(series.get_Item(i).getName(), layout.getChart().getTextFont(layout.getDataTable().getChartTextFormat())).copyTo(captionSize);
            if (dataMaxSize.getWidth() < captionSize.getWidth()) {
                dataMaxSize.setWidth(captionSize.getWidth());
            }

            if (dataMaxSize.getHeight() < captionSize.getHeight()) {
                dataMaxSize.setHeight(captionSize.getHeight());
            }
        }

        return dataMaxSize;
    }

    /**
     * There are no fields to compare, so any two instances are equivalent.
     */
    private boolean isEquivalent(ChartDataTableRenderer other) {
        return true;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dst) {
        copyFieldsTo((ChartDataTableRenderer) dst);
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Returns a new instance; copyFieldsTo has no fields to transfer.
     */
    public ChartDataTableRenderer copy() {
        ChartDataTableRenderer copy = new ChartDataTableRenderer();
        copyFieldsTo(copy);
        return copy;
    }

    public void copyFieldsTo(ChartDataTableRenderer dst) {
    }

    @Override
    public boolean equals(Object obj) {
        // Null is never equal; any other ChartDataTableRenderer instance is equal because
        // isEquivalent returns true.
        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(null, obj)) {
            return false;
        } else if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, obj)) {
            return true;
        } else {
            return !(obj instanceof ChartDataTableRenderer) ? false : this.isEquivalent((ChartDataTableRenderer) obj);
        }
    }
}
