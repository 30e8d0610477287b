/*
 * Measures chart axis labels so the chart layout can reserve room for them. calculateAxisLayout
 * resets its four one-element out-arrays, then measures the depth axis with measureCategoryLabels,
 * the value axis with measureValueLabels and the category axis with measureAxisLabels, and finally
 * derives a minimum label box from the tick mark position, tick length and label gap.
 * measureAxisLabels chooses one of three measurers from the layout's horizontal flag and its
 * rotation; each formats label text (mostly through getLabelText), measures it with TextMeasurer2
 * and keeps the largest width and height. The numeric and data measurers repeat their pass while
 * helpers return true after changing tick label spacing, rotation or slot scale. Results are
 * written back onto the AxisLayout, and helpers hand out values through one-element arrays.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.MathUtil;

import java.lang.reflect.Array;

/**
 * Manages axis layout calculations: label placement, rotation, and spacing
 * for chart axis labels.
 */
class AxisLabelLayout {

    /**
     * Computes the display unit scale factor for an axis layout.
     *
     * @param axisLayout The axis layout
     * @return 10 raised to the negated display unit exponent, or 1 when no display unit is set
     */
    static double getDisplayUnitScale(AxisLayout axisLayout) {
        int displayUnit = 0;
        if (axisLayout.getAxis() != null && axisLayout.getAxis().getDisplayUnit() != 0) {
            // A nonzero display unit code n becomes the exponent n + 1, so a code of 2 yields
            // 10^-3 = 0.001 below; a zero code, or a missing axis, keeps the exponent at 0 and the
            // scale at 1.
            displayUnit = axisLayout.getAxis().getDisplayUnit() + 1;
        }
        return MathUtil.pow(10.0, -displayUnit);
    }

    /**
     * Scales a text size by 0.4 and the global format scale.
     *
     * @param size The size to scale
     * @return The scaled value
     */
    static float scaleToPoints(float size) {
        // The result depends on the global FormatApplier scale as well as on the size, so a size
        // of 10 at a global scale of 1 gives 4, and the same size at a scale of 2 gives 8.
        return size * 0.4f * FormatApplier.getScale();
    }

    /**
     * Computes the step size between label positions on the axis.
     * For x-value charts uses the item count; for others uses
     * the category count.
     *
     * @param axisArea   The drawable area
     * @param isVertical true for vertical axes
     * @param series     The series adapter
     * @param items      The axis items list
     * @param count      The category count (after interval adjustment)
     */
    private static float computeStepSize(RectangleConverter axisArea, boolean isVertical, ChartSeriesAdapter2 series, List<Object> items, int count) {
        // X-value charts divide the axis length by the number of axis items and ignore count;
        // other charts divide by count. For example, a 400-wide horizontal area with 8 items gives
        // a step of 50. The divisions are float divisions, so a zero divisor yields an infinite
        // step rather than an exception.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getSeries().getType())) {
            return isVertical ? axisArea.getHeight() / (float) items.size() : axisArea.getWidth() / (float) items.size();
        }
        return isVertical ? axisArea.getHeight() / (float) count : axisArea.getWidth() / (float) count;
    }

    /**
     * Computes the step by which the tick label spacing is adjusted:
     * 1 for x-value charts, otherwise 1, 10 or 100 depending on the slot size.
     *
     * @param axisArea   The drawable area
     * @param isVertical true for vertical axes
     * @param series     The series adapter
     * @param count      The calculated category count
     */
    private static int computeTickInterval(RectangleConverter axisArea, boolean isVertical, ChartSeriesAdapter2 series, int count) {
        // X-value charts keep an increment of 1 whatever the density; only category-style charts
        // can get 10 or 100.
        int tickInterval = 1;
        if (!ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getSeries().getType())) {
            // The increment grows when a category gets less than one unit of axis length: 2000
            // categories on a 50-unit axis give 0.025 per category, so the increment becomes 10,
            // and since 0.025 × 10 = 0.25 is still below 1 it becomes 100.
            if (isVertical ? axisArea.getHeight() / (float) count < 1.0f : axisArea.getWidth() / (float) count < 1.0f) {
                tickInterval = 10;
                if (isVertical ? axisArea.getHeight() / (float) count * 10.0f < 1.0f : axisArea.getWidth() / (float) count * 10.0f < 1.0f) {
                    tickInterval = 100;
                }
            }
        }
        return tickInterval;
    }

    /**
     * Measures the largest label of one category group level.
     */
    static FrameSize measureMaxSeriesSize(
            List<CategoryNode> categories,
            int rotation,
            SizeF labelSize,
            AxisLayout axisLayout) {
        // The 4 units are added to the SizeF object the caller passes in; accumulateSeriesExtent
        // passes a copy, so its own box isn't widened.
        labelSize.setWidth(labelSize.getWidth() + 4.0f);

        int maxWidth = 0;
        int maxHeight = 0;
        for (int index = 0; index < categories.size(); index++) {
            CategoryNode category = categories.get_Item(index);

            // Each node is formatted with its own format code and update flag, so the widest and
            // the tallest label may come from different categories.
            String text = DataLabelHelper.formatLabelValue(
                    category.getValue(), category.getFormatCode(), category.isNumberFormatUpdated());
            // Each measurement receives a fresh copy of the widened box and the given rotation,
            // and the result is copied before its width and height are compared.
            FrameSize textSize = TextMeasurer2.measureText(
                    text, rotation, axisLayout.getLabelTextBounds(),
                    labelSize.copy(), 1, 1).copy();

            if (textSize.getWidth() > maxWidth) {
                maxWidth = textSize.getWidth();
            }
            if (textSize.getHeight() > maxHeight) {
                maxHeight = textSize.getHeight();
            }
        }

        // An empty category list skips the loop and returns 0 by 0.
        return new FrameSize(maxWidth, maxHeight);
    }

    /**
     * Measures category-axis labels (used for the depth axis).
     */
    static FrameSize measureCategoryLabels(
            List<Object> items,
            RectangleConverter availableRect,
            AxisLayout axisLayoutServer) {
        // A missing axis, tick label position value 3 or an empty item list returns a zero size
        // without touching labelWidth, labelHeight or the tick mark position on the layout.
        Axis axis = axisLayoutServer.getAxis();
        if (axis == null
                || axisLayoutServer.getAxis().getTickLabelPosition() == 3
                || items.size() == 0) {
            return new FrameSize(0, 0);
        }

        SizeF availSize = new SizeF(0f, 0f);
        int numberOfCategories = items.size();
        // Each item gets an equal share of the width widened by the tick label spacing, and half
        // the area height; a 600-wide area with 6 items and spacing 2 gives a 200-wide box.
        availSize.setWidth((float) availableRect.getWidth() / numberOfCategories * axisLayoutServer.getTickLabelSpacing());
        availSize.setHeight(availableRect.getHeight() * 0.5f);

        int maxWidth = 0;
        int maxHeight = 0;
        String text;
        FrameSize textSize;

        for (int i = 0; i < items.size(); i++) {
            // The text is read by index from the layout's own items list while the loop is bounded
            // by the items parameter, so the passed list must not be longer than the layout's
            // items; calculateAxisLayout passes the layout's own list.
            text = AxisScaleHelper.formatAxisValue(axisLayoutServer.items.get_Item(i), axisLayoutServer);
            textSize = TextMeasurer2.measureText(
                    text, axisLayoutServer.getRotation(), axisLayoutServer.getLabelTextBounds(),
                    availSize.copy(), 1, 1).copy();

            if (textSize.getWidth() > maxWidth) {
                maxWidth = textSize.getWidth();
            }

            if (textSize.getHeight() > maxHeight) {
                maxHeight = textSize.getHeight();
            }

            // The tick mark position is derived from the width of a sample character.
            if (i == 0) {
                // The tick mark position is set once, on the first item, which exists because
                // empty lists returned above; here the character is measured against the whole
                // area and the product is divided by 250.
                axisLayoutServer.setTickMarkPosition(TextMeasurer2.measureTextInSize(
                        "a", axisLayoutServer.getRotation(), axisLayoutServer.getLabelTextBounds(),
                        availableRect.getSize().copy(), 1, 1).copy().getWidth()
                        * axisLayoutServer.getLabelOffset() / 250);
            }
        }

        // The same maxima that are returned are stored on the layout, so later code can read them
        // from there.
        axisLayoutServer.labelWidth = maxWidth;
        axisLayoutServer.labelHeight = maxHeight;
        return new FrameSize(maxWidth, maxHeight);
    }

    /**
     * Measures value labels for cross/value axis.
     */
    static FrameSize measureValueLabels(
            AxisLayout axisLayoutServer,
            ChartSeriesAdapter2 refSeries,
            boolean isVertical) {
        // The chart context is read before the checks, but it is used only when labels are
        // measured.
        ChartLayout layout = axisLayoutServer.getChartContext();
        if (axisLayoutServer.getAxis() == null
                || !axisLayoutServer.getAxis().isVisible()
                || axisLayoutServer.getAxis().getTickLabelPosition() == 3) {
            return new FrameSize(0, 0);
        }

        // Every label uses the number format of the first point of the reference series, so that
        // series must hold at least one point.
        String labelNumberFormat = refSeries.getPoints().get_Item(0).getNumberFormat();

        List<Object> axisItems = axisLayoutServer.items;

        // For a logarithmic axis the major unit is turned into its log form with toLogValue, while
        // the gaps below are taken between the raw item values.
        double majorUnitVal = axisLayoutServer.getAxis().isLogarithmic()
                ? axisLayoutServer.toLogValue(axisLayoutServer.getMajorUnit())
                : axisLayoutServer.getMajorUnit();

        int maxWidth = 0;
        int maxHeight = 0;

        for (int i = 0; i < axisLayoutServer.items.size(); i++) {
            double itemValue = TypeChecker.castTo(axisItems.get_Item(i), double.class).doubleValue();
            double value;
            if (axisLayoutServer.getAxis().isLogarithmic()) {
                // Logarithmic axes format the log-scaled form of the item, but the neighbour
                // checks below use the raw itemValue.
                value = axisLayoutServer.getLogScaledValue(itemValue);
            } else {
                value = itemValue;
            }

            // Skip a tick whose distance to its neighbour deviates too far from the major unit
            if (i - 1 > 0) {
                double previousTickVal = TypeChecker.castTo(axisItems.get_Item(i - 1), double.class).doubleValue();
                double diff1 = MathUtil.abs(DoubleMath.subtract(majorUnitVal,
                        MathUtil.abs(DoubleMath.subtract(itemValue, previousTickVal)))) / majorUnitVal;
                if (diff1 > 1E10) {
                    continue;
                }
            } else if (i + 1 < axisItems.size()) {
                double nextTickVal = TypeChecker.castTo(axisItems.get_Item(i + 1), double.class).doubleValue();
                double diff2 = MathUtil.abs(DoubleMath.subtract(majorUnitVal,
                        MathUtil.abs(DoubleMath.subtract(itemValue, nextTickVal)))) / majorUnitVal;
                if (diff2 > 1E10) {
                    continue;
                }
            }

            // Stacked series divide the value by 100 and switch the format to "0%", so 50 becomes
            // 0.5 and is formatted as a percentage; the replaced format stays in effect for all
            // later items.
            if (ChartTypeCharacterizer.isStacked(refSeries.getSeries().getType())) {
                value /= 100.0;
                labelNumberFormat = "0%";
            }

            if (!axisLayoutServer.getAxis().isLogarithmic()) {
                // Display units apply only to non-logarithmic axes; with a scale of 0.001 from
                // getDisplayUnitScale, a value of 25000 is formatted as 25.
                value *= getDisplayUnitScale(axisLayoutServer);
            }

            // A linked number format uses the first point's format (or "0%" for stacked series);
            // otherwise the axis's own formatting is applied to the value.
            String text = axisLayoutServer.isNumberFormatLinked()
                    ? DataLabelHelper.formatLabelValue(Double.valueOf(value), labelNumberFormat, false)
                    : AxisScaleHelper.formatAxisValue(Double.valueOf(value), axisLayoutServer);
            // Each label is measured against the whole plot area size rather than a slot of its
            // own, and the result is copied before comparison.
            FrameSize textSize = TextMeasurer2.measureTextInSize(
                    text, axisLayoutServer.getRotation(), axisLayoutServer.getLabelTextBounds(),
                    layout.plotAreaElement.bounds.getSize().copy(), 1, 1).copy();

            if (textSize.getWidth() > maxWidth) {
                maxWidth = textSize.getWidth();
            }

            if (textSize.getHeight() > maxHeight) {
                maxHeight = textSize.getHeight();
            }
        }

        // Extra padding along the axis direction
        int paddingPixels = TypeChecker.toInt(scaleToPoints(axisLayoutServer.getLabelTextBounds().getSize()) * 2.0f + 0.5, 14);
        // calculateAxisLayout passes its isStockChart flag as isVertical, so for that case the
        // padding is added to the height and otherwise to the width.
        if (isVertical) {
            maxHeight += paddingPixels;
        }
        else {
            maxWidth += paddingPixels;
        }

        // Unlike the early return, a measured axis overwrites labelWidth and labelHeight on the
        // layout with the padded maxima.
        axisLayoutServer.labelWidth = maxWidth;
        axisLayoutServer.labelHeight = maxHeight;
        return new FrameSize(maxWidth, maxHeight);
    }

    /**
     * Measures axis labels - main entry point for the measurer.
     *
     * <p>This method delegates to type-specialized helpers
     * ({@link #measureNumericAxis}, {@link #measureCategoryAxis},
     * {@link #measureDataAxis}) based on the axis orientation
     * and label rotation.</p>
     *
     * @param axisLayoutServer    The axis layout
     * @param axisArea            The drawable area
     * @param categoryCount       The number of categories
     * @param isVertical          true for vertical axes
     * @param serverRefSeriesToMeasure The series adapter
     * @return The measured FrameSize
     */
    static FrameSize measureAxisLabels(
            AxisLayout axisLayoutServer,
            RectangleConverter axisArea,
            int categoryCount,
            boolean isVertical,
            ChartSeriesAdapter2 serverRefSeriesToMeasure) {

        // A missing or hidden axis, tick label position value 3 or an empty area returns zero
        // before any layout state is changed.
        if (axisLayoutServer.getAxis() == null
                || !axisLayoutServer.getAxis().isVisible()
                || axisLayoutServer.getAxis().getTickLabelPosition() == 3
                || DoubleMath.isEmpty(axisArea.copy())) {
            return new FrameSize(0, 0);
        }

        // Ensure orientation consistency
        if (isVertical
                && axisLayoutServer.isHorizontal()) {
            // A vertical request clears the horizontal flag on the layout, so measureDataAxis
            // below is reached only from calls with isVertical false.
            axisLayoutServer.setHorizontal(false);
        }

        if (axisLayoutServer.isHorizontal()) {
            return measureDataAxis(
                    axisLayoutServer, axisArea.copy(),
                    categoryCount, isVertical, serverRefSeriesToMeasure);
        }
        else if (axisLayoutServer.getRotation() == 0
                || axisLayoutServer.getRotation() == 90
                || axisLayoutServer.getRotation() == -90) {
            return measureNumericAxis(
                    axisLayoutServer, axisArea.copy(), categoryCount,
                    isVertical, serverRefSeriesToMeasure);
        }
        else {
            return measureCategoryAxis(
                    axisLayoutServer, axisArea.copy(), categoryCount,
                    isVertical, serverRefSeriesToMeasure);
        }
    }

    /**
     * Extracts the label text for a given index, handling source formatting.
     * Returns cached text when available.
     *
     * @param axisLayout          The axis layout
     * @param series              The series adapter
     * @param labelRowInfo        The current label row index
     * @param isNumberFormatLinked Whether the number format is linked to source
     * @param index               The index of the label to extract
     * @param categories          Sorted category nodes
     * @param axisItems           The axis items list
     * @param labelNumberFormat   The number format string from the series
     * @param axisLabels          Optional label text cache (can be null)
     * @return The label text
     */
    private static String getLabelText(AxisLayout axisLayout, ChartSeriesAdapter2 series, int labelRowInfo, boolean isNumberFormatLinked, int index, List<CategoryNode> categories, List<Object> axisItems, String labelNumberFormat, String[] axisLabels) {
        String labelText;
        // From the second row on (labelRowInfo > 0) the text comes from the cache, so the first
        // row must have filled that index; with a null cache the text is built again on each call.
        if (labelRowInfo > 0 && axisLabels != null) {
            labelText = axisLabels[index];
        } else {
            if (isNumberFormatLinked) {
                String numberFormat;
                boolean updatedNumberTypes;
                // An index past the category list falls back to an empty format code, which, like
                // "General", is replaced by the axis number format below.
                if (index < categories.size()) {
                    numberFormat = categories.get_Item(index).getFormatCode();
                    updatedNumberTypes = categories.get_Item(index).isNumberFormatUpdated();
                } else {
                    numberFormat = "";
                    updatedNumberTypes = false;
                }

                if ("".equals(numberFormat) || "General".equals(numberFormat)) {
                    numberFormat = axisLayout.getAxis().getNumberFormat();
                }

                // For x-value type charts
                if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getSeries().getType())) {
                    // X-value charts ignore the per-category format chosen above: the numeric item
                    // is scaled by the display unit and formatted with the series' category number
                    // format, with the update flag false.
                    labelText = DataLabelHelper.formatLabelValue(
                            TypeChecker.castTo(axisItems.get_Item(index), double.class).doubleValue() * getDisplayUnitScale(axisLayout),
                            labelNumberFormat, false);
                } else {
                    // Other charts format the raw item object with the category's own format and
                    // update flag.
                    labelText = DataLabelHelper.formatLabelValue(
                            axisItems.get_Item(index),
                            numberFormat, updatedNumberTypes);
                }
            } else {
                // No format linkage, simply use the axis format
                labelText = AxisScaleHelper.formatAxisValue(axisItems.get_Item(index), axisLayout);
            }

            // Cache the label text
            if (axisLabels != null) {
                // Only text built in this branch is stored, so the cache is filled on the first
                // row and read back by later rows at the same index.
                axisLabels[index] = labelText;
            }
        }
        return labelText;
    }

    /**
     * Positions the label box for the given index on the axis.
     */
    private static void layoutLabelPosition(AxisLayout axisLayout, RectangleConverter axisArea, boolean isVertical, List<Object> axisItems, int index, SizeF[] xloc, float orgFixX, float stepSize, float orgFixY) {
        // The mirrored index counts from the far end: with 5 items, index 1 maps to slot 3.
        int reversedLabelIndex = axisItems.size() - 1 - index;
        int slotIndex;

        // In both orientations the mirrored slot is used when plot order is reversed and rotation
        // is zero or negative, or when order is normal and rotation is positive; otherwise the
        // label keeps its own index.
        if (isVertical) {
            if (axisLayout.getAxis().isPlotOrderReversed()) {
                slotIndex = axisLayout.getRotation() > 0 ? index : reversedLabelIndex;
            } else {
                slotIndex = axisLayout.getRotation() > 0 ? reversedLabelIndex : index;
            }
            xloc[0].setWidth(axisArea.getWidth() * orgFixX);
            // The vertical box spans the scaled width and the distance from the slot centre to the
            // far edge: height 300, step 60 and slot 1 give 300 − 60 − 30 = 210.
            xloc[0].setHeight(axisArea.getHeight() - slotIndex * stepSize - stepSize / 2f);
        } else {
            if (axisLayout.getAxis().isPlotOrderReversed()) {
                slotIndex = axisLayout.getRotation() > 0 ? index : reversedLabelIndex;
            } else {
                slotIndex = axisLayout.getRotation() > 0 ? reversedLabelIndex : index;
            }
            // The horizontal box width is measured the same way: width 400, step 80 and slot 2
            // give 400 − 160 − 40 = 200, while the height is scaled by orgFixY.
            xloc[0].setWidth(axisArea.getWidth() - slotIndex * stepSize - stepSize / 2f);
            xloc[0].setHeight(axisArea.getHeight() * orgFixY);
        }

        // Ensure the label box is at least the scaled axis area size.
        if (xloc[0].getWidth() < axisArea.getWidth() * orgFixX) {
            xloc[0].setWidth(axisArea.getWidth() * orgFixX);
        }
        if (xloc[0].getHeight() < axisArea.getHeight() * orgFixY) {
            xloc[0].setHeight(axisArea.getHeight() * orgFixY);
        }
    }

    /**
     * Accumulates the maximum group label size over all group levels.
     */
    private static void accumulateSeriesExtent(AxisLayout axisLayout, RectangleConverter axisArea, boolean isStockChart, SizeF xloc, float[] maxTextWidth, float[] maxTextHeight) {
        int rotation;
        List<CategoryNode> categories;
        List<CategoryNode>[] additionalLevel;
        // Orientation value 0 reads the primary categories and groups; any other value reads the
        // secondary ones.
        if (axisLayout.getAxisOrientation() == 0) {
            categories = axisLayout.getChartContext().getPrimaryCategories();
            additionalLevel = axisLayout.getChartContext().getPrimaryGroups();
        } else {
            categories = axisLayout.getChartContext().getSecondaryCategories2();
            additionalLevel = axisLayout.getChartContext().getSecondaryGroups();
        }
        // Nothing is added when there are no group levels or no categories; otherwise the layout's
        // tick label spacing is reset to 1 as a side effect.
        if (additionalLevel != null && additionalLevel.length > 0 && categories.size() > 0) {
            axisLayout.setTickLabelSpacing(1);
            // Stock charts measure group labels at rotation 90 in a box of area height per group
            // entry and half the width, adding each level's widest label to the width; other
            // charts use width per entry and half the height and add to the height.
            rotation = isStockChart ? 90 : 0;
            for (int index = 0; index < additionalLevel.length; index++) {
                List<CategoryNode> serverLevel = additionalLevel[index];
                if (isStockChart) {
                    xloc.setHeight((float) axisArea.getHeight() / serverLevel.size());
                    xloc.setWidth(axisArea.getWidth() * 0.5f);
                } else {
                    xloc.setWidth((float) axisArea.getWidth() / serverLevel.size());
                    xloc.setHeight(axisArea.getHeight() * 0.5f);
                }

                // The xloc passed in is already a copy from the caller, and measureMaxSeriesSize
                // widens a further copy; two levels with tallest labels 14 and 16 add 30 to
                // maxTextHeight[0].
                FrameSize maxNewSize = measureMaxSeriesSize(
                        serverLevel, rotation, xloc.copy(), axisLayout).copy();
                if (isStockChart) {
                    maxTextWidth[0] += (float) maxNewSize.getWidth();
                } else {
                    maxTextHeight[0] += (float) maxNewSize.getHeight();
                }
            }
        }
    }

    /**
     * Stores the measured label sizes and offsets on the axis layout.
     */
    private static void storeAxisLabelOffsets(AxisLayout axLayout, boolean isVertical, ChartSeriesAdapter2 refSer, float newWidth, float newHeight, int move1, int move2) {
        // The sizes are stored in every case; the offsets are set by one of the two branches below
        // or left as they were when neither test passes.
        axLayout.labelWidth = newWidth;
        axLayout.labelHeight = newHeight;
        if (needsLabelRotation(axLayout, refSer)) {
            if (isVertical) {
                // Half-size offsets use half the label height for vertical axes and half the width
                // otherwise, and X and Y get the same value: a 30-high vertical label gives 15 for
                // both.
                axLayout.labelOffsetX = newHeight / 2f;
            } else {
                axLayout.labelOffsetX = newWidth / 2f;
            }
            axLayout.labelOffsetY = axLayout.labelOffsetX;
        } else if (AxisScaleHelper.hasEdgeLabelOffsets(axLayout, refSer)) {
            // Edge offsets take the first and last half-label sizes as X and Y respectively.
            axLayout.labelOffsetX = move1;
            axLayout.labelOffsetY = move2;
        }
    }

    /**
     * Measures one row of labels and updates the accumulated size parameters.
     */
    private static void measureLabelRow(AxisLayout axLayout, boolean isVertical, ChartSeriesAdapter2 refSer, List<Object> axisItems, int labelRowInfo, int maxWordSize, boolean isNumberFormatLinked, List<CategoryNode> dcategories, String labelNumberFormat, String[] axisLabels, SizeF xloc, float[] maxAppliedTextWidth, float[] maxAppliedTextHeight, int[] move1, int[] move2) {
        ChartLayout chartLayout = axLayout.getChartContext();
        // The size of "a" is measured once per row and used only for the tick mark position on the
        // first item.
        FrameSize wordSize = TextMeasurer2.measureTextSize(
                "a", axLayout.getLabelTextBounds()).copy();

        String text;
        float appliedTextWidth = 0f;
        float appliedTextHeight = 0f;
        // The loop steps by the tick label spacing: with 10 items and spacing 3 it measures
        // indexes 0, 3, 6 and 9, while spacing 4 measures 0, 4 and 8 and so never sets the
        // last-label half size.
        for (int i = 0; i < axisItems.size(); i += axLayout.getTickLabelSpacing()) {
            if (i == 0 && labelRowInfo <= 0) {
                if (axLayout.getRotation() == 0) {
                    // On the first row at rotation 0 the tick mark position is round("a" width ×
                    // label offset / maxWordSize); width 6, offset 100 and maxWordSize 300 give 2.
                    // Other rotations set 0.
                    axLayout.setTickMarkPosition(DoubleMath.round((double) (wordSize.getWidth() * axLayout.getLabelOffset()) / maxWordSize));
                } else {
                    axLayout.setTickMarkPosition(0);
                }
            }
            text = getLabelText(axLayout, refSer, labelRowInfo, isNumberFormatLinked, i, dcategories, axisItems, labelNumberFormat, axisLabels);
            // A null text is measured as an empty string.
            if (text == null) {
                text = "";
            }

            SizeF textSize = new SizeF();
            if (axLayout.getRotation() == 0 && !isVertical) {
                // Unrotated labels on a horizontal axis are measured with wrapping inside the slot
                // box; all other cases use the rotated measurer with the same box.
                TextMeasurer2.measureWrappedText(
                        text, axLayout.getLabelText(), chartLayout, xloc.copy(), axLayout.getRotation()).copyTo(textSize);
            } else {
                FrameSize.toSizeF(TextMeasurer2.measureText(
                        text, axLayout.getRotation(), axLayout.getLabelTextBounds(), xloc.copy(), 1, 1)).copyTo(textSize);
            }

            appliedTextWidth = textSize.getWidth();
            appliedTextHeight = textSize.getHeight();
            // The maxima live in the caller's arrays, which measureNumericAxis recreates at 0 for
            // each pass, so they reflect only the current spacing.
            if (appliedTextWidth > maxAppliedTextWidth[0]) {
                maxAppliedTextWidth[0] = appliedTextWidth;
            }
            if (appliedTextHeight > maxAppliedTextHeight[0]) {
                maxAppliedTextHeight[0] = appliedTextHeight;
            }

            // Half sizes of the first and last label.
            if (i == 0) {
                if (isVertical) {
                    // Half of the first label's extent along the axis is truncated by integer
                    // division: a label 25 wide yields 12.
                    move1[0] = TypeChecker.toInt(textSize.getHeight(), 13) / 2;
                } else {
                    move1[0] = TypeChecker.toInt(textSize.getWidth(), 13) / 2;
                }
            }
            if (i == axisItems.size() - 1) {
                if (isVertical) {
                    move2[0] = TypeChecker.toInt(textSize.getHeight(), 13) / 2;
                } else {
                    move2[0] = TypeChecker.toInt(textSize.getWidth(), 13) / 2;
                }
            }
        }
    }

    /**
     * Measures the depth, value and category axis labels of a chart and
     * computes the minimum label box size.
     */
    public static void calculateAxisLayout(
                    ChartLayout chartContext,
                    List<ChartSeriesAdapter2>[] allSeriesList,
                    RectangleConverter axisArea,
                    FrameSize[] valueAxisSize,
                    FrameSize[] categoryAxisSize,
                    FrameSize[] depthAxisSize,
                    int[] minimumLabelBoxSize) {
        // All out-parameters are reset first, so a caller sees empty sizes and a zero box for any
        // part that is not filled below.
        FrameSize.EMPTY.copyTo(valueAxisSize[0]);
        FrameSize.EMPTY.copyTo(categoryAxisSize[0]);
        FrameSize.EMPTY.copyTo(depthAxisSize[0]);
        minimumLabelBoxSize[0] = 0;

        AxisLayout caServeLayoutServer = chartContext.getPrimaryAxis();
        AxisLayout ortServeLayoutServer = chartContext.getPrimaryCrossAxis();
        // The bar-type test of the chart is passed on as the vertical flag to both the value and
        // the category measurers.
        boolean isStockChart = ChartTypeCharacterizer.isChartTypeBar(chartContext.getChart().getType());

        // Depth axis
        AxisLayout depthAxisLayoutServer = chartContext.getSeriesAxis2();
        // The depth axis is measured with its own items list against the full area, and the result
        // lands in depthAxisSize[0].
        measureCategoryLabels(
            depthAxisLayoutServer.items, axisArea.copy(), depthAxisLayoutServer).copyTo(depthAxisSize[0]);

        // Value axis
        measureValueLabels(
            ortServeLayoutServer, allSeriesList[0].get_Item(0), isStockChart).copyTo(valueAxisSize[0]);
        // The value axis bounds are set from the measured size before the category axis is
        // measured.
        ortServeLayoutServer.setBounds(valueAxisSize[0].copy());

        // Category axis
        int xvalueLabelLines = ChartLayout.getMaxLevelCount(chartContext.getSecondarySeriesList());
        // The category measurer receives the maximum level count of the secondary series list as
        // its category count.
        measureAxisLabels(
            caServeLayoutServer, axisArea.copy(), xvalueLabelLines,
            isStockChart, allSeriesList[0].get_Item(0)).copyTo(categoryAxisSize[0]);
        caServeLayoutServer.setBounds(categoryAxisSize[0].copy());

        float tickLabelSize;
        // Without a category axis the font size counts as 0 when the tick length and label gap are
        // derived.
        if (caServeLayoutServer.getAxis() != null) {
            tickLabelSize = caServeLayoutServer.getLabelTextBounds().getSize();
        } else {
            tickLabelSize = 0f;
        }
        // The box is tick mark position + tick mark length + label gap, plus 0.5 before
        // conversion; values 3, 5 and 2 give 10.5 before TypeChecker.toInt.
        minimumLabelBoxSize[0] = TypeChecker.toInt(
                caServeLayoutServer.getTickMarkPosition() + AxisScaleHelper.getTickMarkLength(tickLabelSize)
                + AxisScaleHelper.getTickLabelGap(tickLabelSize) + 0.5, 14);

        // One extra box per group level
        if (chartContext.getPrimaryGroups() != null) {
            // Each primary group level adds another box of the same size, so a base of 10 with 2
            // group levels becomes 30.
            minimumLabelBoxSize[0] += minimumLabelBoxSize[0] * chartContext.getPrimaryGroups().length;
        }
    }

    /**
     * Determines whether the label offsets are taken from half the label size,
     * based on axis orientation and chart type.
     *
     * @param axLayout The axis layout
     * @param refSer   The reference series
     * @return true if the label offsets are half the label size
     */
    static boolean needsLabelRotation(AxisLayout axLayout, ChartSeriesAdapter2 refSer) {
        // A missing or hidden axis, or tick label position value 3, gives false.
        if (axLayout.getAxis() != null
                && axLayout.getAxis().isVisible()
                && axLayout.getAxis().getTickLabelPosition() != 3) {
            // Orientation values 2 and 3, and scatter or bubble series, give true; for the rest
            // the result is true only for a radar series whose labels are not between categories
            // and have rotation 0.
            if (axLayout.getAxisOrientation() != 2
                    && axLayout.getAxisOrientation() != 3
                    && !ChartTypeCharacterizer.isChartTypeScatter(refSer.getSeries().getType())
                    && !ChartTypeCharacterizer.isChartTypeBubble(refSer.getSeries().getType())) {
                return !axLayout.isBetweenCategories() && axLayout.getRotation() == 0
                        && ChartTypeCharacterizer.isChartTypeRadar(refSer.getSeries().getType());
            }
            return true;
        }
        return false;
    }

    /**
     * Lays out the label slot and raises the tick label spacing when labels don't fit.
     * Returns true if the measurement has to be repeated.
     */
    private static boolean layoutSeriesSlots(AxisLayout axisLayoutServer, RectangleConverter axisArea, boolean isVertical, ChartSeriesAdapter2 refSeriesToMeasure, SizeF[] point, List<Object> axisItems, float fixScaleX, float fixScaleY, int levelCount, int intervalAdjustor, int defaultInterval, float[] maxPos) {
        FrameSize wordSize = TextMeasurer2.measureTextSize(
                "a", axisLayoutServer.getLabelTextBounds()).copy();

        // X-value charts give a slot of axis length per item plus the rounded size of "3" along
        // the axis, for example 400 / 8 = 50 plus the digit's width, and never ask for a retry.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(refSeriesToMeasure.getSeries().getType())) {
            SizeF word2Size = TextMeasurer2.measureTextSizeF(
                    "3", axisLayoutServer.getLabelTextBounds()).copy();
            if (isVertical) {
                point[0].setHeight((float) axisArea.getHeight() / axisItems.size());
                point[0].setWidth(axisArea.getWidth() * fixScaleX);
                point[0].setHeight(
                        point[0].getHeight() + DoubleMath.roundUp(word2Size.getHeight()));
                maxPos[0] = point[0].getHeight();
            } else {
                point[0].setWidth((float) axisArea.getWidth() / axisItems.size());
                point[0].setHeight(
                        axisArea.getHeight() * fixScaleY);
                point[0].setWidth(point[0].getWidth()
                        + DoubleMath.roundUp(word2Size.getWidth()));
                maxPos[0] = point[0].getWidth();
            }
        } else {
            if (isVertical) {
                // The vertical category slot height is height / levelCount × spacing: height 300,
                // 30 levels and spacing 1 give 10.
                point[0].setHeight((float) axisArea.getHeight() / levelCount * axisLayoutServer.getTickLabelSpacing());
                point[0].setWidth(axisArea.getWidth() * fixScaleX);
                // With automatic spacing the spacing grows by intervalAdjustor and the caller
                // repeats the pass while the slot is shorter than the "a" height (rotation 0) or
                // its width (rotation ±90) and spacing is below levelCount; in the example above,
                // an "a" 12 high raises spacing to 2 and the next slot is 20.
                if (axisLayoutServer.isAutomaticTickLabelSpacing()
                        && ((MathUtil.absInt(axisLayoutServer.getRotation()) == 0 && axisLayoutServer.getTickLabelSpacing() < levelCount
                                && point[0].getHeight() < wordSize.getHeight())
                            || (MathUtil.absInt(axisLayoutServer.getRotation()) == 90 && point[0].getHeight() < wordSize.getWidth()
                                && axisLayoutServer.getTickLabelSpacing() < levelCount))) {
                    axisLayoutServer.setTickLabelSpacing(axisLayoutServer.getTickLabelSpacing() + intervalAdjustor);
                    return true; // continue loop
                }
                // maxPos receives the slot length along the axis, which measureDataAxis uses as
                // its slot size.
                maxPos[0] = point[0].getHeight();
            } else {
                // Horizontal slots use the larger of the default interval and the current spacing,
                // and this branch never asks for a retry.
                if (defaultInterval > axisLayoutServer.getTickLabelSpacing()) {
                    point[0].setWidth((float) axisArea.getWidth() / levelCount * defaultInterval);
                } else {
                    point[0].setWidth((float) axisArea.getWidth() / levelCount * axisLayoutServer.getTickLabelSpacing());
                }
                point[0].setHeight(axisArea.getHeight() * fixScaleY);
                maxPos[0] = point[0].getWidth();
            }
        }
        return false;
    }

    /**
     * Lays out the label slot along the axis and raises the tick label interval if needed.
     * Returns true if the measurement has to be repeated.
     */
    private static boolean fitSeriesLabels(AxisLayout axisLayoutServer, RectangleConverter axisArea, boolean isVertical, ChartSeriesAdapter2 refSeriesToMeasure, SizeF[] thePointParameter, List<Object> axisItems, float fixScaleX, int levelCount, int intervalAdjustor, int defaultInterval) {

        ChartLayout chartLayout = axisLayoutServer.getChartContext();
        FrameSize wordSize = TextMeasurer2.measureTextSize(
                "a", axisLayoutServer.getLabelTextBounds()).copy();

        // Category-style charts may raise spacing here; x-value charts only size the slot and
        // return false.
        if (!ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(refSeriesToMeasure.getSeries().getType())) {
            // For Category axis
            if (isVertical) {
                // The slot height follows the same formula as in layoutSeriesSlots: area height /
                // levelCount × spacing.
                thePointParameter[0].setHeight(
                        (float) axisArea.getHeight() / levelCount * axisLayoutServer.getTickLabelSpacing());

                // A manually placed plot area uses the chart width.
                if (!TypeChecker.asType(chartLayout.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()
                        && axisLayoutServer.getChartContext().hasCrossAxes()) {
                    thePointParameter[0].setWidth(axisLayoutServer.getChartContext().getChartWidth());
                } else {
                    thePointParameter[0].setWidth(axisArea.getWidth() * fixScaleX);
                }

                // The retry rule matches layoutSeriesSlots: spacing grows while a rotation-0 slot
                // is shorter than the "a" height, or a rotation-90 slot shorter than its width,
                // and spacing is below levelCount.
                if (axisLayoutServer.isAutomaticTickLabelSpacing()
                        && ((MathUtil.absInt(axisLayoutServer.getRotation()) == 0
                                && axisLayoutServer.getTickLabelSpacing() < levelCount
                                && thePointParameter[0].getHeight() < wordSize.getHeight())
                            || (MathUtil.absInt(axisLayoutServer.getRotation()) == 90
                                && thePointParameter[0].getHeight() < wordSize.getWidth()
                                && axisLayoutServer.getTickLabelSpacing() < levelCount))) {
                    axisLayoutServer.setTickLabelSpacing(
                            axisLayoutServer.getTickLabelSpacing() + intervalAdjustor);
                    return true;
                }
            } else {
                // The horizontal slot width uses the larger of the default interval and the
                // current spacing: width 600, 30 levels and a default interval of 3 give 60.
                if (defaultInterval > axisLayoutServer.getTickLabelSpacing()) {
                    thePointParameter[0].setWidth((float) axisArea.getWidth() / levelCount * defaultInterval);
                } else {
                    thePointParameter[0].setWidth((float) axisArea.getWidth() / levelCount * axisLayoutServer.getTickLabelSpacing());
                }

                // The height of the horizontal slot is scaled by fixScaleX, which
                // measureNumericAxis passes as 0.5.
                thePointParameter[0].setHeight(
                        axisArea.getHeight() * fixScaleX);
                // Horizontally the spacing grows when a rotation-0 slot is narrower than the "a"
                // width, or a rotation-90 slot narrower than its height; this branch does not
                // compare spacing with levelCount.
                if (axisLayoutServer.isAutomaticTickLabelSpacing()
                        && ((MathUtil.absInt(axisLayoutServer.getRotation()) == 0
                                && thePointParameter[0].getWidth() < wordSize.getWidth())
                            || (MathUtil.absInt(axisLayoutServer.getRotation()) == 90
                                && thePointParameter[0].getWidth() < wordSize.getHeight()))) {
                    axisLayoutServer.setTickLabelSpacing(
                            axisLayoutServer.getTickLabelSpacing() + intervalAdjustor);
                    return true;
                }
            }
        } else {
            // For x-value charts
            SizeF word2Size = TextMeasurer2.measureTextSizeF(
                    "3", axisLayoutServer.getLabelTextBounds()).copy();

            if (isVertical) {
                // X-value slots are one item's share of the axis length plus the rounded size of
                // "3", with the cross dimension scaled by fixScaleX.
                thePointParameter[0].setHeight((float) axisArea.getHeight() / axisItems.size());
                thePointParameter[0].setWidth(axisArea.getWidth() * fixScaleX);
                thePointParameter[0].setHeight(thePointParameter[0].getHeight() + DoubleMath.roundUp(word2Size.getHeight()));
            } else {
                thePointParameter[0].setWidth((float) axisArea.getWidth() / axisItems.size());
                thePointParameter[0].setHeight(axisArea.getHeight() * fixScaleX);
                thePointParameter[0].setWidth(thePointParameter[0].getWidth()
                        + DoubleMath.roundUp(word2Size.getWidth()));
            }
        }
        return false;
    }

    /**
     * Tries to adjust the label angle for better fit.
     * Returns true if the rotation was changed.
     */
    private static boolean adjustLabelAngle(AxisLayout axisLayoutServer, boolean isVertical, float lorgLabelBoxHeight, FrameSize wordSize, float xmax, float lorgLabelBoxWidth, boolean needsLabelRotation) {

        // On vertical axes rotation goes from 0 to 45 when the box height exceeds 1.5 times the
        // "a" height: for an "a" 12 high a box of 20 is over 18 and switches.
        if (isVertical) {
            if (axisLayoutServer.getRotation() == 0 && lorgLabelBoxHeight > wordSize.getHeight() * 1.5F) {
                axisLayoutServer.setRotation(45);
                return true; // loop recalculation
            }
            if (axisLayoutServer.getRotation() == 45) {
                // At 45 degrees the rotated footprint xmax × cos + height × sin is compared with
                // the box width; xmax 60 and height 12 give about 50.9, so a narrower box moves to
                // 90.
                double radianAngle = MathUtil.absInt(axisLayoutServer.getRotation()) / 180.0 * Math.PI;
                if (xmax * MathUtil.cos(radianAngle) + wordSize.getHeight() * MathUtil.sin(radianAngle) > lorgLabelBoxWidth) {
                    axisLayoutServer.setRotation(90);
                    return true; // loop recalculation
                }
            }
        } else {
            int currentRotation = axisLayoutServer.getRotation();
            // On horizontal axes the flag jumps straight to 90 (measureDataAxis passes whether
            // group levels exist); otherwise rotation steps 0, 45, 90. Returning false means the
            // rotation is final.
            if (needsLabelRotation) {
                if (currentRotation != 90) {
                    axisLayoutServer.setRotation(90);
                    return true;
                }
            } else if (currentRotation == 0) {
                axisLayoutServer.setRotation(45);
                return true;
            } else if (currentRotation == 45) {
                axisLayoutServer.setRotation(90);
                return true;
            }
        }
        return false;
    }

    /**
     * Adjusts tick label interval if labels would overlap.
     * Returns true if recalculation is needed (interval changed).
     */
    private static boolean adjustLabelInterval(AxisLayout axisLayoutServer, boolean isVertical, float xValueWidth, float[] xValue_old, float offsetX, SizeF txtBox, int levelCount, int intervalAdjustor, float[] offsetX_old, float[] txtBox_old, boolean[] newAdjusted) {
        if (isVertical) {
            // Compare with the previous measurement to detect that nothing changes any more
            if ((xValueWidth != xValue_old[0] || offsetX != offsetX_old[0] || txtBox_old[0] != txtBox.getHeight())
                    && offsetX > txtBox.getHeight() - 5
                    && axisLayoutServer.getTickLabelSpacing() < levelCount) {
                xValue_old[0] = xValueWidth;
                offsetX_old[0] = offsetX;
                txtBox_old[0] = txtBox.getHeight();
            } else {
                // Otherwise spacing is lowered by intervalAdjustor and clamped at 1, and
                // newAdjusted makes the caller stop after the next measured pass; already at 1,
                // the caller stops at once.
                if (axisLayoutServer.getTickLabelSpacing() > 1) {
                    axisLayoutServer.setTickLabelSpacing(axisLayoutServer.getTickLabelSpacing() - intervalAdjustor);
                    if (axisLayoutServer.getTickLabelSpacing() < 1) {
                        // Reset to no adjustment
                        axisLayoutServer.setTickLabelSpacing(1);
                    }
                    newAdjusted[0] = true;
                    return true; // loop recalculation
                } else {
                    // already at minimum interval
                    return false; // break
                }
            }
        } else {
            // Compare with the previous measurement to detect that nothing changes any more
            if ((xValueWidth != xValue_old[0] || offsetX != offsetX_old[0] || txtBox_old[0] != txtBox.getWidth())
                    && xValueWidth > txtBox.getWidth() - 5
                    && axisLayoutServer.getTickLabelSpacing() < levelCount) {
                xValue_old[0] = xValueWidth;
                offsetX_old[0] = offsetX;
                txtBox_old[0] = txtBox.getWidth();
            } else {
                if (axisLayoutServer.getTickLabelSpacing() > 1) {
                    axisLayoutServer.setTickLabelSpacing(axisLayoutServer.getTickLabelSpacing() - intervalAdjustor);
                    if (axisLayoutServer.getTickLabelSpacing() < 1) {
                        // Reset to no adjustment
                        axisLayoutServer.setTickLabelSpacing(1);
                    }
                    newAdjusted[0] = true;
                    return true; // loop recalculation
                } else {
                    // already at minimum interval
                    return false; // break
                }
            }
        }
        // Reached only after the values were saved: spacing grows by intervalAdjustor and another
        // pass follows, so spacing 1 with an adjustor of 10 becomes 11.
        axisLayoutServer.setTickLabelSpacing(axisLayoutServer.getTickLabelSpacing() + intervalAdjustor);
        return true; // loop recalculation
    }

    /**
     * Measure for labels with rotation 0, 90 or -90.
     */
    private static FrameSize measureNumericAxis(AxisLayout axLayout, RectangleConverter axArea, int numberOfCategories, boolean isStockChart, ChartSeriesAdapter2 refSer) {
        boolean isTextAxis = false;
        // Category axis type value 1 turns automatic spacing off and fixes spacing at 1, so
        // fitSeriesLabels asks for no retries and the loop below ends after its first measured
        // row.
        if (axLayout.getAxis().getCategoryAxisType() == 1) {
            axLayout.setAutomaticTickLabelSpacing(false);
            axLayout.setTickLabelSpacing(1);
            isTextAxis = true;
        }

        // The items are taken into a new list, and for a logarithmic axis each entry is rewritten
        // with its log-scaled value before labels are built.
        List<Object> axisItems = new List<Object>(axLayout.items);
        if (axLayout.getAxis().isLogarithmic()) {
            for (int i = 0; i < axisItems.size(); i++) {
                axisItems.set_Item(i,
                    axLayout.getLogScaledValue(
                        Convert.objectToDouble(axisItems.get_Item(i))));
            }
        }
        ChartLayout chartLayout = axLayout.getChartContext();
        List<CategoryNode>[] additionalLevel;
        List<CategoryNode> dcategories;
        if (axLayout.getAxisOrientation() == 0) {
            dcategories = chartLayout.getPrimaryCategories();
            additionalLevel = chartLayout.getPrimaryGroups();
        } else {
            dcategories = chartLayout.getSecondaryCategories2();
            additionalLevel = chartLayout.getSecondaryGroups();
        }

        int defaultInterval = computeDefaultInterval(axLayout);
        // maxWordSize is the divisor in the tick mark position formula of measureLabelRow.
        int maxWordSize = 300;
        String labelNumberFormat = refSer.getPoints().get_Item(0).getCategoryNumberFormat();
        boolean isNumberFormatLinked;
        // Scatter and bubble series take the layout's linked flag; others take the axis setting,
        // switched off when there are no categories and switched on whenever group levels and
        // categories both exist.
        if (ChartTypeCharacterizer.isChartTypeScatter(refSer.getSeries().getType())
                || ChartTypeCharacterizer.isChartTypeBubble(refSer.getSeries().getType())) {
            isNumberFormatLinked = axLayout.isNumberFormatLinked();
        } else {
            isNumberFormatLinked = axLayout.getAxis().isNumberFormatLinkedToSource();
            if (dcategories.size() <= 0) {
                // There is no value (number format) in axis labels
                isNumberFormatLinked = false;
            }
            if (additionalLevel != null && additionalLevel.length > 0) {
                if (dcategories.size() > 0) {
                    isNumberFormatLinked = true;
                }
            }
        }

        SizeF point = new SizeF(0, 0);
        int levelCount;
        if (!isTextAxis) {
            // Non-text axes derive the slot count from adjustCount; text axes use one slot per
            // item.
            levelCount = AxisLayout.adjustCount(axLayout, numberOfCategories);
        } else {
            levelCount = axisItems.size();
        }
        // The increment depends on how many levels share the axis length, as computed in
        // computeTickInterval.
        int intervalAdjustor = computeTickInterval(axArea.copy(), isStockChart, refSer, levelCount);

        // The label cache holds one entry per item and is filled during the first measured row.
        String[] axisLabels = new String[axisItems.size()];

        int labelRowInfo = 0;
        boolean newAdjusted = false;
        float lastTextWidth = 0f;
        float lastTextHeight = 0f;
        int firstLabelHalfSize;
        int lastLabelHalfSize;
        float maxTextWidth;
        float maxTextHeight;
        // Each pass fits the slot (retrying while spacing grows), measures one row, and then
        // either stops or lets adjustLabelInterval change spacing; labelRowInfo counts rows so
        // that later rows read cached labels.
        while (true) {
            SizeF[] pointParam = { point };
            boolean retry = fitSeriesLabels(axLayout,
                axArea.copy(), isStockChart, refSer,
                pointParam, axisItems, 0.5f, levelCount, intervalAdjustor, defaultInterval);
            pointParam[0].copyTo(point);
            if (retry) {
                continue;
            }

            float[] maxWidthParam = { 0f };
            float[] maxHeightParam = { 0f };
            int[] firstHalfParam = { 0 };
            int[] lastHalfParam = { 0 };
            measureLabelRow(axLayout, isStockChart,
                refSer, axisItems, labelRowInfo, maxWordSize, isNumberFormatLinked, dcategories, labelNumberFormat, axisLabels, point.copy(), maxWidthParam, maxHeightParam, firstHalfParam, lastHalfParam);
            maxTextWidth = maxWidthParam[0];
            maxTextHeight = maxHeightParam[0];
            firstLabelHalfSize = firstHalfParam[0];
            lastLabelHalfSize = lastHalfParam[0];
            labelRowInfo++;

            axLayout.maxLabelHeight = maxTextHeight;
            axLayout.maxLabelWidth = maxTextWidth;
            // The loop ends after a measured row when spacing is manual or has already been
            // lowered once.
            if (!axLayout.isAutomaticTickLabelSpacing() || newAdjusted) {
                break;
            }
            float[] lastWidthParam = { lastTextWidth };
            float[] lastHeightParam = { lastTextHeight };
            // The current slot height is passed as the remembered box value, and the remembered
            // offset slot is filled from lastTextHeight.
            float[] lastBoxParam = { point.getHeight() };
            boolean[] adjustedParam = { newAdjusted };
            boolean again = adjustLabelInterval(axLayout, isStockChart,
                maxTextWidth, lastWidthParam, maxTextHeight, point.copy(), levelCount, intervalAdjustor, lastHeightParam, lastBoxParam, adjustedParam);
            lastTextWidth = lastWidthParam[0];
            lastTextHeight = lastHeightParam[0];
            newAdjusted = adjustedParam[0];
            if (!again) {
                break;
            }
        }

        // Reversed plot order swaps the first and last half sizes, because the first item is then
        // drawn at the far end of the axis.
        if (axLayout.getAxis().isPlotOrderReversed()) {
            int tmpvalue = firstLabelHalfSize;
            firstLabelHalfSize = lastLabelHalfSize;
            lastLabelHalfSize = tmpvalue;
        }
        storeAxisLabelOffsets(axLayout, isStockChart, refSer, maxTextWidth, maxTextHeight, firstLabelHalfSize, lastLabelHalfSize);

        // The returned size excludes group levels; no group extent is added on this path.
        return new FrameSize(TypeChecker.toInt(Float.valueOf(maxTextWidth), 13), TypeChecker.toInt(Float.valueOf(maxTextHeight), 13));
    }

    /**
     * Computes the default tick label interval from the gaps between
     * non-empty category labels.
     */
    private static int computeDefaultInterval(AxisLayout axisLayout) {
        ChartLayout chartLayout = axisLayout.getChartContext();
        int orientation = axisLayout.getAxisOrientation();
        int defaultInterval = 1;
        List<CategoryNode> categories;
        boolean hasCategories;
        if (orientation == 0) {
            categories = chartLayout.getPrimaryCategories();
            hasCategories = chartLayout.getPrimaryCategories().size() > 0;
        } else {
            categories = chartLayout.getSecondaryCategories2();
            hasCategories = chartLayout.getSecondaryCategories2().size() > 0;
        }
        // No categories or a single category give an interval of 1.
        if (!hasCategories) {
            return 1;
        }
        if (categories.size() == 1) {
            return 1;
        }
        // Empty category values count as gaps: empties before the first labelled category add to
        // span, later ones add to gap. A labelled category at index 0 sets span to 100, and each
        // later labelled one turns its gap into an interval of round(1 + 2 × min(span, gap / 2)).
        // For example "A", "", "", "B" gives gap 2, span 1 and interval 3, while "A", "B" gives 1
        // and returns at once.
        int minInterval = Integer.MAX_VALUE;
        boolean leading = true;
        float span = 0f;
        float gap = 0f;
        for (int index = 0; index < categories.size(); index++) {
            CategoryNode category = categories.get_Item(index);
            if (category.getValue() != null && !category.getValue().equals("")) {
                if (leading) {
                    if (index == 0) {
                        span = 100f;
                    }
                    if (!(span > 0f)) {
                        return 1;
                    }
                    leading = false;
                } else {
                    if (index == categories.size()) {
                        gap = 100f;
                    }
                    float halfGap = gap / 2f;
                    if (!(span < halfGap)) {
                        span = halfGap;
                    }
                    int interval = DoubleMath.round(1.0f + span + span);
                    if (interval <= 1) {
                        return 1;
                    }
                    if (interval < minInterval) {
                        minInterval = interval;
                    }
                    // The halved span is carried into the next gap count, so later gaps start from
                    // it rather than from 0.
                    gap = span;
                }
            } else if (leading) {
                span += 1f;
            } else {
                gap += 1f;
            }
        }
        // When no second labelled category was found, the default of 1 is returned.
        return minInterval != Integer.MAX_VALUE ? minInterval : defaultInterval;
    }

    /**
     * Measure for labels with a rotation other than 0, 90 or -90.
     */
    private static FrameSize measureCategoryAxis(AxisLayout axLayout, RectangleConverter axArea, int numberOfCategories, boolean isStockChart, ChartSeriesAdapter2 refSer) {
        ChartLayout chartLayout = axLayout.getChartContext();
        boolean isTextAxis = false;
        if (axLayout.getAxis().getCategoryAxisType() == 1) {
            axLayout.setAutomaticTickLabelSpacing(false);
            axLayout.setTickLabelSpacing(1);
            isTextAxis = true;
        }
        List<Object> axisItems = new List<Object>(axLayout.items);
        if (axLayout.getAxis().isLogarithmic()) {
            for (int i = 0; i < axisItems.size(); i++) {
                axisItems.set_Item(i,
                    axLayout.getLogScaledValue(
                        Convert.objectToDouble(axisItems.get_Item(i))));
            }
        }
        List<CategoryNode>[] additionalLevel;
        List<CategoryNode> dcategories;
        if (axLayout.getAxisOrientation() == 0) {
            dcategories = chartLayout.getPrimaryCategories();
            additionalLevel = chartLayout.getPrimaryGroups();
        } else {
            dcategories = chartLayout.getSecondaryCategories2();
            additionalLevel = chartLayout.getSecondaryGroups();
        }

        String labelNumberFormat = refSer.getPoints().get_Item(0).getCategoryNumberFormat();
        boolean isNumberFormatLinked;
        if (ChartTypeCharacterizer.isChartTypeScatter(refSer.getSeries().getType())
                || ChartTypeCharacterizer.isChartTypeBubble(refSer.getSeries().getType())) {
            isNumberFormatLinked = axLayout.isNumberFormatLinked();
        } else {
            isNumberFormatLinked = axLayout.getAxis().isNumberFormatLinkedToSource();
            if (dcategories.size() <= 0) {
                // There is no value (number format) in axis labels
                isNumberFormatLinked = false;
            }
            if (additionalLevel != null && additionalLevel.length > 0) {
                if (dcategories.size() > 0) {
                    isNumberFormatLinked = true;
                }
            }
        }

        SizeF point = new SizeF(0, 0);
        int levelCount = numberOfCategories;
        if (!isTextAxis) {
            // Labels on the tick marks leave one slot less than categories
            if (!axLayout.isBetweenCategories() && !axLayout.getChartContext().getChart().hasDataTable()) {
                levelCount = (numberOfCategories - 1);
                if (levelCount == 0) {
                    levelCount = 1;
                }
            }
        } else {
            levelCount = axisItems.size();
        }

        float stepSize;
        // X-value charts step by one item's share of the axis plus the size of "3"; others by axis
        // length / levelCount × spacing, so width 600, 5 levels and spacing 1 give 120.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(refSer.getSeries().getType())) {
            SizeF word2Size = TextMeasurer2.measureTextSizeF("3", axLayout.getLabelTextBounds()).copy();
            if (isStockChart) {
                stepSize = (float) axArea.getHeight() / axisItems.size() + word2Size.getHeight();
            } else {
                stepSize = (float) axArea.getWidth() / axisItems.size() + word2Size.getWidth();
            }
        } else {
            stepSize = (float) (isStockChart ? axArea.getHeight() : axArea.getWidth()) / levelCount * axLayout.getTickLabelSpacing();
        }

        FrameSize tempBoxSize = new FrameSize(0, 0);

        int halfFirstLabel = 0;
        int halfLastLabel = 0;
        float maxTextHeight = 0;
        float maxTextWidth = 0;
        for (int i = 0; i < axisItems.size(); i++) {
            int reversedLabelIndex = axisItems.size() - 1 - i;

            SizeF[] xloc = { point };
            // Each item gets its own box centred in its slot, with both dimensions scaled by 0.5.
            layoutLabelPosition(axLayout, axArea.copy(), isStockChart,
                axisItems,
                i, xloc, 0.5f, stepSize, 0.5f);
            xloc[0].copyTo(point);

            // The tick mark position is derived from the width of a sample character.
            if (i == 0) {
                TextMeasurer2.measureTextSize("a", axLayout.getLabelTextBounds()).copyTo(tempBoxSize);
                // The tick mark position is set from the first item only, here dividing by 300,
                // where measureCategoryLabels divides by 250.
                axLayout.setTickMarkPosition(tempBoxSize.getWidth() * axLayout.getLabelOffset() / 300);
            }

            // Labels are formatted afresh for every item, since row 0 and a null cache skip the
            // cache.
            String label = getLabelText(axLayout, refSer, 0, isNumberFormatLinked, i, dcategories, axisItems, labelNumberFormat, null);
            FrameSize labelSize = TextMeasurer2.measureText(
                label, axLayout.getRotation(), axLayout.getLabelTextBounds(), point.copy(), 1, 1).copy();
            if (labelSize.getWidth() > maxTextWidth) {
                maxTextWidth = labelSize.getWidth();
            }
            if (labelSize.getHeight() > maxTextHeight) {
                maxTextHeight = labelSize.getHeight();
            }

            // How far the largest label so far reaches past the centre of its slot
            float labelExtent;
            if (isStockChart) {
                labelExtent = maxTextHeight;
            } else {
                labelExtent = maxTextWidth;
            }
            // Axis position values other than 0 to 3 skip the overhang step for that item, so the
            // half sizes stay unchanged.
            int position = axLayout.getAxis().getPosition();
            if (position != 0 && position != 1 && position != 2 && position != 3) {
                continue;
            }
            boolean reversed = axLayout.getAxis().isPlotOrderReversed();
            boolean towardsFirst;
            // For positions 0 and 1 a positive rotation throws the overhang toward the first
            // label; for positions 2 and 3 a negative rotation does.
            if (position == 0 || position == 1) {
                towardsFirst = axLayout.getRotation() > 0;
            } else {
                towardsFirst = axLayout.getRotation() < 0;
            }
            // The slot is mirrored when the reversed flag equals the direction flag; with 5 items
            // item 0 then uses slot 4.
            int slotIndex = reversed == towardsFirst ? reversedLabelIndex : i;
            float slotCenter = slotIndex * stepSize + stepSize / 2f;
            // With step 100 slot 0 is centred at 50, so a running maximum of 130 overhangs by 80
            // and raises the matching half size to 80 if it is smaller.
            if (labelExtent > slotCenter) {
                float overhang = labelExtent - slotCenter;
                if (towardsFirst) {
                    if (overhang > halfFirstLabel) {
                        halfFirstLabel = TypeChecker.toInt(overhang, 13);
                    }
                } else if (overhang > halfLastLabel) {
                    halfLastLabel = TypeChecker.toInt(overhang, 13);
                }
            }
        }

        // maxLabelWidth and maxLabelHeight keep the row maxima before group levels are added.
        float measuredWidth = axLayout.maxLabelWidth = maxTextWidth;
        axLayout.maxLabelHeight = maxTextHeight;
        float[] widthParam = { measuredWidth };
        float[] heightParam = { maxTextHeight };
        // The slot box passed in is the one left by the last item, and group level sizes are added
        // to the width for stock charts and to the height otherwise.
        accumulateSeriesExtent(axLayout, axArea.copy(), isStockChart, point.copy(), widthParam, heightParam);
        float totalWidth = widthParam[0];
        float totalHeight = heightParam[0];
        storeAxisLabelOffsets(axLayout, isStockChart, refSer, totalWidth, totalHeight, halfFirstLabel, halfLastLabel);
        return new FrameSize(TypeChecker.toInt(Float.valueOf(totalWidth), 13), TypeChecker.toInt(Float.valueOf(totalHeight), 13));
    }

    /**
     * Measure for horizontal axes.
     */
    private static FrameSize measureDataAxis(AxisLayout axLayout, RectangleConverter axArea, int numberOfCategories, boolean isStockChart, ChartSeriesAdapter2 refSer) {

        ChartLayout chartLayout = axLayout.getChartContext();
        boolean isTextAxis = false;
        if (axLayout.getAxis().getCategoryAxisType() == 1) {
            axLayout.setAutomaticTickLabelSpacing(false);
            axLayout.setTickLabelSpacing(1);
            isTextAxis = true;
        }
        List<Object> axisItems = new List<Object>(axLayout.items);
        if (axLayout.getAxis().isLogarithmic()) {
            for (int i = 0; i < axisItems.size(); i++) {
                axisItems.set_Item(i,
                    axLayout.getLogScaledValue(
                        Convert.objectToDouble(axisItems.get_Item(i))));
            }
        }

        List<CategoryNode>[] additionalLevel;
        List<CategoryNode> dcategories;

        boolean existedCategories;
        if (axLayout.getAxisOrientation() == 0) {
            dcategories = chartLayout.getPrimaryCategories();
            additionalLevel = chartLayout.getPrimaryGroups();
            // The category check reads the chart data's own collection for the matching
            // orientation; it decides whether labels are measured inside the slot and whether
            // rotation may change.
            IChartCategoryCollection dcats = chartLayout.getChart().getChartData().getCategories();
            existedCategories = dcats != null && dcats.size() > 0;
        } else {
            dcategories = chartLayout.getSecondaryCategories2();
            additionalLevel = chartLayout.getSecondaryGroups();
            IChartCategoryCollection dcats = chartLayout.getChart().getChartData().getSecondaryCategories();
            existedCategories = dcats != null && dcats.size() > 0;
        }
        boolean existedAdditionalLevel = additionalLevel != null && additionalLevel.length > 0;

        int defaultInterval = computeDefaultInterval(axLayout);
        String labelNumberFormat = refSer.getPoints().get_Item(0).getCategoryNumberFormat();
        // The linked flag comes from the layout in every case, unlike the other measurers.
        boolean isNumberFormatLinked = axLayout.isNumberFormatLinked();

        SizeF point = new SizeF(0, 0);
        int levelCount;
        if (!isTextAxis) {
            levelCount = AxisLayout.adjustCount(axLayout, numberOfCategories);
        } else {
            levelCount = axisItems.size();
        }
        // The increment depends on how many levels share the axis length, as computed in
        // computeTickInterval.
        int intervalAdjustor = computeTickInterval(axArea.copy(), isStockChart, refSer, levelCount);

        // Whether we use 3D
        boolean is3D = ChartTypeCharacterizer.is3DChart(chartLayout.getChart().getType());

        FrameSize wordSize = TextMeasurer2.measureTextSize("a", axLayout.getLabelTextBounds()).copy();

        // Measurements of the first label row, reused by later rows
        int[] sampleDimensions = { axisItems.size(), 2 };
        // Per-item raw width and line size from the first row are reused on later rows, and
        // prevSampleTests keeps the unrotated box size for charts without categories.
        float[][] prevSamples = (float[][]) Array.newInstance(float.class, sampleDimensions);
        FrameSize[] prevSampleTests = (FrameSize[]) ArrayUtil.unwrap(ArrayUtil.createInstance(
                TypeChecker.typeOf(FrameSize.class), axisItems.size()));
        String[] axisLabels = new String[axisItems.size()];

        // Both scales start at 0.5 and can only shrink in the loop below.
        float fixScaleY = 0.5f;
        float fixScaleX = 0.5f;
        float lastTextWidth = 0f;
        float lastTextHeight = 0f;
        float lastBoxSize = 0f;
        boolean newAdjusted = false;
        int labelRowInfo = 0;
        int firstLabelHalfSize;
        int lastLabelHalfSize;
        float maxTextWidth;
        float maxTextHeight;
        // Each pass sizes the slot, measures every item, and may then rotate labels, shrink a
        // scale or change spacing, each of which starts the pass again.
        while (true) {
            SizeF[] xloc = { point };
            float[] spos = { 0f };
            boolean retry = layoutSeriesSlots(axLayout, axArea.copy(), isStockChart, refSer, xloc, axisItems, fixScaleX, fixScaleY, levelCount, intervalAdjustor, defaultInterval, spos);
            xloc[0].copyTo(point);
            float slotSize = spos[0];
            if (retry) {
                continue;
            }

            float fix_cp_larger;
            if (axLayout.getRotation() == 45) {
                // At 45 degrees each label gets its own slot with the computeStepSize step; other
                // rotations measure all labels in the single slot from layoutSeriesSlots.
                fix_cp_larger = computeStepSize(
                    axArea.copy(), isStockChart, refSer, axisItems, levelCount);
            } else {
                fix_cp_larger = 0f;
            }
            maxTextHeight = 0f;
            maxTextWidth = 0f;
            float maxTextWidth_disableTrim = 0f;
            float maxTextHeight_disableTrim = 0f;
            firstLabelHalfSize = 0;
            lastLabelHalfSize = 0;
            for (int i = 0; i < axisItems.size(); i++) {
                if (axLayout.getRotation() == 45) {
                    xloc[0] = point;
                    layoutLabelPosition(axLayout, axArea.copy(), isStockChart,
                        axisItems,
                        i, xloc, fixScaleX, fix_cp_larger, fixScaleY);
                    xloc[0].copyTo(point);
                }

                if (i == 0 && labelRowInfo <= 0) {
                    // The tick mark position is set only on the first item of the first row: "a"
                    // width × label offset / 300.
                    axLayout.setTickMarkPosition(wordSize.getWidth() * axLayout.getLabelOffset() / 300);
                }

                String label = getLabelText(axLayout, refSer, labelRowInfo, isNumberFormatLinked, i, dcategories, axisItems, labelNumberFormat, axisLabels);

                float w;
                float h;
                if (labelRowInfo <= 0) {
                    // w and h are raw text extents used only for the trim tests below; they are
                    // computed on the first row and read back from prevSamples afterwards.
                    w = TextMeasurer2.getTextWidth(label, axLayout.getLabelTextBounds(), !is3D);
                    h = TextMeasurer2.measureLineSize(label, axLayout.getLabelTextBounds()).getWidth();
                    prevSamples[i][0] = w;
                    prevSamples[i][1] = h;
                } else {
                    w = prevSamples[i][0];
                    h = prevSamples[i][1];
                }

                if (w > maxTextWidth_disableTrim) {
                    maxTextWidth_disableTrim = w;
                }
                if (h > maxTextHeight_disableTrim) {
                    maxTextHeight_disableTrim = h;
                }

                FrameSize tempBoxSize = new FrameSize(0, 0);
                // With categories the label is measured rotated inside the slot box on every pass;
                // without them the unrotated size is measured once and cached per item.
                if (existedCategories) {
                    TextMeasurer2.measureText(label, axLayout.getRotation(), axLayout.getLabelTextBounds(), point.copy(), 1, 1).copyTo(tempBoxSize);
                } else if (labelRowInfo <= 0) {
                    TextMeasurer2.measureTextSize(label, axLayout.getLabelTextBounds()).copyTo(tempBoxSize);
                    tempBoxSize.copyTo(prevSampleTests[i]);
                } else {
                    prevSampleTests[i].copyTo(tempBoxSize);
                }

                if (tempBoxSize.getWidth() > maxTextWidth) {
                    maxTextWidth = tempBoxSize.getWidth();
                }
                if (tempBoxSize.getHeight() > maxTextHeight) {
                    maxTextHeight = tempBoxSize.getHeight();
                }

                if (i == 0) {
                    if (isStockChart) {
                        firstLabelHalfSize = tempBoxSize.getHeight() / 2;
                    } else {
                        Double org_point_pos;
                        if (axLayout.getRotation() == 45) {
                            // The first half size is 0.65 of the label width, or width minus 0.6 ×
                            // step at 45 degrees: a 100-wide label gives 65, or 70 with a step of
                            // 50.
                            org_point_pos = tempBoxSize.getWidth() - fix_cp_larger * 0.6;
                        } else {
                            org_point_pos = tempBoxSize.getWidth() * 0.65;
                        }
                        firstLabelHalfSize = TypeChecker.toInt(org_point_pos, 14);
                    }
                }

                if (i == axisItems.size() - 1) {
                    // The last half size is half the label's height for stock charts and half its
                    // width otherwise, truncated by integer division.
                    lastLabelHalfSize = (isStockChart ? tempBoxSize.getHeight() : tempBoxSize.getWidth()) / 2;
                }
            }
            labelRowInfo++;

            if (axLayout.getRotation() == 45) {
                // At 45 degrees the slot size becomes (width − widest + "a" width) / levelCount,
                // so (600 − 120 + 8) / 4 = 122, and the trim width is replaced by the rotated "a"
                // width.
                slotSize = (axArea.getWidth() - maxTextWidth + wordSize.getWidth()) / levelCount;
                maxTextWidth_disableTrim = TextMeasurer2.measureText(
                    "a", 45, axLayout.getLabelTextBounds(), point.copy(), 1, 1).getWidth();
            }

            axLayout.maxLabelHeight = maxTextHeight;
            axLayout.maxLabelWidth = maxTextWidth;
            // When categories exist and the raw widest exceeds 80% of the slot (a 100-wide label
            // against a 120 slot exceeds 96), adjustLabelAngle may rotate and restart; if it
            // returns false the scale checks are skipped.
            if (existedCategories && maxTextWidth_disableTrim > slotSize * 0.8) {
                if (adjustLabelAngle(axLayout, isStockChart, maxTextHeight, wordSize.copy(), maxTextHeight_disableTrim, maxTextWidth, existedAdditionalLevel)) {
                    continue;
                }
            } else if (!isStockChart) {
                // Non-stock charts shrink fixScaleX by a fifth while the slot is over twice the
                // widest label and the scale is above 0.3: 0.5, 0.4, 0.32, 0.256, so at most three
                // shrinks.
                if (axLayout.getRotation() != 45 && point.getWidth() / maxTextWidth > 2.0f && fixScaleX > 0.3) {
                    fixScaleX = fixScaleX * 4.0f / 5.0f;
                    continue;
                }
            } else if (point.getHeight() / maxTextHeight > 2.5 && (fixScaleY > 0.2 && point.getWidth() * 0.8 > maxTextWidth_disableTrim)) {
                fixScaleY *= 0.8f;
                continue;
            }

            // A manual spacing or a spacing that has already been lowered ends the loop once
            // rotation and scales are settled.
            if (!axLayout.isAutomaticTickLabelSpacing() || newAdjusted) {
                break;
            }
            float[] lastWidthParam = { lastTextWidth };
            float[] lastHeightParam = { lastTextHeight };
            float[] lastBoxParam = { lastBoxSize };
            boolean[] adjustedParam = { newAdjusted };
            // lastBoxSize carries the remembered box value between passes, where
            // measureNumericAxis passes the current slot height instead.
            boolean again = adjustLabelInterval(axLayout, isStockChart, maxTextWidth, lastWidthParam, maxTextHeight, point.copy(), levelCount, intervalAdjustor, lastHeightParam, lastBoxParam, adjustedParam);
            lastTextWidth = lastWidthParam[0];
            lastTextHeight = lastHeightParam[0];
            lastBoxSize = lastBoxParam[0];
            newAdjusted = adjustedParam[0];
            if (!again) {
                break;
            }
        }

        // Reversed plot order swaps the first and last half sizes before the offsets are stored.
        if (axLayout.getAxis().isPlotOrderReversed()) {
            int tmpvalue = firstLabelHalfSize;
            firstLabelHalfSize = lastLabelHalfSize;
            lastLabelHalfSize = tmpvalue;
        }

        float[] widthParam = { maxTextWidth };
        float[] heightParam = { maxTextHeight };
        // Group levels are added on top of the row maxima, using the last slot box; the returned
        // size includes them.
        accumulateSeriesExtent(axLayout, axArea.copy(), isStockChart, point.copy(), widthParam, heightParam);
        float totalWidth = widthParam[0];
        float totalHeight = heightParam[0];
        storeAxisLabelOffsets(axLayout, isStockChart, refSer, totalWidth, totalHeight, firstLabelHalfSize, lastLabelHalfSize);
        return new FrameSize(TypeChecker.toInt(Float.valueOf(totalWidth), 13), TypeChecker.toInt(Float.valueOf(totalHeight), 13));
    }

}
