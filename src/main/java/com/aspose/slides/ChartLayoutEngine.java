/*
 * Lays out a chart's plot area, legend, axis titles, axis labels and data table by repeatedly
 * shrinking or growing one working rectangle. After most changes it reruns
 * ChartLayout3DHelper.layout3DChart so the base wall geometry matches the new rectangle.
 * layoutChartElements drives a fixed sequence: build the starting rectangle, clamp it for manually
 * placed plot areas, then reserve space for the legend, axis titles, border, data table and axis
 * labels, and finally position titles and the data table. The rectangle travels in a one-element
 * array so each helper can edit or replace it, and the caller copies it back. Later steps read
 * base wall values written by earlier 3D layout runs, and data table sizes stored by
 * layoutDataTableBounds, so the order of calls matters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.MathUtil;

class ChartLayoutEngine {
    /**
     * Inset applied to every side of the chart area before layout starts. It is subtracted twice
     * from each dimension, so a 400 by 300 chart at the origin starts as the rectangle (11, 11,
     * 378, 278).
     */
    private static int dataLabelGap = 11;
    /**
     * Small padding used in title placement, in the data table reservation and by
     * shiftByBorderMargin, which removes twice this value from each dimension.
     */
    private static int borderMargin = 2;

    /**
     * Sets the final bounds of one axis title beside the base wall, after the axis label bands
     * have been measured. Orientation 2 takes its band from frameSize and inverts the bar flag;
     * any other orientation takes its band from animSlideId. The flag then selects side placement
     * (left of the wall) or placement above or below the wall. Only the title formatter's bounds
     * are written. Callers pass clones, so the area and the sizes are not changed.
     */
    private static void placeAxisTitle(AxisLayout axisLayout, RectangleConverter inflatedLayoutArea, boolean chartTypeBar, FrameSize frameSize, FrameSize animSlideId, int gap) {
        // Starts empty and receives the label band size of the axis, so the title is offset by the
        // space the labels occupy.
        FrameSize titleLayout = FrameSize.EMPTY.cloneSize();
        ChartLayout defaultLayout = axisLayout.getChartContext();
        if (axisLayout.getAxisOrientation() == 2) {
            frameSize.copyTo(titleLayout);
            chartTypeBar = !chartTypeBar;
        } else {
            animSlideId.copyTo(titleLayout);
            // The gap (the legend offset from the caller) widens the band only when the tick label
            // position is not 3. adjustAxisLabels uses the same test to decide whether labels take
            // space.
            boolean hasTickLabels = axisLayout.getAxis().getTickLabelPosition() != 3;
            if (hasTickLabels) {
                titleLayout.setWidth(titleLayout.getWidth() + gap);
            }
        }
        ChartElementFormatter labelFormatter = axisLayout.getTitleLayout().titleFormatter;
        // Side placement measures the title within 80% of the area in both directions. X is the
        // wall's left edge minus the band width.
        if (chartTypeBar) {
            SizeF titleSize = new SizeF(inflatedLayoutArea.getWidth() * .8f, inflatedLayoutArea.getHeight() * .8f);
            FrameSize titleLayoutInfo = axisLayout.getTitleLayout().layoutText(titleSize.cloneSize()).cloneSize();

            labelFormatter.bounds.setSize(titleLayoutInfo.cloneSize());
            labelFormatter.bounds.setX(TypeChecker.castToInt((defaultLayout.getBaseWall().getLeft() - titleLayout.getWidth()), 13));

            // Puts the title's lower edge at the wall's vertical middle. For example, wall bottom
            // 300, wall height 200 and title height 40 give y = 300 - 100 - 40 = 160, so the title
            // spans 160 to 200.
            float y = defaultLayout.getBaseWall().getBottom() - defaultLayout.getBaseWall().getHeight() / 2 - titleLayoutInfo.getHeight();
            labelFormatter.bounds.setY(TypeChecker.castToInt(y, 13));
        } else {
            // The horizontal case allows only 70% of the area height for the title's text.
            SizeF titleSize = new SizeF(inflatedLayoutArea.getWidth() * .8f, inflatedLayoutArea.getHeight() * .7f);
            FrameSize titleLayoutInfo = axisLayout.getTitleLayout().layoutText(titleSize.cloneSize()).cloneSize();

            labelFormatter.bounds.setSize(titleLayoutInfo.cloneSize());

            float y;
            // With position 3 the title goes above the wall's top edge. For example, bottom 300,
            // height 200, band 20 and gap 5 give y = 300 - 200 - 20 - 10 - 4 = 66. Any other
            // position puts it below the bottom edge plus the band and gap.
            if (axisLayout.getAxis().getPosition() == 3) {
                y = defaultLayout.getBaseWall().getBottom() - defaultLayout.getBaseWall().getHeight() - titleLayout.getHeight() - gap * 2 - borderMargin * 2;
            } else {
                y = defaultLayout.getBaseWall().getBottom() + titleLayout.getHeight() + gap;
            }
            labelFormatter.bounds.setY(TypeChecker.castToInt(y, 13));
            // Centres the title horizontally on the wall.
            labelFormatter.bounds.setX(TypeChecker.castToInt(defaultLayout.getBaseWall().getCenterX() - titleLayoutInfo.getWidth() / 2, 13));
        }
    }

    /**
     * Reserves room for an axis title by trimming the shared rectangle in place, then reruns the
     * 3D layout with the reduced rectangle. It inverts the bar flag for orientation 2, as
     * placeAxisTitle does, so the space reserved here is on the same side where the title is later
     * placed. Side titles take their width from the left edge. Other titles take their height plus
     * borderMargin, from the top when position is 3 and otherwise from the bottom.
     */
    private static void placeRotatedAxisTitle(AxisLayout axisLayout, RectangleConverter[] inflatedLayoutArea, boolean chartTypeBar, ChartLayout defaultLayout) {
        if (axisLayout.getAxisOrientation() == 2) {
            chartTypeBar = !chartTypeBar;
        }
        ChartTitleRenderer titleLayout = axisLayout.getTitleLayout();
        if (chartTypeBar) {
            SizeF titleSize = new SizeF(inflatedLayoutArea[0].getWidth() * .8f, inflatedLayoutArea[0].getHeight() * .8f);
            FrameSize titleLayoutInfo = titleLayout.measure(titleSize.cloneSize()).cloneSize();
            // For example, x 10 and width 500 with a 30-wide title become x 40 and width 470,
            // keeping the right edge fixed.
            inflatedLayoutArea[0].setX(inflatedLayoutArea[0].getX() + titleLayoutInfo.getWidth());
            inflatedLayoutArea[0].setWidth(inflatedLayoutArea[0].getWidth() - titleLayoutInfo.getWidth());
        } else {
            SizeF titleSize = new SizeF(inflatedLayoutArea[0].getWidth() * .8f, inflatedLayoutArea[0].getHeight() * .7f);
            FrameSize titleLayoutInfo = axisLayout.getTitleLayout().layoutText(titleSize.cloneSize()).cloneSize();
            if (axisLayout.getAxis().getPosition() == 3) {
                // Moving the top down by the same amount the height loses takes the space from the
                // top instead of the bottom.
                inflatedLayoutArea[0].setY(inflatedLayoutArea[0].getY() + (titleLayoutInfo.getHeight() + borderMargin));
            }
            inflatedLayoutArea[0].setHeight(inflatedLayoutArea[0].getHeight() - (titleLayoutInfo.getHeight() + borderMargin));
        }
        // The wall is recomputed here because later steps read its edges, which must reflect the
        // reserved title space.
        ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, inflatedLayoutArea[0].cloneRect());
    }

    /**
     * Runs the whole layout pass for one chart. The order is: clamp, plot area, legend, 3D, axis
     * titles, area adjustment, tick values, series labels, border, data table sizing and
     * reservation, axis labels and re-ticking, overlap hiding, title placement, and data table
     * placement. The same rectangle `rect` is reused throughout. Before each helper the holder is
     * pointed back at it, and afterwards the holder's contents are copied into it, which covers
     * helpers that replace the array element as well as those that edit it.
     */
    static void layoutChartElements(ChartLayout defaultLayout) {
        // With no series, or a maximum level count of 0, nothing is laid out and
        // plotAreaElement.bounds keeps its earlier value.
        if (defaultLayout.getSecondarySeriesList().size() == 0 || ChartLayout.getMaxLevelCount(defaultLayout.getSecondarySeriesList()) == 0) {
            return;
        }
        List<ChartSeriesAdapter2> adapters = defaultLayout.getSecondarySeriesList();
        AxisLayout axisLayout0 = defaultLayout.getPrimaryAxis();
        AxisLayout axisLayout = defaultLayout.getPrimaryCrossAxis();
        ChartPlotArea plotArea = (ChartPlotArea) defaultLayout.getChart().getPlotArea();
        // Taking element 0 is valid because the early return above excludes an empty list.
        AxisGroupSync.prepareAxes(defaultLayout.getSecondarySeriesList(), defaultLayout.getSecondarySeriesList().get_Item(0), axisLayout0, axisLayout);
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(defaultLayout.getChart().getType());
        ChartSeriesAdapter2 firstSeries = defaultLayout.getSecondarySeriesList().get_Item(0);

        // Integer chart bounds inset by dataLabelGap on every side.
        RectangleConverter rect = new RectangleConverter(
                TypeChecker.castToInt(Float.valueOf(defaultLayout.getX3()), 13) + dataLabelGap,
                TypeChecker.castToInt(Float.valueOf(defaultLayout.getY3()), 13) + dataLabelGap,
                TypeChecker.castToInt(Float.valueOf(defaultLayout.getChartWidth()), 13) - dataLabelGap * 2,
                TypeChecker.castToInt(Float.valueOf(defaultLayout.getChartHeight()), 13) - dataLabelGap * 2);
        RectangleConverter[] rcopy = {rect};
        // Manually located plot areas replace the rectangle with their own size. The result is
        // saved as the plot area bounds before any space is reserved.
        clampToPlotArea(defaultLayout, rcopy);
        rcopy[0].copyTo(rect);
        rect.copyTo(defaultLayout.plotAreaElement.bounds);
        rcopy[0] = rect;

        //layout 2d chart area
        AxisScaleCalculator.layoutPlotArea(defaultLayout, rcopy);
        rcopy[0].copyTo(rect);

        rcopy[0] = rect;
        layoutLegend(defaultLayout, rcopy);
        rcopy[0].copyTo(rect);

        // Runs after the legend has taken its space, so the wall read by the title step reflects
        // the remaining area.
        ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, rect.cloneRect());

        rcopy[0] = rect;
        layoutAxisTitles(defaultLayout, rcopy);
        rcopy[0].copyTo(rect);
        rcopy[0] = rect;
        SeriesAreaLayout.adjustArea(rcopy, firstSeries);
        rcopy[0].copyTo(rect);

        // Only an auto-located plot area takes the reduced rectangle as its bounds. A manual one
        // keeps the clamped bounds stored earlier.
        if (plotArea.isLocationAutocalculated()) {
            rect.copyTo(defaultLayout.plotAreaElement.bounds);
        }

        // One-element holders receive the value range computed for the cross axis.
        double[] minperc = {0.0};
        double[] maxperc = {0.0};

        double min;
        double max;

        AxisScaleCalculator.computeValueRange(adapters, minperc, maxperc, axisLayout);
        min = minperc[0];
        max = maxperc[0];

        // Without an axis object, both units are treated as automatic, which later allows
        // re-ticking.
        boolean autoMaj = axisLayout.getAxis() != null ? axisLayout.isAutoMajorUnit() : true;
        boolean autoMin = axisLayout.getAxis() != null ? axisLayout.isAutoMinorUnit() : true;

        // Tick values for the cross axis and category ticks for the primary axis are computed from
        // the rectangle left after the titles.
        AxisScaleCalculator.fillTickValuesFull(max, min, axisLayout.items, defaultLayout.getChart().getType(), rect.cloneRect(), chartTypeBar, adapters.get_Item(0), defaultLayout.getPrimaryCrossAxis(), defaultLayout.getPrimaryCrossAxis().getLabelText());
        AxisScaleCalculator.computeCategoryTicks(axisLayout0.items, rect.cloneRect(), defaultLayout.getChart().getType(), adapters, chartTypeBar, axisLayout0);

        initSeriesLabels(defaultLayout);

        rcopy[0] = rect;
        shiftByBorderMargin(defaultLayout, rcopy);
        rcopy[0].copyTo(rect);

        // Must come before placeDataTable and layoutDataTable, which read the size and table
        // height stored here.
        layoutDataTableBounds(defaultLayout);

        rcopy[0] = rect;
        placeDataTable(defaultLayout, rcopy);
        rcopy[0].copyTo(rect);

        // 2. fill axis labels and layouts
        FrameSize axisSize0 = new FrameSize();
        FrameSize animSlideId = new FrameSize();
        FrameSize categoryLayoutHack = new FrameSize();
        // Holders for calculateAxisLayout's outputs. The series list may come back as a different
        // list, and the three label band sizes and the legend offset are copied out for the later
        // steps.
        List[] adapterRef = {adapters};
        FrameSize[] axisSizeRef = new FrameSize[] { axisSize0 };
        FrameSize[] catAxisSizeRef = new FrameSize[]{animSlideId};
        FrameSize[] seriesAxisDepthRef = new FrameSize[] { categoryLayoutHack };
        int[] legendOffsetInt = {0};
        AxisLabelLayout.calculateAxisLayout(defaultLayout, adapterRef, rect.cloneRect(), axisSizeRef, catAxisSizeRef, seriesAxisDepthRef, legendOffsetInt);
        adapters = adapterRef[0];
        int legendOffset = legendOffsetInt[0];
        axisSizeRef[0].copyTo(axisSize0);
        catAxisSizeRef[0].copyTo(animSlideId);
        seriesAxisDepthRef[0].copyTo(categoryLayoutHack);

        rcopy[0] = rect;
        adjustAxisLabels(defaultLayout, rcopy, axisSize0.cloneSize(), animSlideId.cloneSize(), categoryLayoutHack.cloneSize(), legendOffset);
        rcopy[0].copyTo(rect);

        // If labels on a visible cross axis would be wider than the wall, the ticks are recomputed
        // with fresh automatic units. This happens only when the major unit is automatic, more
        // than 3 ticks exist and the wall size is not 0. For example, label width 250 against a
        // 200-pixel wall with 6 ticks triggers the refill.
        if (axisLayout.getAxis() != null && axisLayout.getAxis().isVisible()) {
            float maxLabelTextWidth = AxisScaleCalculator.measureLabelWidth(chartTypeBar, defaultLayout.getSecondarySeriesList().get_Item(0), rect.cloneRect(), defaultLayout.getPrimaryCrossAxis(), defaultLayout.getPrimaryCrossAxis().getLabelText());
            int mixeType = defaultLayout.getChart().getType();
            // For chart type 73 the first series' own type is used for the stacked test below.
            if (mixeType == 73) {
                mixeType = defaultLayout.getChart().getChartData().getSeries().get_Item(0).getType();
            }

            // Stacked types and chart type 4 count 90% of the measured width, so 220 becomes 198,
            // which makes a refill less likely.
            if (ChartTypeCharacterizer.isStacked(mixeType) || defaultLayout.getChart().getType() == 4) {
                maxLabelTextWidth *= .9f;
            }

            ChartWallRenderContext baseWall = defaultLayout.getBaseWall();

            // Wall width is used for bar charts and wall height otherwise, rounded to an integer.
            int wallSize = DoubleMath.roundToInt(chartTypeBar ? baseWall.getWidth() : baseWall.getHeight());

            if (autoMaj && axisLayout.items.size() > 3 && maxLabelTextWidth > wallSize && wallSize != 0) {
                // Units set to 0 are recalculated by fillTickValuesFull. This call uses the first
                // series' type rather than the chart type.
                axisLayout.items.clear();
                axisLayout.setAutoMajorUnit(autoMaj);
                axisLayout.setAutoMinorUnit(autoMin);
                if (autoMaj) {
                    axisLayout.setMajorUnit(0.0);
                }
                if (autoMin) {
                    axisLayout.setMinorUnit(0.0);
                }
                AxisScaleCalculator.fillTickValuesFull(max, min, axisLayout.items, defaultLayout.getSecondarySeriesList().get_Item(0).getSeries().getType(), rect.cloneRect(),
                        chartTypeBar, defaultLayout.getSecondarySeriesList().get_Item(0), axisLayout, axisLayout.getLabelText());
            }
        }

        // 3. fill axis titles
        hideOverlappingLabels(defaultLayout, chartTypeBar);
        rcopy[0] = rect;
        // Titles are positioned only now, because their positions depend on the final wall and on
        // the label band sizes.
        placeChartTitles(defaultLayout, axisSize0.cloneSize(), animSlideId.cloneSize(), categoryLayoutHack.cloneSize(), legendOffset, rcopy);
        rcopy[0].copyTo(rect);

        // Runs last because it reads the final plot area bounds and wall geometry.
        layoutDataTable(defaultLayout);
    }

    /**
     * Writes final bounds for the primary axis title, the cross axis title and the series axis
     * title, each only when its axis exists, has a title and is visible. The rectangle in the
     * holder is read but not modified.
     */
    private static void placeChartTitles(ChartLayout defaultLayout, FrameSize frameSize, FrameSize animSlideId, FrameSize axisDepth, int legendOffset, RectangleConverter[] inflatedLayoutAreas)
    {
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(defaultLayout.getChart().getType());
        AxisLayout axisLayout0 = defaultLayout.getPrimaryAxis();
        AxisLayout axisLayout = defaultLayout.getPrimaryCrossAxis();

        if (axisLayout0.getAxis() != null && axisLayout0.getAxis().hasTitle() && axisLayout0.getAxis().isVisible()) {
            placeAxisTitle(axisLayout0, inflatedLayoutAreas[0].cloneRect(), chartTypeBar, frameSize.cloneSize(), animSlideId.cloneSize(), legendOffset);
        }

        if (axisLayout.getAxis() != null && axisLayout.getAxis().hasTitle() && axisLayout.getAxis().isVisible()) {
            placeAxisTitle(axisLayout, inflatedLayoutAreas[0].cloneRect(), chartTypeBar, frameSize.cloneSize(), animSlideId.cloneSize(), legendOffset);
        }

        if (defaultLayout.getSeriesAxis2().getAxis() != null && defaultLayout.getSeriesAxis2().getAxis().hasTitle() && defaultLayout.getSeriesAxis2().getAxis().isVisible()) {
            ChartTitleRenderer titleLayout = defaultLayout.getSeriesAxis2().getTitleLayout();
            SizeF titleSize = new SizeF(inflatedLayoutAreas[0].getWidth() * .8f, inflatedLayoutAreas[0].getHeight() * .8f);
            // The series axis title is measured within 80% of the area. It is placed at the plot
            // area's right edge and centred vertically on the wall bottom plus the series axis
            // depth height.
            FrameSize titleLayoutInfo = titleLayout.measure(titleSize.cloneSize()).cloneSize().cloneSize();
            RectangleConverter seriesAxisArea = defaultLayout.plotAreaElement.bounds.cloneRect();

            titleLayout.titleFormatter.bounds.setX(seriesAxisArea.getRight());
            // For example, wall bottom 300, depth height 40 and title height 20 give y = 300 + 40
            // - 10 = 330.
            titleLayout.titleFormatter.bounds.setY(TypeChecker.castToInt((defaultLayout.getBaseWall().getBottom() + axisDepth.getHeight() - titleLayoutInfo.getHeight()/2), 13));
            titleLayout.titleFormatter.bounds.setSize(titleLayoutInfo.cloneSize());
        }
    }

    /**
     * For non-bar charts with a visible series axis, estimates the depth available for series
     * labels and sets to null the labels that do not fit. Nulled entries remain in the list, so
     * its size is unchanged.
     */
    static void hideOverlappingLabels(ChartLayout defaultLayout, boolean chartTypeBar)
    {
        if (defaultLayout.getSeriesAxis2().getAxis() != null) {
            if (defaultLayout.getSeriesAxis2().getAxis().isVisible()) {
                if (!chartTypeBar) {
                    // The mask keeps the low 16 bits as a non-negative value before scaling by
                    // 100. For example, 100 becomes 1.0 and a gap depth of 150 becomes 1.5.
                    float perspective = (defaultLayout.getChart().getRotation3D().getDepthPercents() & 0xFFFF) / 100f;
                    float gapDepth = (defaultLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
                    // Dividing by 1 + gap and then adding gap times the result gives back depth
                    // times perspective. For example, depth 100, perspective 1 and gap 1.5 give
                    // 40, then 40 + 60 = 100.
                    float baseThickness = defaultLayout.getBaseWall().getDepth() * perspective / (1f + gapDepth);
                    baseThickness += baseThickness * gapDepth;
                    int labelsCount = defaultLayout.getSeriesAxis2().items.size();
                    // Each label is given 2.5 times its text height so neighbours keep clear
                    // space.
                    float labelHeight = defaultLayout.getSeriesAxis2().getLabelTextBounds().getHeight() * 2.5f;
                    // For example, 5 labels with 30-pixel slots need 150 pixels, which is more
                    // than 100, so some labels are hidden.
                    if (labelsCount * labelHeight > baseThickness) {
                        // Order of keeping: the first label, then the last, then the middle labels
                        // in sequence. Hiding works from the end of this order, so the ends
                        // survive longest.
                        List<Integer> ii = new List<Integer>();
                        ii.addItem(0);
                        ii.addItem(labelsCount - 1);
                        for (int i = 1; i < labelsCount - 1; i++)
                        {
                            ii.addItem(i);
                        }
                        // The index is incremented inside the test, so slot k is tested as k + 1
                        // labels. With slots of 30 and depth 100, entries 3 and 4 of the order
                        // (labels 2 and 3 of five) are nulled, and labels 0, 4 and 1 stay. With
                        // two or more labels the first label is kept.
                        for (int i = 1; i < ii.size(); ) {
                            if (++i * labelHeight >= baseThickness) {
                                defaultLayout.getSeriesAxis2().items.set_Item(ii.get_Item(i - 1), null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only for a plot area that is not auto-located. The rectangle is rebuilt at the chart origin,
     * sized as fractions of the chart: a width of 0.5 on a 400-pixel chart gives 200. It is then
     * shifted and trimmed so it stays inside the chart bounds.
     */
    static void clampToPlotArea(ChartLayout defaultLayout, RectangleConverter[] inflatedLayoutAreas) {
        ChartPlotArea plotArea = (ChartPlotArea) defaultLayout.getChart().getPlotArea();
        if (!plotArea.isLocationAutocalculated()) {
            int w = TypeChecker.castToInt(defaultLayout.getChartWidth(), 13);
            int h = TypeChecker.castToInt(defaultLayout.getChartHeight(), 13);
            inflatedLayoutAreas[0].setX(TypeChecker.castToInt(defaultLayout.getX3(), 13));
            inflatedLayoutAreas[0].setY(TypeChecker.castToInt(defaultLayout.getY3(), 13));
            inflatedLayoutAreas[0].setWidth(TypeChecker.castToInt(plotArea.getWidth() * w, 13));
            inflatedLayoutAreas[0].setHeight(TypeChecker.castToInt(plotArea.getHeight() * h, 13));
            if (inflatedLayoutAreas[0].getY() < defaultLayout.getY3()) {
                inflatedLayoutAreas[0].setHeight(inflatedLayoutAreas[0].getHeight() + inflatedLayoutAreas[0].getY());
                inflatedLayoutAreas[0].setY(TypeChecker.castToInt(defaultLayout.getY3(), 13));
            }
            if (inflatedLayoutAreas[0].getX() < defaultLayout.getX3()) {
                inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() + inflatedLayoutAreas[0].getX());
                inflatedLayoutAreas[0].setX(TypeChecker.castToInt(defaultLayout.getX3(), 13));
            }
            // Shifts a rectangle whose right edge passes the chart's right edge back leftward. The
            // same is done for the bottom in the next check.
            if (inflatedLayoutAreas[0].getWidth() + inflatedLayoutAreas[0].getX() > defaultLayout.getX3() + w) {
                inflatedLayoutAreas[0].setX(TypeChecker.castToInt(defaultLayout.getX3(), 13) + w - inflatedLayoutAreas[0].getWidth());
            }
            if (inflatedLayoutAreas[0].getHeight() + inflatedLayoutAreas[0].getY() > defaultLayout.getY3() + h) {
                inflatedLayoutAreas[0].setY(TypeChecker.castToInt(defaultLayout.getY3(), 13) + h - inflatedLayoutAreas[0].getHeight());
            }

            // Trims the width or height when shifting alone still leaves the edge outside the
            // chart.
            if (inflatedLayoutAreas[0].getRight() > defaultLayout.getX3() + defaultLayout.getChartWidth()) {
                inflatedLayoutAreas[0].setWidth(TypeChecker.castToInt(defaultLayout.getX3(), 13) + TypeChecker.castToInt(defaultLayout.getChartWidth(), 13) - inflatedLayoutAreas[0].getX());
            }

            if (inflatedLayoutAreas[0].getBottom() > defaultLayout.getY3() + defaultLayout.getChartHeight()) {
                inflatedLayoutAreas[0].setHeight(TypeChecker.castToInt(defaultLayout.getY3(), 13) + TypeChecker.castToInt(defaultLayout.getChartHeight(), 13) - inflatedLayoutAreas[0].getY());
            }
        }
    }

    /**
     * Reserves room for the series, cross and primary axis labels in that order. After each
     * reservation it reruns the 3D layout so the next check reads the updated wall. For a manual
     * plot area it first grows the rectangle and the plot bounds by the label sizes. A manual plot
     * area with layout target type 0 grows leftward (x down, width up), while other plot areas
     * shrink from the left. The 3D rerun in those branches happens only for auto-located plot
     * areas or target type 1.
     */
    private static void adjustAxisLabels(ChartLayout defaultLayout, RectangleConverter[] inflatedLayoutAreas, FrameSize axisSize, FrameSize catAxisSize, FrameSize seriesAxisDepth, int legendOffset)
    {
        float angle = defaultLayout.getChart().getRotation3D().getRotationX();
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(defaultLayout.getChart().getType());
        ChartPlotArea plotArea = TypeChecker.safeCast(defaultLayout.getChart().getPlotArea(), ChartPlotArea.class);
        boolean autolocated = plotArea.isLocationAutocalculated();

        if (!autolocated) {
            inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() + (axisSize.getWidth() + catAxisSize.getWidth()));
            inflatedLayoutAreas[0].setHeight(inflatedLayoutAreas[0].getHeight() + seriesAxisDepth.getHeight());
            defaultLayout.plotAreaElement.bounds.setWidth(defaultLayout.plotAreaElement.bounds.getWidth() + (axisSize.getWidth() + catAxisSize.getWidth()));
            defaultLayout.plotAreaElement.bounds.setHeight(defaultLayout.plotAreaElement.bounds.getHeight() + seriesAxisDepth.getHeight());
        }

        AxisLayout axisLayout0 = defaultLayout.getPrimaryAxis();
        AxisLayout axisLayout = defaultLayout.getPrimaryCrossAxis();
        AxisLayout seriesAxis = defaultLayout.getSeriesAxis2();

        // Integer division applies: chart height 400 and label offset 100 give 40000 / 4000 = 10.
        int labelOffset = (TypeChecker.castToInt(defaultLayout.getChartHeight(), 13) * seriesAxis.getLabelOffset()) / 4000;
        int offset = 0;
        if (!DoubleMath.isEmpty(inflatedLayoutAreas[0].cloneRect())) {
            if (seriesAxis.getAxis() != null && seriesAxis.getAxis().getTickLabelPosition() != 3 && seriesAxis.getAxis().isVisible()) {
                if (!chartTypeBar) {
                    // For non-bar charts, room is needed right of the wall for the series labels.
                    // For example, rectangle right 500, wall right 470 and depth 40 leave -10, so
                    // the width loses 10.
                    int seriesAxisDepth2 = seriesAxisDepth.getWidth();
                    float length = defaultLayout.getBaseWall().getLeft() + defaultLayout.getBaseWall().getWidth();
                    float remainingLength = inflatedLayoutAreas[0].getRight() - length - seriesAxisDepth2;
                    if (remainingLength < 0) {
                        inflatedLayoutAreas[0].setWidth(TypeChecker.castToInt((inflatedLayoutAreas[0].getWidth() + remainingLength), 13));
                        ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, inflatedLayoutAreas[0].cloneRect());
                    }
                } else {
                    PointF2 axisPoint = new PointF2(defaultLayout.getBaseWall().getLeft(), defaultLayout.getBaseWall().getBottom());
                    // For bar charts the series labels plus the label offset must fit between the
                    // rectangle's left edge and the wall's left edge.
                    offset = seriesAxisDepth.getWidth() + labelOffset;
                    if (TypeChecker.castToInt((axisPoint.getX() - inflatedLayoutAreas[0].getX()), 13) < offset) {
                        int a;
                        if (!autolocated && defaultLayout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            a = offset;
                            inflatedLayoutAreas[0].setX(inflatedLayoutAreas[0].getX() - a);
                            inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() + a);
                        } else {
                            a = offset;
                            inflatedLayoutAreas[0].setX(inflatedLayoutAreas[0].getX() + a);
                            inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() - a);
                        }
                    }
                    if (autolocated || (defaultLayout.getChart().getPlotArea().getLayoutTargetType() == 1)) {
                        ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, inflatedLayoutAreas[0].cloneRect());
                    }
                }
            }

            // Cross axis labels reserve space only when the chart has no data table.
            if (axisLayout.getAxis() != null && !DoubleMath.isEmpty(inflatedLayoutAreas[0].cloneRect()) && axisLayout.getAxis().getTickLabelPosition() != 3 && axisLayout.getAxis().isVisible() && !defaultLayout.getChart().hasDataTable()) {
                if (!chartTypeBar) {
                    inflatedLayoutAreas[0].setX(inflatedLayoutAreas[0].getX() + axisSize.getWidth());
                    inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() - axisSize.getWidth());
                    ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, inflatedLayoutAreas[0].cloneRect());
                } else {
                    // A negative value means the labels run past the rectangle's bottom. The cast
                    // truncates toward zero, so -15.7 shrinks the height by 15. When position is
                    // 3, y moves down by the same amount.
                    float freeSpaceOnLeft = inflatedLayoutAreas[0].getBottom() -
                            (defaultLayout.getBaseWall().getBottom() + defaultLayout.getBaseWall().getDepthOffsetY() + axisSize.getHeight());
                    if (freeSpaceOnLeft < 0 && angle >= 0) {
                        inflatedLayoutAreas[0].setHeight(inflatedLayoutAreas[0].getHeight() + (int)freeSpaceOnLeft);
                        if (axisLayout.getAxis().getPosition() == 3) {
                            inflatedLayoutAreas[0].setY(inflatedLayoutAreas[0].getY() - TypeChecker.castToInt(freeSpaceOnLeft, 13));
                        }
                        ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, inflatedLayoutAreas[0].cloneRect());
                    }
                }
            }

            if (axisLayout0.getAxis() != null && !DoubleMath.isEmpty(inflatedLayoutAreas[0].cloneRect()) && axisLayout0.getAxis().getTickLabelPosition() != 3 && axisLayout0.getAxis().isVisible() && !defaultLayout.getChart().hasDataTable()) {
                // A zero-sized frame, so its height adds nothing to bottomSpace.
                FrameSize animSlideId = new FrameSize(0,0);
                float s = defaultLayout.getBaseWall().getBottom();
                if (!chartTypeBar) {
                    // For non-bar charts with rotation X of 0 or more, any shortfall below the
                    // wall is taken from the height. For example, offset 30 and bottomSpace 18
                    // reduce the height by 12.
                    offset = catAxisSize.getHeight() + legendOffset;
                    if (angle >= 0) {
                        float bottomSpace = inflatedLayoutAreas[0].getBottom() - animSlideId.getHeight() -
                                s - defaultLayout.getBaseWall().getDepthOffsetY();
                        if (bottomSpace < offset)
                        {
                            inflatedLayoutAreas[0].setHeight(inflatedLayoutAreas[0].getHeight() - (int)(offset - bottomSpace));
                            ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, inflatedLayoutAreas[0].cloneRect());
                        }
                    }
                } else {
                    offset = catAxisSize.getWidth() + legendOffset;
                    // For bar charts the category labels must fit left of the wall's left edge,
                    // adjusted by its depth offset.
                    if (TypeChecker.castToInt(((defaultLayout.getBaseWall().getLeft() - defaultLayout.getBaseWall().getDepthOffsetX()) -
                            inflatedLayoutAreas[0].getX()), 13) < offset) {
                        if (!autolocated && defaultLayout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            inflatedLayoutAreas[0].setX(inflatedLayoutAreas[0].getX() - offset);
                            inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() + offset);
                        } else {
                            inflatedLayoutAreas[0].setX(inflatedLayoutAreas[0].getX() + offset);
                            inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() - offset);
                        }
                    }

                    if (autolocated || defaultLayout.getChart().getPlotArea().getLayoutTargetType() == 1) {
                        ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, inflatedLayoutAreas[0].cloneRect());
                    }
                }
            }
        }
    }

    /**
     * Computes and stores the data table's size and table height, which placeDataTable and
     * layoutDataTable read later. Nothing happens when the plot bounds are empty or the chart has
     * no data table. The bounds height is set to 90% of the total in both branches. When twice the
     * total exceeds the chart height, the stored size is also cut to 90%. For example, size 60x40
     * with table height 100 gives a total of 140, and a chart 250 high yields bounds height 126
     * and size 60x36.
     */
    private static void layoutDataTableBounds(ChartLayout defaultLayout) {
        if (!DoubleMath.isEmpty(defaultLayout.plotAreaElement.bounds.cloneRect()) && defaultLayout.getChart().hasDataTable()) {
            DataTableLayout dataTableLayout = defaultLayout.getDataTable();
            FrameSize ds = ChartDataTableRenderer.computeDataTableSize(defaultLayout).cloneSize();
            FrameSize seriesLayout;

            int tableHeight = ChartDataTableRenderer.computeDataTableHeight(defaultLayout.plotAreaElement.bounds.cloneRect(), defaultLayout);
            int dtHeight = ds.getHeight() + tableHeight;
            float doubledHeight = dtHeight * 2;
            float chartHeight = defaultLayout.getChart().getHeight();

            dataTableLayout.setTableHeight(tableHeight);

            if (doubledHeight > chartHeight) {
                dataTableLayout.bounds.setHeight(TypeChecker.castToInt(dtHeight * .9f, 13));
                seriesLayout = new FrameSize(ds.getWidth(), TypeChecker.castToInt(Double.valueOf(ds.getHeight() * .9), 14));
            }
            else {
                dataTableLayout.bounds.setHeight(TypeChecker.castToInt((dtHeight * .9f), 13));
                seriesLayout = ds.cloneSize();
            }
            dataTableLayout.setSize(seriesLayout);
        }
    }

    /**
     * Reserves title space before the axes are measured, using placeRotatedAxisTitle for the two
     * main axes. For the series axis it takes the title width from the right side without moving
     * x.
     */
    private static void layoutAxisTitles(ChartLayout defaultLayout, RectangleConverter[] inflatedLayoutAreas) {
        AxisLayout axisLayout0 = defaultLayout.getPrimaryAxis();
        AxisLayout axisLayout = defaultLayout.getPrimaryCrossAxis();
        int chartType = defaultLayout.getChart().getType();
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(chartType);
        if (axisLayout0.getAxis() != null && axisLayout0.getAxis().hasTitle() && axisLayout0.getAxis().isVisible()) {
            placeRotatedAxisTitle(axisLayout0, inflatedLayoutAreas, chartTypeBar, defaultLayout);
        }

        if (axisLayout.getAxis() != null && axisLayout.getAxis().hasTitle() && axisLayout.getAxis().isVisible()) {
            float alpha = axisLayout.getTitleLayout().getRotationAngle2();
            // A cross axis title with no rotation set is given 90 degrees before measuring, so its
            // reserved width matches a rotated title.
            if (FloatChecks.isNaN(alpha)) {
                axisLayout.getTitleLayout().setRotationAngle(90f);
            }
            placeRotatedAxisTitle(axisLayout, inflatedLayoutAreas, chartTypeBar, defaultLayout);
        }
        if (defaultLayout.getSeriesAxis2().getAxis() != null && defaultLayout.getSeriesAxis2().getAxis().hasTitle() && defaultLayout.getSeriesAxis2().getAxis().isVisible()) {
            SizeF titleSize = new SizeF(inflatedLayoutAreas[0].getWidth() * .8f, inflatedLayoutAreas[0].getHeight() * .8f);
            FrameSize titleLayoutInfo = defaultLayout.getSeriesAxis2().getTitleLayout().layoutText(titleSize.cloneSize()).cloneSize();
            inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() - titleLayoutInfo.getWidth());
            ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, inflatedLayoutAreas[0].cloneRect());
        }
    }

    /**
     * Positions the data table from the stored size and table height. Its height becomes the full
     * total again, undoing the 90% set earlier. Bar charts and charts without right-angle axes
     * place it at the bottom of the plot bounds, shifted right and narrowed by the size's width.
     * Otherwise it spans the wall's bottom edge only when rotation X is above 0. For example,
     * centre 250 and width 200 give x 150 and width 200.
     */
    private static void layoutDataTable(ChartLayout defaultLayout)
    {
        int chartType = defaultLayout.getChart().getType();
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(chartType);
        if (defaultLayout.getChart().hasDataTable()) {
            DataTableLayout dataTableLayout = defaultLayout.getDataTable();
            FrameSize ds = dataTableLayout.getSize().cloneSize();
            int tableHeight = dataTableLayout.getTableHeight();
            int dtHeight = ds.getHeight() + tableHeight;
            dataTableLayout.bounds.setHeight(dtHeight);
            if (chartTypeBar || !defaultLayout.getChart().getRotation3D().getRightAngleAxes()) {
                RectangleConverter seriesAxisRect = defaultLayout.plotAreaElement.bounds.cloneRect();
                dataTableLayout.bounds.setX(seriesAxisRect.getX() + ds.getWidth());
                dataTableLayout.bounds.setY(seriesAxisRect.getBottom() - dtHeight);
                dataTableLayout.bounds.setWidth(seriesAxisRect.getWidth() - ds.getWidth());
            } else {
                float angle = defaultLayout.getChart().getRotation3D().getRotationX();
                float xValue = defaultLayout.getBaseWall().getWidth();
                float yValue = defaultLayout.getBaseWall().getCenterX();
                float zValue = defaultLayout.getBaseWall().getBottom();
                PointF2 leftX = new PointF2(yValue - xValue / 2, zValue);
                PointF2 rightX = new PointF2(yValue + xValue / 2, zValue);
                if (angle > 0) {
                    if (leftX.getX() < rightX.getX()) {
                        dataTableLayout.bounds.setX(TypeChecker.castToInt(leftX.getX(), 13));
                        dataTableLayout.bounds.setY(TypeChecker.castToInt(leftX.getY(), 13));
                    }
                    else {
                        dataTableLayout.bounds.setX(TypeChecker.castToInt(rightX.getX(), 13));
                        dataTableLayout.bounds.setY(TypeChecker.castToInt(rightX.getY(), 13));
                    }
                    dataTableLayout.bounds.setWidth(TypeChecker.castToInt(MathUtil.abs(rightX.getX() - leftX.getX()), 13));
                }
            }
        }
    }

    /**
     * Takes legend space from the working rectangle through LegendLayoutHelper. Without a legend
     * the rectangle is unchanged.
     */
    private static void layoutLegend(ChartLayout defaultLayout, RectangleConverter[] inflatedLayoutAreas)
    {
        if (defaultLayout.getChart().hasLegend()) {
            int type = defaultLayout.getChart().getType();

            // Types 30 and 27, and charts whose points vary in colour, go through layoutLegend
            // with the first series. All others use the automatic layout.
            if (type != 30 && type != 27 && !defaultLayout.getLegend().isSpecialChart()) {
                LegendLayoutHelper.layoutLegendAuto(inflatedLayoutAreas, defaultLayout);
            } else {
                LegendLayoutHelper.layoutLegend(defaultLayout.getSecondarySeriesList().get_Item(0), inflatedLayoutAreas, defaultLayout);
            }
        }
    }

    /**
     * Only for the chart types isSpecialChartType accepts. Appends each series name to the series
     * axis items, so a second call on the same layout would duplicate them. The range is 0 to the
     * series count, with a major unit equal to the tick mark skip and a minor unit of half that.
     * For example, 4 series and skip 1 give 0 to 4, major 1 and minor 0.5.
     */
    private static void initSeriesLabels(ChartLayout defaultLayout) {
        if (!ChartLayout3DHelper.isSpecialChartType(defaultLayout.getChart().getType())) {
            return;
        }
        AxisLayout seriesAxis2 = defaultLayout.getSeriesAxis2();
        List<Object> seriesLabels = seriesAxis2.items;
        List<ChartSeriesAdapter2> series2 = defaultLayout.getSecondarySeriesList();
        for (int i = 0; i < series2.size(); i++)
        {
            seriesLabels.addItem(series2.get_Item(i).getName());
        }
        seriesAxis2.setMinValue(0.0);
        seriesAxis2.setMaxValue(series2.size());
        seriesAxis2.setMajorUnit(seriesAxis2.getTickMarkSkip());
        seriesAxis2.setMinorUnit(seriesAxis2.getMajorUnit() / 2.0);

    }

    /**
     * Insets a non-empty rectangle by borderMargin on every side, so (11, 11, 378, 278) becomes
     * (13, 13, 374, 274), then reruns the 3D layout.
     */
    private static void shiftByBorderMargin(ChartLayout defaultLayout, RectangleConverter[] inflatedLayoutAreas) {
        if (!DoubleMath.isEmpty(inflatedLayoutAreas[0].cloneRect())) {
            inflatedLayoutAreas[0].setX(inflatedLayoutAreas[0].getX() + borderMargin);
            inflatedLayoutAreas[0].setY(inflatedLayoutAreas[0].getY() + borderMargin);
            inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() - 2 * borderMargin);
            inflatedLayoutAreas[0].setHeight(inflatedLayoutAreas[0].getHeight() - 2 * borderMargin);
            ChartLayout3DHelper.layout3DChart(defaultLayout, ChartTypeCharacterizer.isChartTypeBar(defaultLayout.getChart().getType()), inflatedLayoutAreas[0].cloneRect());
        }
    }

    /**
     * Adjusts the rectangle for the data table using the size stored by layoutDataTableBounds.
     * When rotation X is 0 or less, or the chart is a bar chart, only the height changes: it gains
     * the total for a manual plot area with target type 0 and loses it otherwise, and the 3D
     * layout always reruns. Otherwise the height also accounts for borderMargin, and the left edge
     * moves by the size's width. For example, size 60x30 and table height 90 on an auto plot area
     * reduce the height by 122 and move x by 60.
     */
    private static void placeDataTable(ChartLayout defaultLayout, RectangleConverter[] inflatedLayoutAreas) {
        byte rotX = defaultLayout.getChart().getRotation3D().getRotationX();
        int chartType = defaultLayout.getChart().getType();
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(chartType);

        ChartPlotArea plotArea = TypeChecker.safeCast(defaultLayout.getChart().getPlotArea(), ChartPlotArea.class);
        boolean autolocated = plotArea.isLocationAutocalculated();
        int corr;
        if (!DoubleMath.isEmpty(inflatedLayoutAreas[0].cloneRect()) && defaultLayout.getChart().hasDataTable()) {
            DataTableLayout dataTableLayout = defaultLayout.getDataTable();
            FrameSize ds = dataTableLayout.getSize().cloneSize();
            int tableHeight = dataTableLayout.getTableHeight();
            int dtHeight = ds.getHeight() + tableHeight;
            if (rotX <= 0 || chartTypeBar) {
                if (!autolocated && defaultLayout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                    corr = dtHeight;
                } else {
                    corr = -dtHeight;
                }

                inflatedLayoutAreas[0].setHeight(inflatedLayoutAreas[0].getHeight() + corr);
                ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, inflatedLayoutAreas[0].cloneRect());
            } else {
                if (!autolocated && defaultLayout.getChart().getPlotArea().getLayoutTargetType() == 0) {
                    corr = dtHeight + borderMargin;

                    inflatedLayoutAreas[0].setHeight(inflatedLayoutAreas[0].getHeight() + corr);

                    corr = ds.getWidth();
                    inflatedLayoutAreas[0].setX(inflatedLayoutAreas[0].getX() - corr);
                    inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() + corr);
                } else {
                    corr = dtHeight + borderMargin;
                    inflatedLayoutAreas[0].setHeight(inflatedLayoutAreas[0].getHeight() - corr);
                    corr = ds.getWidth();
                    inflatedLayoutAreas[0].setX(inflatedLayoutAreas[0].getX() + corr);
                    inflatedLayoutAreas[0].setWidth(inflatedLayoutAreas[0].getWidth() - corr);
                }
                if (autolocated || (defaultLayout.getChart().getPlotArea().getLayoutTargetType() == 1)) {
                    ChartLayout3DHelper.layout3DChart(defaultLayout, chartTypeBar, inflatedLayoutAreas[0].cloneRect());
                }
            }
        }
    }
}
