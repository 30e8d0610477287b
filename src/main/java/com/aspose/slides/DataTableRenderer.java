/*
 * Draws a chart's data table: a grid with one column per category and one row per ordered legend
 * entry, holding series names, optional legend keys and point values. drawDataTable is the entry
 * point. It works out a depth from the 3D rotation and gap-depth settings, orders the legend
 * entries, and then calls the border, category-label and legend-entry steps in that order. Each
 * step rebuilds the same view and label-zone rectangles from the DataTableLayout bounds, label
 * area size and header height. Each step also picks between depth-aware placement at z_rec
 * (unrotated chart with right-angle axes) and flat 2D drawing. Every LineGeometry is disposed in a
 * finally block.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.PresetGeometryFactory2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Helper class for rendering chart data tables.
 * Handles borders, labels, and legend entries.
 */
class DataTableRenderer {
    
    /** Calculate the maximum label size for a collection of category nodes. */
    private static FrameSize measureMaxLabelSize(List<CategoryNode> nodes, int labelOffset, DataTableLayout tableLayout, SizeF proposedSize) {
        // Width and height are maximised independently, so the result can pair the width of one
        // label with the height of another: sizes 40x12 and 25x18 give 40x18. An empty list gives
        // 0x0.
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < nodes.size(); i++) {
            CategoryNode node = nodes.get_Item(i);
            // Text is built with the same formatLabelValue call that drawStackedSeriesLabels uses
            // when drawing, so the measured strings match the drawn ones.
            String text = DataLabelHelper.formatLabelValue(node.getValue(), node.getLabel(), node.isVisible());
            FrameSize sz = TextMeasurer2.measureTextBlock(text, labelOffset, tableLayout.getFont(), proposedSize.copy(), 1, 1).copy();
            if (sz.getWidth() > maxWidth) maxWidth = sz.getWidth();
            if (sz.getHeight() > maxHeight) maxHeight = sz.getHeight();
        }
        return new FrameSize(maxWidth, maxHeight);
    }

    /* Draw the series marker/line in the legend */
    private static void drawSeriesElement(ChartLayout layout, RectangleF rect, LegendEntry legendEntry, float z_coord) {
        // Only entry types 2 and 1 draw anything; any other type leaves the key empty. The line
        // spans the full width of rect at its vertical centre.
        if (legendEntry.getEntryType() == 2) {
            // Series line
            PointF2 leftPoint = new PointF2(rect.getX(), rect.getY() + rect.getHeight() / 2.0f);
            PointF2 rightPoint = new PointF2(rect.getRight(), rect.getY() + rect.getHeight() / 2.0f);

            LineGeometry lineGeometry = new LineGeometry();
            // The try/finally disposes the geometry even if reading the formats or drawing throws.
            try {
                lineGeometry.addLine(leftPoint.copy(), rightPoint.copy());

                // Colour, line format and fill come from the line item's format source; the second
                // colour is passed as ArgbColor.EMPTY and the numeric argument as 1.0f.
                ArgbColor accentColor = legendEntry.getLineItem().getAccentColor().copy();
                LineFormat lineFormat = (LineFormat)legendEntry.getLineItem().getFormatSource().getFormat().getLine();
                FillFormat backFillFormat = (FillFormat)legendEntry.getLineItem().getFormatSource().getFormat().getFill();
                Chart3DRenderer.drawOutline(
                        accentColor.copy(),
                        ArgbColor.EMPTY.copy(),
                        layout,
                        lineGeometry,
                        lineFormat,
                        backFillFormat,
                        1.0f,
                        z_coord);
            } finally {
                lineGeometry.dispose();
            }
        } else if (legendEntry.getEntryType() == 1) {
            // Series marker
            ChartSeriesAdapter2 chartSeries = legendEntry.getSeries();
            // Both variables hold the series returned by the legend entry; the marker settings
            // below are read through markerSeries.
            ChartSeriesAdapter2 markerSeries = legendEntry.getSeries();

                LineGeometry legendKeyGeometry = null;

                // The series type picks the key shape in this order: bubble, line, stock (nothing
                // drawn), then a rectangle for any other type.
                if (ChartTypeCharacterizer.isChartTypeBubble(chartSeries.getSeries().getType())) {
                    // Draw a bubble
                    float keySize = layout.getLegend().getKeyHeight();
                    // The bubble is a keyHeight-sided square, left-aligned and vertically centred
                    // in rect; with rect y 100, height 20 and keyHeight 8, its top is 106.
                    RectangleF shapeRect = new RectangleF(rect.getX(),
                                                         rect.getY() + (rect.getHeight() - keySize) / 2.0f,
                                                         keySize, keySize);
                    legendKeyGeometry = new LineGeometry();
                    try {
                        legendKeyGeometry.addEllipse(shapeRect.copy());
                        // Filling before stroking leaves the outline drawn over the fill.
                        chartSeries.fillPath(legendKeyGeometry, z_coord);
                        chartSeries.drawPath(legendKeyGeometry, z_coord);
                    } finally {
                        legendKeyGeometry.dispose();
                    }
                } else if (ChartTypeCharacterizer.isChartTypeLine(chartSeries.getSeries().getType())) {
                    // Draw a line unless the series line has no fill (an undefined fill takes the
                    // series colour)
                    if (chartSeries.getSeries().getFormat().getLine().getFillFormat().getFillType() != 0) {
                        LineGeometry lineGeometry = new LineGeometry();
                        try {
                            // The horizontal line across rect at mid-height is only stroked with
                            // the series path style, never filled.
                            lineGeometry.addLine(rect.getX(),
                                        rect.getY() + rect.getHeight() / 2.0f,
                                        rect.getX() + rect.getWidth(),
                                        rect.getY() + rect.getHeight() / 2.0f);
                            chartSeries.drawPath(lineGeometry, z_coord);
                        } finally {
                            lineGeometry.dispose();
                        }
                    }

                    // Draw markers if needed (symbol 4 means no marker)
                    if (markerSeries.getSeries().getMarker().getSymbol() != 4) {
                        // The marker is centred in the key rectangle.
                        float xPoint = rect.getX() + rect.getWidth() / 2.0f;
                        float yPoint = rect.getY() + rect.getHeight() / 2.0f;

                        float markSize;
                        // The cap is the rect height times markerSizeRatio. A marker size of zero,
                        // or one above the cap, falls back to the cap; any other size is used
                        // unchanged. If the cap works out to 12, size 8 is kept and size 15
                        // becomes 12.
                        if (markerSeries.getSeries().getMarker().getSize() == 0 ||
                            !(markerSeries.getSeries().getMarker().getSize() <= rect.getHeight() * ChartConstants.markerSizeRatio)) {
                            markSize = rect.getHeight() * ChartConstants.markerSizeRatio;
                        } else {
                            markSize = markerSeries.getSeries().getMarker().getSize();
                        }
                        markerSeries.getMarker().draw(xPoint, yPoint, markSize);
                    }
                } else if (ChartTypeCharacterizer.isChartTypeStock(chartSeries.getSeries().getType())) {
                    // Not drawing anything for stock charts
                } else {
                    // Draw a rectangle
                    float keyWidth = rect.getWidth();
                    // The rectangle spans rect's full width but only keyHeight tall, centred
                    // vertically: with rect y 100, height 20 and keyHeight 8, it covers y 106 to
                    // 114.
                    float keyHeight = layout.getLegend().getKeyHeight();
                    RectangleF shapeRect = new RectangleF(rect.getX(),
                                                         rect.getY() + rect.getHeight() / 2.0f - keyHeight / 2.0f,
                                                         keyWidth, keyHeight);
                    legendKeyGeometry = new LineGeometry();
                    try {
                        legendKeyGeometry.addRectangle(shapeRect.copy());
                        chartSeries.fillPath(legendKeyGeometry, z_coord);
                        chartSeries.drawPath(legendKeyGeometry, z_coord);
                    } finally {
                        legendKeyGeometry.dispose();
                    }
                }
            }
    }

    /* Draw labels for the categories */
    private static void drawCategoryLabels(ChartLayout layout, boolean isRotatedChart, float baseZ, float z_rec) {
        // First one label per column is drawn across the table, then, when grouped category levels
        // exist, the group labels through drawStackedSeriesLabels. z_rec is the depth handed to 3D
        // placement.
        IRotation3D rotationInfo = layout.getChart().getRotation3D();
        FrameSize axisLabelSize = layout.getDataTable().getLabelAreaSize().copy();
        int left = layout.getDataTable().bounds.getX();
        int top = layout.getDataTable().bounds.getY();
        int width = layout.getDataTable().bounds.getWidth();
        // viewRect covers the value columns plus header; labelZoneRect reaches left by the label
        // area width to take in the series-name column and starts below the header. With left 100,
        // label width 60 and width 400, the zone runs from x 40 to 500.
        int height = axisLabelSize.getHeight() + layout.getDataTable().getHeaderHeight();
        RectangleConverter viewRect = new RectangleConverter(left, top, width, height);
        RectangleConverter labelZoneRect = new RectangleConverter(left - axisLabelSize.getWidth(), top + layout.getDataTable().getHeaderHeight(), axisLabelSize.getWidth() + width, axisLabelSize.getHeight());
        // The column count is the maximum level count of the secondary series list, not the
        // category count, so columns past the last category get empty text. With zero columns the
        // float division does not throw and the loop below does not run.
        int catNumber = ChartLayout.getMaxLevelCount(layout.getSecondarySeriesList());
        List<CategoryNode> categories = layout.getPrimaryCategories();
        List<CategoryNode>[] categoryGroups = layout.getPrimaryGroups();

        // The label model (label text plus visibility) is used when the axis number format is
        // linked or whenever grouped levels exist. Otherwise each category value is formatted
        // through the primary axis.
        boolean useCategoryModel = layout.getPrimaryAxis().isNumberFormatLinked() && categories.size() > 0;
        if (categoryGroups != null && categoryGroups.length > 0 && categories.size() > 0) {
            useCategoryModel = true;
        }

        float step = (float)width / catNumber;

        // The label offset is the width of "a" in the table font times the axis label offset over
        // 300, in integer arithmetic: an "a" 6 wide with offset 100 gives 6*100/300 = 2.
        int maxLabelHeight = TextMeasurer2.measureTextSize("a", layout.getDataTable().getFont()).copy().getWidth() * layout.getPrimaryAxis().getLabelOffset() / 300;
        for (int i = 0; i < catNumber; i++) {
            // With reversed plot order, column i shows category catNumber-1-i, so the text order
            // mirrors the axis while columns are still placed left to right.
            int traverseIdx = layout.getPrimaryAxis().getAxis().isPlotOrderReversed() ? catNumber - i - 1 : i;
            String text = StringUtil.EMPTY;
            if (traverseIdx <= layout.getPrimaryCategories().size() - 1) {
                CategoryNode category = categories.get_Item(traverseIdx);
                if (useCategoryModel == false) {
                    text = AxisScaleHelper.formatAxisValue(category.getValue(), layout.getPrimaryAxis());
                } else {
                    String label = traverseIdx < categories.size() ? category.getLabel() : StringUtil.EMPTY;
                    boolean isVisible = traverseIdx < categories.size() && category.isVisible();
                    text = DataLabelHelper.formatLabelValue(category.getValue(), label, isVisible);
                }
            }

            float labelOffset = maxLabelHeight;
            // Column i starts at left + i*step: with width 400 and four columns, column 2 starts
            // at left + 200. Each cell is shifted down by the offset and shortened by the same
            // amount.
            RectangleF labelRect = new RectangleF(left + i * step, top + labelOffset, step, layout.getDataTable().getHeight() - labelOffset);
            // Depth-aware placement at z_rec is used only for an unrotated chart with right-angle
            // axes; otherwise the text is drawn flat.
            if (isRotatedChart == false && rotationInfo.getRightAngleAxes() == true) {
                Chart3DRenderer.placeLabel(
                    labelRect.copy(),
                    text,
                    0,
                    layout.getDataTable().getTextFormat(),
                    layout.getDataTable().getTextColor().copy(),
                    1,
                    2,
                    layout,
                    z_rec);
            } else {
                TextMeasurer2.drawText(
                    labelRect.copy(),
                    text,
                    0,
                    layout.getDataTable().getTextFormat(),
                    layout.getDataTable().getTextColor().copy(),
                    1,
                    2, layout);
            }
        }

        // Draw labels of the grouped category levels
        if (categoryGroups != null && categoryGroups.length > 0 && layout.getPrimaryCategories().size() > 0) {
            AxisLayout categoryAxis = layout.getPrimaryAxis();
            RectangleConverter bounds = viewRect;
            RectangleConverter labelZone = labelZoneRect;
            float step1 = step;
            float y = labelZone.getTop();
            // Group rows start at the label zone's top. They start at the view's right edge when
            // plot order is reversed, because drawStackedSeriesLabels then walks leftwards.
            int x = !layout.getPrimaryAxis().getAxis().isPlotOrderReversed() ? bounds.getLeft() : bounds.getRight();
            PointF2 pointStart = new PointF2(x, y);
            drawStackedSeriesLabels(categoryGroups, pointStart, maxLabelHeight, step1, 2, viewRect.copy(), categoryAxis, layout, z_rec);

        }
    }

    /* Draw borders and grid lines for the data table */
    private static void drawDataTableBorders(ChartLayout layout, boolean isRotatedChart,
        List<LegendEntry> legendEntries, float baseZ, float z_rec) {
        DataTable chartDataTable = (DataTable)layout.getChart().getChartDataTable();
        // Nothing is drawn unless at least one of the outline, horizontal or vertical border flags
        // is set.
        if (!chartDataTable.hasBorderOutline() && !chartDataTable.hasBorderHorizontal()
                && !chartDataTable.hasBorderVertical()) {
            return;
        }

        IRotation3D rotationInfo = layout.getChart().getRotation3D();
        FrameSize axisLabelSize = layout.getDataTable().getLabelAreaSize().copy();

        int left = layout.getDataTable().bounds.getX();
        int top = layout.getDataTable().bounds.getY();
        int width = layout.getDataTable().bounds.getWidth();
        int height = axisLabelSize.getHeight() + layout.getDataTable().getHeaderHeight();

        // This is the same grouped-level test as in drawCategoryLabels, so the extra top line goes
        // with the group labels.
        boolean stackedSeries = (layout.getPrimaryGroups() != null && layout.getPrimaryGroups().length > 0
                && layout.getPrimaryCategories().size() > 0);

        RectangleConverter viewRect = new RectangleConverter(left, top, width, height);
        RectangleConverter labelZoneRect = new RectangleConverter(
            left - axisLabelSize.getWidth(),
            top + layout.getDataTable().getHeaderHeight(),
            axisLabelSize.getWidth() + width,
            axisLabelSize.getHeight());

        if (chartDataTable.hasBorderOutline()) {
            LineGeometry geometry = new LineGeometry();
            try {
                if (stackedSeries) {
                    // Line between labels and data
                    geometry.addLine(
                        viewRect.getRight(),
                        viewRect.getTop(),
                        viewRect.getLeft(),
                        viewRect.getTop());
                }

                // Line around the entire data table
                geometry.addLine(
                    viewRect.getX(),
                    viewRect.getY(),
                    viewRect.getX(),
                    viewRect.getBottom());

                geometry.addLine(
                    viewRect.getX(),
                    viewRect.getBottom(),
                    viewRect.getRight(),
                    viewRect.getBottom());

                geometry.addLine(
                    viewRect.getRight(),
                    viewRect.getBottom(),
                    viewRect.getRight(),
                    viewRect.getY());

                // The three edge lines leave viewRect's top open; only the stackedSeries line
                // closes it. The label zone, which starts below the header, is added as a full
                // rectangle.
                geometry.addRectangle(RectangleF.fromRectangle(labelZoneRect));

                // In 3D mode the whole geometry goes through drawPath3D at z_rec. In 2D mode the
                // geometry is not used: both rectangles are drawn as complete borders with the
                // table format, so the open top and the stacked line apply only in 3D.
                if (isRotatedChart == false && rotationInfo.getRightAngleAxes() == true) {
                    layout.getDataTable().drawPath3D(geometry, 0, z_rec);
                } else {
                    ArgbColor accentColor = layout.getDataTable().getBorderColor().copy();

                    FormatApplier.drawBorder(
                            accentColor.copy(),
                            ArgbColor.EMPTY.copy(),
                            layout,
                            RectangleF.fromRectangle(viewRect).copy(),
                            (Format) chartDataTable.getFormat());

                    FormatApplier.drawBorder(
                            accentColor.copy(),
                            ArgbColor.EMPTY.copy(),
                            layout,
                            RectangleF.fromRectangle(labelZoneRect).copy(),
                            (Format) chartDataTable.getFormat());
                }
            }
            finally {
                geometry.dispose();
            }
        }

        // Horizontal lines in the data table
        if (chartDataTable.hasBorderHorizontal()) {
            // Rows split the label area height evenly by entry count, and lines go only between
            // rows, so n entries give n-1 lines. With height 90 and three entries, lines fall at
            // the zone top + 30 and + 60. With no entries the loop does not run.
            float rowHeight = (float)layout.getDataTable().getLabelAreaSize().getHeight() / legendEntries.size();
            for (int i = 1; i < legendEntries.size(); i++) {
                LineGeometry geometry = new LineGeometry();
                try {
                    float xStart = labelZoneRect.getLeft();
                    float y = labelZoneRect.getTop() + i * rowHeight;

                    geometry.addLine(xStart, y, labelZoneRect.getRight(), y);

                    if (isRotatedChart == false && rotationInfo.getRightAngleAxes() == true) {
                        layout.getDataTable().drawPath3D(geometry, 0, z_rec);
                    } else {
                        // 2D grid lines use the table border colour and the table's line format.
                        FormatApplier.drawLine(layout.getDataTable().getBorderColor().copy().copy(), layout, geometry,
                                (LineFormat) chartDataTable.getFormat().getLine(), null);
                    }
                } finally {
                    geometry.dispose();
                }
            }
        }

        // Vertical lines in the data table
        if (chartDataTable.hasBorderVertical()) {
            // Dividers use the same column count and step as the category labels, so they fall
            // between label cells: n columns give n-1 lines, each running from viewRect's top down
            // by header plus label area height.
            int numSeries = ChartLayout.getMaxLevelCount(layout.getSecondarySeriesList());
            float step = (float)width / numSeries;
            for (int i = 1; i < numSeries; i++) {
                LineGeometry geometry = new LineGeometry();
                float x = left + i * step;
                try {
                    float yStart = viewRect.getTop();
                    geometry.addLine(x, yStart, x, height + yStart);

                    if (isRotatedChart == false && rotationInfo.getRightAngleAxes() == true) {
                        layout.getDataTable().drawPath3D(geometry, 0, z_rec);
                    } else {
                        FormatApplier.drawLine(layout.getDataTable().getBorderColor().copy().copy(), layout, geometry,
                                (LineFormat) chartDataTable.getFormat().getLine(), null);
                    }
                } finally {
                    geometry.dispose();
                }
            }
        }
    }

    /* Draws a data table for the chart */
    static void drawDataTable(boolean isRotatedChart, ChartLayout layout) {
        // The elevation is a signed byte; only values from 0 to 127 let the table draw, and only
        // when the chart has a data table.
        byte elevation = layout.getChart().getRotation3D().getRotationX();
        if (layout.getChart().hasDataTable() && elevation >= 0) {
            IRotation3D rotationInfo = layout.getChart().getRotation3D();
            // The depth is the base wall depth scaled by the depth percentage from the low 16
            // bits: wall depth 50 at 200 percent gives 100.
            float depth = layout.getBaseWall().getDepth() * ((rotationInfo.getDepthPercents() & 0x0000FFFF) / 100.0f);
            float originz = depth;
            float originx = 0;
            // The gap depth of the first series' group adds a further fraction of depth: gap 150
            // with depth 100 gives originz 100 + 1.5*100 = 250, the z passed to every step.
            // Reading series 0 requires the chart to have at least one series.
            int gapdepth = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth();
            originz += (gapdepth & 0x0000FFFF) / 100.0f * depth;
            // This one ordered list drives both the horizontal grid lines and the legend rows, so
            // the rows and lines share one count and order.
            List<LegendEntry> legendEntries = LegendLayoutHelper
                    .orderLegendEntries(true, isRotatedChart, layout.getDataTable().getSeriesOrder(), layout);
            // Grid lines are drawn first, then category labels, then names, keys and values.
            drawDataTableBorders(layout, isRotatedChart, legendEntries, originx, originz);
            drawCategoryLabels(layout, isRotatedChart, originx, originz);
            drawLegendEntries(layout, isRotatedChart, legendEntries, originx, originz);
        }
    }

    /* Draws the labels of the grouped category levels, one row per level */
    static void drawStackedSeriesLabels(List<CategoryNode>[] categoryGroups, PointF2 origin,
        float labelHeight, double step, int align, RectangleConverter bounds, AxisLayout categoryAxis, ChartLayout layout, float z_rec)
    {
        // Each group level is one row, stacked upward from origin's y: labels sit with their
        // bottom at y, and then y moves up by the level's label height plus labelHeight. With
        // origin y 200, label height 14 and spacing 2, the first row spans 186 to 200 and the next
        // ends at 184.
        float y = origin.getY();
        DataTableLayout tableLayout = layout.getDataTable();

        // Labels are measured against one column width and half the bounds height.
        SizeF constraintSize = new SizeF((float)step, bounds.getHeight() / 2.0f);

        for (int i = 0; i < categoryGroups.length; i++)
        {
            List<CategoryNode> categories = categoryGroups[i];
            // One size per level: every label in the level gets the widest and tallest
            // measurement, so the labels share a box and a row height.
            FrameSize labelSize = measureMaxLabelSize(categories, 0, tableLayout, constraintSize.copy()).copy();
            float cursorx = origin.getX();
            for (int j = 0; j < categories.size(); j++)
            {
                CategoryNode category = categories.get_Item(j);
                String text = DataLabelHelper.formatLabelValue(category.getValue(), category.getLabel(), category.isVisible());
                // A group is as wide as its category weight times the column step: weight 3 with
                // step 100 gives 300.
                float groupWidth = (float)(AxisScaleHelper.getCategoryWeight(category) * step);
                float markerx;

                // The label is centred on its group. Going forward from cursor 0 with a group 300
                // wide and a label 40 wide gives markerx 130. Reversed, the cursor walks left from
                // the right edge, and the centre is cursor - 150.
                if (categoryAxis.getAxis().isPlotOrderReversed() == false)
                {
                    markerx = (float)(cursorx + groupWidth / 2.0 - labelSize.getWidth() / 2.0);
                }
                else
                {
                    markerx = (float)(cursorx - groupWidth / 2.0 - labelSize.getWidth() / 2.0);
                }

                float markery = y - labelSize.getHeight();
                RectangleF markerRect = new RectangleF(markerx, markery, labelSize.getWidth(), labelSize.getHeight());

                // Here every label goes through Chart3DRenderer.placeLabel at z_rec, whatever the
                // chart rotation; the rectangle passes through RectangleConverter.toRectangle
                // first.
                Chart3DRenderer.placeLabel(RectangleF.fromRectangle(RectangleConverter.toRectangle(markerRect.copy())).copy(), text, 0,
                    tableLayout.getTextFormat(),
                    tableLayout.getTextColor().copy(), 1, align, layout, z_rec);
                if (!categoryAxis.getAxis().isPlotOrderReversed())
                    cursorx += groupWidth;
                else 
                    cursorx -= groupWidth;
            }

            y -= labelHeight + labelSize.getHeight();
        }
    }

    /* Draw legend entries for the data table */
    private static void drawLegendEntries(ChartLayout layout, boolean isRotatedChart,
        List<LegendEntry> legendEntries, float baseZ, float z_rec) {
        // Returning early on no entries also keeps the row-height division below from dividing by
        // zero.
        if (legendEntries == null || legendEntries.size() == 0) {
            return;
        }

        IRotation3D rotationInfo = layout.getChart().getRotation3D();
        SizeF legendKeySize = LegendLayoutHelper.getLegendKeySize(layout).copy();

        FrameSize axisLabelSize = layout.getDataTable().getLabelAreaSize().copy();
        // This row height matches the horizontal grid lines, so each name and value row sits
        // between two lines.
        float rowHeight = (float)axisLabelSize.getHeight() / legendEntries.size();

        int left = layout.getDataTable().bounds.getX();
        int top = layout.getDataTable().bounds.getY();
        int width = layout.getDataTable().bounds.getWidth();
        RectangleConverter labelZoneRect = new RectangleConverter(
            left - axisLabelSize.getWidth(),
            top + layout.getDataTable().getHeaderHeight(),
            axisLabelSize.getWidth() + width,
            axisLabelSize.getHeight());

        com.aspose.slides.internal.graphics.Font legendTextFormat = layout.getDataTable().getTextFormat();
        int numberOfSeries = ChartLayout.getMaxLevelCount(layout.getSecondarySeriesList());
        // The column step matches the category labels and vertical dividers, so the value cells
        // align under the labels.
        float xStep = (float)width / numberOfSeries;

        for (int i = 0; i < legendEntries.size(); i++) {
            LegendEntry legendEntry = legendEntries.get_Item(i);
            ChartSeriesAdapter2 chartSeries = legendEntry.getSeries();

            float rowTop = labelZoneRect.getTop() + i * rowHeight;
            float rowLeft = 0;

            // Legend key
            if (layout.getChart().getChartDataTable().getShowLegendKey()) {
                // The key sits padding in from the label zone's left edge and is a full row tall.
                // rowLeft then moves the name right by padding plus key width; without a key,
                // rowLeft stays 0 and the name starts at the zone's left edge.
                RectangleF legendKeyRect = new RectangleF(
                    (float) labelZoneRect.getLeft() + LegendLayoutHelper.padding,
                    rowTop, legendKeySize.getWidth(), rowHeight);
                // The 3D path draws the key through drawSeriesElement at z_rec; otherwise
                // LegendLayoutHelper draws it flat.
                if (isRotatedChart == false && rotationInfo.getRightAngleAxes() == true) {
                    drawSeriesElement(layout, legendKeyRect.copy(), legendEntry, z_rec);
                } else {
                    LegendLayoutHelper.drawSeriesKey(legendKeyRect.copy(), legendEntry, layout);
                }
                rowLeft = LegendLayoutHelper.padding + legendKeySize.getWidth();
            }

            // Legend Text
            String seriesLabel = chartSeries.getName();
            // The name is vertically centred in its row: with row top 100, height 30 and text
            // height 12, it starts at y 109. Its box is exactly the measured text size.
            SizeF textSize = TextMeasurer2.measureString(seriesLabel, layout.getDataTable().getFont()).copy();
            float rowCenterTop = rowTop + rowHeight / 2.0f;
            PointF2 labelOrigin = new PointF2(left - axisLabelSize.getWidth() + rowLeft,
                                            rowCenterTop - textSize.getHeight() / 2.0f);
            if (isRotatedChart == false && rotationInfo.getRightAngleAxes() == true) {
                Chart3DRenderer.placeLabel(
                    new RectangleF(labelOrigin.copy(), textSize.copy()),
                    seriesLabel,
                    0,
                    legendTextFormat,
                    layout.getDataTable().getTextColor().copy(),
                    2,
                    2,
                    layout,
                    z_rec);
            } else {
                TextMeasurer2.drawText(
                    new RectangleF(labelOrigin.copy(), textSize.copy()),
                    seriesLabel,
                    0,
                    legendTextFormat,
                    layout.getDataTable().getTextColor().copy(),
                    1,
                    2, layout);
            }

            // Series values
            for (int j = 0; j < chartSeries.getPoints().size(); j++) {
                // With reversed plot order, points are read from the end, matching the reversed
                // category labels, while the column still comes from j.
                int traverseIdx = layout.getPrimaryAxis().getAxis().isPlotOrderReversed()
                    ? chartSeries.getPoints().size() - j - 1
                    : j;
                DataPoint2 datapoint = chartSeries.getPoints().get_Item(traverseIdx);
                // A hidden point leaves its cell blank but still takes its column.
                if (!datapoint.isHidden()) {
                    String text = datapoint.getText();
                    text = DataLabelHelper.formatLabelValue(datapoint.getValue(), text, false);
                    // textSize is reused here, so the name's measured size is overwritten by each
                    // value's size.
                    TextMeasurer2.measureString(text, layout.getDataTable().getFont()).copyTo(textSize);
                    // The value is centred in column j and in the row: with left 100, xStep 80, j
                    // 2 and text width 20, x = 100 + 160 + 40 - 10 = 290.
                    PointF2 valueLocation = new PointF2(
                        left + j * xStep + xStep / 2.0f - textSize.getWidth() / 2.0f,
                        rowCenterTop - textSize.getHeight() / 2.0f);
                    if (isRotatedChart == false && rotationInfo.getRightAngleAxes() == true) {
                        Chart3DRenderer.placeLabel(
                            new RectangleF(valueLocation.copy(), textSize.copy()),
                            text,
                            0,
                            legendTextFormat,
                            layout.getDataTable().getTextColor().copy(),
                            1,
                            2,
                            layout,
                            z_rec);
                    } else {
                        TextMeasurer2.drawText(
                            new RectangleF(valueLocation.copy(), textSize.copy()),
                            text,
                            0,
                            legendTextFormat,
                            layout.getDataTable().getTextColor().copy(),
                            1,
                            2, layout);
                    }
                }
            }
        }
    }
}
