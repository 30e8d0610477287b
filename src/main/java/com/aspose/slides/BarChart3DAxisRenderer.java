/*
 * Draws the axes of a 3-D bar chart whose category axis runs vertically up the base wall and whose
 * value axis runs horizontally across it, using the base wall's top, height, width and size as the
 * plotting frame. drawCategoryAxis and drawValueAxis are the entry points; each draws its axis
 * line, places tick labels through Chart3DRenderer.placeLabel, then calls its private tick-mark
 * helper. Every line goes through AxisLayout.drawAxisPath with a depth built the same way: the
 * wall depth offset scaled by the depth percentage, plus the gap depth of the first series' group.
 * No state is kept between calls.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Has only static methods and no fields, so each call works solely from the AxisLayout and
 * ChartLayout it is given.
 */
class BarChart3DAxisRenderer {

    /**
     * Draws major and minor ticks along the vertical category axis, first at the wall's left edge
     * and then, if categoryToValueOffset is positive, once more at that many units to the right. A
     * zero offset gives one pass, and a negative offset draws nothing because the outer loop never
     * runs.
     */
    private static void drawCategoryTickMarks(int categoryToValueOffset, int seriesCount, AxisLayout axisLayout) {
        ChartLayout contextLayout = axisLayout.getChartContext();
        ChartWallRenderContext baseWall = contextLayout.getBaseWall();
        IRotation3D rotation3D = contextLayout.getChart().getRotation3D();
        // Masking with 0xFFFF reads the rotation as an unsigned 16-bit value, so the 180-degree
        // test below never sees a negative angle.
        final float rotationY = (float) (rotation3D.getRotationY() & 0xFFFF);
        // Example: depth offset 40 at 100 percent gives 40, and a gap depth of 150 adds 60, so
        // depth is 100 when rotationY is at most 180 and 0 beyond it.
        final float depthOffset =
                (contextLayout.getBaseWall().getDepthOffset()) *
                        ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);
        final float gapDepth = ((float) (contextLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)) / 100f * depthOffset;
        final float depth = rotationY <= 180.0f?depthOffset + gapDepth:0;

        // Ticks are skipped when the axis is hidden or when both tick codes are 2; any one code
        // other than 2 still lets the loop run.
        if ((axisLayout.getAxis().getMajorTickMark() == 2 && axisLayout.getAxis().getMinorTickMark() == 2)
                || !axisLayout.getAxis().isVisible())
            return;
        float x, y;
        // X is the wall's left edge and Y its bottom; the second pass only moves X.
        PointF2 axisStart = new PointF2(contextLayout.getBaseWall().getTop(),
                contextLayout.getBaseWall().getHeight());
        PointF2 start = new PointF2();
        PointF2 end =  new PointF2();
        while (categoryToValueOffset >= 0) {
            boolean drawMajorTicksUp, drawMajorTicksDown, drawMinorTicksUp, drawMinorTicksDown;
            // Major code 0 draws on both sides, 1 only toward larger x, 3 only toward smaller x,
            // and any other value, 2 included, draws none.
            switch (axisLayout.getAxis().getMajorTickMark()) {
                case 0:
                    drawMajorTicksUp = true;
                    drawMajorTicksDown = true;
                    break;
                case 1:
                    drawMajorTicksUp = true;
                    drawMajorTicksDown = false;
                    break;
                case 3:
                    drawMajorTicksDown = true;
                    drawMajorTicksUp = false;
                    break;

                default:
                    drawMajorTicksUp = false;
                    drawMajorTicksDown = false;
                    break;
            }

            // Minor codes map the same way as major codes here, and both use the same segment
            // geometry below.
            switch (axisLayout.getAxis().getMinorTickMark()) {
                case 0:
                    drawMinorTicksUp = true;
                    drawMinorTicksDown = true;
                    break;
                case 1:
                    drawMinorTicksUp = true;
                    drawMinorTicksDown = false;
                    break;
                case 3:
                    drawMinorTicksDown = true;
                    drawMinorTicksUp = false;
                    break;
                default:
                    drawMinorTicksUp =  false;
                    drawMinorTicksDown =  false;
                    break;
            }

            // A reversed category axis runs from the wall top (bottom minus size) down to the
            // bottom, so category 0 ends up at the top.
            if (axisLayout.getAxis().isPlotOrderReversed()) {
                start = new PointF2(axisStart.getX(), axisStart.getY() -
                        baseWall.getSize());
                end = new PointF2(axisStart.getX(),
                        axisStart.getY());
            } else {
                start = new PointF2(axisStart.getX(),
                        axisStart.getY());
                end = new PointF2(axisStart.getX(),
                        axisStart.getY() - baseWall.getSize());
            }

            // Example: size 300 and 3 categories give deltaY of -100 when not reversed (walking up
            // the screen) and +100 when reversed.
            float deltaY = (end.getY() - start.getY()) /
                    seriesCount;

            x = start.getX();
            y = start.getY();
            // Minor ticks in this method use this same length, not a separate minor length.
            final float majorTickLength = AxisScaleHelper.getTickMarkLength(axisLayout.getLabelTextBounds().getFontSize());
            // Ends only when y leaves the axis, so a zero tick step (skip of 0 or an axis of zero
            // size) would keep y in place.
            while (true) {
                // Y counts as past the end only if it lies outside [start, end] in either
                // direction and its truncated value matches neither end; truncation lets a float
                // overshoot such as 100.4 against an end of 100 still count as on the axis.
                if (!((start.getY() <= y && y <= end.getY()) || (start.getY() >= y && y >= end.getY()))
                        && SystemMath.truncate(y) != SystemMath.truncate(start.getY())
                        && SystemMath.truncate(y) != SystemMath.truncate(end.getY())) {
                    // Past the axis end: a tick step longer than the axis still gets its minor tick
                    if (axisLayout.getTickMarkSkip() * deltaY > end.getY() - start.getY()) {
                        // Covers the last half-step, which the main loop below never reaches once
                        // y is past the end. Example: start 300, end 0, deltaY -100, skip 2 gives
                        // majors at 300 and 100, then y = -100 overshoots and minorY = -100 + 100
                        // = 0 lands on the end and is drawn.
                        float minorY = y - (axisLayout.getTickMarkSkip() * deltaY) / 2;
                        if ((start.getY() <= minorY && minorY <= end.getY()) || (start.getY() >= minorY && minorY >= end.getY())
                                || SystemMath.truncate(minorY) == SystemMath.truncate(start.getY()) ||
                                SystemMath.truncate(minorY) == SystemMath.truncate(end.getY())) {

                            if (drawMinorTicksUp) {
                                LineGeometry lineGeometry = new LineGeometry();
                                try {
                                    lineGeometry.addLine(x, minorY, x + majorTickLength, minorY);
                                    axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
                                } finally {
                                    lineGeometry.dispose();
                                }
                            }

                            if (drawMinorTicksDown) {
                                LineGeometry lineGeometry = new LineGeometry();
                                try {
                                    lineGeometry.addLine(x - majorTickLength, minorY, x, minorY);
                                    axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
                                } finally {
                                    lineGeometry.dispose();
                                }
                            }
                        }
                    }
                    // Repeat once for the axis shifted by the offset
                    if (categoryToValueOffset > 0) {
                        // Moves the second pass onto the line drawn at the crossing position;
                        // zeroing the offset makes the next overshoot take the return.
                        axisStart.setX(axisStart.getX() + categoryToValueOffset);
                        categoryToValueOffset = 0;
                        break;
                    }
                    // Reached on the first overshoot when the offset is zero, or at the end of the
                    // second pass.
                    return;
                }

                // Uses the same inclusive range test with truncation tolerance as the past-end
                // check, so a tick landing just beyond an end by rounding is still drawn.
                if ((start.getY() <= y && y <= end.getY()) ||
                        (start.getY() >= y && y >= end.getY()) ||
                        SystemMath.truncate(y) == SystemMath.truncate(start.getY()) ||
                        SystemMath.truncate(y) == SystemMath.truncate(end.getY())) {

                    if (drawMajorTicksUp) {
                        LineGeometry lineGeometry = new LineGeometry();
                        try {
                            // Segment from the axis toward larger x, drawn for codes 0 and 1.
                            lineGeometry.addLine(x, y, x + majorTickLength, y);
                            axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
                        } finally {
                            lineGeometry.dispose();
                        }
                    }

                    if (drawMajorTicksDown) {
                        LineGeometry lineGeometry = new LineGeometry();
                        try {
                            // Segment from the axis toward smaller x, drawn for codes 0 and 3.
                            lineGeometry.addLine(x - majorTickLength, y, x, y);
                            axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
                        } finally {
                            lineGeometry.dispose();
                        }
                    }
                }

                // The minor tick sits half a step behind y. On the first pass it falls beyond
                // start and is normally skipped; afterwards it marks the midpoint between
                // consecutive majors, e.g. 250 between 300 and 200.
                float minorY = y - (axisLayout.getTickMarkSkip() * deltaY) / 2;

                if ((start.getY() <= minorY && minorY <= end.getY()) || (start.getY() >= minorY && minorY >= end.getY())
                        || SystemMath.truncate(minorY) == SystemMath.truncate(start.getY()) ||
                        SystemMath.truncate(minorY) == SystemMath.truncate(end.getY())) {

                    if (drawMinorTicksUp) {
                        LineGeometry lineGeometry = new LineGeometry();
                        try {
                            lineGeometry.addLine(x, minorY, x + majorTickLength, minorY);
                            axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
                        } finally {
                            lineGeometry.dispose();
                        }
                    }

                    if (drawMinorTicksDown) {
                        LineGeometry lineGeometry = new LineGeometry();
                        try {
                            lineGeometry.addLine(x - majorTickLength, minorY, x, minorY);
                            axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
                        } finally {
                            lineGeometry.dispose();
                        }
                    }
                }

                // With skip greater than 1, majors land only on every skip-th category boundary.
                y += (axisLayout.getTickMarkSkip() * deltaY);
            }
        }
    }

    /**
     * Draws the vertical category axis line at the value-axis crossing, an edge line at the wall's
     * left side, the category labels centred in their slots, then the tick marks. Throws
     * NotImplementedException for date category axes and for multi-level category groups with
     * visible labels.
     */
    static void drawCategoryAxis(int seriesCount, AxisLayout axisLayout, ChartLayout context) {
        IRotation3D rotation3D = context.getChart().getRotation3D();
        // Unlike rotationY, rotationX is not masked, so a negative value is possible and
        // suppresses the edge line below.
        final float rotationX = rotation3D.getRotationX();
        final float rotationY = (float) (rotation3D.getRotationY() & 0xFFFF);
        final float depthOffset =
                (context.getBaseWall().getDepthOffset()) *
                        ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);
        final float gapDepth = ((float) (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)) / 100f * depthOffset;
        float depth = rotationY <= 180.0f?depthOffset + gapDepth:0;

        // Without right-angle axes all lines and labels are drawn at depth 0 whatever the
        // rotation.
        if (!context.getChart().getRotation3D().getRightAngleAxes())
            depth = 0;
        // Checked only after the depth is computed but before anything is drawn, so a date axis
        // draws nothing.
        if(axisLayout.getAxis().getCategoryAxisType() == 1)
            throw new NotImplementedException("CategoryAxisType.Date is not implemented");
        double crossValue = context.getPrimaryCrossAxis().getCrossAt();
        double upperValue = context.getPrimaryCrossAxis().getMaxValue();
        double lowerValue = context.getPrimaryCrossAxis().getMinValue();

        // The crossing distance is measured from the end the value axis starts at: max minus
        // crossAt when that axis is reversed, otherwise crossAt minus min.
        double relativeValue = context.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()
                ? upperValue - crossValue
                : crossValue - lowerValue;

        float xOrigin = context.getBaseWall().getTop();
        float yOrigin = context.getBaseWall().getHeight();
        float axisLineSize = context.getBaseWall().getSize();

        // Example: min 0, max 100, crossAt 25 and wall width 400 give 0.25 × 400 = 100 units right
        // of the wall edge.
        int seriesCountPosition = TypeChecker.roundTo(relativeValue /
                (upperValue - lowerValue) * context.getBaseWall().getWidth(), 14);

        // At zero this line would coincide with the edge line drawn next, which appears only when
        // rotationX is non-negative.
        if (seriesCountPosition != 0) {
            LineGeometry categoryAxis = new LineGeometry();
            try {
                categoryAxis.addLine(xOrigin + seriesCountPosition, yOrigin, xOrigin + seriesCountPosition, yOrigin -
                        (axisLineSize));
                axisLayout.drawAxisPath(categoryAxis, 0.0f, depth);
            } finally {
                categoryAxis.dispose();
            }

        }

        // Runs at the wall's left edge whatever the crossing position.
        if (rotationX >= 0.0f) {
            LineGeometry depthAxis = new LineGeometry();
            try {
                depthAxis.addLine(context.getBaseWall().getTop(), yOrigin,
                        context.getBaseWall().getTop(), yOrigin - (axisLineSize));
                axisLayout.drawAxisPath(depthAxis, 0.0f, depth);
            } finally {
                depthAxis.dispose();
            }

        }

        // Label position 2 moves the labels to follow the crossing line; other positions keep them
        // at the wall's left edge.
        if (axisLayout.getAxis().getTickLabelPosition() == 2)
            xOrigin += seriesCountPosition;

        // Position 3 shows no labels, so only there are the tick length and label gap left out of
        // the spacing.
        float lineDepth = axisLayout.getTickMarkPosition();
        if (axisLayout.getAxis().getTickLabelPosition() != 3) {
            float fontSize = axisLayout.getLabelTextBounds().getFontSize();
            lineDepth += AxisScaleHelper.getTickMarkLength(fontSize) +
                    AxisScaleHelper.getTickLabelGap(fontSize);
        }
        // The label box ends lineDepth to the left of the axis line and is labelWidth wide.
        float labelX = xOrigin - axisLayout.labelWidth - lineDepth;

        // Example: size 300 and 3 categories give step 100 and slot centres 50, 150 and 250 from
        // the start of the axis.
        float categoryStep = axisLineSize / seriesCount;
        List<CategoryNode> categoryLabels = context.getPrimaryCategories();
        // Linking applies only when categories exist; otherwise labels use the axis number format
        // even if linking is on.
        boolean linkedToSource = (axisLayout.isNumberFormatLinked() &&
                categoryLabels.size() > 0);
        for (int i = 0; i < seriesCount; i++) {
            // Centre of slot i, measured from the bottom normally or from the top when reversed.
            double relativePosition = (double) (i * categoryStep) + (categoryStep / 2f);
            float y = (float) (axisLayout.getAxis().isPlotOrderReversed()
                    ? yOrigin - axisLineSize + relativePosition
                    : yOrigin - relativePosition);
            // The label box is maxLabelWidth tall, so subtracting half of it centres the box
            // vertically on the slot centre.
            y -= axisLayout.maxLabelWidth / 2f;

            if (axisLayout.getAxis().getTickLabelPosition() != 3) {

                // Only every tickLabelSpacing-th category is labelled; a spacing of 0 would make
                // this modulo throw.
                if (i % axisLayout.getTickLabelSpacing() == 0) {
                    // Categories beyond the axis items list get no label but still occupy a slot.
                    if (i < axisLayout.items.size()) {

                        ArgbColor fontColor = axisLayout.measureLabelText().cloneColor();
                        String sx;
                        ArgbColor colorMayBe;
                        if (!linkedToSource) {
                            sx = AxisScaleHelper.formatAxisValue(axisLayout.items.get_Item(i), axisLayout);
                            colorMayBe = DataLabelHelper.pickNegativeRedColor(axisLayout.items.get_Item(i), axisLayout.getAxis().getNumberFormat(), fontColor.cloneColor());
                        } else {
                            String format;
                            // A missing category label gives an empty format string and counts as
                            // not visible.
                            if (i < categoryLabels.size()) {
                                format = categoryLabels.get_Item(i).getLabel();
                            } else {
                                format = StringUtil.EMPTY;
                            }

                            boolean categoryLabelsVisible = i < categoryLabels.size() && categoryLabels.get_Item(i).isVisible();

                            sx = DataLabelHelper.formatLabelValue(axisLayout.items.get_Item(i),
                                    format,
                                    categoryLabelsVisible);
                            colorMayBe = DataLabelHelper.pickNegativeRedColor(axisLayout.items.get_Item(i), format, fontColor.cloneColor());
                        }

                        // Writes the colour chosen by pickNegativeRedColor into the measured label
                        // colour before it is cloned for placement.
                        fontColor.copyFrom(colorMayBe);

                        RectangleF textRect = new RectangleF(labelX, y, axisLayout.labelWidth, axisLayout.maxLabelWidth);
                        // The box is converted to an integer Rectangle and back, so placeLabel
                        // receives whole-number coordinates.
                        Chart3DRenderer.placeLabel(RectangleF.fromRectangle(Rectangle.fromRectangleF(textRect.copy())).copy(), sx, axisLayout.getRotation(), axisLayout.getLabelText(),
                                fontColor.cloneColor(), 2, 2, context,depth);
                    }
                }
            }
        }

        // Receives the rounded crossing position, so a second tick pass runs on the crossing line
        // only when that position is positive.
        drawCategoryTickMarks(seriesCountPosition, seriesCount, axisLayout);

        // Checked after all labels and ticks have been drawn, so the throw comes after partial
        // output.
        List<CategoryNode>[] labels = context.getPrimaryGroups();
        if (labels != null && labels.length > 0) {
            if (categoryLabels.size() > 0 && axisLayout.getAxis().getTickLabelPosition() != 3)
                throw new NotImplementedException(
                        "Not implemented parent labels rendering of 3-D Bar Chart");
        }
    }

    /**
     * Draws the horizontal value axis line, its major labels and its tick marks. Nothing is drawn
     * when rotationX is negative.
     */
    static void drawValueAxis(AxisLayout axisLayout) {
        ChartLayout context = axisLayout.getChartContext();
        IRotation3D rotation3d = context.getChart().getRotation3D();

        if (rotation3d.getRotationX() < 0) return;

        final float depthOffset =
                (context.getBaseWall().getDepthOffset()) *
                        ((rotation3d.getDepthPercents() & 0xFFFF) / 100f);
        final float gapDepth = ((float) (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)) / 100f * depthOffset;
        // Uses depth offset plus gap depth without the rotationY test used for the category axis.
        float depth= depthOffset+ gapDepth;

        if (!context.getChart().getRotation3D().getRightAngleAxes())
            depth = 0;

        // Axis position 3 with right-angle axes also places the value axis at depth 0.
        if (context.getChart().getRotation3D().getRightAngleAxes() && axisLayout.getAxis().getPosition() == 3)
            depth = 0;

        int chartType = context.getChart().getType();

        // Chart type code 73 takes its type from the first series, which then decides the stacked
        // formatting below.
        if (chartType == 73) {
            chartType = context.getChart().getChartData().getSeries().get_Item(0).getType();
        }

        PointF2 start = new PointF2(context.getBaseWall().getTop(),
                context.getBaseWall().getHeight());
        PointF2 end = new PointF2(context.getBaseWall().getTop() +
                context.getBaseWall().getWidth(),
                context.getBaseWall().getHeight());

        // The line goes on the top edge of the wall when the category axis is reversed or its
        // cross type is 1, otherwise on the bottom edge.
        if (axisLayout.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed() ||
                (axisLayout.getChartContext().getPrimaryAxis().getAxis().getCrossType() == 1)) {
            LineGeometry lineGeometry = new LineGeometry();
            try {
                lineGeometry.addLine(start.getX(), start.getY() -
                                context.getBaseWall().getSize(), end.getX(), start.getY() -
                        context.getBaseWall().getSize());
                axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
            } finally {
                lineGeometry.dispose();
            }

        } else {
            LineGeometry lineGeometry = new LineGeometry();
            try {
                lineGeometry.addLine(start.getX(), start.getY(), end.getX(), start.getY());
                axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
            } finally {
                lineGeometry.dispose();
            }
        }

        // Read before the loop whether or not the format is linked, so it needs at least one
        // secondary series with at least one point.
        String formatString = axisLayout.getChartContext().getSecondarySeriesList().get_Item(0).getPoints().get_Item(0).getCategoryText();

        // Labels go above the top line by tick length plus the label bounds height, or below the
        // bottom line by tick length, matching the line chosen above.
        float y = axisLayout.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed()
                || (axisLayout.getChartContext().getPrimaryAxis().getAxis().getCrossType() == 1) ?
                (start.getY() - context.getBaseWall().getSize()) - AxisScaleHelper.getTickMarkLength(axisLayout.getLabelTextBounds().getFontSize()) - axisLayout.getBounds().getHeight()
                : start.getY() + AxisScaleHelper.getTickMarkLength(axisLayout.getLabelTextBounds().getFontSize());

        List<Object> trueRoundedValues = axisLayout.items;
        // Min, max and step are turned into log values for a logarithmic axis; items are
        // positioned below from their raw values.
        double max = axisLayout.getAxis().isLogarithmic() ?
                axisLayout.toLogValue(axisLayout.getMaxValue())
                : axisLayout.getMaxValue();

        double min = axisLayout.getAxis().isLogarithmic() ?
                axisLayout.toLogValue(axisLayout.getMinValue()) :
                axisLayout.getMinValue();

        double step = axisLayout.getAxis().isLogarithmic() ?
                axisLayout.toLogValue(axisLayout.getMajorUnit()) :
                axisLayout.getMajorUnit();

        for (int i = 0; i < axisLayout.items.size(); i++) {
            double value2 = TypeChecker.convertTo(axisLayout.items.get_Item(i), double.class).doubleValue();
            double logRoundedValue = axisLayout.getAxis().isLogarithmic() ?
                    axisLayout.getLogScaledValue(value2) :
                    value2;
            double truRoundedValue = value2;

            // From the third item on, a label is kept only when the rounded DoubleMath.remainder
            // of the item by the previous item equals step.
            if (i - 1 > 0) {
                double locTruRoundedValue = TypeChecker.convertTo(trueRoundedValues.get_Item(i - 1), double.class).doubleValue();
                double remainder2 = DoubleMath.remainder(truRoundedValue , (locTruRoundedValue));
                if (SystemMath.round(remainder2) != step)
                    continue;
            } else if (i + 1 < trueRoundedValues.size()) {
                double locTruRoundedValue = TypeChecker.convertTo(trueRoundedValues.get_Item(i + 1), double.class).doubleValue();
                double remainder2 = DoubleMath.remainder(truRoundedValue, (locTruRoundedValue));
                if (SystemMath.round(remainder2) != step)
                    continue;
            }

            // Example: min 0, max 100, value 25 and width 400 give 100, placed at start + 100, or
            // at end − 100 when reversed.
            float relativeValue = (float) (((value2 - min) /
                    (max - min)) *
                    context.getBaseWall().getWidth());

            float x = !axisLayout.getAxis().isPlotOrderReversed() ? start.getX() + relativeValue : end.getX() - relativeValue;
            if (axisLayout.getAxis().getTickLabelPosition() != 3) {

                float labelWidthFactor = axisLayout.labelWidth;
                // Stacked charts label fractions with the fixed format 0% and twice the label
                // width. The overwritten formatString is kept for later items.
                if (ChartTypeCharacterizer.isStacked(chartType)) {
                    logRoundedValue = logRoundedValue / 100;
                    labelWidthFactor *= 2;
                    formatString = "0%";
                } else {
                    // Display units scale only non-stacked, non-logarithmic labels.
                    if (!axisLayout.getAxis().isLogarithmic())
                        logRoundedValue = logRoundedValue * AxisScaleHelper.getDisplayUnitFactor(axisLayout);
                }

                String formattedValue;
                ArgbColor fontColor = axisLayout.measureLabelText().cloneColor();
                ArgbColor colorMayBe;
                // A linked format uses the first point's category text (or 0% when stacked);
                // otherwise the axis' own number format is used.
                if (axisLayout.isNumberFormatLinked()) {
                    formattedValue = DataLabelHelper.formatLabelValue(logRoundedValue, formatString, false);
                    colorMayBe = DataLabelHelper.pickNegativeRedColor(logRoundedValue, formatString, fontColor.cloneColor());

                } else {
                    formattedValue = AxisScaleHelper.formatAxisValue(logRoundedValue, axisLayout);
                    colorMayBe = DataLabelHelper.pickNegativeRedColor(logRoundedValue, axisLayout.getAxis().getNumberFormat(), fontColor.cloneColor());
                }
                fontColor.copyFrom(colorMayBe);

                // The box is centred horizontally on the value's x position.
                RectangleF textRect = new RectangleF(x - (labelWidthFactor / 2f), y, labelWidthFactor, axisLayout.labelHeight);
                Chart3DRenderer.placeLabel(RectangleF.fromRectangle(Rectangle.fromRectangleF(textRect.copy())).copy(), formattedValue, axisLayout.getRotation(), axisLayout.getLabelText(),
                        fontColor.cloneColor(), 1, 1, context,depth);

            }
        }

        drawValueTickMarks(axisLayout);
    }

    /**
     * Draws major then minor ticks along the value axis, each walking from the axis start by its
     * unit until x leaves the axis. Skipped entirely for a hidden axis.
     */
    private static void drawValueTickMarks(AxisLayout axisLayout) {
        boolean drawMajorTicksUp, drawMajorTicksDown, drawMinorTicksUp, drawMinorTicksDown;
        if (!axisLayout.getAxis().isVisible())
            return;

        ChartLayout context = axisLayout.getChartContext();
        IRotation3D rotation3D = context.getChart().getRotation3D();
        final float depthOffset =
                (context.getBaseWall().getDepthOffset()) *
                        ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);
        final float gapDepth = ((float)(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)) / 100f* depthOffset;
        // Unlike drawValueAxis, axis position 3 does not zero this depth, so ticks can sit at a
        // different depth from the axis line.
        float depth = depthOffset+ gapDepth;

        if (!context.getChart().getRotation3D().getRightAngleAxes())
            depth = 0;

        PointF2 start = new PointF2(context.getBaseWall().getTop(),
                context.getBaseWall().getHeight());
        PointF2 finish = new PointF2(context.getBaseWall().getTop() +
                context.getBaseWall().getWidth(),
                context.getBaseWall().getHeight());

        PointF2 axisStart = new PointF2();
        PointF2 axisEnd = new PointF2();

        // For a reversed axis the walk starts at the wall's right edge and moves left.
        if (!axisLayout.getAxis().isPlotOrderReversed()) {
            axisStart.setLocation(start);
            axisEnd.setLocation(finish);
        } else {
            axisStart.setLocation(finish);
            axisEnd.setLocation(start);
        }

        // Pixels per value unit, negative when reversed. Example: width 400 over min 0 and max 100
        // gives 4, so a major unit of 20 steps 80 pixels.
        double scale = axisEnd.getX() - axisStart.getX();
        scale = scale / (axisLayout.getMaxValue() - axisLayout.getMinValue());
        float deltaX = (float) scale;

        // Code 2 skips the whole major block.
        if (axisLayout.getAxis().getMajorTickMark() != 2) {
            switch (axisLayout.getAxis().getMajorTickMark()) {
                case 0:
                    drawMajorTicksUp = true;
                    drawMajorTicksDown = true;
                    break;
                case 1:
                    drawMajorTicksUp = true;
                    drawMajorTicksDown = false;
                    break;
                case 3:
                    drawMajorTicksDown = true;
                    drawMajorTicksUp = false;
                    break;
                default:
                    drawMajorTicksUp = false;
                    drawMajorTicksDown = false;
                    break;
            }

            // The walk starts at the axis start, so the first major tick sits on the axis' start
            // point.
            float x = axisStart.getX();
            float y = axisStart.getY();
            float xDt = x;
            final float majorTickLength = AxisScaleHelper.getTickMarkLength(axisLayout.getLabelTextBounds().getFontSize());
            while (true) {
                // The same inclusive range test with truncation tolerance as the category ticks;
                // the first x outside ends the walk, and a zero unit would never leave the axis.
                if (((axisStart.getX() <= x && x <= axisEnd.getX()) || (axisStart.getX() >= x && x >= axisEnd.getX()))
                || SystemMath.truncate(xDt) == SystemMath.truncate(axisStart.getX())
                || SystemMath.truncate(xDt) == SystemMath.truncate(axisEnd.getX())) {

                    if (drawMajorTicksUp) {
                        LineGeometry lineGeometry = new LineGeometry();
                        try {

                            // Segment toward smaller y, drawn for codes 0 and 1.
                            lineGeometry.addLine(x, y - majorTickLength,
                                    x, y);
                            axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
                        } finally {
                            lineGeometry.dispose();
                        }
                    }
                    if (drawMajorTicksDown) {
                        LineGeometry lineGeometry = new LineGeometry();
                        try {
                            // Segment toward larger y, drawn for codes 0 and 3.
                            lineGeometry.addLine(x, y, x,
                                    y + majorTickLength);
                            axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
                        } finally {
                            lineGeometry.dispose();
                        }
                    }
                } else break;

                // Advances by one major unit in pixels, using the unscaled major unit even on a
                // logarithmic axis.
                x = x + ((float) axisLayout.getMajorUnit() * deltaX);
                xDt = x;
            }
        }

        if (axisLayout.getAxis().getMinorTickMark() != 2) {
            // Flag names are swapped here, but the drawn segments match the major ones: code 1
            // draws toward smaller y and code 3 toward larger y.
            switch (axisLayout.getAxis().getMinorTickMark()) {
                case 0:
                    drawMinorTicksUp = true;
                    drawMinorTicksDown = true;
                    break;
                case 1:
                    drawMinorTicksUp = false;
                    drawMinorTicksDown = true;
                    break;
                case 3:
                    drawMinorTicksUp = true;
                    drawMinorTicksDown = false;
                    break;
                default:
                    drawMinorTicksUp = false;
                    drawMinorTicksDown = false;
                    break;
            }

            float x = axisStart.getX();
            float y = axisStart.getY();
            float xDt = x;
            // Minor ticks take their length from the tick-label gap rather than the tick-mark
            // length.
            float tickLength = AxisScaleHelper.getTickLabelGap(axisLayout.getLabelTextBounds().getFontSize());

            // Starts again at the axis start, so minor ticks also fall on the major positions.
            while (true) {
                if (((axisStart.getX() <= x && x <= axisEnd.getX()) || (axisStart.getX() >= x && x >= axisEnd.getX()))
                        || SystemMath.truncate(xDt) == SystemMath.truncate(axisStart.getX())
                        || SystemMath.truncate(xDt) == SystemMath.truncate(axisEnd.getX()))
                {
                    if (drawMinorTicksDown) {
                        LineGeometry lineGeometry = new LineGeometry();
                        try {
                            lineGeometry.addLine(x, y - tickLength,
                                    x, y);
                            axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
                        } finally {
                            lineGeometry.dispose();
                        }
                    }

                    if (drawMinorTicksUp) {
                        LineGeometry lineGeometry = new LineGeometry();
                        try {
                            lineGeometry.addLine(x, y, x,
                                    y + tickLength);
                            axisLayout.drawAxisPath(lineGeometry, 0.0f, depth);
                        } finally {
                            lineGeometry.dispose();
                        }
                    }
                } else break;

                // Advances by one minor unit in pixels; like the major walk, a zero unit keeps x
                // in place.
                x = x + ((float) axisLayout.getMinorUnit() * deltaX);
                xDt = x;
            }
        }
    }
}
