/*
 * Computes axis label sizes and draws chart axis lines, tick marks and labels through static
 * methods that read their inputs from an AxisLayout (axis settings, items, label sizes, line
 * drawing) and a ChartLayout (wall geometry, rotations, cross axis). measureLabels should run
 * first: it stores the largest label size and the tick mark position on the layout, and the
 * drawing methods later read these to size text boxes. Each public drawing entry point draws the
 * base or cross line it needs, places one text box per item in layout.items, then hands off to a
 * private tick routine. That routine can run a second pass shifted by the cross-line offset. The
 * class holds no fields, so the copy and equality members at the end have nothing to copy or
 * compare.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
* <b>Helper class for rendering axis tick marks and labels.</b>
*/
class AxisTickRenderer extends com.aspose.slides.internal.runtime.StructBase {

    /**
     * Instances carry no fields. The static methods take everything they need from their
     * arguments.
     */
    public AxisTickRenderer() {}

    /**
     * Measures the maximum width and height of axis labels.
     * @param items The axis items; their count determines the space available for each label.
     * @param area A rectangle converter providing context for the label placement.
     * @param layout The axis layout context providing optional styling, rotation, and formatting information.
     * @return Returns a FrameSize struct representing the maximum width and height of axis labels.
     */
    static com.aspose.slides.internal.graphics.FrameSize measureLabels(List<Object> items, com.aspose.slides.internal.graphics.RectangleConverter area, AxisLayout layout) {
        // The axis is read once for the null test, but later lines call layout.getAxis() again.
        // They rely on the same object being returned.
        Axis axis = layout.getAxis();
        int index = 0;

        // Returns a zero size without touching labelWidth, labelHeight or the tick mark position
        // when there is no axis, when tick label position 3 is set, or when the item list is
        // empty. The position value 3 is also the one the drawing methods test to skip labels.
        if (axis != null && layout.getAxis().getTickLabelPosition() != 3 && items.size() != 0) {
            // Generously allow for the biggest possible label space
            com.aspose.slides.internal.graphics.SizeF labelSize = new com.aspose.slides.internal.graphics.SizeF(0.0F, 0.0F);
            int count = items.size();
            // Width budget per label: the available width is split evenly over the items and then
            // widened by the label spacing. For example, a width of 400 with 8 items and spacing 2
            // gives 400 / 8 * 2 = 100 per label. Every label is measured against this same box.
            labelSize.setWidth((float) area.getAvailableWidth() / count * layout.getTickLabelSpacing());
            // The height budget for every label is half the available height, whatever the item
            // count.
            labelSize.setHeight(area.getAvailableHeight() * 0.5F);

            // The running maxima start at zero. The result is therefore never negative, and a list
            // whose labels all measure empty yields 0 x 0.
            int maxLabelWidth = 0;
            int maxLabelHeight = 0;

            for (; index < items.size(); index++) {
                // Each label is first formatted with the axis number format, then measured with
                // the layout rotation and text bounds inside a copy of the budget box. The copies
                // keep the shared SizeF and the returned struct from being changed by the callee.
                com.aspose.slides.internal.graphics.FrameSize labelFrameSize = TextMeasurer2.measureLabelBounds(AxisScaleHelper.formatAxisValue(layout.items.get_Item(index), layout), layout.getRotation(), layout.getLabelTextBounds(), labelSize.copy(), 1, 1, false).copy();

                // Width and height maxima are tracked independently. The result can therefore
                // combine the width of one label with the height of another.
                if (labelFrameSize.getWidth() > maxLabelWidth)
                    maxLabelWidth = labelFrameSize.getWidth();

                if (labelFrameSize.getHeight() > maxLabelHeight)
                    maxLabelHeight = labelFrameSize.getHeight();

                // Done only on the first pass because it depends on no particular label. The width
                // of the text "a", measured in the full layout size, is scaled by the label offset
                // over 250. For example, a width of 5 and an offset of 100 give 500 / 250 = 2.
                if (index == 0) {
                    layout.setTickMarkPosition(TextMeasurer2.measureText("a", layout.getRotation(), layout.getLabelTextBounds(), area.getLayoutSize().copy(), 1, 1).copy().getWidth() * layout.getLabelOffset() / 250);
                }
            }

            // These two fields are the ones drawSeriesDataLabels, drawNumericLabels,
            // drawBarEndLabels and drawDateLabels later use for box sizes. Calling those before
            // measureLabels leaves the boxes at whatever the fields held before.
            layout.labelWidth = maxLabelWidth;
            layout.labelHeight = maxLabelHeight;

            return new com.aspose.slides.internal.graphics.FrameSize(maxLabelWidth, maxLabelHeight);
        }
        return new com.aspose.slides.internal.graphics.FrameSize(0, 0);
    }

    /**
     * Draws minor ticks along a vertical axis at pixel x, from pixel minVal to pixel maxVal.
     * drawBarDataLabels calls it once, after the major ticks, with the wall top as minVal and the
     * wall bottom as maxVal.
     */
    private static void drawMinorTicks(float x, float minVal, float maxVal, AxisLayout layout) {
        // A minor tick mark value of 2 means no minor ticks. A hidden axis gets none either.
        if ((layout.getAxis().getMinorTickMark() == 2) || !layout.getAxis().isVisible())
            return;

        ChartLayout chartLayout = layout.getChartContext();

        int tickMark = layout.getAxis().getMinorTickMark();
        // Value 0 sets both inside and outside. Values 1 and 3 pick one side, depending on whether
        // x is greater than the base wall's getCenterY value, and the two values pick opposite
        // sides. Any other value sets neither flag, so the loop runs without drawing.
        boolean inside = tickMark == 0 || tickMark == 1 && !(x > chartLayout.getBaseWall().getCenterY()) || tickMark == 3 && x > chartLayout.getBaseWall().getCenterY();
        boolean outside = tickMark == 0 || tickMark == 1 && x > chartLayout.getBaseWall().getCenterY() || tickMark == 3 && !(x > chartLayout.getBaseWall().getCenterY());

        // Pixel step per minor unit: the minor unit over the value range, times the pixel span.
        // For example, minor unit 5 on a 0..100 axis spanning 300 pixels gives a step of 15.
        float unit = (float) (layout.getMinorUnit() / (layout.getMaxValue() - layout.getMinValue()) * (maxVal - minVal));
        float y;
        // Without reversed plot order, drawing starts at maxVal and steps toward smaller y. When
        // reversed, it starts at minVal and steps toward larger y. In both cases the first tick
        // sits on an end of the span.
        if (!layout.getAxis().isPlotOrderReversed()) {
            unit = -unit;
            y = maxVal;
        } else {
            y = minVal;
        }

        // drawing inside or outside ticks
        float ticklen = AxisScaleHelper.getTickLabelGap(layout.getLabelTextBounds().getTextSize());
        // The do-while draws the first tick before any range test. It stops once y leaves the
        // closed interval [minVal, maxVal]. With the example step of 15 over 300 pixels, that
        // draws 21 ticks.
        do {
            // Inside ticks extend from x toward larger x and outside ticks toward smaller x. Value
            // 0 draws both, forming a cross tick.
            if (inside)
                layout.drawAxisLine(x, y, x + ticklen, y);

            if (outside)
                layout.drawAxisLine(x - ticklen, y, x, y);

            y += unit;
        } while (minVal <= y && y <= maxVal);
    }

    /**
     * Draws one major tick at (x, y). drawBarDataLabels calls it once per item that passes its
     * neighbour check, so the major tick positions follow the data items rather than a fixed
     * stride.
     */
    private static void drawMajorTicks(float x, float y, AxisLayout layout) {
        // Major tick mark value 2 or a hidden axis draws nothing.
        if ((layout.getAxis().getMajorTickMark() == 2) || !layout.getAxis().isVisible())
            return;

        ChartLayout chartLayout = layout.getChartContext();
        int tickMark = layout.getAxis().getMajorTickMark();
        // Same side rule as drawMinorTicks: x is compared with the base wall's getCenterY, 0 draws
        // both sides, and 1 and 3 choose opposite sides.
        boolean inside = tickMark == 0 || tickMark == 1 && !(x > chartLayout.getBaseWall().getCenterY()) || tickMark == 3 && x > chartLayout.getBaseWall().getCenterY();
        boolean outside = tickMark == 0 || tickMark == 1 && x > chartLayout.getBaseWall().getCenterY() || tickMark == 3 && !(x > chartLayout.getBaseWall().getCenterY());

        // Major ticks use the tick mark length, which is longer than the label gap used for minor
        // ticks.
        float ticklen = AxisScaleHelper.getTickMarkLength(layout.getLabelTextBounds().getTextSize());

        if (inside)
            layout.drawAxisLine(x, y, x + ticklen, y);

        if (outside)
            layout.drawAxisLine(x - ticklen, y, x, y);
    }

    /**
     * Draws major and minor ticks along a category axis that may be sloped in 3-D. yOffset is the
     * cross-line offset in pixels, and totalDivisions is the category count. drawValueLabels and
     * drawBarEndLabels call it after placing their labels.
     */
    private static void drawAngledTickMarks(int yOffset, int totalDivisions, AxisLayout layout) {
        // The chart layout is fetched before the early return because the tick flags and the
        // rotation test further down read it.
        ChartLayout chartLayout = layout.getChartContext();

        // handling case when no major or minor tick marks is placed
        if ((layout.getAxis().getMajorTickMark() == 2 && layout.getAxis().getMinorTickMark() == 2)
                || !layout.getAxis().isVisible())
            return;

        // Major ticks use the tick mark length and minor ticks the shorter label gap, both derived
        // from the label text size.
        float majorTickLen = AxisScaleHelper.getTickMarkLength(layout.getLabelTextBounds().getTextSize());
        float minorTickLen = AxisScaleHelper.getTickLabelGap(layout.getLabelTextBounds().getTextSize());

        // A data table forces between-category placement even when the axis itself does not ask
        // for it.
        boolean betweenCategories = layout.isBetweenCategories() || layout.getChartContext().getChart().hasDataTable();
        com.aspose.slides.internal.drawing.PointF2[] coords;
        // Axis orientation 4 takes its ends from computeBarEnds instead of the bar corners, and
        // always counts divisions as between categories. The division count is therefore not
        // reduced below.
        if (layout.getAxisOrientation() == 4) {
            coords = ChartLayoutManager.computeBarEnds(chartLayout);
            betweenCategories = true;
        } else {
            coords = ChartLayoutManager.computeBarCorners(chartLayout);
        }

        // for right angle triangles
        double tanAlpha;
        // checking for zero in denominator
        if (coords[1].getX() == coords[0].getX()) {
            // handling case when Zero in the denominator
            tanAlpha = Math.PI / 2;
        } else {
            // computing Tanx
            tanAlpha = com.aspose.slides.ms.System.MathUtil.abs((coords[0].getY() - coords[1].getY()) / (coords[1].getX() - coords[0].getX()));

            // getting x using tanInverse
            tanAlpha = com.aspose.slides.ms.System.MathUtil.atan(tanAlpha);
        }

        // When ticks sit on the categories, n categories span n - 1 intervals. For example, 5
        // categories give 4 divisions. A single category would give 0 and a division by zero, so
        // the count is raised to 1.
        if (!betweenCategories) {
            totalDivisions--;
            if (totalDivisions == 0)
                totalDivisions = 1;
        }

        // when both x and y rotation are involved, the offset is applied before the ticks are drawn
        if (chartLayout.getClampedRotationX() < 0 && yOffset > 0) {
            // Changes the coords array from the layout manager in place. Later passes in this call
            // see the shifted ends.
            coords[0].setY(coords[0].getY() - yOffset);
            coords[1].setY(coords[1].getY() - yOffset);
            yOffset = 0;
        }

        // Runs at most twice: once at the base line, and once more shifted by yOffset if it is
        // still positive after the first pass.
        for (;;) {
            com.aspose.slides.internal.drawing.PointF2 start = new com.aspose.slides.internal.drawing.PointF2(), end = new com.aspose.slides.internal.drawing.PointF2();

            // An axis at 45 degrees or flatter gets ticks perpendicular to it in the y direction,
            // drawn as vertical segments. A steeper axis goes to the else branch and gets
            // horizontal segments.
            if (tanAlpha <= Math.PI / 4) {
                int major = layout.getAxis().getMajorTickMark();

                // Major value 0 draws both sides. Value 1 draws the smaller-y side when the
                // clamped X rotation is 0 or more, and the larger-y side when it is negative.
                // Value 3 does the opposite. So the tick side flips when the chart tilts the other
                // way.
                boolean inwardTop = major == 0 || major == 1 && chartLayout.getClampedRotationX() >= 0 || major == 3 && chartLayout.getClampedRotationX() < 0;
                boolean inwardBottom = major == 0 || major == 1 && chartLayout.getClampedRotationX() < 0 || major == 3 && chartLayout.getClampedRotationX() >= 0;

                // Reversed plot order swaps the ends, so tick stepping starts at the other end of
                // the axis.
                if (!layout.getAxis().isPlotOrderReversed()) {
                    coords[0].copyTo(start);
                    coords[1].copyTo(end);
                } else {
                    coords[1].copyTo(start);
                    coords[0].copyTo(end);
                }

                // The increase in the x & y coordinates per division interval. It will be negative if the start > end.
                float xunitDiff = end.getX() - start.getX();
                float yunitDiff = end.getY() - start.getY();

                // Per-division step. For example, ends at x 0 and 200 with 4 divisions give 50
                // pixels in x; a flat axis gives 0 in y.
                xunitDiff /= totalDivisions;
                yunitDiff /= totalDivisions;

                // Both steps being zero means the axis has no length. Returning here keeps the
                // stepping loops below from never advancing.
                if (xunitDiff == 0 && yunitDiff == 0)
                    return;

                // drawing inside or outside ticks
                for (float i = start.getX(), j = start.getY(); start.getX() <= i && i <= end.getX() || start.getX() >= i && i >= end.getX() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) i) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getX()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) i) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getX()); i += layout.getTickMarkSkip() * xunitDiff, j += layout.getTickMarkSkip() * yunitDiff) {
                    // The top tick runs from j minus the length down to j, and the bottom tick
                    // from j to j plus the length. Both are vertical segments through the axis
                    // point.
                    if (inwardTop)
                        layout.drawAxisLine(i, j - majorTickLen, i, j);

                    if (inwardBottom)
                        layout.drawAxisLine(i, j, i, j + majorTickLen);
                }

                // The minor flags follow the same rotation rule as the major flags, but read the
                // minor tick mark value.
                int minorTickMark = layout.getAxis().getMinorTickMark();
                boolean minorTop = minorTickMark == 0 || minorTickMark == 1 && chartLayout.getClampedRotationX() >= 0 || minorTickMark == 3 && chartLayout.getClampedRotationX() < 0;
                boolean minorBottom = minorTickMark == 0 || minorTickMark == 1 && chartLayout.getClampedRotationX() < 0 || minorTickMark == 3 && chartLayout.getClampedRotationX() >= 0;

                // minor ticks between the major ones
                for (float k = start.getX() + layout.getTickMarkSkip() * xunitDiff / 2.0F, l = start.getY() + layout.getTickMarkSkip() * yunitDiff / 2.0F; start.getX() <= k && k <= end.getX() || start.getX() >= k && k >= end.getX() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) k) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getX()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) k) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getX()); k += layout.getTickMarkSkip() * xunitDiff, l += layout.getTickMarkSkip() * yunitDiff) {
                    if (minorTop)
                        layout.drawAxisLine(k, l - minorTickLen, k, l);

                    if (minorBottom)
                        layout.drawAxisLine(k, l, k, l + minorTickLen);

                    // without major ticks another minor tick is placed halfway
                    if (layout.getAxis().getMajorTickMark() == 2) {
                        float kHalf = k + layout.getTickMarkSkip() * xunitDiff / 2.0F;
                        float lHalf = l + layout.getTickMarkSkip() * yunitDiff / 2.0F;
                        // The halfway point uses the same range-or-rounding test as the loops,
                        // here applied to the y coordinate.
                        if (start.getY() <= lHalf && lHalf <= end.getY() || start.getY() >= lHalf && lHalf >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) lHalf) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) lHalf) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY())) {
                            if (minorTop)
                                layout.drawAxisLine(kHalf, lHalf - minorTickLen, kHalf, lHalf);

                            if (minorBottom)
                                layout.drawAxisLine(kHalf, lHalf, kHalf, lHalf + minorTickLen);
                        }
                        // Undoes the half step, so k and l return to their values before the extra
                        // tick. The loop increment then keeps its full stride.
                        k = kHalf - layout.getTickMarkSkip() * xunitDiff / 2.0F;
                        l = lHalf - layout.getTickMarkSkip() * yunitDiff / 2.0F;
                    }
                }
            } else {
                // Steep-axis branch. Which side gets ticks now depends on the clamped Y rotation
                // instead of the X rotation.
                int major = layout.getAxis().getMajorTickMark();

                // For value 1, the top flag is set below 90 degrees or from 225 up to 270. Value 3
                // sets it from 90 up to 225 or from 270 on. For example, type 1 at 30 or 240
                // degrees draws the top side, while at 100 degrees it draws the bottom side.
                boolean inwardTop = major == 0 || major == 1 && (chartLayout.getClampedRotationY() < 90 || chartLayout.getClampedRotationY() >= 225 && chartLayout.getClampedRotationY() < 270) || major == 3 && chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225 || chartLayout.getClampedRotationY() >= 270);
                boolean inwardBottom = major == 0 || major == 1 && !(chartLayout.getClampedRotationY() < 90 || chartLayout.getClampedRotationY() >= 225 && chartLayout.getClampedRotationY() < 270) || major == 3 && !(chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225 || chartLayout.getClampedRotationY() >= 270));

                if (!layout.getAxis().isPlotOrderReversed()) {
                    coords[0].copyTo(start);
                    coords[1].copyTo(end);
                } else {
                    coords[1].copyTo(start);
                    coords[0].copyTo(end);
                }

                // The increase in the x & y coordinates per division interval. It will be negative if the start > end.
                float xunitDiff = end.getX() - start.getX();
                float yunitDiff = end.getY() - start.getY();

                // The step is computed per division as in the flat branch. Here the loop is
                // bounded by y, because y changes most along a steep axis.
                xunitDiff /= totalDivisions;
                yunitDiff /= totalDivisions;

                if (xunitDiff == 0 && yunitDiff == 0)
                    return;

                // drawing inside or outside ticks
                for (float i = start.getX(), j = start.getY(); start.getY() <= j && j <= end.getY() || start.getY() >= j && j >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) j) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) j) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY()); i += layout.getTickMarkSkip() * xunitDiff, j += layout.getTickMarkSkip() * yunitDiff) {
                    // Ticks are horizontal here. The top flag draws toward larger x and the bottom
                    // flag toward smaller x.
                    if (inwardTop)
                        layout.drawAxisLine(i, j, i + majorTickLen, j);

                    if (inwardBottom)
                        layout.drawAxisLine(i - majorTickLen, j, i, j);
                }

                int minorTickMark = layout.getAxis().getMinorTickMark();
                boolean minorTop = minorTickMark == 0 || minorTickMark == 1 && (chartLayout.getClampedRotationY() < 90 || chartLayout.getClampedRotationY() >= 225 && chartLayout.getClampedRotationY() < 270) || minorTickMark == 3 && chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225 || chartLayout.getClampedRotationY() >= 270);
                boolean minorBottom = minorTickMark == 0 || minorTickMark == 1 && !(chartLayout.getClampedRotationY() < 90 || chartLayout.getClampedRotationY() >= 225 && chartLayout.getClampedRotationY() < 270) || minorTickMark == 3 && !(chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225 || chartLayout.getClampedRotationY() >= 270));

                // minor ticks between the major ones
                for (float k = start.getX() + layout.getTickMarkSkip() * xunitDiff / 2.0F, l = start.getY() + layout.getTickMarkSkip() * yunitDiff / 2.0F; start.getY() <= l && l <= end.getY() || start.getY() >= l && l >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) l) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) l) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY()); k += layout.getTickMarkSkip() * xunitDiff, l += layout.getTickMarkSkip() * yunitDiff) {
                    if (minorTop)
                        layout.drawAxisLine(k, l, k + minorTickLen, l);

                    if (minorBottom)
                        layout.drawAxisLine(k - minorTickLen, l, k, l);

                    // without major ticks another minor tick is placed halfway
                    if (layout.getAxis().getMajorTickMark() == 2) {
                        float kHalf = k + layout.getTickMarkSkip() * xunitDiff / 2.0F;
                        float lHalf = l + layout.getTickMarkSkip() * yunitDiff / 2.0F;
                        if (start.getY() <= lHalf && lHalf <= end.getY() || start.getY() >= lHalf && lHalf >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) lHalf) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) lHalf) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY())) {
                            if (minorTop)
                                layout.drawAxisLine(kHalf, lHalf, kHalf + minorTickLen, lHalf);

                            if (minorBottom)
                                layout.drawAxisLine(kHalf - minorTickLen, lHalf, kHalf, lHalf);
                        }
                        k = kHalf - layout.getTickMarkSkip() * xunitDiff / 2.0F;
                        l = lHalf - layout.getTickMarkSkip() * yunitDiff / 2.0F;
                    }
                }
            }

            // After one full set, a positive yOffset triggers one more set along the cross line.
            // Zero or a negative offset ends the call.
            if (yOffset <= 0)
                return;

            // Moves both ends by the offset toward smaller y and clears the offset, so the next
            // pass is the last.
            coords[0].setY(coords[0].getY() - yOffset);
            coords[1].setY(coords[1].getY() - yOffset);
            yOffset = 0;
        }
    }

    /*
    Draw Tick marks with the scaled values
    */
    private static void drawScaledTickMarks(int yOffset, AxisLayout layout) {
        ChartLayout chartLayout = layout.getChartContext();

        // handling case when no major or minor tick marks is placed
        if ((layout.getAxis().getMajorTickMark() == 2 && layout.getAxis().getMinorTickMark() == 2) || !layout.getAxis().isVisible())
            return;

        float majorTickLen = AxisScaleHelper.getTickMarkLength(layout.getLabelTextBounds().getTextSize());
        float minorTickLen = AxisScaleHelper.getTickLabelGap(layout.getLabelTextBounds().getTextSize());

        // Always uses the bar corners; this routine has no orientation switch.
        com.aspose.slides.internal.drawing.PointF2[] coords = ChartLayoutManager.computeBarCorners(chartLayout);

        // for right angle triangles
        double tanAlpha;
        // checking for zero in denominator
        if (coords[1].getX() == coords[0].getX()) {
            // handling case when Zero in the denominator
            tanAlpha = Math.PI / 2;
        } else {
            // computing Tanx
            tanAlpha = com.aspose.slides.ms.System.MathUtil.abs((coords[0].getY() - coords[1].getY()) / (coords[1].getX() - coords[0].getX()));

            // getting x using tanInverse
            tanAlpha = com.aspose.slides.ms.System.MathUtil.atan(tanAlpha);
        }

        com.aspose.slides.internal.drawing.PointF2 start = new com.aspose.slides.internal.drawing.PointF2(), end = new com.aspose.slides.internal.drawing.PointF2();

        // The base unit scale is read once here. The loop strides below read it again through the
        // axis.
        int scale = layout.getAxis().getBaseUnitScale();
        // The tick unit count divides the axis length into equal pixel steps. A count of zero
        // would make the steps infinite.
        int totalMajorUnits = layout.getTickUnitCount();

        // when both x and y rotation are involved, the offset is applied before the ticks are drawn
        if (chartLayout.getClampedRotationX() < 0 && yOffset > 0) {
            coords[0].setY(coords[0].getY() - yOffset);
            coords[1].setY(coords[1].getY() - yOffset);
            yOffset = 0;
        }

        // At most two passes: the base line, then the cross line when yOffset is still positive.
        for (;;) { // <- set of ticks to be drawn
            if (tanAlpha <= Math.PI / 4) {
                int major = layout.getAxis().getMajorTickMark();

                boolean inwardTop = major == 0 || major == 1 && chartLayout.getClampedRotationX() >= 0 || major == 3 && chartLayout.getClampedRotationX() < 0;
                boolean inwardBottom = major == 0 || major == 1 && chartLayout.getClampedRotationX() < 0 || major == 3 && chartLayout.getClampedRotationX() >= 0;

                if (!layout.getAxis().isPlotOrderReversed()) {
                    coords[0].copyTo(start);
                    coords[1].copyTo(end);
                } else {
                    coords[1].copyTo(start);
                    coords[0].copyTo(end);
                }

                // The increase in the x & y coordinates per unit. It will be negative if the start > end.
                float xunitDiff = end.getX() - start.getX();
                float yunitDiff = end.getY() - start.getY();

                // Pixels per base unit. For example, 300 pixels of axis with 30 units gives 10
                // pixels in the axis direction.
                xunitDiff /= totalMajorUnits;
                yunitDiff /= totalMajorUnits;

                // drawing inside or outside ticks
                for (float i = start.getX(), j = start.getY(); start.getX() <= i && i <= end.getX() || start.getX() >= i && i >= end.getX() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) i) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getX()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) i) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getX()); i += DateAxisHelper.getUnitsBetween(scale, DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getFloatUnitScale(), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMajorUnit(), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false) * xunitDiff, j += DateAxisHelper.getUnitsBetween(scale, DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getFloatUnitScale(), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMajorUnit(), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false) * yunitDiff) {
                    // The top flag draws from j minus the major length to j, and the bottom flag
                    // from j to j plus the major length.
                    if (inwardTop)
                        layout.drawAxisLine(i, j - majorTickLen, i, j);

                    if (inwardBottom)
                        layout.drawAxisLine(i, j, i, j + majorTickLen);
                }

                // The minor flags use the same X-rotation rule as the major ones.
                int minorTickMark = layout.getAxis().getMinorTickMark();
                boolean minorTop = minorTickMark == 0 || minorTickMark == 1 && chartLayout.getClampedRotationX() >= 0 || minorTickMark == 3 && chartLayout.getClampedRotationX() < 0;
                boolean minorBottom = minorTickMark == 0 || minorTickMark == 1 && chartLayout.getClampedRotationX() < 0 || minorTickMark == 3 && chartLayout.getClampedRotationX() >= 0;

                // ticks for the minor unit
                for (float k = start.getX(), l = start.getY(); start.getX() <= k && k <= end.getX() || start.getX() >= k && k >= end.getX() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) k) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getX()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) k) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getX()); k += DateAxisHelper.getUnitsBetween(scale, DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getMinorUnitScale(), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinorUnit(), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false) * xunitDiff, l += DateAxisHelper.getUnitsBetween(scale, DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getMinorUnitScale(), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinorUnit(), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false) * yunitDiff) {
                    if (minorTop)
                        layout.drawAxisLine(k, l - minorTickLen, k, l);

                    if (minorBottom)
                        layout.drawAxisLine(k, l, k, l + minorTickLen);
                }
            } else {
                // Steep-axis branch for date ticks. The sides come from the Y rotation ranges, as
                // in drawAngledTickMarks.
                int major = layout.getAxis().getMajorTickMark();

                boolean inwardTop = major == 0 || major == 1 && (chartLayout.getClampedRotationY() < 90 || chartLayout.getClampedRotationY() >= 225 && chartLayout.getClampedRotationY() < 270) || major == 3 && chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225 || chartLayout.getClampedRotationY() >= 270);
                boolean inwardBottom = major == 0 || major == 1 && !(chartLayout.getClampedRotationY() < 90 || chartLayout.getClampedRotationY() >= 225 && chartLayout.getClampedRotationY() < 270) || major == 3 && !(chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225 || chartLayout.getClampedRotationY() >= 270));

                if (!layout.getAxis().isPlotOrderReversed()) {
                    coords[0].copyTo(start);
                    coords[1].copyTo(end);
                } else {
                    coords[1].copyTo(start);
                    coords[0].copyTo(end);
                }

                // The increase in the x & y coordinates per unit. It will be negative if the start > end.
                float xunitDiff = end.getX() - start.getX();
                float yunitDiff = end.getY() - start.getY();

                xunitDiff /= totalMajorUnits;
                yunitDiff /= totalMajorUnits;

                // drawing inside or outside ticks
                for (float i = start.getX(), j = start.getY(); start.getY() <= j && j <= end.getY() || start.getY() >= j && j >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) j) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) j) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY()); i += DateAxisHelper.getUnitsBetween(scale, DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getFloatUnitScale(), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMajorUnit(), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false) * xunitDiff, j += DateAxisHelper.getUnitsBetween(scale, DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getFloatUnitScale(), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMajorUnit(), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false) * yunitDiff) {
                    // The steep branch draws horizontal ticks: top toward larger x, bottom toward
                    // smaller x.
                    if (inwardTop)
                        layout.drawAxisLine(i, j, i + majorTickLen, j);

                    if (inwardBottom)
                        layout.drawAxisLine(i - majorTickLen, j, i, j);
                }

                int minorTickMark = layout.getAxis().getMinorTickMark();
                boolean minorTop = minorTickMark == 0 || minorTickMark == 1 && (chartLayout.getClampedRotationY() < 90 || chartLayout.getClampedRotationY() >= 225 && chartLayout.getClampedRotationY() < 270) || minorTickMark == 3 && chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225 || chartLayout.getClampedRotationY() >= 270);
                boolean minorBottom = minorTickMark == 0 || minorTickMark == 1 && !(chartLayout.getClampedRotationY() < 90 || chartLayout.getClampedRotationY() >= 225 && chartLayout.getClampedRotationY() < 270) || minorTickMark == 3 && !(chartLayout.getClampedRotationY() >= 90 && (chartLayout.getClampedRotationY() < 225 || chartLayout.getClampedRotationY() >= 270));

                // ticks for the minor unit
                for (float k = start.getX(), l = start.getY(); start.getY() <= l && l <= end.getY() || start.getY() >= l && l >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) l) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) l) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY()); k += DateAxisHelper.getUnitsBetween(scale, DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getMinorUnitScale(), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinorUnit(), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false) * xunitDiff, l += DateAxisHelper.getUnitsBetween(scale, DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getMinorUnitScale(), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinorUnit(), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false) * yunitDiff) {
                    if (minorTop)
                        layout.drawAxisLine(k, l, k + minorTickLen, l);

                    if (minorBottom)
                        layout.drawAxisLine(k - minorTickLen, l, k, l);
                }
            }

            // A positive yOffset remaining after a pass triggers one shifted pass, as in
            // drawAngledTickMarks.
            if (yOffset <= 0)
                return;

            coords[0].setY(coords[0].getY() - yOffset);
            coords[1].setY(coords[1].getY() - yOffset);
            yOffset = 0;
        } // <- set of ticks to be drawn
    }

    /**
     * Places category labels (or names) on the axis.
     * @param categoryCount Number of category slots along the axis.
     * @param area A rectangle converter providing context for label placement.
     * @param layout The axis layout context used to position and style the labels.
     * @param chartContext The chart layout context containing chart-wide settings and properties.
     */
    static void drawCategoryLabels(int categoryCount, com.aspose.slides.internal.graphics.RectangleConverter area, AxisLayout layout, ChartLayout chartContext) {

        // Category axis type 1 hands the whole job to drawDateLabels, which places labels by date
        // distance instead of evenly.
        if (layout.getAxis().getCategoryAxisType() == 1) {
            drawDateLabels(layout, chartContext);
            return;
        }

        //choose a point on the axis, and start
        com.aspose.slides.internal.drawing.PointF2[] coords = ChartLayoutManager.computeBarCorners(chartContext);

        double crossAt1, minVal;

        // Picks the pair whose difference is the distance from the cross axis origin to the
        // crossing point. With reversed order this is max minus crossAt, otherwise crossAt minus
        // min.
        if (chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
            crossAt1 = chartContext.getPrimaryCrossAxis().getMaxValue();
            minVal = chartContext.getPrimaryCrossAxis().getCrossAt();
        } else {
            crossAt1 = chartContext.getPrimaryCrossAxis().getCrossAt();
            minVal = chartContext.getPrimaryCrossAxis().getMinValue();
        }

        // Draw cross line if required
        int crossAtPixels = com.aspose.slides.internal.runtime.TypeChecker.convert((crossAt1 - minVal) / (chartContext.getPrimaryCrossAxis().getMaxValue() - chartContext.getPrimaryCrossAxis().getMinValue()) * chartContext.getBaseWall().getWidth(), 14);
        // An offset of zero means the crossing lies on the wall edge, where the base line already
        // is, so no extra line is drawn. Otherwise a line parallel to the axis is drawn at that x
        // offset.
        if (crossAtPixels != 0) {
            float y = coords[0].getY();
            layout.drawAxisLine(coords[0].getX() + crossAtPixels, y, coords[0].getX() + crossAtPixels, coords[0].getY() - chartContext.getBaseWall().getSize());
        }

        // Show base line of the chart
        if (chartContext.getClampedRotationX() >= 0)
            layout.drawAxisLine(coords[0].getX(), coords[0].getY(), coords[0].getX(), coords[0].getY() - chartContext.getBaseWall().getSize());

        // labels next to the cross line
        if (layout.getAxis().getTickLabelPosition() == 2)
            coords[0].setX(coords[0].getX() + crossAtPixels);

        // Gap between the axis and the labels. It starts at the tick mark position set by
        // measureLabels and grows by the tick length plus the label gap when labels are shown.
        float tickwidth = layout.getTickMarkPosition();

        // we will place labels to the left of the data range
        if (layout.getAxis().getTickLabelPosition() != 3) {
            float textSize = layout.getLabelTextBounds().getTextSize();
            tickwidth += AxisScaleHelper.getTickMarkLength(textSize) + AxisScaleHelper.getTickLabelGap(textSize);
        }

        float x = coords[0].getX() - layout.maxLabelHeight - tickwidth;
        // Equal pixel slot per category along the wall size. For example, a size of 300 with 3
        // categories gives 100.
        float unit = chartContext.getBaseWall().getSize() / categoryCount;

        List<CategoryNode> categories = chartContext.getPrimaryCategories();
        // A linked number format is used only when there are categories to take the format text
        // from.
        boolean isNumLinked = layout.isNumberFormatLinked() && categories.size() > 0;

        for (int i = 0; i < categoryCount; i++) {
            // Centre of slot i along the axis. With a unit of 100 the centres are 50, 150 and 250.
            double y1 = (double) (i * unit) + unit / 2.0F;

            // Without reversed order, the offset is measured from coords[0] toward smaller y. When
            // reversed, it is measured from the far end back toward coords[0]. Half of
            // maxLabelWidth is subtracted so the box is centred on the slot.
            float y = (float) (layout.getAxis().isPlotOrderReversed() ? coords[0].getY() - chartContext.getBaseWall().getSize() + y1 : coords[0].getY() - y1) - layout.maxLabelWidth / 2.0F;

            // Only every n-th category gets a label, where n is the tick label spacing. For
            // example, a spacing of 2 labels slots 0, 2 and 4. The size check keeps slots beyond
            // the item list unlabelled.
            if (layout.getAxis().getTickLabelPosition() != 3 && i % layout.getTickLabelSpacing() == 0 && i < layout.items.size()) {
                // The colour is copied per label, so the negative-red adjustment for one value
                // does not carry over to the next label.
                com.aspose.slides.internal.graphics.ArgbColor defaultColor = layout.getDefaultColor().copy();
                String label;

                // Without a linked format, the value is formatted through the axis number format.
                // The same format decides whether pickNegativeRedColor changes the colour.
                if (!isNumLinked) {
                    label = AxisScaleHelper.formatAxisValue(layout.items.get_Item(i), layout);
                    // compute label color
                    DataLabelHelper.pickNegativeRedColor(layout.items.get_Item(i), layout.getAxis().getNumberFormat(), defaultColor.copy()).copyTo(defaultColor);
                } else {
                    // With a linked format, the category label text serves as the format. An index
                    // past the category list falls back to an empty format, and the isVisible
                    // result is passed as the third argument.
                    String lbl = i < categories.size() ? categories.get_Item(i).getLabel() : "";
                    boolean hidden = i < categories.size() && categories.get_Item(i).isVisible();
                    label = DataLabelHelper.formatLabelValue(layout.items.get_Item(i), lbl, hidden);
                    // compute label color
                    DataLabelHelper.pickNegativeRedColor(layout.items.get_Item(i), lbl, defaultColor.copy()).copyTo(defaultColor);
                }
                // The box passes through a native rectangle and back before drawing. Text is
                // aligned with code 2 in both directions.
                TextMeasurer2.drawText(com.aspose.slides.internal.graphics.RectangleF.fromNativeRectangle(com.aspose.slides.internal.graphics.RectangleConverter.toNativeRectangle(new com.aspose.slides.internal.graphics.RectangleF(x, y, layout.maxLabelHeight, layout.maxLabelWidth).toRectangle())).toRectangle(),
                                   label, layout.getRotation(), layout.getLabelText(), defaultColor.copy(), 2, 2, chartContext);
            }
        }
        // Ticks are drawn after all labels. crossAtPixels becomes the x offset for a second tick
        // pass along the cross line.
        drawSubdivisionTicks(crossAtPixels, categoryCount, layout);
        List<CategoryNode>[] categoryGroups = chartContext.getPrimaryGroups();

        // Multi-level category groups are drawn only when group data exists, there are categories,
        // and labels are not turned off with position 3.
        if (categoryGroups != null && categoryGroups.length > 0 && categories.size() > 0 && layout.getAxis().getTickLabelPosition() != 3) {
            // The group row starts at coords[0] normally, or at the far end of the wall when
            // reversed, matching the label order above.
            float yy = !layout.getAxis().isPlotOrderReversed() ? coords[0].getY() : coords[0].getY() - chartContext.getBaseWall().getSize();
            // Each group level takes one more tickwidth, plus the label width, further toward
            // smaller x. For example, 2 levels with tickwidth 10 and label width 40 place the
            // groups 30 + 40 = 70 pixels left of the axis.
            float xx = coords[0].getX() - (categoryGroups.length + 1) * tickwidth - layout.labelWidth;
            float xo = coords[0].getX();
            AxisLabelHelper.drawCategoryGroupsAligned(categoryGroups, true, unit, area, tickwidth, xo, xx, yy, layout);
        }
    }

    /**
     * Draws category labels along a horizontal or sloped axis, then its ticks through
     * drawAngledTickMarks. Category axis type 1 goes to drawNumericLabels instead. The inverted
     * flag is only passed on to drawCategoryGroups.
     */
    static void drawValueLabels(int categoryCount, com.aspose.slides.internal.graphics.RectangleConverter area, boolean inverted, AxisLayout layout, ChartLayout chartContext) {
        if (layout.getAxis().getCategoryAxisType() == 1) {
            drawNumericLabels(layout, chartContext);
            return;
        }
        com.aspose.slides.internal.drawing.PointF2[] coords = ChartLayoutManager.computeBarCorners(chartContext);
        // Scaled values of the cross axis give the pixel offset of the crossing line. The crossing
        // value used is getScaledMinorUnit.
        double maxVal = chartContext.getPrimaryCrossAxis().getScaledMaxValue();
        double minVal = chartContext.getPrimaryCrossAxis().getScaledMinValue();
        double crossAt = chartContext.getPrimaryCrossAxis().getScaledMinorUnit();

        boolean crossMax = chartContext.getPrimaryCrossAxis().getMinValue() == chartContext.getPrimaryCrossAxis().getCrossAt();
        // The distance from the cross axis origin, taken from max for reversed order and from min
        // otherwise, becomes a fraction of the range and then a pixel count over the wall size.
        double value = (chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) ? (maxVal - crossAt) : (crossAt - minVal);
        value = value / (maxVal - minVal);
        value = value * chartContext.getBaseWall().getSize();
        int crossAtPixels = com.aspose.slides.internal.runtime.TypeChecker.convert(value, 14);

        // A non-zero offset draws a line parallel to the axis, shifted toward smaller y by that
        // many pixels.
        if (crossAtPixels != 0)
            layout.drawAxisLine(coords[0].getX(), coords[0].getY() - crossAtPixels, coords[1].getX(), coords[1].getY() - crossAtPixels);

        // Show base line of the chart
        if (chartContext.getClampedRotationX() >= 0)
            layout.drawAxisLine(coords[0].getX(), coords[0].getY(), coords[1].getX(), coords[1].getY());

        // labels next to the cross line
        if (layout.getAxis().getTickLabelPosition() == 2) {
            // For position 2, both ends move onto the cross line. Every label box below is then
            // computed from the shifted ends.
            coords[0].setY(coords[0].getY() - crossAtPixels);
            coords[1].setY(coords[1].getY() - crossAtPixels);
        }

        List<CategoryNode> categories = chartContext.getPrimaryCategories();

        // Label distance from the axis: the tick mark position, plus tick length and label gap
        // when labels are shown.
        float tickwidth = layout.getTickMarkPosition();

        // we will place labels to the left of the data range
        if (layout.getAxis().getTickLabelPosition() != 3) {
            float textSize = layout.getLabelTextBounds().getTextSize();
            tickwidth += AxisScaleHelper.getTickMarkLength(textSize) + AxisScaleHelper.getTickLabelGap(textSize);
        }

        boolean betweenCategories = layout.isBetweenCategories() || chartContext.getChart().hasDataTable();

        // Between categories, n categories fill n slots. On the categories, they span n - 1
        // intervals, raised to 1 so a single category does not divide by zero. For example, 5
        // categories give 5 or 4.
        int xUnits;
        if (betweenCategories) {
            xUnits = categoryCount;
        } else {
            xUnits = categoryCount - 1;
            if (xUnits == 0)
                xUnits = 1;
        }

        double angle;

        // Slope angle as in the tick routines: a vertical axis is pi/2, otherwise atan of the
        // absolute slope.
        if (coords[1].getX() == coords[0].getX()) {
            // handling case when Zero in the denominator
            angle = Math.PI / 2;
        } else {
            angle = com.aspose.slides.ms.System.MathUtil.atan(com.aspose.slides.ms.System.MathUtil.abs((coords[0].getY() - coords[1].getY()) / (coords[1].getX() - coords[0].getX())));
        }

        // Per-slot pixel steps along the axis. For example, ends at x 0 and x 400 with 4 units
        // give 100 in x.
        float xunitDiff = coords[1].getX() - coords[0].getX();
        float yunitDiff = coords[1].getY() - coords[0].getY();

        xunitDiff /= xUnits;
        yunitDiff /= xUnits;

        // Holds the label anchor point for the rotated-label path. It is set only in the
        // horizontal between-categories branch.
        com.aspose.slides.internal.drawing.PointF2 position = com.aspose.slides.internal.drawing.PointF2.EMPTY.copy();
        for (int i = 0; i < categoryCount; i++) {
            // With reversed order, the item index runs backwards while i still drives the
            // geometry. The last item is then drawn in the first slot.
            int ipos = layout.getAxis().isPlotOrderReversed() ? (categoryCount - 1 - i) : i;

            com.aspose.slides.internal.graphics.ArgbColor defaultColor = layout.getDefaultColor().copy();

            String lbl = "";
            String label;
            // Slots with no matching item get an empty label.
            if (ipos < layout.items.size()) {
                label = AxisScaleHelper.formatAxisValue(layout.items.get_Item(ipos), layout);
                // compute label color
                DataLabelHelper.pickNegativeRedColor(layout.items.get_Item(ipos), layout.getAxis().getNumberFormat(), defaultColor.copy()).copyTo(defaultColor);
                // A linked format replaces the axis-formatted text with the item formatted by its
                // category label. It also recomputes the colour from that format.
                if (layout.isNumberFormatLinked() && categories.size() > 0) {
                    if (ipos < categories.size())
                        lbl = categories.get_Item(ipos).getLabel();
                    String format = lbl;
                    boolean hidden = ipos < categories.size() ? categories.get_Item(ipos).isVisible() : false;
                    lbl = DataLabelHelper.formatLabelValue(layout.items.get_Item(ipos), format, hidden);
                    // compute label color
                    DataLabelHelper.pickNegativeRedColor(layout.items.get_Item(ipos), format, defaultColor.copy()).copyTo(defaultColor);
                    label = lbl;
                }
            } else {
                label = lbl;
            }

            // The spacing filter is applied to ipos, so with reversed order the labelled items
            // stay the same ones while their slots move.
            if (layout.getAxis().getTickLabelPosition() != 3 && ipos % layout.getTickLabelSpacing() == 0) {
                com.aspose.slides.internal.graphics.RectangleF textPos = new com.aspose.slides.internal.graphics.RectangleF(0.0F, 0.0F, 0.0F, 0.0F);

                // set when the label is anchored at the point instead of the text box
                boolean usePosition = false;
                // On-category placement centres each box on the tick at position i.
                if (!betweenCategories) {
                    if (chartContext.getClampedRotationX() >= 0) {
                        // Check for Horizontal base line of the chart
                        if (coords[0].getY() == coords[1].getY()) {
                            // Horizontal base line: the box is centred on the tick. For example,
                            // with start x 0, step 50 and i 2, it spans 75 to 125 around 100. A
                            // negative step flips the half-step sign.
                            textPos.setX(xunitDiff < 0 ? coords[0].getX() + i * xunitDiff + xunitDiff / 2.0F : coords[0].getX() + i * xunitDiff - xunitDiff / 2.0F);
                            textPos.setY(coords[0].getY() + tickwidth);
                            textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                            textPos.setHeight(layout.maxLabelWidth);
                        }
                        // when tangent of x rotation is more than 45 degree
                        else if (!(angle <= Math.PI / 4)) {
                            textPos.setX(coords[0].getX() + i * xunitDiff);
                            textPos.setX(xunitDiff * yunitDiff <= 0.0F ? textPos.getX() + (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth : textPos.getX() - (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth - layout.maxLabelHeight);
                            textPos.setY(coords[0].getY() + i * yunitDiff - layout.maxLabelWidth / 2.0F);
                            textPos.setWidth(layout.maxLabelHeight);
                            textPos.setHeight(layout.maxLabelWidth);
                        } else {
                            textPos.setX(coords[0].getX() + i * xunitDiff - com.aspose.slides.ms.System.MathUtil.abs(xunitDiff) / 2.0F);
                            textPos.setY(coords[0].getY() + i * yunitDiff + tickwidth);
                            textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                            textPos.setHeight(layout.maxLabelWidth);
                        }
                    } else if (chartContext.getClampedRotationX() < 0 && !crossMax && layout.getAxis().getTickLabelPosition() == 2) {
                        if (coords[0].getY() == coords[1].getY()) {
                            textPos.setX(xunitDiff > 0 ? coords[0].getX() + i * xunitDiff - xunitDiff / 2.0F : coords[0].getX() + i * xunitDiff + xunitDiff / 2.0F);
                            // Moves the box its full height plus tickwidth toward smaller y, so it
                            // ends just before the axis.
                            textPos.setY(coords[0].getY() - layout.maxLabelWidth - tickwidth);
                            textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                            textPos.setHeight(layout.maxLabelWidth);
                        } else if (!(angle <= Math.PI / 4)) {
                            textPos.setX(coords[0].getX() + i * xunitDiff);
                            textPos.setX(xunitDiff * yunitDiff >= 0.0F ? textPos.getX() + (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth : textPos.getX() - (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth - layout.maxLabelHeight);
                            textPos.setY(coords[0].getY() + i * yunitDiff - layout.maxLabelWidth / 2.0F);
                            textPos.setWidth(layout.maxLabelHeight);
                            textPos.setHeight(layout.maxLabelWidth);
                        } else {
                            textPos.setX(coords[0].getX() + i * xunitDiff - com.aspose.slides.ms.System.MathUtil.abs(xunitDiff) / 2.0F);
                            textPos.setY(coords[0].getY() + i * yunitDiff);
                            textPos.setY(textPos.getY() - (layout.maxLabelWidth + tickwidth));
                            textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                            textPos.setHeight(layout.maxLabelWidth);
                        }
                    }
                } else if (chartContext.getClampedRotationX() >= 0) {
                    if (coords[0].getY() == coords[1].getY()) {
                        // A negative step uses slot end i + 1, so the box's left edge is its
                        // smaller x. For example, a step of -50 puts slot 0 from -50 to 0 relative
                        // to the start.
                        textPos.setX(xunitDiff < 0 ? coords[0].getX() + (i + 1) * xunitDiff : coords[0].getX() + i * xunitDiff);
                        textPos.setY(coords[0].getY() + tickwidth);
                        textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                        textPos.setHeight(layout.maxLabelWidth);
                        // The anchor is the middle of the slot at the box top. Only this branch
                        // sets usePosition, so only horizontal between-category labels can take
                        // the rotated path.
                        position.setX(xunitDiff < 0 ? textPos.getX() - xunitDiff / 2.0F : textPos.getX() + xunitDiff / 2.0F);
                        position.setY(textPos.getY());
                        usePosition = true;
                    } else if (angle <= Math.PI / 4) {
                        // Shallow sloped axis: the corner of slot i with the smaller x and the
                        // larger y is used, depending on the step signs.
                        textPos.setX(xunitDiff < 0 ? coords[0].getX() + (i + 1) * xunitDiff : i * xunitDiff + coords[0].getX());
                        textPos.setY(yunitDiff > 0 ? coords[0].getY() + (i + 1) * yunitDiff : coords[0].getY() + i * yunitDiff);
                        textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                        textPos.setHeight(layout.maxLabelWidth);
                    } else {
                        textPos.setX(yunitDiff > 0 ? coords[0].getX() + i * xunitDiff : (i + 1) * xunitDiff + coords[0].getX());
                        textPos.setX(xunitDiff * yunitDiff <= 0.0F ? textPos.getX() + (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth : textPos.getX() - (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth - layout.maxLabelHeight);
                        textPos.setY(yunitDiff > 0 ? coords[0].getY() + i * yunitDiff : (i + 1) * yunitDiff + coords[0].getY());
                        // Shifts the box along y toward the slot centre by half the spare slot
                        // height, scaled by sin(angle).
                        textPos.setY(textPos.getY() + (com.aspose.slides.ms.System.MathUtil.abs(yunitDiff) - layout.maxLabelWidth) * (float) com.aspose.slides.ms.System.MathUtil.sin(angle) / 2.0F);
                        textPos.setWidth(layout.maxLabelHeight);
                        textPos.setHeight(layout.maxLabelWidth);
                    }
                } else if (chartContext.getClampedRotationX() < 0 && !crossMax && layout.getAxis().getTickLabelPosition() == 2) {
                    if (coords[0].getY() != coords[1].getY()) {
                        if (!(angle <= Math.PI / 4)) {
                            textPos.setX(yunitDiff < 0 ? coords[0].getX() + i * xunitDiff : (i + 1) * xunitDiff + coords[0].getX());
                            textPos.setX(xunitDiff * yunitDiff >= 0.0F ? textPos.getX() + (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth : textPos.getX() - (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth - layout.maxLabelHeight);
                            textPos.setY(yunitDiff < 0 ? coords[0].getY() + i * yunitDiff : (i + 1) * yunitDiff + coords[0].getY());
                            textPos.setY(textPos.getY() - (com.aspose.slides.ms.System.MathUtil.abs(yunitDiff) - layout.maxLabelWidth) * (float) com.aspose.slides.ms.System.MathUtil.sin(angle) / 2.0F);
                            // Moves the box its full height toward smaller y so it ends at the
                            // computed point instead of starting there.
                            textPos.setY(textPos.getY() - layout.maxLabelWidth);
                            textPos.setWidth(layout.maxLabelHeight);
                            textPos.setHeight(layout.maxLabelWidth);
                        } else {
                            textPos.setX(coords[0].getX() + (xunitDiff < 0 ? i + 1 : i) * xunitDiff);
                            textPos.setY(yunitDiff < 0 ? coords[0].getY() + (i + 1) * yunitDiff : i * yunitDiff + coords[0].getY());
                            textPos.setY(textPos.getY() - layout.maxLabelWidth);
                            textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                            textPos.setHeight(layout.maxLabelWidth);
                        }
                    } else {
                        textPos.setX(coords[0].getX() + (xunitDiff > 0 ? i : i + 1) * xunitDiff);
                        textPos.setY(coords[0].getY() - layout.maxLabelWidth - tickwidth);
                        textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                        textPos.setHeight(layout.maxLabelWidth);
                    }
                }

                // Labels at an angle other than 0 or plus/minus 90 go through drawRotatedLabel
                // around the anchor point, but only where an anchor was set. All other labels are
                // drawn into the box with alignment codes 1 and 2.
                if (layout.getRotation() != 0 && layout.getRotation() != 90 && layout.getRotation() != -90 && usePosition) {
                    AxisLabelHelper.drawRotatedLabel(label, position.copy(), new com.aspose.slides.internal.graphics.SizeF(layout.maxLabelHeight, layout.maxLabelWidth),
                                        defaultColor.copy(), layout);
                } else {
                    TextMeasurer2.drawText(com.aspose.slides.internal.graphics.RectangleF.fromNativeRectangle(com.aspose.slides.internal.graphics.RectangleConverter.toNativeRectangle(textPos.toRectangle())).toRectangle(), label, layout.getRotation(), layout.getLabelText(), defaultColor.copy(), 1, 2, chartContext);
                }
            }
        }
        drawAngledTickMarks(crossAtPixels, categoryCount, layout);

        List<CategoryNode>[] categoryGroups = chartContext.getPrimaryGroups();
        float yStart = coords[0].getY();
        if (categoryGroups != null && categoryGroups.length > 0 && categories.size() > 0 && layout.getAxis().getTickLabelPosition() != 3) {
            float xx = !layout.getAxis().isPlotOrderReversed() ? coords[0].getX() : coords[1].getX();
            // Group rows lie beyond the labels: one tickwidth per level plus one, added to the
            // start y and the label height. For example, 2 levels with tickwidth 10, start 300 and
            // label height 20 give 350.
            float yy = (categoryGroups.length + 1) * tickwidth + yStart + layout.labelHeight;
            // Group labels are drawn only for a horizontal axis. A sloped axis gets none.
            if (coords[0].getY() == coords[1].getY()) {
                AxisLabelHelper.drawCategoryGroups(categoryGroups, xx, yy, tickwidth, false, xunitDiff, 1, yStart, area, inverted, layout);
            }
        }
    }

    /**
     * Draws the horizontal value axis line, its labels and its tick marks.
     * @param layout The axis layout context for label placement.
     */
    static void drawSeriesDataLabels(AxisLayout layout) {

        ChartLayout chartContext = layout.getChartContext();

        int chartType = chartContext.getChart().getType();

        if (chartType == 73)
            chartType = chartContext.getChart().getChartData().getSeries().get_Item(0).getType();

        // Choose a point on the category axis, and start
        com.aspose.slides.internal.drawing.PointF2[] coords = ChartLayoutManager.computeBarCorners(chartContext);
        float startX, startY, endX, endY;

        // Unless the primary axis is reversed or uses cross type 1, the line runs along corners 0
        // and 1. Otherwise it uses corners 2 and 3, moved toward smaller y by the wall size.
        if (!chartContext.getPrimaryAxis().getAxis().isPlotOrderReversed() && chartContext.getPrimaryAxis().getAxis().getCrossType() != 1) {
            startX = coords[0].getX();
            startY = coords[0].getY();
            endX = coords[1].getX();
            endY = coords[1].getY();
        } else {
            startX = coords[2].getX();
            startY = coords[2].getY() - chartContext.getBaseWall().getSize();
            endX = coords[3].getX();
            endY = coords[3].getY() - chartContext.getBaseWall().getSize();
        }

        layout.drawAxisLine(startX, startY, endX, endY);

        // The linked format comes from the first point of the first secondary series. Both lists
        // must be non-empty.
        String numberFormat = chartContext.getSecondarySeriesList().get_Item(0).getPoints().get_Item(0).getNumberFormat();
        // places labels below the datapoint
        float y = !chartContext.getPrimaryAxis().getAxis().isPlotOrderReversed() && chartContext.getPrimaryAxis().getAxis().getCrossType() != 1 ? coords[0].getY() + AxisScaleHelper.getTickMarkLength(layout.getLabelTextBounds().getTextSize()) : coords[2].getY() - chartContext.getBaseWall().getSize() - AxisScaleHelper.getTickMarkLength(layout.getLabelTextBounds().getTextSize()) - layout.getBounds().getHeight();

        List<Object> items = layout.items;  //data points
        double max = layout.getAxis().isLogarithmic() ? layout.toLogValue(layout.getMaxValue()) : layout.getMaxValue();
        double min = layout.getAxis().isLogarithmic() ? layout.toLogValue(layout.getMinValue()) : layout.getMinValue();
        double majorUnit = layout.getAxis().isLogarithmic() ? layout.toLogValue(layout.getMajorUnit()) : layout.getMajorUnit();

        for (int i = 0; i < layout.items.size(); i++) {
            // Every item must convert to a double. A non-numeric item fails the cast.
            double value = com.aspose.slides.internal.runtime.TypeChecker.castTo(layout.items.get_Item(i), double.class).doubleValue();
            double logValue = layout.getAxis().isLogarithmic() ? layout.getLogScaledValue(value) : value;
            // skip values that are not a whole major unit away from their neighbour
            int j = i - 1;
            if (j > 0) {
                if (com.aspose.slides.ms.System.MathUtil.roundToStep(DoubleMath.difference(value, com.aspose.slides.internal.runtime.TypeChecker.castTo(items.get_Item(j), double.class).doubleValue())) != majorUnit)
                    continue;
            } else {
                int i1 = i + 1;
                if (i1 < items.size() && com.aspose.slides.ms.System.MathUtil.roundToStep(DoubleMath.difference(value, com.aspose.slides.internal.runtime.TypeChecker.castTo(items.get_Item(i1), double.class).doubleValue())) != majorUnit)
                    continue;
            }

            // value refers to offset of the datapoint from the origin of the axis
            float offset = (float) ((value - min) / (max - min) * chartContext.getBaseWall().getWidth());

            float x = !chartContext.getPrimaryAxis().getAxis().isPlotOrderReversed() && chartContext.getPrimaryAxis().getAxis().getCrossType() != 1 ? !layout.getAxis().isPlotOrderReversed() ? coords[0].getX() + offset : coords[1].getX() - offset : !layout.getAxis().isPlotOrderReversed() ? coords[2].getX() + offset : coords[3].getX() - offset;

            // With position 3, the label is skipped. Axis ticks are still drawn afterwards by
            // drawAxisLineTicks.
            if (layout.getAxis().getTickLabelPosition() == 3)
                continue;

            // Stacked types show values as fractions with a "0%" format. The format variable keeps
            // that value for all later items in this call.
            if (ChartTypeCharacterizer.isStacked(chartType)) {
                logValue /= 100.0;
                numberFormat = "0%";
            }
            // The display-unit factor scales only non-logarithmic values.
            if (!layout.getAxis().isLogarithmic()) {
                logValue *= AxisScaleHelper.getDisplayUnitFactor(layout);
            }

            com.aspose.slides.internal.graphics.ArgbColor defaultColor = layout.getDefaultColor().copy();
            String label;
            // A linked format uses the series point format for both text and colour. Otherwise the
            // axis format is used.
            if (layout.isNumberFormatLinked()) {
                // format label value
                label = DataLabelHelper.formatLabelValue(logValue, numberFormat, false);
                // compute label color
                DataLabelHelper.pickNegativeRedColor(logValue, numberFormat, defaultColor.copy()).copyTo(defaultColor);
            } else {
                label = AxisScaleHelper.formatAxisValue(logValue, layout);
                // compute label color
                DataLabelHelper.pickNegativeRedColor(logValue, layout.getAxis().getNumberFormat(), defaultColor.copy()).copyTo(defaultColor);
            }

            // The box is centred horizontally on x, starting at the y set above and sized by the
            // measured label width and height.
            TextMeasurer2.drawText(com.aspose.slides.internal.graphics.RectangleF.fromNativeRectangle(com.aspose.slides.internal.graphics.RectangleConverter.toNativeRectangle(new com.aspose.slides.internal.graphics.RectangleF(x - layout.labelWidth / 2.0F, y, layout.labelWidth, layout.labelHeight).toRectangle())).toRectangle(), label, layout.getRotation(), layout.getLabelText(), defaultColor.copy(), 1, 1, chartContext);
        }
        // Axis ticks are drawn once, after all labels, at fixed value strides, independent of
        // which items got labels.
        drawAxisLineTicks(layout);
    }

    /**
     * Draws the vertical value axis line, its labels and its tick marks.
     */
    static void drawBarDataLabels(AxisLayout layout, ChartLayout chartContext) {
        ChartWallRenderContext baseWall = chartContext.getBaseWall();

        //choose a point on the axis, and start
        com.aspose.slides.internal.drawing.PointF2 coords = ChartLayoutManager.computeBarCenter(chartContext).copy();

        layout.drawAxisLine(coords.getX(), coords.getY(), coords.getX(), coords.getY() - baseWall.getSize());

        // As in drawSeriesDataLabels, the linked format comes from the first point of the first
        // secondary series.
        String numberFormat = chartContext.getSecondarySeriesList().get_Item(0).getPoints().get_Item(0).getNumberFormat();
        float tickLength = AxisScaleHelper.getTickMarkLength(layout.getLabelTextBounds().getTextSize());
        float x;
        int align;

        // If the axis x is greater than the wall's getCenterY value, labels go on the larger-x
        // side with alignment 0. Otherwise they go on the smaller-x side, moved back by the label
        // width, with alignment 2.
        if (coords.getX() > chartContext.getBaseWall().getCenterY()) {
            x = coords.getX() + tickLength;
            align = 0;
        } else {
            x = coords.getX() - layout.labelWidth - tickLength;
            align = 2;
        }

        List<Object> items = layout.items;  //data points
        double max = layout.getAxis().isLogarithmic() ? layout.toLogValue(layout.getMaxValue()) : layout.getMaxValue();
        double min = layout.getAxis().isLogarithmic() ? layout.toLogValue(layout.getMinValue()) : layout.getMinValue();
        double majorUnit = layout.getAxis().isLogarithmic() ? layout.toLogValue(layout.getMajorUnit()) : layout.getMajorUnit();

        for (int i = 0; i < layout.items.size(); i++) {
            double value = com.aspose.slides.internal.runtime.TypeChecker.castTo(layout.items.get_Item(i), double.class).doubleValue();
            double logValue = layout.getAxis().isLogarithmic() ? layout.getLogScaledValue(value) : value;

            // skip values that are not a whole major unit away from their neighbour
            int j = i - 1;
            // Same neighbour rule as in drawSeriesDataLabels: items from index 2 on check the
            // previous item, indices 0 and 1 check the next, and an item not one major unit away
            // is skipped, tick included.
            if (j > 0) {
                if (com.aspose.slides.ms.System.MathUtil.roundToStep(DoubleMath.difference(value, com.aspose.slides.internal.runtime.TypeChecker.castTo(items.get_Item(j), double.class).doubleValue())) != majorUnit)
                    continue;
            } else {
                int i1 = i + 1;
                if (i1 < items.size() && com.aspose.slides.ms.System.MathUtil.roundToStep(DoubleMath.difference(value, com.aspose.slides.internal.runtime.TypeChecker.castTo(items.get_Item(i1), double.class).doubleValue())) != majorUnit)
                    continue;
            }

            //get the Y position of the category
            float offset = (float) ((value - min) / (max - min) * chartContext.getBaseWall().getSize());

            // Measured from the anchor toward smaller y, or from the far end back when this axis
            // is reversed.
            float y = !layout.getAxis().isPlotOrderReversed() ? coords.getY() - offset : coords.getY() - baseWall.getSize() + offset;

            if (layout.getAxis().getTickLabelPosition() != 3) {
                String label;

                // Type 73 is resolved to the first series type on every labelled item before the
                // stacked test.
                int type = chartContext.getChart().getType();
                if (type == 73) {
                    type = chartContext.getChart().getChartData().getSeries().get_Item(0).getType();
                }
                // Stacked types convert to a fraction and switch the format to "0%" for this and
                // all later items.
                if (ChartTypeCharacterizer.isStacked(type)) {
                    logValue /= 100.0;
                    numberFormat = "0%";
                }

                if (!layout.getAxis().isLogarithmic()) {
                    logValue *= AxisScaleHelper.getDisplayUnitFactor(layout);
                }

                com.aspose.slides.internal.graphics.ArgbColor defaultColor = layout.getDefaultColor().copy();
                if (layout.isNumberFormatLinked()) {
                    // format label value
                    label = DataLabelHelper.formatLabelValue(logValue, numberFormat, false);
                    // compute label color
                    DataLabelHelper.pickNegativeRedColor(logValue, numberFormat, defaultColor.copy()).copyTo(defaultColor);
                } else {
                    label = AxisScaleHelper.formatAxisValue(logValue, layout);
                    // compute label color
                    DataLabelHelper.pickNegativeRedColor(logValue, layout.getAxis().getNumberFormat(), defaultColor.copy()).copyTo(defaultColor);
                }

                TextMeasurer2.drawText(com.aspose.slides.internal.graphics.RectangleF.fromNativeRectangle(com.aspose.slides.internal.graphics.RectangleConverter.toNativeRectangle(new com.aspose.slides.internal.graphics.RectangleF(x, y - layout.labelHeight / 2.0F, layout.labelWidth, layout.labelHeight).toRectangle())).toRectangle(), label, layout.getRotation(), layout.getLabelText(), defaultColor.copy(), align, 2, chartContext);
            }
            // A major tick is drawn for each item that passed the neighbour test, even when labels
            // are hidden with position 3.
            drawMajorTicks(coords.getX(), y, layout);
        }
        // Minor ticks are drawn once over the whole axis, with the wall top as the lower pixel
        // bound and the anchor as the upper.
        drawMinorTicks(coords.getX(), coords.getY() - baseWall.getSize(), coords.getY(), layout);
    }

    private static void drawNumericLabels(AxisLayout layout, ChartLayout chartContext) {
        com.aspose.slides.internal.drawing.PointF2[] coords = ChartLayoutManager.computeBarCorners(chartContext);

        double value;
        if (chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
            value = chartContext.getPrimaryCrossAxis().getMaxValue();
            value -= chartContext.getPrimaryCrossAxis().getCrossAt();
        } else {
            value = chartContext.getPrimaryCrossAxis().getCrossAt();
            value -= chartContext.getPrimaryCrossAxis().getMinValue();
        }
        double maxValue = chartContext.getPrimaryCrossAxis().getMaxValue();
        double minValue = chartContext.getPrimaryCrossAxis().getMinValue();
        double valMaxMin = maxValue - minValue;
        double valDiv2 = value / valMaxMin;

        // Fraction of the cross-axis range times the wall size, converted to an int pixel offset.
        int crossAtPixels = com.aspose.slides.internal.runtime.TypeChecker.convert(valDiv2 * chartContext.getBaseWall().getSize(), 14);

        // A non-zero offset draws a line parallel to the axis at that distance toward smaller y.
        if (crossAtPixels != 0)
            layout.drawAxisLine(coords[0].getX(), coords[0].getY() - crossAtPixels, coords[1].getX(), coords[1].getY() - crossAtPixels);

        // Show base line of the chart
        if (chartContext.getClampedRotationX() >= 0)
            layout.drawAxisLine(coords[0].getX(), coords[0].getY(), coords[1].getX(), coords[1].getY());

        // labels next to the cross line
        if (layout.getAxis().getTickLabelPosition() == 2) {
            // Position 2 moves both ends onto the cross line before any label box is computed.
            coords[0].setY(coords[0].getY() - crossAtPixels);
            coords[1].setY(coords[1].getY() - crossAtPixels);
        }

        List<CategoryNode> categories = chartContext.getPrimaryCategories();

        // we will place labels to the left of the data range
        float tickwidth = layout.getTickMarkPosition();
        if (layout.getAxis().getTickLabelPosition() != 3) {
            float textSize = layout.getLabelTextBounds().getTextSize();
            tickwidth += AxisScaleHelper.getTickMarkLength(textSize) + AxisScaleHelper.getTickLabelGap(textSize);
        }

        // for right angle triangles
        double alpha;

        // Slope angle, with a vertical axis set to pi/2 so that no division by zero occurs.
        if (coords[1].getX() == coords[0].getX()) {
            // handling case when Zero in the denominator
            alpha = Math.PI / 2;
        } else {
            // getting the angle using tanInverse
            alpha = com.aspose.slides.ms.System.MathUtil.atan(com.aspose.slides.ms.System.MathUtil.abs((coords[0].getY() - coords[1].getY()) / (coords[1].getX() - coords[0].getX())));
        }

        boolean betweenCategories = layout.isBetweenCategories() || chartContext.getChart().hasDataTable();
        // The tick unit count sets the per-slot pixel step, the same divisor drawScaledTickMarks
        // uses. The label slots therefore line up with the major stride.
        int unitCount = layout.getTickUnitCount();
        float xunitDiff = coords[1].getX() - coords[0].getX();
        float yunitDiff = coords[1].getY() - coords[0].getY();

        xunitDiff /= unitCount;
        yunitDiff /= unitCount;

        List<Object> items = layout.items;
        for (int i = 0; i < items.size(); i++) {
            // Reversed order reads items backwards while i keeps the slot geometry.
            int ipos = layout.getAxis().isPlotOrderReversed() ? (items.size() - 1 - i) : i;
            com.aspose.slides.ms.System.Convert.toInt32(layout.items.get_Item(i));
            com.aspose.slides.internal.graphics.ArgbColor defaultColor = layout.getDefaultColor().copy();
            String lbl = "";
            String label;

            if (ipos < layout.items.size()) {
                label = AxisScaleHelper.formatAxisValue(layout.items.get_Item(ipos), layout);
                // compute label color
                DataLabelHelper.pickNegativeRedColor(layout.items.get_Item(ipos), layout.getAxis().getNumberFormat(), defaultColor.copy()).copyTo(defaultColor);

                // A linked format with categories replaces the text and colour using the category
                // label as the format.
                if (layout.isNumberFormatLinked() && categories.size() > 0) {
                    if (ipos < categories.size())
                        lbl = categories.get_Item(ipos).getLabel();
                    String format = lbl;
                    boolean hidden = ipos < categories.size() && categories.get_Item(ipos).isVisible();
                    lbl = DataLabelHelper.formatLabelValue(layout.items.get_Item(ipos), format, hidden);
                    // compute label color
                    DataLabelHelper.pickNegativeRedColor(layout.items.get_Item(ipos), format, defaultColor.copy()).copyTo(defaultColor);
                    label = lbl;
                }
            } else {
                label = lbl;
            }

            // Position 3 skips every label in this method. The spacing filter is not applied here.
            if (layout.getAxis().getTickLabelPosition() != 3) {
                com.aspose.slides.internal.graphics.RectangleF textPos = new com.aspose.slides.internal.graphics.RectangleF(0.0F, 0.0F, 0.0F, 0.0F);
                if (!betweenCategories) {
                    // For a negative X rotation, labels are drawn only for position 2 with a
                    // non-zero crossing distance. Otherwise textPos stays all zero when drawn.
                    if (chartContext.getClampedRotationX() < 0) {
                        if (chartContext.getClampedRotationX() < 0 && value != 0.0 && layout.getAxis().getTickLabelPosition() == 2) {
                            if (coords[0].getY() == coords[1].getY()) {
                                // Centred on tick i and placed on the smaller-y side of the
                                // shifted axis, one label height plus tickwidth away.
                                textPos.setX(xunitDiff > 0 ? coords[0].getX() + i * xunitDiff - xunitDiff / 2.0F : coords[0].getX() + i * xunitDiff + xunitDiff / 2.0F);
                                textPos.setY(coords[0].getY() - layout.labelHeight - tickwidth);
                                textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                                textPos.setHeight(layout.labelHeight);
                            } else if (!(alpha <= Math.PI / 4)) {
                                textPos.setX(coords[0].getX() + i * xunitDiff);
                                textPos.setX(xunitDiff * yunitDiff >= 0.0F ? textPos.getX() + (float) com.aspose.slides.ms.System.MathUtil.sin(alpha) * tickwidth : textPos.getX() - (float) com.aspose.slides.ms.System.MathUtil.sin(alpha) * tickwidth - layout.labelWidth);
                                textPos.setY(coords[0].getY() + i * yunitDiff - layout.labelHeight / 2.0F);
                                textPos.setWidth(layout.labelWidth);
                                textPos.setHeight(layout.labelHeight);
                            } else {
                                textPos.setX(coords[0].getX() + i * xunitDiff - com.aspose.slides.ms.System.MathUtil.abs(xunitDiff) / 2.0F);
                                textPos.setY(coords[0].getY() + i * yunitDiff);
                                textPos.setY(textPos.getY() - (layout.labelHeight + tickwidth));
                                textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                                textPos.setHeight(layout.labelHeight);
                            }
                        }
                    } else {
                        // Check for Horizontal base line of the chart
                        if (coords[0].getY() == coords[1].getY()) {
                            // Horizontal base line: the box is centred on tick i and placed
                            // tickwidth beyond the axis. For example, a step of 40 at i 3 centres
                            // it 120 pixels from the start.
                            textPos.setX(xunitDiff < 0 ? coords[0].getX() + i * xunitDiff + xunitDiff / 2.0F : coords[0].getX() + i * xunitDiff - xunitDiff / 2.0F);
                            textPos.setY(coords[0].getY() + tickwidth);
                            textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                            textPos.setHeight(layout.labelHeight);
                        } else if (!(alpha <= Math.PI / 4)) {
                            textPos.setX(coords[0].getX() + i * xunitDiff);
                            // Steep axis: the box is pushed sideways by sin(alpha) times
                            // tickwidth. The side depends on the sign of the step product.
                            textPos.setX(xunitDiff * yunitDiff <= 0.0F ? textPos.getX() + (float) com.aspose.slides.ms.System.MathUtil.sin(alpha) * tickwidth : textPos.getX() - (float) com.aspose.slides.ms.System.MathUtil.sin(alpha) * tickwidth - layout.labelWidth);
                            textPos.setY(coords[0].getY() + i * yunitDiff - layout.labelHeight / 2.0F);
                            textPos.setWidth(layout.labelWidth);
                            textPos.setHeight(layout.labelHeight);
                        } else {
                            textPos.setX(coords[0].getX() + i * xunitDiff - com.aspose.slides.ms.System.MathUtil.abs(xunitDiff) / 2.0F);
                            textPos.setY(coords[0].getY() + i * yunitDiff + tickwidth);
                            textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                            textPos.setHeight(layout.labelHeight);
                        }
                    }
                } else if (chartContext.getClampedRotationX() >= 0) {
                    if (coords[0].getY() == coords[1].getY()) {
                        // Uses slot end i + 1 when the step is negative, so the box starts at its
                        // smaller x.
                        textPos.setX(coords[0].getX() + (xunitDiff < 0 ? i + 1 : i) * xunitDiff);
                        textPos.setY(coords[0].getY() + tickwidth);
                        textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                        textPos.setHeight(layout.labelHeight);
                    } else if (alpha <= Math.PI / 4) {
                        textPos.setX(xunitDiff < 0 ? coords[0].getX() + (i + 1) * xunitDiff : coords[0].getX() + i * xunitDiff);
                        textPos.setY(yunitDiff > 0 ? coords[0].getY() + (i + 1) * yunitDiff : i * yunitDiff + coords[0].getY());
                        textPos.setWidth(layout.labelWidth);
                        textPos.setHeight(layout.labelHeight);
                    } else {
                        textPos.setX(yunitDiff > 0 ? coords[0].getX() + i * xunitDiff : coords[0].getX() + (i + 1) * xunitDiff);
                        textPos.setX(xunitDiff * yunitDiff <= 0.0F ? textPos.getX() + (float) com.aspose.slides.ms.System.MathUtil.sin(alpha) * tickwidth : textPos.getX() - (float) com.aspose.slides.ms.System.MathUtil.sin(alpha) * tickwidth - layout.labelWidth);
                        textPos.setY(yunitDiff > 0 ? coords[0].getY() + i * yunitDiff : (i + 1) * yunitDiff + coords[0].getY());
                        // Shifts the box toward the slot centre by half the spare height, scaled
                        // by sin(alpha).
                        textPos.setY(textPos.getY() + (com.aspose.slides.ms.System.MathUtil.abs(yunitDiff) - layout.labelHeight) * (float) com.aspose.slides.ms.System.MathUtil.sin(alpha) / 2.0F);
                        textPos.setWidth(layout.labelWidth);
                        textPos.setHeight(layout.labelHeight);
                    }
                } else if (chartContext.getClampedRotationX() < 0 && value != 0.0 && layout.getAxis().getTickLabelPosition() == 2) {
                    if (coords[0].getY() == coords[1].getY()) {
                        textPos.setX(coords[0].getX() + (xunitDiff > 0 ? i : i + 1) * xunitDiff);
                        textPos.setY(coords[0].getY() - layout.labelHeight - tickwidth);
                    } else {
                        if (alpha <= Math.PI / 4) {
                            textPos.setX(coords[0].getX() + (xunitDiff < 0 ? i + 1 : i) * xunitDiff);
                            textPos.setY(yunitDiff < 0 ? coords[0].getY() + (i + 1) * yunitDiff : i * yunitDiff + coords[0].getY());
                        } else {
                            textPos.setX(yunitDiff < 0 ? coords[0].getX() + i * xunitDiff : (i + 1) * xunitDiff + coords[0].getX());
                            textPos.setX(xunitDiff * yunitDiff >= 0.0F ? textPos.getX() + (float) com.aspose.slides.ms.System.MathUtil.sin(alpha) * tickwidth : textPos.getX() - (float) com.aspose.slides.ms.System.MathUtil.sin(alpha) * tickwidth - layout.labelWidth);
                            textPos.setY(yunitDiff < 0 ? coords[0].getY() + i * yunitDiff : (i + 1) * yunitDiff + coords[0].getY());
                            textPos.setY(textPos.getY() - (com.aspose.slides.ms.System.MathUtil.abs(yunitDiff) - layout.labelHeight) * (float) com.aspose.slides.ms.System.MathUtil.sin(alpha) / 2.0F);
                        }
                        textPos.setY(textPos.getY() - layout.labelHeight);
                    }
                    // Width and height are set for all three sub-cases here, after the position.
                    textPos.setWidth(layout.labelWidth);
                    textPos.setHeight(layout.labelHeight);
                }

                TextMeasurer2.drawText(com.aspose.slides.internal.graphics.RectangleF.fromNativeRectangle(com.aspose.slides.internal.graphics.RectangleConverter.toNativeRectangle(textPos.toRectangle())).toRectangle(),
                             label, layout.getRotation(), layout.getLabelText(), defaultColor.copy(), 1, 2, chartContext);
            }
        }

        // Date-scaled ticks follow the labels, with crossAtPixels as the offset for the second
        // pass.
        drawScaledTickMarks(crossAtPixels, layout);
    }

    /**
     * Draws ticks along a vertical category axis at coords[0].X: majors at division borders,
     * minors halfway before each. xOffset is the cross-line shift in pixels for a second pass.
     */
    private static void drawSubdivisionTicks(int xOffset, int totalDivisions, AxisLayout layout) {
        ChartLayout chartLayout = layout.getChartContext();
        ChartWallRenderContext baseWall = chartLayout.getBaseWall();

        // handling case when no major or minor tick marks is placed
        if ((layout.getAxis().getMajorTickMark() == 2 && layout.getAxis().getMinorTickMark() == 2) || !layout.getAxis().isVisible())
            return;

        com.aspose.slides.internal.drawing.PointF2[] coords = ChartLayoutManager.computeBarCorners(chartLayout);
        new com.aspose.slides.internal.drawing.PointF2();
        new com.aspose.slides.internal.drawing.PointF2();

        for (;;) {
            int major = layout.getAxis().getMajorTickMark();
            // There is no rotation dependency here: value 0 draws both sides, 1 the larger-x side,
            // and 3 the smaller-x side.
            boolean majorRight = major == 0 || major == 1;
            boolean majorLeft = major == 0 || major == 3;

            int minorTickMark = layout.getAxis().getMinorTickMark();
            boolean minorRight = minorTickMark == 0 || minorTickMark == 1;
            boolean minorLeft = minorTickMark == 0 || minorTickMark == 3;

            com.aspose.slides.internal.drawing.PointF2 start;
            com.aspose.slides.internal.drawing.PointF2 end;
            // Reversed order starts at the far end of the wall and steps toward coords[0].
            // Otherwise stepping runs from coords[0] toward smaller y.
            if (layout.getAxis().isPlotOrderReversed()) {
                start = new com.aspose.slides.internal.drawing.PointF2(coords[0].getX(), coords[0].getY() - baseWall.getSize());
                end = new com.aspose.slides.internal.drawing.PointF2(coords[0].getX(), coords[0].getY());
            } else {
                start = new com.aspose.slides.internal.drawing.PointF2(coords[0].getX(), coords[0].getY());
                end = new com.aspose.slides.internal.drawing.PointF2(coords[0].getX(), coords[0].getY() - baseWall.getSize());
            }

            // Per-division step. For example, a size of 300 with 3 divisions gives -100 when not
            // reversed. A division count of zero makes the step infinite.
            float yunitDiff = (end.getY() - start.getY()) / totalDivisions;
            float x = start.getX();
            float y = start.getY();
            // Minor ticks here use the same tick mark length as majors, not the shorter label gap.
            float tickLen = AxisScaleHelper.getTickMarkLength(layout.getLabelTextBounds().getTextSize());

            // major ticks at the division borders, minor ticks halfway before each of them
            for (; start.getY() <= y && y <= end.getY() || start.getY() >= y && y >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) y) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) y) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY()); y += layout.getTickMarkSkip() * yunitDiff) {
                if (start.getY() <= y && y <= end.getY() || start.getY() >= y && y >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) y) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) y) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY())) {
                    if (majorRight)
                        layout.drawAxisLine(x, y, x + tickLen, y);

                    if (majorLeft)
                        layout.drawAxisLine(x - tickLen, y, x, y);
                }

                // The minor tick lies half a stride before each major. For the first major it
                // falls outside the axis and the range test drops it. For example, start 300 with
                // a stride of -100 gives 350 (dropped), then 250 and 150.
                float half = y - layout.getTickMarkSkip() * yunitDiff / 2.0F;
                if (start.getY() <= half && half <= end.getY() || start.getY() >= half && half >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) half) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) half) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY())) {
                    if (minorRight)
                        layout.drawAxisLine(x, half, x + tickLen, half);

                    if (minorLeft)
                        layout.drawAxisLine(x - tickLen, half, x, half);
                }
            }

            // a step larger than the axis still gets its halfway tick
            if (Math.abs(layout.getTickMarkSkip() * yunitDiff) > Math.abs(end.getY() - start.getY())) {
                float half = y - layout.getTickMarkSkip() * yunitDiff / 2.0F;
                if (start.getY() <= half && half <= end.getY() || start.getY() >= half && half >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) half) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) half) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY())) {
                    if (minorRight)
                        layout.drawAxisLine(x, half, x + tickLen, half);

                    if (minorLeft)
                        layout.drawAxisLine(x - tickLen, half, x, half);
                }
            }

            // A positive offset repeats the whole set once, moved by xOffset along x. The offset
            // is then cleared so the loop ends after that pass.
            if (xOffset > 0) {
                coords[0].setX(coords[0].getX() + xOffset);
                xOffset = 0;
                continue;
            }
            return;
        }
    }

    /**
     * Date-axis counterpart of drawSubdivisionTicks along a vertical axis. Strides come from date
     * unit counts, and xOffset adds a second pass along the cross line.
     */
    private static void drawDateTickMarks(int xOffset, AxisLayout layout) {
        ChartLayout chartLayout = layout.getChartContext();
        ChartWallRenderContext baseWall = chartLayout.getBaseWall();

        // handling case when no major or minor tick marks is placed
        if ((layout.getAxis().getMajorTickMark() == 2 && layout.getAxis().getMinorTickMark() == 2) || !layout.getAxis().isVisible())
            return;

        com.aspose.slides.internal.drawing.PointF2[] coords = ChartLayoutManager.computeBarCorners(chartLayout);
        new com.aspose.slides.internal.drawing.PointF2();
        new com.aspose.slides.internal.drawing.PointF2();

        for (;;) {
            int major = layout.getAxis().getMajorTickMark();
            boolean majorRight = major == 0 || major == 1;
            boolean majorLeft = major == 0 || major == 3;

            com.aspose.slides.internal.drawing.PointF2 end;
            com.aspose.slides.internal.drawing.PointF2 start;
            // Reversed order steps from the far end of the wall back to coords[0].
            if (layout.getAxis().isPlotOrderReversed()) {
                start = new com.aspose.slides.internal.drawing.PointF2(coords[0].getX(), coords[0].getY() - baseWall.getSize());
                end = new com.aspose.slides.internal.drawing.PointF2(coords[0].getX(), coords[0].getY());
            } else {
                start = new com.aspose.slides.internal.drawing.PointF2(coords[0].getX(), coords[0].getY());
                end = new com.aspose.slides.internal.drawing.PointF2(coords[0].getX(), coords[0].getY() - baseWall.getSize());
            }

            int scale = layout.getAxis().getBaseUnitScale();
            // For orientation 0 on a date axis, the range is the number of base units between max
            // and min plus one, so both end dates get a slot. Otherwise it is the plain value
            // difference.
            double range = layout.getAxisOrientation() == 0 && layout.getAxis().getCategoryAxisType() == 1
                    ? DateAxisHelper.getUnitsBetween(scale, com.aspose.slides.internal.runtime.TypeChecker.convert(Double.valueOf(layout.getMaxValue()), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(Double.valueOf(layout.getMinValue()), 14), false) + 1.0
                    : layout.getMaxValue() - layout.getMinValue();
            // Pixels per unit, negative when not reversed. For example, a range of 10 over a 300
            // pixel axis gives -30.
            float unit = (float) ((end.getY() - start.getY()) / range);
            float x = start.getX();
            float y = start.getY();
            float majorTickLen = AxisScaleHelper.getTickMarkLength(layout.getLabelTextBounds().getTextSize());

            // The major stride is the unit count from MinValue to MinValue plus one major unit,
            // times the per-unit pixels. Since it is measured from MinValue each time, it stays
            // constant.
            for (; start.getY() <= y && y <= end.getY() || start.getY() >= y && y >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) y) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) y) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY()); y += DateAxisHelper.getUnitsBetween(scale, DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getFloatUnitScale(), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMajorUnit(), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false) * unit) {
                if (majorRight)
                    layout.drawAxisLine(x, y, x + majorTickLen, y);

                if (majorLeft)
                    layout.drawAxisLine(x - majorTickLen, y, x, y);
            }

            int minorTickMark = layout.getAxis().getMinorTickMark();
            boolean minorRight = minorTickMark == 0 || minorTickMark == 1;
            boolean minorLeft = minorTickMark == 0 || minorTickMark == 3;

            float k = start.getX();
            float l = start.getY();
            // Minor ticks use the shorter label gap length and start at the axis start, so the
            // first minor shares its position with the first major.
            float minorTickLen = AxisScaleHelper.getTickLabelGap(layout.getLabelTextBounds().getTextSize());

            // Minor stride: the unit count from MinValue to MinValue plus one minor unit in the
            // minor unit scale, times the per-unit pixels.
            for (; start.getY() <= l && l <= end.getY() || start.getY() >= l && l >= end.getY() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) l) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getY()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) l) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getY()); l += DateAxisHelper.getUnitsBetween(scale, DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getMinorUnitScale(), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinorUnit(), 14), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false), com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14), false) * unit) {
                if (minorRight)
                    layout.drawAxisLine(k, l, k + minorTickLen, l);

                if (minorLeft)
                    layout.drawAxisLine(k - minorTickLen, l, k, l);
            }

            // One more pass along the cross line when xOffset is positive, after which the offset
            // is cleared.
            if (xOffset > 0) {
                coords[0].setX(coords[0].getX() + xOffset);
                xOffset = 0;
                continue;
            }
            return;
        }
    }

    /**
     * Draws value ticks along the horizontal axis at fixed value strides. drawSeriesDataLabels
     * calls it after its labels. Only axis visibility is checked up front; the major and minor
     * values gate each half.
     */
    private static void drawAxisLineTicks(AxisLayout layout) {
        if (!layout.getAxis().isVisible())
            return;

        com.aspose.slides.internal.drawing.PointF2[] coords = ChartLayoutManager.computeBarCorners(layout.getChartContext());
        com.aspose.slides.internal.drawing.PointF2 start = new com.aspose.slides.internal.drawing.PointF2();
        com.aspose.slides.internal.drawing.PointF2 end = new com.aspose.slides.internal.drawing.PointF2();
        // Reversed order swaps the ends, so stepping begins at the other end.
        if (!layout.getAxis().isPlotOrderReversed()) {
            coords[0].copyTo(start);
            coords[1].copyTo(end);
        } else {
            coords[1].copyTo(start);
            coords[0].copyTo(end);
        }

        // Pixels per value unit. For example, 0..100 over 400 pixels gives 4, or -4 when reversed.
        float unit = (float) ((end.getX() - start.getX()) / (layout.getMaxValue() - layout.getMinValue()));
        if (layout.getAxis().getMajorTickMark() != 2) {
            int major = layout.getAxis().getMajorTickMark();
            // No rotation dependency: 0 draws both sides, 1 the smaller-y side, and 3 the larger-y
            // side.
            boolean majorTop = major == 0 || major == 1;
            boolean majorBottom = major == 0 || major == 3;

            float x = start.getX();
            float y = start.getY();
            float majorTickLen = AxisScaleHelper.getTickMarkLength(layout.getLabelTextBounds().getTextSize());
            // Major stride is the major unit times the pixel rate. For example, a major unit of 20
            // at 4 pixels per unit gives 80 pixels, so ticks fall at 0, 80, ..., 400.
            for (; start.getX() <= x && x <= end.getX() || start.getX() >= x && x >= end.getX() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) x) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getX()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) x) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getX()); x += (float) layout.getMajorUnit() * unit) {
                if (majorTop)
                    layout.drawAxisLine(x, y - majorTickLen, x, y);

                if (majorBottom)
                    layout.drawAxisLine(x, y, x, y + majorTickLen);
            }
        }

        // Value 2 turns minor ticks off. This ends the method after the majors.
        if (layout.getAxis().getMinorTickMark() == 2)
            return;

        int minorTickMark = layout.getAxis().getMinorTickMark();
        boolean minorTop = minorTickMark == 0 || minorTickMark == 1;
        boolean minorBottom = minorTickMark == 0 || minorTickMark == 3;

        float x = start.getX();
        float y = start.getY();
        float minorTickLen = AxisScaleHelper.getTickLabelGap(layout.getLabelTextBounds().getTextSize());
        // The minor stride uses the minor unit, starting again at the axis start. A minor unit of
        // 5 at 4 pixels per unit gives 20-pixel steps.
        for (; start.getX() <= x && x <= end.getX() || start.getX() >= x && x >= end.getX() || com.aspose.slides.ms.System.MathUtil.roundToInt((double) x) == com.aspose.slides.ms.System.MathUtil.roundToInt(start.getX()) || com.aspose.slides.ms.System.MathUtil.roundToInt((double) x) == com.aspose.slides.ms.System.MathUtil.roundToInt(end.getX()); x += (float) layout.getMinorUnit() * unit) {
            if (minorTop)
                layout.drawAxisLine(x, y - minorTickLen, x, y);

            if (minorBottom)
                layout.drawAxisLine(x, y, x, y + minorTickLen);
        }
    }

    /**
     * Places one label per item along the bar-end axis returned by computeBarEnds, dividing it
     * into as many slots as there are items. drawAngledTickMarks then draws the ticks.
     */
    static void drawBarEndLabels(AxisLayout layout, ChartLayout chartContext) {
        com.aspose.slides.internal.drawing.PointF2[] coords = ChartLayoutManager.computeBarEnds(chartContext);
        double maxVal = chartContext.getPrimaryCrossAxis().getScaledMaxValue();
        double minVal = chartContext.getPrimaryCrossAxis().getScaledMinValue();
        double crossAt = chartContext.getPrimaryCrossAxis().getScaledMinorUnit();
        boolean crossMax = chartContext.getPrimaryCrossAxis().getMinValue() == chartContext.getPrimaryCrossAxis().getCrossAt();
        // Same crossing offset as in drawValueLabels: the distance from the origin, as a fraction
        // of the scaled range, times the wall size, converted to an int.
        int crossAtPixels = com.aspose.slides.internal.runtime.TypeChecker.convert((chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed() ? maxVal - crossAt : crossAt - minVal) / (maxVal - minVal) * chartContext.getBaseWall().getSize(), 14);

        // A non-zero offset draws the cross line parallel to the axis at that distance toward
        // smaller y.
        if (crossAtPixels != 0)
            layout.drawAxisLine(coords[0].getX(), coords[0].getY() - crossAtPixels, coords[1].getX(), coords[1].getY() - crossAtPixels);

        // Show base line of the chart
        if (chartContext.getClampedRotationX() >= 0)
            layout.drawAxisLine(coords[0].getX(), coords[0].getY(), coords[1].getX(), coords[1].getY());

        // labels next to the cross line
        if (layout.getAxis().getTickLabelPosition() == 2) {
            // Position 2 moves both ends onto the cross line before any box is computed.
            coords[0].setY(coords[0].getY() - crossAtPixels);
            coords[1].setY(coords[1].getY() - crossAtPixels);
        }

        float tickwidth = layout.getTickMarkPosition();
        double angle;
        if (coords[1].getX() == coords[0].getX()) {
            // handling case when Zero in the denominator
            angle = Math.PI / 2;
        } else {
            angle = com.aspose.slides.ms.System.MathUtil.atan(com.aspose.slides.ms.System.MathUtil.abs((coords[0].getY() - coords[1].getY()) / (coords[1].getX() - coords[0].getX())));
        }

        // Slots equal the item count, so each item gets one slot. An empty item list divides by
        // zero here, but the loop below then does nothing.
        float xunitDiff = (coords[1].getX() - coords[0].getX()) / layout.items.size();
        float yunitDiff = (coords[1].getY() - coords[0].getY()) / layout.items.size();
        for (int i = 0; i < layout.items.size(); i++) {
            // Reversed order reads items backwards while i keeps the geometry. The spacing test
            // uses ipos.
            int ipos = layout.getAxis().isPlotOrderReversed() ? layout.items.size() - 1 - i : i;
            String label = AxisScaleHelper.formatAxisValue(layout.items.get_Item(ipos), layout);
            if (layout.getAxis().getTickLabelPosition() != 3 && ipos % layout.getTickLabelSpacing() == 0) {
                com.aspose.slides.internal.graphics.RectangleF textPos = new com.aspose.slides.internal.graphics.RectangleF(0.0F, 0.0F, 0.0F, 0.0F);
                if (chartContext.getClampedRotationX() >= 0) {
                    if (coords[0].getY() == coords[1].getY()) {
                        // Horizontal base line: the box spans slot i. A negative step uses i + 1
                        // so the box starts at its smaller x.
                        textPos.setX(coords[0].getX() + (xunitDiff < 0 ? i + 1 : i) * xunitDiff);
                        textPos.setY(coords[0].getY() + tickwidth);
                        textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                        textPos.setHeight(layout.labelHeight);
                    } else if (angle <= Math.PI / 4) {
                        textPos.setX(xunitDiff < 0 ? coords[0].getX() + (i + 1) * xunitDiff : i * xunitDiff + coords[0].getX());
                        // Shallow sloped axis: the y corner of the slot is picked by the sign of
                        // the y step.
                        textPos.setY(coords[0].getY() + (yunitDiff > 0 ? i + 1 : i) * yunitDiff);
                        textPos.setWidth(com.aspose.slides.ms.System.MathUtil.abs(xunitDiff));
                        textPos.setHeight(layout.labelHeight);
                    } else {
                        textPos.setX(yunitDiff > 0 ? coords[0].getX() + i * xunitDiff : (i + 1) * xunitDiff + coords[0].getX());
                        // Steep axis: pushed sideways by sin(angle) times tickwidth, with the side
                        // set by the step product's sign.
                        textPos.setX(xunitDiff * yunitDiff <= 0.0F ? textPos.getX() + (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth : textPos.getX() - (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth - layout.labelWidth);
                        textPos.setY(coords[0].getY() + (yunitDiff > 0 ? i : i + 1) * yunitDiff);
                        textPos.setY(textPos.getY() + (com.aspose.slides.ms.System.MathUtil.abs(yunitDiff) - layout.labelHeight) * (float) com.aspose.slides.ms.System.MathUtil.sin(angle) / 2.0F);
                        textPos.setWidth(layout.labelWidth);
                        textPos.setHeight(layout.labelHeight);
                    }
                } else if (chartContext.getClampedRotationX() < 0 && !crossMax && layout.getAxis().getTickLabelPosition() == 2) {
                    float width;
                    if (coords[0].getY() == coords[1].getY()) {
                        textPos.setX(coords[0].getX() + (xunitDiff > 0 ? i : i + 1) * xunitDiff);
                        textPos.setY(coords[0].getY() - layout.labelHeight - tickwidth);
                        width = com.aspose.slides.ms.System.MathUtil.abs(xunitDiff);
                    } else if (!(angle <= Math.PI / 4)) {
                        textPos.setX(yunitDiff < 0 ? coords[0].getX() + i * xunitDiff : (i + 1) * xunitDiff + coords[0].getX());
                        textPos.setX(xunitDiff * yunitDiff >= 0.0F ? textPos.getX() + (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth : textPos.getX() - (float) com.aspose.slides.ms.System.MathUtil.sin(angle) * tickwidth - layout.labelWidth);
                        textPos.setY(coords[0].getY() + (yunitDiff < 0 ? i : i + 1) * yunitDiff);
                        textPos.setY(textPos.getY() - (com.aspose.slides.ms.System.MathUtil.abs(yunitDiff) - layout.labelHeight) * (float) com.aspose.slides.ms.System.MathUtil.sin(angle) / 2.0F);
                        textPos.setY(textPos.getY() - layout.labelHeight);
                        width = layout.labelWidth;
                    } else {
                        textPos.setX(coords[0].getX() + (xunitDiff < 0 ? i + 1 : i) * xunitDiff);
                        textPos.setY(coords[0].getY() + (yunitDiff < 0 ? i + 1 : i) * yunitDiff);
                        textPos.setY(textPos.getY() - layout.labelHeight);
                        width = com.aspose.slides.ms.System.MathUtil.abs(xunitDiff);
                    }
                    textPos.setWidth(width);
                    textPos.setHeight(layout.labelHeight);
                }
                // If no branch set a size, the box falls back to the measured label size at the
                // origin, so drawText still gets a non-empty box.
                if (textPos.getWidth() == 0.0F && textPos.getHeight() == 0.0F) {
                    textPos.setWidth(layout.labelWidth);
                    textPos.setHeight(layout.labelHeight);
                }
                TextMeasurer2.drawText(com.aspose.slides.internal.graphics.RectangleF.fromNativeRectangle(com.aspose.slides.internal.graphics.RectangleConverter.toNativeRectangle(textPos.toRectangle())).toRectangle(),
                             label, layout.getRotation(), layout.getLabelText(), layout.getDefaultColor().copy(), 1, 2, chartContext);
            }
        }
        // Ticks use the item count as the division count. drawAngledTickMarks reduces it by one
        // unless it treats the slots as between categories.
        drawAngledTickMarks(crossAtPixels, layout.items.size(), layout);
    }

    /**
     * Always returns true, since the type has no fields to compare.
     */
    private boolean isEqual(AxisTickRenderer other) {
        return true;
    }

    /**
     * Places date category labels on a vertical axis. Each label sits in the slot given by its
     * date distance from the minimum, not by its list index. drawDateTickMarks draws the ticks.
     */
    private static void drawDateLabels(AxisLayout layout, ChartLayout chartContext) {
        ChartWallRenderContext baseWall = chartContext.getBaseWall();
        com.aspose.slides.internal.drawing.PointF2[] coords = ChartLayoutManager.computeBarCorners(chartContext);
        double crossAt1, minVal;

        // Same crossing-distance choice as drawCategoryLabels: max minus crossAt when reversed,
        // crossAt minus min otherwise.
        if (chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
            crossAt1 = chartContext.getPrimaryCrossAxis().getMaxValue();
            minVal = chartContext.getPrimaryCrossAxis().getCrossAt();
        } else {
            crossAt1 = chartContext.getPrimaryCrossAxis().getCrossAt();
            minVal = chartContext.getPrimaryCrossAxis().getMinValue();
        }

        // Draw cross line if required
        int crossAtPixels = com.aspose.slides.internal.runtime.TypeChecker.convert((crossAt1 - minVal) / (chartContext.getPrimaryCrossAxis().getMaxValue() - chartContext.getPrimaryCrossAxis().getMinValue()) * chartContext.getBaseWall().getWidth(), 14);
        // A non-zero offset draws the cross line parallel to the axis, moved along x.
        if (crossAtPixels != 0) {
            layout.drawAxisLine(coords[0].getX() + crossAtPixels, coords[0].getY(), coords[0].getX() + crossAtPixels, coords[0].getY() - chartContext.getBaseWall().getSize());
        }

        // Show base line of the chart
        if (chartContext.getClampedRotationX() >= 0)
            layout.drawAxisLine(coords[0].getX(), coords[0].getY(), coords[0].getX(), coords[0].getY() - chartContext.getBaseWall().getSize());

        // labels next to the cross line
        if (layout.getAxis().getTickLabelPosition() == 2)
            coords[0].setX(coords[0].getX() + crossAtPixels);

        List<Object> items = layout.items;
        float tickwidth = layout.getTickMarkPosition();
        float halfHeight = layout.labelHeight / 2.0F;
        // Labels go on the smaller-x side of the axis, one label width plus the tick mark position
        // away.
        float x = coords[0].getX() - layout.labelWidth - tickwidth;
        List<CategoryNode> categories = chartContext.getPrimaryCategories();
        boolean isNumLinked = layout.isNumberFormatLinked() && categories.size() > 0;
        int maxDate = com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMaxValue(), 14);
        int minDate = com.aspose.slides.internal.runtime.TypeChecker.convert(layout.getMinValue(), 14);
        int scale = layout.getAxis().getBaseUnitScale();
        // Inclusive slot count: the units between max and min, plus one. For example, 9 units
        // between them give 10 slots.
        int unitCount = DateAxisHelper.getUnitsBetween(scale, maxDate, minDate, false) + 1;
        // Pixels per date slot. For example, a size of 300 with 10 slots gives 30.
        float unit = baseWall.getSize() / unitCount;

        for (int i = 0; i < items.size(); i++) {
            // Slot centre of the item's date. For example, a date 3 units after the minimum with a
            // 30-pixel slot gives 3 * 30 + 15 = 105. Each item must convert to an int.
            float offset = DateAxisHelper.getUnitsBetween(scale, com.aspose.slides.ms.System.Convert.toInt32(layout.items.get_Item(i)), minDate, false) * unit + unit / 2.0F;
            // Measured from coords[0] toward smaller y, or from the far end back when reversed.
            float y = layout.getAxis().isPlotOrderReversed() ? coords[0].getY() - chartContext.getBaseWall().getSize() + offset : coords[0].getY() - offset;

            // Labels skip position 3, and the spacing filter is applied on the list index.
            if (layout.getAxis().getTickLabelPosition() != 3 && i % layout.getTickLabelSpacing() == 0 && i < layout.items.size()) {
                com.aspose.slides.internal.graphics.ArgbColor defaultColor = layout.getDefaultColor().copy();
                String label;

                if (!isNumLinked) {
                    label = AxisScaleHelper.formatAxisValue(layout.items.get_Item(i), layout);
                    // compute label color
                    DataLabelHelper.pickNegativeRedColor(layout.items.get_Item(i), layout.getAxis().getNumberFormat(), defaultColor.copy()).copyTo(defaultColor);
                } else {
                    // A linked format takes the category label at the same index as its format, or
                    // an empty format past the end of the category list.
                    String lbl = i < categories.size() ? categories.get_Item(i).getLabel() : "";
                    boolean hidden = i < categories.size() && categories.get_Item(i).isVisible();
                    label = DataLabelHelper.formatLabelValue(layout.items.get_Item(i), lbl, hidden);
                    // compute label color
                    DataLabelHelper.pickNegativeRedColor(layout.items.get_Item(i), lbl, defaultColor.copy()).copyTo(defaultColor);
                }
                // The box is centred vertically on y with height labelHeight, and aligned with
                // code 2 in both directions.
                TextMeasurer2.drawText(com.aspose.slides.internal.graphics.RectangleF.fromNativeRectangle(com.aspose.slides.internal.graphics.RectangleConverter.toNativeRectangle(new com.aspose.slides.internal.graphics.RectangleF(x, y - halfHeight, layout.labelWidth, layout.labelHeight).toRectangle())).toRectangle(),
                                   label, layout.getRotation(), layout.getLabelText(), defaultColor.copy(), 2, 2, chartContext);
            }
        }
        // Date ticks follow the labels, with crossAtPixels as the x offset for the second pass.
        drawDateTickMarks(crossAtPixels, layout);
    }

    @Override
    public Object Clone() {
        // Returns a fresh instance from copy(). Clone and clone behave the same.
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        // Casts the argument. Anything other than an AxisTickRenderer throws ClassCastException.
        copyTo((AxisTickRenderer) o);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public AxisTickRenderer copy() {
        // Builds a new instance and fills it through copyTo, which has nothing to transfer.
        AxisTickRenderer result = new AxisTickRenderer();
        copyTo(result);
        return result;
    }

    /**
     * Empty because the type declares no fields.
     */
    public void copyTo(AxisTickRenderer target) {}

    @Override
    public boolean equals(Object o) {
        // Null is never equal. The same reference always is.
        if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, o)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, o)) {
            return true;
        }
        // Any other AxisTickRenderer reaches isEqual, which returns true. All instances therefore
        // compare equal.
        if (!(o instanceof AxisTickRenderer)) {
            return false;
        }
        return isEqual((AxisTickRenderer) o);
    }
}
