/*
 * Lays out and draws chart legends: it orders legend entries, measures the legend box, places the
 * box at the legend's position while taking its room from the plot's client area, and positions
 * each entry's key and caption. There are two paths. In the per-point path, measureLegendEntries,
 * layoutLegend, drawLegendEntries and drawLegendKey give each point of one series an entry,
 * labelled from category nodes. In the per-entry path, measureLegend or updateLegendLocation,
 * layoutLegendAuto, layoutLegendEntries and drawSeriesKey work over the entries held by the
 * layout's LegendEntryCollector. Layout fills the collector's textLayout.bounds and visible flag,
 * and drawing then reads them, so measuring and placing must run before drawing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.PointInt;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.runtime.LayoutHelperBase;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Holds no instance state, only the two static constants below. The clone, copy and equality
 * members have nothing to carry, so any two instances compare equal.
 */
class LegendLayoutHelper extends LayoutHelperBase
{
    /**
     * Gap used around keys and text in the per-point path, in the same units as the chart size. It
     * is static and not final, so changing it affects every later measurement and drawing.
     */
    static int padding = 4;
    /**
     * Fraction of a key's height used for marker sizes, and for how far a key may run past the
     * legend's bottom before drawLegendEntries stops.
     */
    static float markerRatio = 0.4f;

    public LegendLayoutHelper() {}

    /**
     * Returns a new list that keeps the input order and holds the entries whose kind equals
     * groupId and whose series' secondary-axis flag equals isSecondaryAxis. The input list is not
     * changed.
     */
    private static List<LegendEntry> filterByGroupAndAxis(int groupId, boolean isSecondaryAxis,
                                                          List<LegendEntry> legend) {
        List<LegendEntry> tempCol = new List<>();
        for (int x = 0; x < legend.size(); x++) {
            LegendEntry curEntry = legend.get_Item(x);
            if ((curEntry.getKind() == groupId)
                    && (curEntry.getSeriesAdapter().getSeries().getPlotOnSecondAxis() == isSecondaryAxis)) {
                tempCol.addItem(curEntry);
            }
        }
        return tempCol;
    }

    /**
     * Splits the entries into four buckets: kind 1 and kind 2, each on the primary and on the
     * secondary axis. It may reverse the buckets, then joins them. Entries of any other kind fall
     * in no bucket and are left out of the result.
     */
    static List<LegendEntry> orderLegendEntries(boolean isLegendVisible, boolean isParallel,
                                                List<LegendEntry> entries, ChartLayout layout) {
        List<LegendEntry> primaryValues = filterByGroupAndAxis(1, false, entries);
        List<LegendEntry> secondaryValues = filterByGroupAndAxis(1, true, entries);
        List<LegendEntry> primaryStyles = filterByGroupAndAxis(2, false, entries);
        List<LegendEntry> secondaryStyles = filterByGroupAndAxis(2, true, entries);
        // A chart without axes (a pie: ChartLayout.createAxes gives axis layouts with no axis) is not reversed.
        boolean axesReversed = layout.getPrimaryAxis().getAxis() != null
                && layout.getPrimaryAxis().getAxis().isPlotOrderReversed();
        // The reversal test below reads the cross axis's reversal flag only when the value-series
        // type calls for reordering.
        boolean categoryReversed = layout.getPrimaryCrossAxis().getAxis() != null
                && layout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed();
        List<ChartSeriesAdapter2> sxxx = layout.getSecondarySeriesList();
        // Secondary buckets go first only when the first series of the secondary-series list plots
        // on the secondary axis. An empty list keeps primary order.
        boolean usePrimaryOrder = !((sxxx.size() > 0) && (sxxx.get_Item(0).getSeries().getPlotOnSecondAxis()));
        // Only the first kind-1 entry of each axis decides. Reordering is needed when that series
        // type has data markers or is stacked, on either axis.
        boolean needToReorder = false;
        ChartSeriesAdapter2 chartSeries;
        if (primaryValues.size() > 0) {
            chartSeries = primaryValues.get_Item(0).getSeriesAdapter();
            needToReorder = ChartTypeCharacterizer.hasDataMarkers(chartSeries.getSeries().getType())
                    || ChartTypeCharacterizer.isStacked(chartSeries.getSeries().getType());
        }

        if (secondaryValues.size() > 0) {
            chartSeries = secondaryValues.get_Item(0).getSeriesAdapter();
            needToReorder = needToReorder
                    || ChartTypeCharacterizer.hasDataMarkers(chartSeries.getSeries().getType())
                    || ChartTypeCharacterizer.isStacked(chartSeries.getSeries().getType());
        }

        // Reversal rules. In parallel mode without reordering, entries are reversed when the
        // primary axis is not reversed. In parallel mode with reordering, they are reversed when
        // the cross axis is reversed. Otherwise they are reversed only when reordering is needed.
        // A legend that is not visible is never reversed. Value buckets are reversed within each
        // run of one chart type, and style buckets as a whole.
        if (isParallel) {
            if (!needToReorder) {
                if (!axesReversed && isLegendVisible) {
                    primaryValues = groupAndReverse(primaryValues);
                    secondaryValues = groupAndReverse(secondaryValues);
                    // These reverse in place, but the buckets are fresh lists from
                    // filterByGroupAndAxis, so the caller's list keeps its order.
                    primaryStyles.reverse();
                    secondaryStyles.reverse();
                }
            } else {
                if (categoryReversed && isLegendVisible) {
                    primaryValues = groupAndReverse(primaryValues);
                    secondaryValues = groupAndReverse(secondaryValues);
                    primaryStyles.reverse();
                    secondaryStyles.reverse();
                }
            }
        } else {
            if (needToReorder && isLegendVisible) {
                primaryValues = groupAndReverse(primaryValues);
                secondaryValues = groupAndReverse(secondaryValues);
                primaryStyles.reverse();
                secondaryStyles.reverse();
            }
        }
        // Values come before styles in both orders, and only which axis comes first within each
        // group changes.
        List<LegendEntry> tempCol = new List<>();
        if (usePrimaryOrder) {
            tempCol.addRange(primaryValues);
            tempCol.addRange(secondaryValues);
            tempCol.addRange(primaryStyles);
            tempCol.addRange(secondaryStyles);
        } else {
            tempCol.addRange(secondaryValues);
            tempCol.addRange(primaryValues);
            tempCol.addRange(secondaryStyles);
            tempCol.addRange(primaryStyles);
        }
        return tempCol;
    }

    /**
     * Sizes the legend from one series' points, stores the box in the collector's
     * textLayout.bounds, and returns its top-left corner. clientArea[0] is changed in place.
     * Unless the legend overlays the plot, the legend's width or height plus 6 is cut from the
     * side it occupies.
     */
    static PointInt layoutLegend(ChartSeriesAdapter2 chartSeries, RectangleConverter[] clientArea,
                                 ChartLayout layout) {
        ILegend legendBase = layout.getChart().getLegend();
        FrameSize legendSize = measureLegendEntries(chartSeries, (Legend) legendBase, layout).copy();
        float top;
        float left;
        ChartElementFormatter legendEntry = layout.getLegend().textLayout;
        legendEntry.bounds = new RectangleConverter(0, 0, legendSize.getWidth(), legendSize.getHeight());
        // The box keeps an explicit size as chart-size fractions times the chart size, for example
        // 0.25 × 400 = 100. The placement below still centres and aligns with the measured
        // legendSize.
        Legend legend = (Legend) legendBase;
        // an unset legend size keeps the measured size
        if (com.aspose.slides.ms.System.SingleHelper.isNaN(legend.getWidth()) || com.aspose.slides.ms.System.SingleHelper.isNaN(legend.getHeight()))
            legendEntry.bounds = new RectangleConverter(0, 0, legendSize.getWidth(), legendSize.getHeight());
        else
            legendEntry.bounds = new RectangleConverter(0, 0,
                    TypeChecker.convertToInt(Float.valueOf(legend.getWidth() * layout.getChartWidth()), 13),
                    TypeChecker.convertToInt(Float.valueOf(legend.getHeight() * layout.getChartHeight()), 13));
        // The chart's size and origin are turned to ints here, so every offset below is computed
        // from whole numbers.
        int height = TypeChecker.convertToInt(layout.getChartHeight(), 13), width = TypeChecker.convertToInt(layout.getChartWidth(), 13);
        int x = TypeChecker.convertToInt(layout.getX3(), 13), y = TypeChecker.convertToInt(layout.getY3(), 13);
        switch (legend.getPosition()) {
            // The box sits 8 in from the chart's left edge and is centred vertically. For y 0,
            // height 300 and legend height 100, top = 100. The client area moves right by width +
            // 6 and narrows by the same amount.
            case 1: // left
                left = (float) x + 8;
                top = (float) ((float) y + (height - legendSize.getHeight()) / 2.0);
                if (!legend.getOverlay()) {
                    clientArea[0].setX(clientArea[0].getX() + (legendSize.getWidth() + 6));
                    clientArea[0].setWidth(clientArea[0].getWidth() - (legendSize.getWidth() + 6));
                }
                break;
            // The top here adds the height already held in the legend's bounds, which is the
            // explicit or measured legend height, to the 8 + 6 margins. The client area moves down
            // and shrinks by height + 6.
            case 3: // top
                left = (float) ((float) x + (width - legendSize.getWidth()) / 2.0);
                top = (float) (y + 8 + legendEntry.bounds.getHeight()) + 6;
                if (!legend.getOverlay()) {
                    clientArea[0].setY(clientArea[0].getY() + (legendSize.getHeight() + 6));
                    clientArea[0].setHeight(clientArea[0].getHeight() - (legendSize.getHeight() + 6));
                }
                break;
            // The right edge sits 8 inside the chart's right edge. Only the client width shrinks,
            // and its X stays.
            case 2: // right
                left = (float) (x + width - 8) - legendSize.getWidth();
                top = (float) ((float) y + (height - legendSize.getHeight()) / 2.0);
                if (!legend.getOverlay())
                    clientArea[0].setWidth(clientArea[0].getWidth() - (legendSize.getWidth() + 6));
                break;
            // The bottom edge sits 8 above the chart's bottom. Only the client height shrinks, so
            // the plot keeps its top.
            case 0: // bottom
                left = (float) ((float) x + (width - legendSize.getWidth()) / 2.0);
                top = (float) (y + height - 8) - legendSize.getHeight();
                if (!legend.getOverlay())
                    clientArea[0].setHeight(clientArea[0].getHeight() - (legendSize.getHeight() + 6));
                break;
            // The box is right-aligned like position 2. It drops below the title band only when
            // the chart has a title, and only the client width shrinks.
            case 4: // top right corner
                left = (float) (x + width - 8) - legendSize.getWidth();
                if (layout.getChart().hasTitle())
                    top = y + 8 + legendEntry.bounds.getHeight() + 6;
                else
                    top = y + 8;
                if (!legend.getOverlay())
                    clientArea[0].setWidth(clientArea[0].getWidth() - (legendSize.getWidth() + 6));
                break;
            // Any other position code puts the box at the chart origin (0, 0) and leaves the
            // client area untouched.
            default:
                left = top = 0;
                break;
        }
        // The position is replaced while the width and height set above are kept.
        legendEntry.bounds = new RectangleConverter(TypeChecker.convertToInt(Float.valueOf(left), 13),
                TypeChecker.convertToInt(Float.valueOf(top), 13),
                legendEntry.bounds.getWidth(), legendEntry.bounds.getHeight());
        return new PointInt(legendEntry.bounds.getX(), legendEntry.bounds.getY());
    }

    /**
     * Places the per-entry legend the same way as layoutLegend, with three differences. The size
     * comes from measureLegend with no explicit-size override. The top-positioned cases step below
     * the title formatter's height. In position 4 the client area also moves down by the legend
     * height + 6.
     */
    static PointInt layoutLegendAuto(RectangleConverter[] clientArea, ChartLayout layout) {
        FrameSize legendSize = new FrameSize();
        ILegend legendBase = layout.getChart().getLegend();
        // measureLegend also sets the collector's visible flag, which orderLegendEntries later
        // reads.
        measureLegend(layout, (Legend) legendBase).copyTo(legendSize);
        float top;
        float left;
        Legend legend = (Legend) legendBase;
        int height = TypeChecker.convertToInt(layout.getChartHeight(), 13), width = TypeChecker.convertToInt(layout.getChartWidth(), 13);
        int x = TypeChecker.convertToInt(layout.getX3(), 13), y = TypeChecker.convertToInt(layout.getY3(), 13);
        switch (legend.getPosition()) {
            case 1: // left
                left = (float) x + 8;
                top = (float) ((float) y + (height - legendSize.getHeight()) / 2.0);
                if (!legend.getOverlay()) {
                    clientArea[0].setX(clientArea[0].getX() + (legendSize.getWidth() + 6));
                    clientArea[0].setWidth(clientArea[0].getWidth() - (legendSize.getWidth() + 6));
                }
                break;
            case 3: // top
                left = (float) ((float) x + (width - legendSize.getWidth()) / 2.0);
                // The top offset uses the title's laid-out height, so the title must be laid out
                // before this call.
                top = (float) (y + 8 + layout.getTitle().titleFormatter.bounds.getHeight()) + 6;
                if (!legend.getOverlay()) {
                    clientArea[0].setY(clientArea[0].getY() + (legendSize.getHeight() + 6));
                    clientArea[0].setHeight(clientArea[0].getHeight() - (legendSize.getHeight() + 6));
                }
                break;
            case 2: // right
                left = (float) (x + width - 8) - legendSize.getWidth();
                top = (float) ((float) y + (height - legendSize.getHeight()) / 2.0);
                if (!legend.getOverlay())
                    clientArea[0].setWidth(clientArea[0].getWidth() - (legendSize.getWidth() + 6));
                break;
            case 0: // bottom
                left = (float) ((float) x + (width - legendSize.getWidth()) / 2.0);
                top = (float) (y + height - 8) - legendSize.getHeight();
                if (!legend.getOverlay())
                    clientArea[0].setHeight(clientArea[0].getHeight() - (legendSize.getHeight() + 6));
                break;
            case 4: // top right corner
                left = (float) (x + width - 8) - legendSize.getWidth();
                if (layout.getChart().hasTitle())
                    top = y + 8 + layout.getTitle().titleFormatter.bounds.getHeight() + 6;
                else
                    top = y + 8;
                // Here the client area both narrows and moves down, but its height is not reduced.
                if (!legend.getOverlay()) {
                    clientArea[0].setWidth(clientArea[0].getWidth() - (legendSize.getWidth() + 6));
                    clientArea[0].setY(clientArea[0].getY() + (legendSize.getHeight() + 6));
                }
                break;
            default:
                left = top = 0;
                break;
        }
        // The returned corner is this box's origin after the float-to-int conversion.
        layout.getLegend().textLayout.bounds = new RectangleConverter(TypeChecker.convertToInt(Float.valueOf(left), 13),
                TypeChecker.convertToInt(Float.valueOf(top), 13), legendSize.getWidth(), legendSize.getHeight());
        return new PointInt(layout.getLegend().textLayout.bounds.getX(), layout.getLegend().textLayout.bounds.getY());
    }

    /**
     * Measures the per-point legend. A legend beside the plot gets one column. Positions 3 and 0
     * get one or more rows. The height is capped at the chart height less 16.
     */
    static FrameSize measureLegendEntries(ChartSeriesAdapter2 chartSeries, Legend legend,
                                          ChartLayout layout) {
        List<DataPoint2> points = chartSeries.getPoints();
        SizeF legendEntryText = new SizeF();
        int w, h;
        if ((legend.getPosition() != 3)
                && (legend.getPosition() != 0)) {
            SizeF legendIconSize = getLegendKeySize(layout).copy();
            measureEntryText(chartSeries, layout).copyTo(legendEntryText);
            // the key, the gap of padding drawLegendEntries leaves after it, and the text
            w = TypeChecker.convertToInt(padding + legendIconSize.getWidth() + padding + legendEntryText.getWidth(), 13) + 1;
            // The height is two paddings plus one text height per point. For 3 points, text 12 and
            // padding 4: 12 + 8 + 24 = 44. Hidden points still count here, though measureEntryText
            // skips them for width.
            h = TypeChecker.convertToInt(legendEntryText.getHeight() + padding * 2
                    + (points.size() - 1) * legendEntryText.getHeight(), 13);
            // The single column is never wider than the chart.
            if (w > layout.getChartWidth())
                w = TypeChecker.convertToInt(layout.getChartWidth(), 13);

            if (h > layout.getChartHeight() - 16.0F)
                h = TypeChecker.convertToInt(layout.getChartHeight(), 13) - 16;

        } else {
            // Row layout. Every cell is as wide as the widest label plus key and padding, and
            // possib is how many such cells fit across the chart width less 16 and padding, at
            // least one.
            SizeF legendIconSize = getLegendKeySize(layout).copy();
            SizeF entryText = measureEntryText(chartSeries, layout).copy();
            int legendEntryWidth = TypeChecker.convertToInt(legendIconSize.getWidth() + padding + entryText.getWidth(), 13) + 1;
            int visibleLegendSize = TypeChecker.convertToInt(layout.getChartWidth(), 13) - 16 - padding;
            int possib = visibleLegendSize / legendEntryWidth;
            if (possib == 0)
                possib = 1;
            measureEntryText(chartSeries, layout);
            // This gives summed label widths for the one-row test. The bare measureEntryText call
            // before it has no used result.
            measureSeriesLabels(chartSeries, layout).copyTo(legendEntryText);
            // One row uses each key and padding plus the label widths summed, not the widest label
            // repeated.
            int curW = TypeChecker.convertToInt((legendIconSize.getWidth() + padding) * chartSeries.getPoints().size()
                    + legendEntryText.getWidth(), 13) + 1;
            if (curW <= visibleLegendSize) {
                w = padding + curW;
                h = TypeChecker.convertToInt(legendEntryText.getHeight(), 13) + padding * 2;
            } else {
                // Too wide for one row: the rows needed are computed, then columns are rebalanced
                // over them. For 5 points and possib 4: rows = ceil(5/4) = 2, columns = ceil(5/2)
                // = 3.
                int legendRowCount = DoubleMath.ceilToInt((double) chartSeries.getPoints().size() / possib);
                int legendColumnCount = DoubleMath.ceilToInt((double) chartSeries.getPoints().size() / legendRowCount);
                w = padding + legendColumnCount * legendEntryWidth;
                h = legendRowCount * TypeChecker.convertToInt(legendEntryText.getHeight(), 13) + padding * 2;
            }

            // Only the height is capped. A row layout's width comes from visibleLegendSize and can
            // still exceed it by the padding.
            if (h > layout.getChartHeight() - 16.0F)
                h = TypeChecker.convertToInt(layout.getChartHeight(), 13) - 16;

        }

        return new FrameSize(w, h);
    }

    /**
     * Measures the per-entry legend from the collector's entries and sets the collector's visible
     * flag: true beside the plot, false for positions 3 and 0. That flag is what
     * layoutLegendEntries hands orderLegendEntries as the legend's visibility.
     */
    static FrameSize measureLegend(ChartLayout layout, Legend legend) {
        // The key size is the custom or bar width by one line of legend text, from
        // getLegendFrameSize.
        SizeF legendIconSize = getLegendFrameSize(layout).copy();
        int legendIconWidth = layout.getLegend().getIconWidth();
        int legendRowSpacing = layout.getLegend().getRowSpacing();
        int entryCount = layout.getLegend().getEntries2().size();
        new SizeF();
        SizeF legendEntryText = new SizeF();
        int position = legend.getPosition();
        int possib = 1;
        int height;
        int width;
        // Beside the plot, text breaks at a third of the chart width. The height limit is the
        // chart height less 16.
        if (position != 3 && legend.getPosition() != 0) {
            layout.getLegend().setVisible(true);
            height = TypeChecker.convertToInt(layout.getChartHeight(), 13) - 16;
            int maxWidth = TypeChecker.convertToInt(layout.getChartWidth(), 13) / 3;
            measureTextBlock(new SizeF(maxWidth, height).copy(), layout).copyTo(legendEntryText);
            // The widest caption from measureTextBlock already includes twice the row spacing.
            width = DoubleMath.ceilToInt(legendIconWidth + legendIconSize.getWidth() + legendEntryText.getWidth());
            // Full height is the icon width above and below plus one caption and row spacing per
            // entry. For icon width 5, 10 entries of 14 and spacing 2: 10 + 160 = 170.
            int fullHeight = DoubleMath.ceilToInt(legendIconWidth * 2
                    + entryCount * (legendEntryText.getHeight() + legendRowSpacing));
            if (width > maxWidth)
                width = maxWidth;
            // A column taller than the limit keeps the limit, chart height − 16.
            if (fullHeight <= height)
                height = fullHeight;
        } else {
            // Rows may use the chart width less 16 and half the chart height less 8.
            SizeF visibleArea = new SizeF(layout.getChartWidth() - 16.0F, layout.getChartHeight() / 2.0F - 8.0F);
            measureTextBlock(visibleArea.copy(), layout).copyTo(legendEntryText);
            int legendEntryWidth = DoubleMath.ceilToInt(legendIconSize.getWidth() + legendEntryText.getWidth());
            // possib stays 1 when not even one widest cell fits.
            int visibleLegendSize = DoubleMath.truncateToInt(visibleArea.getWidth()) - legendIconWidth;
            int columns = visibleLegendSize / legendEntryWidth;
            if (columns != 0)
                possib = columns;
            // Captions are summed in width, each with twice the row spacing, for the one-row test.
            SizeF _sizeClientArea = measureEntries(visibleArea.copy(), layout).copy();
            float keyWidth = legendIconSize.getWidth();
            float count = entryCount;
            int totalWidth = DoubleMath.ceilToInt(keyWidth * count + _sizeClientArea.getWidth());
            height = 0;
            // One row: the height is the tallest caption plus the icon width top and bottom.
            if (totalWidth <= visibleLegendSize) {
                layout.getLegend().setVisible(false);
                height = DoubleMath.ceilToInt(_sizeClientArea.getHeight() + legendIconWidth * 2);
                width = totalWidth + legendIconWidth + legendRowSpacing;
            } else {
                layout.getLegend().setVisible(false);
                // Grid: possib columns of the widest cell, plus the icon width and one row
                // spacing.
                width = legendEntryWidth * possib + legendIconWidth + legendRowSpacing;
                float perRow = possib;
                int rowsHeight = DoubleMath.ceilToInt(count / perRow)
                        * (DoubleMath.ceilToInt(legendEntryText.getHeight()) + legendRowSpacing);
                int verticalPadding = legendIconWidth * 2;
                int fullHeight = rowsHeight + verticalPadding;
                // maxHeight matches the visible area's height limit, half the chart height less 8.
                int maxHeight = TypeChecker.convertToInt(layout.getChartHeight(), 13) / 2 - 8;
                if (fullHeight > maxHeight) {
                    // Each pass sets height for the entries before the current shown value, then
                    // adds a row. For a row height of 16, vertical padding 10, max 50, possib 3
                    // and 20 entries, the heights are 10, 26, 42, 58. The loop stops at 58 with
                    // shown 12.
                    int shown = 0;
                    // grow the height row by row while it still fits
                    for (; height <= maxHeight && shown <= entryCount; height = DoubleMath.ceilToInt(shown / perRow)
                            * (DoubleMath.ceilToInt(legendEntryText.getHeight()) + legendRowSpacing)
                            + verticalPadding, shown += possib) {}
                    // Stopping early means the last row did not fit, so one row is taken off. In
                    // the example, 58 − 16 = 42, two full rows.
                    if (shown < entryCount && height != maxHeight) {
                        if (height > maxHeight) {
                            height -= DoubleMath.ceilToInt(legendEntryText.getHeight()) + legendRowSpacing;
                        } else {
                            height = fullHeight;
                        }
                    }
                } else {
                    height = fullHeight;
                }
            }
            // The last cap on any height is chart height − 16.
            if (height > layout.getChartHeight() - 16.0F)
                height = TypeChecker.convertToInt(layout.getChartHeight(), 13) - 16;
        }

        return new FrameSize(width, height);
    }

    /**
     * Returns the widest and tallest label among the points' legend labels. Labels come from the
     * categories of the series' axis, or are the culture-formatted numbers 1 to n when there are
     * no categories. When there are fewer categories than points, every label is a single space.
     */
    static SizeF measureEntryText(ChartSeriesAdapter2 chartSeries, ChartLayout layout) {
        List<DataPoint2> points = chartSeries.getPoints();
        SizeF legendEntryText = new SizeF(0.0F, 0.0F);
        SizeF textSize = new SizeF();
        List<CategoryNode> categories = null;
        if (!chartSeries.getSeries().getPlotOnSecondAxis())
            categories = layout.getPrimaryCategories();
        else
            categories = layout.getSecondaryCategories2();
        // A legend beside the plot breaks its entries' text to a third of the chart's width, as
        // measureLegend breaks series names, less the key and its gaps (drawLegendEntries draws
        // them so broken).
        int position = layout.getChart().getLegend().getPosition();
        // wrapWidth for a 600-wide chart with a 5-wide key and padding 4 is 200 − 5 − 8 − 1 = 186.
        int wrap = position != 3 && position != 0 ? 1 : 0;
        float wrapWidth = layout.getChartWidth() / 3 - getLegendKeySize(layout).getWidth() - padding * 2 - 1;
        if (categories.size() > 0) {
            // A point whose index has no collector entry is always measured. Other points are
            // measured only when their entry is not hidden.
            for (int pointIndex = 0; pointIndex < points.size(); pointIndex++) {
                if (pointIndex > layout.getLegend().getEntries2().size() - 1
                        || !layout.getLegend().getEntries2().get_Item(pointIndex).getProperties().getHide()) {
                    String seriesLabel;
                    if (categories.size() >= points.size())
                        seriesLabel = getSeriesLabel(categories.get_Item(pointIndex));
                    else
                        seriesLabel = " ";
                    FrameSize.toSizeF(TextMeasurer2.measureLine(seriesLabel, 0.0F, (layout.getLegend().getTextMetrics()), wrap, layout, new SizeF(wrapWidth,
                            1000.0F))).copyTo(textSize);
                    if (legendEntryText.getWidth() < textSize.getWidth())
                        legendEntryText.setWidth(textSize.getWidth());

                    if (legendEntryText.getHeight() < textSize.getHeight())
                        legendEntryText.setHeight(textSize.getHeight());

                }
            }

        } else
            for (int sli = 1; sli <= points.size(); sli++) {
                // Numbered labels are measured on one line without wrapping, whatever the
                // position.
                FrameSize.toSizeF(TextMeasurer2.measureLine(com.aspose.slides.ms.System.Int32Ops.toCultureText(sli, StringUtils.getCurrentCulture()),
                        0.0F, layout.getLegend().getTextMetrics(), 0, layout, new SizeF(1000.0F, 1000.0F))).copyTo(textSize);
                if (legendEntryText.getWidth() < textSize.getWidth())
                    legendEntryText.setWidth(textSize.getWidth());

                if (legendEntryText.getHeight() < textSize.getHeight())
                    legendEntryText.setHeight(textSize.getHeight());

            }

        return legendEntryText;
    }

    /**
     * Builds the key box. Its height is the tallest series name's height. Its width is that height
     * times LegendKeyMetrics.markerRatio, or LegendKeyMetrics.lineKeyWidth when any series is a
     * filled smoothable type. For a ratio of 0.4, a 15-high name gives a key 6 wide and 15 high.
     */
    static SizeF getLegendKeySize(ChartLayout layout) {
        SizeF legendKeySize = getMaxLegendEntrySize(layout).copy();
        float sizeHeight = legendKeySize.getHeight() * LegendKeyMetrics.markerRatio;
        float sizeWidth = legendKeySize.getHeight();
        if (hasFilledLineSeries(layout.getSecondarySeriesList()))
            sizeHeight = LegendKeyMetrics.lineKeyWidth;

        return new SizeF(sizeHeight, sizeWidth);
    }

    /**
     * Sums the caption widths of all collector entries, each widened by twice the row spacing and
     * measured within rectangle, and keeps the tallest height. With no entries the result is 0 by
     * 0.
     */
    static SizeF measureEntries(SizeF rectangle, ChartLayout layout) {
        List<LegendEntry> entries = layout.getLegend().getEntries2();
        SizeF legendKeySize = new SizeF(0.0F, 0.0F);
        SizeF legendCaptionSize = new SizeF();
        int _pad = layout.getLegend().getRowSpacing();
        for (int i = 0; i < entries.size(); i++) {
            TextMeasurer2.measureTextBounds(entries.get_Item(i).getText(), layout.getLegend().getTextMetrics(), rectangle.copy()).copyTo(legendCaptionSize);
            legendCaptionSize.setWidth(legendCaptionSize.getWidth() + _pad * 2);
            legendKeySize.setWidth(legendKeySize.getWidth() + legendCaptionSize.getWidth());
            if (legendKeySize.getHeight() < legendCaptionSize.getHeight())
                legendKeySize.setHeight(legendCaptionSize.getHeight());
        }

        return legendKeySize;
    }

    /**
     * Prefixes each ancestor's formatted label, separated by a space, up to the root. A leaf "B"
     * under "A" gives "A B".
     */
    private static String getSeriesLabel(CategoryNode cn) {
        String text = formatSeriesLabel(cn);
        while (cn.getParent() != null) {
            cn = cn.getParent();
            text = com.aspose.slides.ms.System.StringOps.concatText(formatSeriesLabel(cn), " ", text);
        }

        return text;
    }

    /**
     * Draws one key and label per point inside the collector's textLayout.bounds. Beside the plot
     * it draws one column of wrapped text. For positions 3 and 0 it draws either a single row
     * spread over the width, or a grid of equal cells. Drawing stops once a key would pass the
     * bottom of the box.
     */
    static void drawLegendEntries(ChartSeriesAdapter2 chartSeries, ChartLayout layout,
                                  Legend legend, ChartSeriesAdapter2 series) {
        LegendEntryCollector legendEntry = layout.getLegend();
        ChartElementFormatter legendEntryText = legendEntry.textLayout;
        // A set X and Y override the laid-out position, scaled by the chart size and clamped to be
        // non-negative. The width and height are kept. (Offsets from the default place, c:xMode or
        // c:yMode factor, are in the laid-out position already: ChartLayoutManager2.)
        if ((!com.aspose.slides.ms.System.SingleHelper.isNaN(legend.getX())) && (!com.aspose.slides.ms.System.SingleHelper.isNaN(legend.getY()))
                && !legend.getLayout().isXOffset() && !legend.getLayout().isYOffset()) {
            // For X3 10, X 0.5 and chart width 400, the box's left edge is 10 + 200 = 210.
            legendEntryText.bounds.setX(TypeChecker.convertToInt(layout.getX3() + (legend.getX() * layout.getChartWidth()), 13));
            legendEntryText.bounds.setY(TypeChecker.convertToInt(layout.getY3() + (legend.getY() * layout.getChartHeight()), 13));
            if (legendEntryText.bounds.getX() < 0)
                legendEntryText.bounds.setX(0);

            if (legendEntryText.bounds.getY() < 0)
                legendEntryText.bounds.setY(0);

        }

        List<DataPoint2> points = chartSeries.getPoints();
        // Styles are applied before any key or text is drawn inside the box.
        legendEntryText.applyStyles();
        SizeF legendKeySize = getLegendKeySize(layout).copy();
        SizeF legendEntrySize = measureEntryText(chartSeries, layout).copy();
        // Each entry's text keeps a gap of padding after its key. A legend beside the plot area
        // (positions other than 0 and 3, as measureLegendEntries tells them) lists its entries in
        // one column, one entry a row.
        int keyGap = padding;
        boolean vertical = legend.getPosition() != 3 && legend.getPosition() != 0;
        int legendEntryWidth = TypeChecker.convertToInt((legendKeySize.getWidth() + keyGap + legendEntrySize.getWidth()), 13);
        int _clientAreaWidth = legendEntryText.bounds.getWidth();
        int _clientAreaHeight = legendEntryText.bounds.getHeight();
        // Cells per row in grid mode are the box width less padding divided by the cell width. The
        // guard below makes it at least 1.
        int possib = vertical ? 1 : (_clientAreaWidth - padding) / legendEntryWidth;
        int pointIndex = 1;
        if (possib <= 0)
            possib = 1;

        // The row count uses the collector's item count, not the point count.
        float itemCount = legendEntry.getItemCount();
        float columns = possib;
        int hMemain = DoubleMath.ceilToInt(itemCount / columns);
        // fL is the leftover width per column, used as the horizontal gap. It is never negative.
        float fL = (_clientAreaWidth - legendEntryWidth * possib) / columns;
        if (fL < 0)
            fL = 0;

        float innerHeight = _clientAreaHeight - padding * 2;
        float entryHeight = legendEntrySize.getHeight();
        float rows = hMemain;
        // fT is the vertical gap per row and may be negative, so rows overlap. It is limited to
        // −(key height × (1 − markerRatio)). For key height 15 and ratio 0.4 the limit is −9.
        float fT = TypeChecker.convertToInt((innerHeight - entryHeight * rows) / rows, 13);
        if (fT < 0 && -fT > legendKeySize.getHeight() * (1.0F - markerRatio))
            fT = -legendKeySize.getHeight() * (1.0F - markerRatio);

        SizeF _sizeClientArea = measureSeriesLabels(chartSeries, layout).copy();
        int curW = TypeChecker.convertToInt((((legendKeySize.getWidth() + keyGap) * points.size()) + _sizeClientArea.getWidth()),
                13);
        int pad = padding;
        // A single row holds when every key and gap plus the summed label widths fit across the
        // box less padding.
        boolean singleRow = !vertical && curW <= _clientAreaWidth - pad;
        // all entries fit into a single row
        if (singleRow) {
            // The leftover width is shared equally between the points. fT becomes the whole box
            // height less one text height, and possib 1 makes each text box span the full inner
            // width.
            fL = ((float) _clientAreaWidth - pad - curW) / points.size();
            float textHeight = legendEntrySize.getHeight();
            float rowCount = 1;
            fT = TypeChecker.convertToInt((_clientAreaHeight - textHeight * rowCount) / rowCount, 13);
            possib = 1;
        }

        // The first key starts half a gap inside the left padding, and half the vertical gap below
        // the top.
        float left = (float) legendEntryText.bounds.getX() + padding;
        float top = legendEntryText.bounds.getY();
        float halfL = fL / 2.0F;
        float curL = left + halfL;
        float curT = top + fT / 2.0F;
        List<CategoryNode> categories = null;
        if (!chartSeries.getSeries().getPlotOnSecondAxis())
            categories = layout.getPrimaryCategories();
        else
            categories = layout.getSecondaryCategories2();
        // The loop is 1-based. Hidden entries draw nothing and do not move the cursor, but the row
        // break below tests pointIndex, so they still count toward filling a row.
        for (; pointIndex <= points.size(); pointIndex++) {
            if (pointIndex > legendEntry.getEntries2().size()
                    || !legendEntry.getEntries2().get_Item(pointIndex - 1).getProperties().getHide()) {
                // Stops all drawing, not just this point, once the part of the key drawing needs
                // would pass the box's bottom.
                if ((legendKeySize.getHeight() * (1.0f - markerRatio)) + curT > legendEntryText.bounds.getY() + legendEntryText.bounds.getHeight())
                    return;

                RectangleF colRect = (new RectangleF(curL, curT,
                        legendKeySize.getWidth(), legendKeySize.getHeight())).normalize();
                int index = pointIndex - 1;
                drawLegendKey(colRect, chartSeries, index, layout);
                // Draw label
                String text = com.aspose.slides.ms.System.Int32Ops.toCultureText(pointIndex, StringUtils.getCurrentCulture());
                if (index < categories.size())
                    text = getSeriesLabel(categories.get_Item(index));
                else if (categories.size() != 0)
                    text = " ";
                // Each text box spans one column of the box's inner width. With possib 1 it spans
                // the whole inner width.
                float fcurL = (float) (_clientAreaWidth - padding) / possib;
                float h3;
                // The text box is at least one entry tall. It shrinks by as much as the key would
                // overflow the box's bottom.
                if (legendEntryText.bounds.getHeight() < legendEntrySize.getHeight())
                    h3 = legendEntrySize.getHeight();
                else
                    h3 = legendEntryText.bounds.getHeight();
                if (curT + legendKeySize.getHeight() >
                        legendEntryText.bounds.getY() + legendEntryText.bounds.getHeight())
                    h3 -= legendKeySize.getHeight() + curT -
                            (legendEntryText.bounds.getY() + legendEntryText.bounds.getHeight());

                // The text starts after the key and the keyGap.
                RectangleF colEntryRect = new RectangleF(legendKeySize.getWidth() + keyGap + curL, curT, fcurL - legendKeySize.getWidth() - keyGap, h3);
                // The unwrapped width sets how far a single row advances after this entry.
                SizeF sizeEntryText = FrameSize.toSizeF(TextMeasurer2.measureLine(text, 0.0F, legendEntry.getTextMetrics(), 0, layout, new SizeF(1000.0F, 1000.0F))).copy();
                if (vertical)
                    TextMeasurer2.drawWrappedText(colEntryRect.normalize(), text, legendEntry.getTextMetrics(),
                            legendEntry.getLabelLayout().getColor(), layout);
                else
                    TextMeasurer2.drawText(colEntryRect.normalize(), text, 0, legendEntry.getTextMetrics(),
                            legendEntry.getLabelLayout().getColor(), 0, 2, layout);

                // A single row advances by this label's own width plus the shared gap. A grid
                // advances by a whole cell, and after every possib indices it returns to the left
                // and moves down one text height plus fT.
                if (singleRow) {
                    curL = curL + (legendKeySize.getWidth() + keyGap + sizeEntryText.getWidth()) + fL;
                } else {
                    curL = curL + legendEntryWidth + fL;
                    if (pointIndex % possib == 0) {
                        curL = legendEntryText.bounds.getX() + padding + halfL;
                        curT = curT + legendEntrySize.getHeight() + fT;
                    }
                }
            }
        }
    }

    /**
     * Sets key geometry on one data point rather than drawing it, falling back to the series'
     * empty point when the slot is null. Bubble types get a square the bar width wide. Other
     * non-smoothable types get a full-width, half-height bar. Smoothable types get a mid-line
     * connector and possibly a centred marker.
     */
    static void drawLegendKey(RectangleF colRect, ChartSeriesAdapter2 chartSeries,
                              int pointIndex, ChartLayout layout) {
        DataPoint2 point = chartSeries.getPoints().get_Item(pointIndex);
        if (point == null)
            point = chartSeries.getEmptyPoint();

        if (ChartTypeCharacterizer.isChartTypeBubble(chartSeries.getSeries().getType())) {
            float r = layout.getLegend().getBarWidth();
            RectangleF rect3 = (new RectangleF(colRect.getX(), colRect.getY()
                    + ((colRect.getHeight() - r) / 2), r, r));
            LineGeometry geom = (new LineGeometry());
            geom.setBounds(rect3.normalize());
            point.setBorderGeometry(geom);
            point.setShadowGeometry(geom);
        } else if (!ChartTypeCharacterizer.isSmoothableType(chartSeries.getSeries().getType())) {
            float r = colRect.getWidth();
            float h3 = (colRect.getHeight() / 2);
            // The bar is centred vertically: a 15-high key gives a 7.5-high bar starting 3.75
            // down.
            RectangleF rect3 = (new RectangleF(colRect.getX(), colRect.getY() + ((colRect.getHeight() / 2) - (h3 / 2)), r, h3));
            point.setBounds(rect3.normalize());
            point.setLabelBounds(rect3.normalize());
        } else {
            if ((chartSeries.getSeries().getFormat().getLine().getFillFormat().getFillType() != 0)
                    || (chartSeries.getSeries().getFormat().getLine().getFillFormat().getFillType() != -1))
                point.setConnector(new PointF2(colRect.getX(), colRect.getY()
                        + (colRect.getHeight() / 2)), new PointF2(colRect.getX() + colRect.getWidth(), colRect.getY()
                        + (colRect.getHeight() / 2)));

            if (point.getDataPoint().getMarkerDefinition() != null)
            {
                float x = colRect.getX() + (colRect.getWidth() / 2);
                float y = colRect.getY() + (colRect.getHeight() / 2);
                float s2;
                // A marker size of 0 takes the default of key height × markerRatio, and a size up
                // to that default is kept. A larger size grows the default by its share of the
                // chart height, capped at double. For key height 15, size 20 and chart height 400:
                // 6 × 1.05 = 6.3.
                if (point.getDataPoint().getMarker().getSize() == 0)
                    s2 = colRect.getHeight() * markerRatio;
                else if (point.getDataPoint().getMarker().getSize() <= colRect.getHeight() * markerRatio)
                    s2 = point.getDataPoint().getMarker().getSize();
                else {
                    float kh = point.getDataPoint().getMarker().getSize() / layout.getChartHeight();
                    if (kh > 1)
                        kh = 1;

                    s2 = (colRect.getHeight() * markerRatio) * (1 + kh);
                }

                point.getMarkerShape().setCenterAndSize(x, y, s2);
            }
        }

    }

    /**
     * Series-level variant of drawLegendKey. A bubble draws a square as wide as the key. A
     * non-smoothable type sets a square on the point when the series has one point, otherwise on
     * the series. A smoothable type draws the connector and a marker no bigger than key height ×
     * LegendKeyMetrics.markerRatio.
     */
    static void drawPointKey(RectangleF colRect, ChartSeriesAdapter2 chartSeries, DataPoint2 point) {
        if (ChartTypeCharacterizer.isChartTypeBubble(chartSeries.getSeries().getType())) {
            float r = colRect.getWidth();
            RectangleF rect3 = (new RectangleF(colRect.getX(), colRect.getY()
                    + ((colRect.getHeight() - r) / 2), r, r));
            LineGeometry geom = (new LineGeometry());
            geom.setBounds(rect3.normalize());
            chartSeries.setShadowGeometry(geom);
            chartSeries.drawDataBars(geom);
        } else if (!ChartTypeCharacterizer.isSmoothableType(chartSeries.getSeries().getType())) {
            float r = colRect.getWidth();
            RectangleF rect4 = (new RectangleF(colRect.getX(), colRect.getY()
                    + ((colRect.getHeight() - r) / 2), r, r));
            if (chartSeries.getPoints().size() == 1) {
                point.setLabelBounds(rect4.normalize());
                point.setBounds(rect4.normalize());
            } else {
                chartSeries.setLabelBounds(rect4.normalize());
                chartSeries.setBounds(rect4.normalize());
            }
        } else {
            if ((chartSeries.getSeries().getFormat().getLine().getFillFormat().getFillType() != 0)
                    || (chartSeries.getSeries().getFormat().getLine().getFillFormat().getFillType() != -1))
                chartSeries.drawConnector(new PointF2(colRect.getX(), colRect.getY()
                        + (colRect.getHeight() / 2)), new PointF2(colRect.getX() + colRect.getWidth(), colRect.getY()
                        + (colRect.getHeight() / 2)));

            if (chartSeries.getSeries().getMarker() != null) {
                float x = colRect.getX() + (colRect.getWidth() / 2);
                float y = colRect.getY() + (colRect.getHeight() / 2);
                float s2 = colRect.getHeight() * LegendKeyMetrics.markerRatio;
                // The series' own marker size is used as is, only capped. A size of 0 gives a
                // marker of size 0.
                float s = chartSeries.getSeries().getMarker().getSize();
                if (s > s2)
                    s = s2;

                chartSeries.getMarkerShape().setCenterAndSize(x, y, s);
            }
        }

    }

    /**
     * Draws an entry's key by kind. Kind 2 draws a horizontal line through the middle with the
     * series' line format and point colour. Kind 1 draws by series type. Other kinds, and kind-1
     * stock types, draw nothing.
     */
    static void drawSeriesKey(RectangleF colRect, LegendEntry legendEntry,
                              ChartLayout layout) {
        if (legendEntry.getKind() == 2) {
            PointF2 start = new PointF2(colRect.getX(), colRect.getY() + (colRect.getHeight() / 2));
            PointF2 finish = new PointF2(colRect.getRight(), colRect.getY() + (colRect.getHeight() / 2));
            FormatApplier.applyLine(start.getLocation(), finish.getLocation(),
                    legendEntry.getSeriesRef().getPointColor().copy(),
                    (LineFormat) legendEntry.getSeriesRef().getSeries().getFormat().getLine(), layout);
        } else if (legendEntry.getKind() == 1) {
            ChartSeriesAdapter2 chartSeries = legendEntry.getSeriesAdapter();
            // Both names refer to the same adapter from getSeriesAdapter.
            ChartSeriesAdapter2 chartSeriesEntry = legendEntry.getSeriesAdapter();
            if (ChartTypeCharacterizer.isChartTypeBubble(chartSeries.getSeries().getType())) {
                float r = layout.getLegend().getBarWidth();
                RectangleF rect3 = (new RectangleF(colRect.getX(), colRect.getY()
                        + ((colRect.getHeight() - r) / 2), r, r));
                LineGeometry geom = (new LineGeometry());
                geom.setBounds(rect3.normalize());
                chartSeries.setShadowGeometry(geom);
                chartSeries.drawDataBars(geom);
            } else if (ChartTypeCharacterizer.isSmoothableType(chartSeries.getSeries().getType())) {
                if ((chartSeries.getSeries().getFormat().getLine().getFillFormat().getFillType() != 0)
                        || (chartSeries.getSeries().getFormat().getLine().getFillFormat().getFillType() != -1))
                    chartSeries.drawConnector(new PointF2(colRect.getX(), colRect.getY()
                            + (colRect.getHeight() / 2)), new PointF2(colRect.getX() + colRect.getWidth(), colRect.getY()
                            + (colRect.getHeight() / 2)));

                // No marker is drawn when the marker symbol is 4.
                if (chartSeriesEntry.getSeries().getMarker().getSymbol() != 4) {
                    float x = colRect.getX() + (colRect.getWidth() / 2);
                    float y = colRect.getY() + (colRect.getHeight() / 2);
                    // A size of 0, or one larger than key height × ratio, falls back to that
                    // product. Smaller sizes are kept.
                    float s = (chartSeriesEntry.getSeries().getMarker().getSize() == 0
                            || !(chartSeriesEntry.getSeries().getMarker().getSize() <= (colRect.getHeight()) *
                            LegendKeyMetrics.markerRatio)) ? (colRect.getHeight() * LegendKeyMetrics.markerRatio) : (chartSeriesEntry.getSeries().getMarker().getSize());
                    chartSeriesEntry.getMarkerShape().setCenterAndSize(x, y, s);
                }
            } else if (!ChartTypeCharacterizer.isChartTypeStock(chartSeries.getSeries().getType())) {
                // The bar is full key width and the collector's bar width high, centred
                // vertically.
                float w = colRect.getWidth();
                float h = layout.getLegend().getBarWidth();
                RectangleF rect4 = (new RectangleF(colRect.getX(), colRect.getY()
                        + (colRect.getHeight() / 2) - (h / 2), w, h));
                chartSeries.setLabelBounds(rect4.normalize());
                chartSeries.setBounds(rect4.normalize());
            }
        }
    }

    /**
     * Draws the per-entry legend. updateLegendLocation runs first because it may move the box and
     * set the visible flag that orderLegendEntries reads. Next the captions are measured and a
     * choice is made between one row and a grid. Then the context is narrowed to the legend box,
     * each key and caption is drawn, and the previous render context is restored.
     */
    static void layoutLegendEntries(boolean isParallel, ChartSeriesAdapter2 chartSeries,
                                    ChartLayout layout, Legend legend) {
        LegendEntryCollector legendEntry = layout.getLegend();
        updateLegendLocation(layout);
        List<LegendEntry> entries = orderLegendEntries(legendEntry.isVisible(), isParallel,
                legendEntry.getEntries2(), layout);
        int iEntries = entries.size();
        ChartElementFormatter legendEntryText = legendEntry.textLayout;
        legendEntryText.applyStyles();
        // Keys here take their size from getLegendFrameSize, not from getLegendKeySize.
        SizeF legendKeySize = getLegendFrameSize(layout).copy();
        int legendIconWidth = legendEntry.getIconWidth(), legendRowSpacing = legendEntry.getRowSpacing();
        float legendOffsetW = legendEntry.getOffsetX(), legendOffsetH = legendEntry.getOffsetY();
        int _clientAreaWidth = legendEntryText.bounds.getWidth(), _clientAreaHeight = legendEntryText.bounds.getHeight();
        SizeF legendEntrySize = SizeF.EMPTY.copy();
        // Captions are measured against the whole chart for the one-row test. h3 makes the text
        // area at least as tall as the tallest caption.
        SizeF _sizeClientArea = measureEntries(new SizeF(layout.getChartWidth(), layout.getChartHeight()), layout).copy();
        float h3 = legendEntryText.bounds.getHeight() < _sizeClientArea.getHeight() ? _sizeClientArea.getHeight() :
                legendEntryText.bounds.getHeight();
        float keyWidth = legendKeySize.getWidth();
        float entryCount = iEntries;
        int totalWidth = TypeChecker.convertToInt(keyWidth * entryCount + _sizeClientArea.getWidth(), 13);
        // availableWidth leaves out one icon width. textWidth also leaves out the key and one row
        // spacing, matching where ptStart puts the text.
        int availableWidth = legendEntryText.bounds.getWidth() - legendIconWidth;
        // The text is broken to the room after the key and the gap of legendRowSpacing it is drawn at.
        int textWidth = availableWidth - TypeChecker.convertToInt(legendKeySize.getWidth(), 13) - legendRowSpacing;
        SizeF rectangleIconDraw = new SizeF(textWidth, h3);
        // Uses the widest caption, including twice the row spacing, and the tallest caption broken
        // to textWidth.
        measureTextBlock(rectangleIconDraw.copy(), layout).copyTo(legendEntrySize);
        int innerWidth = _clientAreaWidth - legendIconWidth;
        float legendOffsetYFinal;
        int lineCount;
        float legendOffsetXFinal;
        int singleRow;
        int rowCount;
        int entryWidth;
        // The gaps split the free width into one more part than there are entries. For inner width
        // 300, total 240 and 5 entries: 60 / 6 = 10.
        if (totalWidth <= innerWidth) {
            // all entries fit into one row
            legendOffsetXFinal = (float) (innerWidth - totalWidth) / (iEntries + 1);
            legendOffsetYFinal = (float) (_clientAreaHeight - legendEntry.getVerticalPadding() * 1) / 1;
            entryWidth = 0;
            lineCount = 1;
            singleRow = 1;
            rowCount = 1;
        } else {
            // possib is rounded, not floored. For available width 300 and cell 70, 4.29 rounds to
            // 4. Ten entries then need ceil(10/4) = 3 rows. iEntries is reused as columns per row:
            // ceil(10/3) = 4, leaving a gap of (300 − 280) / 4 = 5.
            entryWidth = TypeChecker.convertToInt(legendKeySize.getWidth() + legendEntrySize.getWidth(), 13);
            int possib = DoubleMath.roundToInt((float) availableWidth / entryWidth);
            rowCount = DoubleMath.ceilToInt(entryCount / (possib < 1 ? 1 : possib));
            iEntries = DoubleMath.ceilToInt(entryCount / rowCount);
            legendOffsetXFinal = (float) (availableWidth - entryWidth * iEntries) / iEntries;
            float areaHeight = _clientAreaHeight;
            // Rows that fit the box height are rounded half to even, at least one. They cap
            // rowCount, which sets the vertical gap below.
            int visibleRows = TypeChecker.convertToInt(com.aspose.slides.ms.System.RoundingMath.roundHalfEven(areaHeight
                    / legendEntrySize.getHeight()), 14);
            if (visibleRows == 0)
                visibleRows = 1;

            if (visibleRows <= rowCount)
                rowCount = visibleRows;

            float entryHeight = legendEntrySize.getHeight();
            float rows = rowCount;
            legendOffsetYFinal = (areaHeight - entryHeight * rows) / rows;
            // lineCount is how many text lines the tallest caption spans.
            lineCount = DoubleMath.ceilToInt(legendEntrySize.getHeight() / TextMeasurer2.getHeightOf(legendEntry.getTextMetrics()));
            singleRow = 0;
        }
        if (legendOffsetXFinal < 0)
            legendOffsetXFinal = 0;

        // In effect the row step is the larger of the computed gap and the collector's offset Y
        // for multi-line captions, or its offset X for single-line ones.
        if (lineCount > 1) {
            if (!(legendOffsetYFinal < legendOffsetH))
                legendOffsetH = legendOffsetYFinal;
        } else if (legendOffsetYFinal < legendOffsetW)
            legendOffsetH = legendOffsetW;
        else
            legendOffsetH = legendOffsetYFinal;

        float x = legendEntryText.bounds.getX(), y = legendEntryText.bounds.getY();
        // A single row starts a full gap after the icon width. A grid starts half a gap after it.
        // Both start half a row gap down.
        float curL = x + legendIconWidth + legendOffsetXFinal / (singleRow != 0 ? 1 : 2),
                curT = y + legendOffsetH / 2.0F;
        PortionRenderer prevContext = null;
        // A PortionRenderer context is replaced by a copy, so narrowing to the legend affects only
        // the copy.
        if (TypeChecker.isInstance(layout.getRenderContext(), PortionRenderer.class)) {
            prevContext = (PortionRenderer) layout.getRenderContext();
            layout.setRenderContext(prevContext.copy());
        }

        // The context's bounds are saved before drawRect narrows it to the legend box. The
        // non-PortionRenderer path restores them at the end.
        RectangleF clippingArea = layout.getRenderContext().getBounds().normalize();
        layout.getRenderContext().drawRect(RectangleF.fromConverter(legendEntryText.bounds).normalize());
        for (int iEntry = 0; iEntry < entries.size(); iEntry++) {
            LegendEntry entry = entries.get_Item(iEntry);
            // Only a grid with several rows stops early, when the rounded bottom of the next
            // caption passes the box's bottom.
            if (rowCount > 1 &&
                    com.aspose.slides.ms.System.RoundingMath.roundHalfEven(curT + legendEntrySize.getHeight()) > legendEntryText.bounds.getBottom())
                break;

            // for chart type 73 the first series decides
            int legendEntryChartType;
            if (layout.getChart().getType() != 73)
                legendEntryChartType = layout.getChart().getType();
            else
                legendEntryChartType = layout.getChart().getChartData().getSeries().get_Item(0).getType();
            RectangleF colRect = new RectangleF(curL, curT, legendKeySize.getWidth(),
                    legendKeySize.getHeight());
            // Keys are skipped for the four chart types listed. Their captions are still drawn.
            if (legendEntryChartType != 58 && legendEntryChartType != 59 && legendEntryChartType != 60
                    && legendEntryChartType != 61) {
                drawSeriesKey(colRect.normalize(), entry, layout);
            }

            // Draw label
            String text = entry.getText();
            // The caption starts one row spacing after the key.
            PointF2 ptStart = new PointF2(legendKeySize.getWidth() + curL + legendRowSpacing,
                    curT);
            if (singleRow != 0) {
                TextMeasurer2.drawText(new RectangleF(ptStart.getLocation(),
                        new SizeF(legendEntrySize.getWidth(), legendEntrySize.getHeight())), text, 0,
                        legendEntry.getTextMetrics(), legendEntry.getLabelLayout().getColor(),
                        0, 2, layout);
                // The measuring box's height is raised to at least one line of legend text plus 1.
                FrameSize sizeBox = legendEntryText.bounds.getSize().copy();
                if (sizeBox.getHeight() < TextMeasurer2.getHeightOf(legendEntry.getBounds()))
                    sizeBox.setHeight(DoubleMath.truncateToInt(TextMeasurer2.getHeightOf(legendEntry.getBounds()) + 1.0));

                SizeF sizeEntryText = TextMeasurer2.measureWithin(text, legendEntry.getTextMetrics(), sizeBox.copy()).copy();
                // A single row advances by the key, this caption's measured width, twice the row
                // spacing and the gap.
                curL = curL + (legendKeySize.getWidth() + sizeEntryText.getWidth() + legendRowSpacing * 2) + legendOffsetXFinal;
            } else {
                // Grid captions wrap in a box textWidth wide (rounded up, less 1) and h3 high.
                // After iEntries captions the cursor returns to the left and moves down one
                // caption height plus the row step.
                float ixw = DoubleMath.ceilToInt(rectangleIconDraw.getWidth()) - 1.0F;
                float iyh = DoubleMath.ceilToInt(rectangleIconDraw.getHeight());
                TextMeasurer2.drawWrappedText(new RectangleF(ptStart.getX(), ptStart.getY(), ixw, iyh).normalize(),
                        text, legendEntry.getTextMetrics(), legendEntry.getLabelLayout().getColor(), layout);
                curL = curL + entryWidth + legendOffsetXFinal;
                if ((iEntry + 1) % iEntries == 0) {
                    curL = legendEntryText.bounds.getX() + legendIconWidth + legendOffsetXFinal / 2.0F;
                    curT = curT + legendEntrySize.getHeight() + legendOffsetH;
                }

            }
        }

        // restore the previous render context or clipping area
        RenderGraphics clipping = layout.getRenderContext();
        if (prevContext != null) {
            // The copy's drawing (clipped to the legend) joins the previous context, as
            // ClipTransformer.flush hands a copy back; setting the copy's clip on the previous
            // context's root clipped the whole slide to the legend and lost the legend's drawing.
            prevContext.getRenderer().addNode(TypeChecker.castTo(clipping, PortionRenderer.class).getRenderer());
            layout.setRenderContext(prevContext);
        } else
            clipping.drawRect(clippingArea.normalize());

    }

    /**
     * True only when the chart has exactly one series, that series has no trend lines, its type is
     * in the list below, and either it varies colours or its points differ in format or marker.
     */
    static boolean hasVaryingColors(Chart chart)
    {
        if (chart.getChartData().getSeries().size() != 1)
            return false;

        if ((chart.getChartData().getSeries().get_Item(0).getTrendLines() != null)
                && (chart.getChartData().getSeries().get_Item(0).getTrendLines().getCount() > 0))
            return false;

        ChartSeries series = (ChartSeries) chart.getChartData().getSeries().get_Item(0);
        boolean fImproperSeriesType = true;
        // A type outside this list makes the result false.
        int[] chartTypes = {0, 2, 6, 5, 3, 4, 1, 34, 32, 37, 33, 35, 19, 21, 24, 25, 20, 23, 22, 53, 54, 55, 56, 57,
                70, 72, 71, 68, 69, 7, 9, 38, 40, 39, 10, 8, 11, 13, 12, 41, 43, 42, 14, 15, 17, 44, 46, 45, 18, 16, 66, 67};
        for (int i = 0; i < chartTypes.length; i++)
            if (series.getType() == chartTypes[i]) {
                fImproperSeriesType = false;
                break;
            }

        if (fImproperSeriesType)
            return false;

        IChartDataPointCollection points = series.getDataPoints();
        // A colour-varied series counts even with no points.
        if (series.isColorVaried())
            return true;

        // One point leaves nothing to compare, so allPointsUniform is true and the result false.
        return (points.size() > 0) && !allPointsUniform(points);
    }

    /**
     * True as soon as any series is smoothable and its line fill type is not 0. An empty list
     * gives false.
     */
    private static boolean hasFilledLineSeries(List<ChartSeriesAdapter2> sxxx) {
        boolean ret = false;
        for (int x = 0; x < sxxx.size(); x++) {
            ChartSeriesAdapter2 item = sxxx.get_Item(x);
            if (((item.getSeries().getFormat().getLine().getFillFormat().getFillType() != 0) && ChartTypeCharacterizer.isSmoothableType(item.getSeries()
                    .getType()))) {
                ret = true;
                break;
            }

        }

        return ret;
    }

    /**
     * Compares every point with the first on format, marker format, marker size and marker symbol,
     * and returns false at the first difference. No points, or one point, gives true.
     */
    private static boolean allPointsUniform(IChartDataPointCollection points) {
        boolean fFormatUniform = true;
        boolean fMarkerFormatUniform = true;
        boolean fMarkerSizeUniform = true;
        boolean fMarkerTypeUniform = true;
        for (int i = 1; i < points.size(); i++) {
            fFormatUniform = points.get_Item(0).getFormat().equals(points.get_Item(i).getFormat());
            fMarkerFormatUniform = points.get_Item(0).getMarker().getFormat().equals(points.get_Item(i).getMarker().getFormat());
            fMarkerSizeUniform = com.aspose.slides.ms.System.Int32Ops.intEquals(points.get_Item(0).getMarker().getSize(),
                    points.get_Item(i).getMarker().getSize());
            fMarkerTypeUniform = com.aspose.slides.ms.System.EnumValueHelper.enumValuesEqual(MarkerStyleType.class, points.get_Item(0).getMarker().getSymbol(),
                    MarkerStyleType.class, points.get_Item(i).getMarker().getSymbol());
            if (!(fFormatUniform && fMarkerFormatUniform && fMarkerSizeUniform && fMarkerTypeUniform))
                return false;

        }

        return true;
    }

    /**
     * Same shape as getLegendKeySize, but built from the tallest legend label and this class's
     * markerRatio: width is height × ratio, and height is the label height.
     */
    static SizeF getEntrySize(ChartSeriesAdapter2 chartSeries, ChartLayout layout) {
        SizeF sizeEntryText = measureEntryText(chartSeries, layout).copy();
        float sizeHeight = sizeEntryText.getHeight() * markerRatio;
        float sizeWidth = sizeEntryText.getHeight();
        return new SizeF(sizeHeight, sizeWidth);
    }

    /**
     * Measures each series name on a 1 by 1 bitmap wrapper using the legend's getBounds value, and
     * keeps the largest width and height. No series gives 0 by 0, so keys built from it are 0
     * high.
     */
    private static SizeF getMaxLegendEntrySize(ChartLayout layout) {
        List<ChartSeriesAdapter2> sxxx = layout.getSecondarySeriesList();
        SizeF legEntriesSize = new SizeF(0.0f, 0.0f), legendEntryTextBounds = new SizeF();

        ImageWrapper bmp = ImageWrapper.create(new Bitmap2(1, 1));

        for (int x = 0; x < sxxx.size(); x++) {
            bmp.measureString(sxxx.get_Item(x).getName(), layout.getLegend().getBounds()).copyTo(legendEntryTextBounds);
            if (legEntriesSize.getWidth() < legendEntryTextBounds.getWidth())
                legEntriesSize.setWidth(legendEntryTextBounds.getWidth());

            if (legEntriesSize.getHeight() < legendEntryTextBounds.getHeight())
                legEntriesSize.setHeight(legendEntryTextBounds.getHeight());

        }

        return legEntriesSize;
    }

    /**
     * Splits the list into runs of consecutive entries whose series type matches the run's first
     * entry. Each run is reversed and the runs keep their order. For types A, A, B, A the entries
     * come out 2, 1, 3, 4. An empty list is returned as given, any other as a new list.
     */
    private static List<LegendEntry> groupAndReverse(List<LegendEntry> legEntries)
    {
        List<List<LegendEntry>> colList = new List<>();

        if (legEntries.size() <= 0)
            return legEntries;

        ChartSeriesAdapter2 prevSeries = legEntries.get_Item(0).getSeriesAdapter();
        List<LegendEntry> tmp = new List<>();

        tmp.addItem(legEntries.get_Item(0));
        colList.addItem(tmp);

        // group consecutive entries of the same chart type
        for (int i1 = 1; i1 < legEntries.size(); i1++) {
            LegendEntry le = legEntries.get_Item(i1);

            if (le.getSeriesAdapter().getSeries().getType() == prevSeries.getSeries().getType())
                colList.get_Item(colList.size() - 1).addItem(legEntries.get_Item(i1));
            else {
                prevSeries = le.getSeriesAdapter();
                List<LegendEntry> nLine = new List<>();
                nLine.addItem(legEntries.get_Item(i1));
                colList.addItem(nLine);
            }
        }

        legEntries = new List<>();
        for (int i2 = 0; i2 < colList.size(); i2++) {
            List<LegendEntry> sl = colList.get_Item(i2);
            sl.reverse();
            legEntries.addRange(sl);
        }

        return legEntries;
    }

    /**
     * Sums label widths and keeps the tallest height, unwrapped, for the one-row tests. With
     * categories it iterates the categories, not the points, and each label is a space when there
     * are fewer categories than points. Without categories it uses the culture-formatted numbers 1
     * to n.
     */
    static SizeF measureSeriesLabels(ChartSeriesAdapter2 chartSeries, ChartLayout layout)
    {
        List<DataPoint2> points = chartSeries.getPoints();
        SizeF legendKeyEntryText = new SizeF(0.0f, 0.0f), textSize = new SizeF();
        List<CategoryNode> categories = null;

        if (chartSeries.getSeries().getPlotOnSecondAxis())
            categories = layout.getSecondaryCategories2();
        else
            categories = layout.getPrimaryCategories();

        if (categories.size() > 0) {
            for (int pointIndex = 0; pointIndex < categories.size(); pointIndex++) {
                String seriesLabel;
                if (categories.size() >= points.size())
                    seriesLabel = getSeriesLabel(categories.get_Item(pointIndex));
                else
                    seriesLabel = " ";
                FrameSize.toSizeF(TextMeasurer2.measureLine(seriesLabel, 0.0F, (layout.getLegend()
                        .getTextMetrics()), 0, layout, new SizeF(1000.0F, 1000.0F))).copyTo(textSize);

                legendKeyEntryText.setWidth(legendKeyEntryText.getWidth() + textSize.getWidth());
                if (legendKeyEntryText.getHeight() < textSize.getHeight())
                    legendKeyEntryText.setHeight(textSize.getHeight());

            }
        } else
            for (int pointIndex = 1; pointIndex <= points.size(); pointIndex++) {
                FrameSize.toSizeF(TextMeasurer2.measureLine(com.aspose.slides.ms.System.Int32Ops.toCultureText(pointIndex,
                        StringUtils.getCurrentCulture()), 0.0f,
                        layout.getLegend().getTextMetrics(), 0, layout, new SizeF(1000.0F, 1000.0F))).copyTo(textSize);

                legendKeyEntryText.setWidth(legendKeyEntryText.getWidth() + textSize.getWidth());
                if (legendKeyEntryText.getHeight() < textSize.getHeight())
                    legendKeyEntryText.setHeight(textSize.getHeight());

            }

        return legendKeyEntryText;
    }

    /**
     * The key is the custom key width, or the collector's bar width when none is set, by one line
     * of legend text.
     */
    static SizeF getLegendFrameSize(ChartLayout layout)
    {
        SizeF r3;
        if (layout.getLegend().hasCustomKeyWidth())
            r3 = new SizeF(layout.getLegend().getCustomKeyWidth(), TextMeasurer2.getHeightOf(layout.getLegend().getTextMetrics()));
        else
            r3 = new SizeF(layout.getLegend().getBarWidth(), TextMeasurer2.getHeightOf(layout.getLegend().getTextMetrics()));

        return r3;
    }

    /**
     * Like measureEntries, but keeps the widest caption instead of summing. Captions 40 and 55
     * wide with row spacing 2 give 59.
     */
    static SizeF measureTextBlock(SizeF rectangle, ChartLayout layout) {
        SizeF maxArea = new SizeF(rectangle.getWidth(), rectangle.getHeight());
        SizeF maxCell = new SizeF(0.0F, 0.0F);
        SizeF curCell = new SizeF();
        int _pad = layout.getLegend().getRowSpacing();
        List<LegendEntry> legendEntries = layout.getLegend().getEntries2();
        for (int i1 = 0; i1 < legendEntries.size(); i1++) {
            TextMeasurer2.measureTextBounds(legendEntries.get_Item(i1).getText(), layout.getLegend().getTextMetrics(), maxArea.copy()).copyTo(curCell);
            curCell.setWidth(curCell.getWidth() + (2 * _pad));
            if (maxCell.getWidth() < curCell.getWidth())
                maxCell.setWidth(curCell.getWidth());

            if (maxCell.getHeight() < curCell.getHeight())
                maxCell.setHeight(curCell.getHeight());

        }

        return maxCell;
    }

    /**
     * Formats one category node alone. getSeriesLabel joins the ancestors' labels.
     */
    private static String formatSeriesLabel(CategoryNode cn)
    {
        String labelFormat = cn.getLabel();
        boolean isLeaf = cn.isLeaf();
        Object val = cn.getValue();
        // Leaf values are converted to a number first, while other nodes
        // format their raw value. In both cases the node's label serves as the format code.
        if (isLeaf) {
            return FormatCodes.format(com.aspose.slides.ms.System.Convert.toDouble(val), labelFormat, false);
        } else
            return FormatCodes.format(val, labelFormat, false);
    }

    /**
     * There are no fields to compare, so every instance matches.
     */
    private boolean isEqualTo(LegendLayoutHelper x) {
        return true;
    }

    /**
     * Acts only when X and Y are both set and neither is an offset mode. The visible flag becomes
     * true for positions 1, 2 and 4 and false for 0 and 3, and the box moves to the chart origin
     * plus the fractions times the chart size.
     */
    private static void updateLegendLocation(ChartLayout layout)
    {
        ChartElementFormatter legendEntry = layout.getLegend().textLayout;

        ILegend legendInfo = layout.getChart().getLegend();

        // (offsets from the default place, c:xMode or c:yMode factor, are in the laid-out bounds
        // already: ChartLayoutManager2)
        if (!com.aspose.slides.ms.System.SingleHelper.isNaN(legendInfo.getX()) && !com.aspose.slides.ms.System.SingleHelper.isNaN(legendInfo.getY())
                && !((Legend) legendInfo).getLayout().isXOffset() && !((Legend) legendInfo).getLayout().isYOffset())
        {
            // Both coordinates start at 0, so the += below only sets them.
            int x = 0, y = 0;
            FrameSize size;

            switch (legendInfo.getPosition())
            {
                case 1:
                case 2:
                    layout.getLegend().setVisible(true);
                    break;

                case 0:
                case 3:
                    layout.getLegend().setVisible(false);
                    break;

                case 4:
                    layout.getLegend().setVisible(true);
                    break;
            }

            x += TypeChecker.convertToInt(layout.getX3() + (legendInfo.getX() * layout.getChartWidth()), 13);
            y += TypeChecker.convertToInt(layout.getY3() + (legendInfo.getY() * layout.getChartHeight()), 13);

            size = new FrameSize(TypeChecker.convertToInt(Float.valueOf(legendInfo.getWidth() * layout.getChartWidth()), 13),
                    TypeChecker.convertToInt(Float.valueOf(legendInfo.getHeight() * layout.getChartHeight()), 13));
            // a legend placed without a size of its own keeps the size laid out
            if (com.aspose.slides.ms.System.SingleHelper.isNaN(legendInfo.getWidth()) || com.aspose.slides.ms.System.SingleHelper.isNaN(legendInfo.getHeight()))
                size = new FrameSize(legendEntry.bounds.getWidth(), legendEntry.bounds.getHeight());

            // Only negative coordinates are clamped. A box can still extend past the chart's right
            // or bottom edge.
            if (x < 0)
                x = 0;
            if (y < 0)
                y = 0;
            legendEntry.bounds = new RectangleConverter(x, y, size.getWidth(), size.getHeight());
        }
    }

    /**
     * Returns a fresh instance, since there is no state to copy.
     */
    @Override
    public Object Clone() {
        return createCopy();
    }

    /**
     * The cast throws ClassCastException for any object that is not a LegendLayoutHelper.
     */
    @Override
    public void CloneTo(Object pIntoObject) {
        copyState((LegendLayoutHelper)pIntoObject);
    }

    @Override
    public Object clone() {
        return createCopy();
    }

    public LegendLayoutHelper createCopy() {
        LegendLayoutHelper oCopy = new LegendLayoutHelper();
        copyState(oCopy);
        return oCopy;
    }

    /**
     * The class has no instance fields, so nothing is copied.
     */
    public void copyState(LegendLayoutHelper outObj) {
    }

    /**
     * Returns false for null, and true for the same reference or any other LegendLayoutHelper,
     * through isEqualTo.
     */
    @Override
    public boolean equals(Object value) {
        if (com.aspose.slides.ms.System.ObjectEquality.sameReference(null, value))
            return false;
        if (com.aspose.slides.ms.System.ObjectEquality.sameReference(this, value))
            return true;
        if (!(value instanceof LegendLayoutHelper))
            return false;
        return isEqualTo(((LegendLayoutHelper)value));
    }
}
