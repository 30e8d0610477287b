/*
 * Lays out a chart's plot area. It builds axis elements from the chart's series, each with a
 * tick-mark renderer, and adds gridline markers, axis titles, tick-label items and an optional
 * data table as children, then sizes and places them all. The constructor builds everything once
 * from the series list. measure sizes the children and the plot area within the given bounds,
 * choosing between automatic and manual plot placement. arrange then sets X and Y of axes, titles,
 * label items, table and markers, in that order, before each child arranges itself. Most of the
 * arithmetic reads per-side reserves from getAxisExtent, getMinExtent and getAxisSize, where side
 * codes 1 and 2 are taken off the width and 0 and 3 off the height.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

/**
 * Each element field below stays null when the create methods found nothing to build it from, so
 * later uses guard on that field or on the axis the item was built from.
 */
class PlotAreaLayout extends ChartElement {
    /**
     * Gridline marker of secondaryAxisItem; createMarkerItems leaves it null without that axis or
     * when the first series has type 80.
     */
    private ChartMarkerItem breakMarkerItem;
    /**
     * Radar value axis for radar series plotted on the secondary axis; its cross axis is
     * seriesGroup and it is drawn as an axis label by renderAxisLabels.
     */
    private AxisElementBase secondaryCategoryAxis;
    /**
     * RadarTickMarksRenderer of secondarySeriesGroup, measured to the radar group's size and
     * centred on the group.
     */
    private AxisTickMarksRenderer secondaryCategoryLine;
    /**
     * Gridline marker of primaryCategoryAxis.
     */
    private ChartMarkerItem catchMarkerItem;
    /**
     * RadarTickMarksRenderer of secondaryCategoryAxis, sized and centred like
     * secondaryCategoryLine.
     */
    private AxisTickMarksRenderer secondaryValueLine;
    /**
     * Gridline marker of secondaryValueAxis.
     */
    private ChartMarkerItem classMarkerItem;
    /**
     * Gridline marker of secondarySeriesGroup, sized to the whole radar group.
     */
    private ChartMarkerItem constMarkerItem;
    /**
     * Primary horizontal axis, built in composition cases 2, 4, 5, 7 and 8; the data table hangs
     * below it unless the first series has composition 4.
     */
    private AxisElementBase primaryCategoryAxis;
    /**
     * Tick-label item of secondaryAxisItem; its width counts on its side in sumLineWidth.
     */
    private AxisLabelLayout4 doubleLabelItem;
    /**
     * Tick renderer of primaryCategoryAxis.
     */
    private AxisTickMarksRenderer primaryCategoryLine;
    /**
     * Gridline marker of secondaryCategoryAxis, sized to the whole radar group.
     */
    private ChartMarkerItem finalMarkerItem;
    /**
     * Title of primaryCategoryAxis; its height counts in sumLabelSpacing.
     */
    private ChartTitleShape titleItemPrimary;
    /**
     * Secondary horizontal axis, built in cases 2, 4 and 5 for series plotted on the secondary
     * axis; longLineItem is its tick renderer.
     */
    private AxisElementBase secondaryValueAxis;
    /**
     * Tick renderer of primaryValueAxis.
     */
    private AxisTickMarksRenderer primaryValueLine;
    /**
     * Primary vertical axis, built in cases 1, 2, 4, 5 and 7; every one of those calls passes
     * isVertical true.
     */
    private AxisElementBase primaryValueAxis;
    /**
     * Tick-label item of primaryCategoryAxis; its height counts on its side in sumLineWidth.
     */
    private AxisLabelLayout4 importLabelItem;
    /**
     * Secondary vertical axis, built in cases 2, 4, 5 and 8; primaryValueLine2 is its tick
     * renderer.
     */
    private AxisElementBase secondaryAxisItem;
    private AxisTickMarksRenderer longLineItem;
    /**
     * Tick-label item of secondaryValueAxis; its height counts on its side in sumLineWidth.
     */
    private AxisLabelLayout4 nativeLabelItem;
    /**
     * RadarPlotLayout that every radar series joins, whichever axis the series is plotted on.
     */
    private AxisElementBase seriesGroup;
    /**
     * Title of primaryValueAxis; its width counts in sumLabelSpacing.
     */
    private ChartTitleShape titleItemSecondary;
    /**
     * Title of secondaryValueAxis; its height counts in sumLabelSpacing.
     */
    private ChartTitleShape titleItemTertiary;
    private AxisTickMarksRenderer primaryValueLine2;
    /**
     * Title of secondaryAxisItem; its width counts in sumLabelSpacing.
     */
    private ChartTitleShape titleItemQuaternary;
    /**
     * Radar value axis for radar series on the primary axis; it crosses seriesGroup and is drawn
     * as an axis label.
     */
    private AxisElementBase secondarySeriesGroup;
    /**
     * Gridline marker of primaryValueAxis.
     */
    private ChartMarkerItem voidMarkerItem;
    /**
     * Tick-label item of primaryValueAxis; its width counts on its side in sumLineWidth.
     */
    private AxisLabelLayout4 whileLabelItem;
    /**
     * Gap that sumLabelSpacing adds after each title.
     */
    private float markerSpacing = 2;
    /**
     * Gap between two titles that share a side: sumLabelSpacing adds layoutPadding minus
     * markerSpacing on top of both titles' own markerSpacing, so widths 20 and 30 on one side
     * reserve 20 + 30 + 2 + 8 = 60.
     */
    private float layoutPadding = 8;
    /**
     * Source of the chart model, the series list, the data table and the manual layout bounds that
     * the methods below read.
     */
    private ChartLayoutManager2 chartContext;
    /**
     * Manual-layout helper, built by the constructor only for a manually placed plot with layout
     * target type 0; measure calls its apply when the plot is manual and the target type is not 1.
     */
    private LayoutInfo layoutInfo;
    private ChartLayoutBox layoutBox;

    /**
     * Order matters: createAxes fills the axis fields that createMarkerItems, createTitleItems and
     * createLineItems test, and each of them adds its children as it goes. The constructor reads
     * the first entry of the series list, so the chart needs at least one series.
     */
    public PlotAreaLayout(ChartLayoutManager2 chartLayoutContext) {
        chartContext = chartLayoutContext;
        createAxes(chartContext.getChartLayout());
        createMarkerItems();
        createTitleItems();
        createLineItems();
        if (!TypeChecker.cast(chartContext.getChartLayout().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
            if (chartContext.getChartLayout().getChart().getPlotArea().getLayoutTargetType() == 0) {
                layoutInfo = new LayoutInfo(this, chartLayoutContext);
            }
        }
        // A table is added only when there is a primary axis to hang it from; it is added last,
        // after the axes, markers, titles and label items.
        if (chartContext.getChartLayout().getChart().hasDataTable() && (primaryValueAxis != null || primaryCategoryAxis != null)) {
            // For composition 4 the primary category axis is built by createCategoryAxis into
            // primaryValueAxis, so the table is tied to that field; otherwise it is tied to
            // primaryCategoryAxis, as adjustLayoutBox also assumes when it places the table.
            if (ChartTypeCharacterizer.getCompositionType(chartContext.getChartLayout().getSecondarySeriesList().get_Item(0).getSeries().getType()) == 4) {
                layoutBox = new ChartLayoutBox(chartContext.getChartLayout().getDataTable(), primaryValueAxis);
            }
            else {
                layoutBox = new ChartLayoutBox(chartContext.getChartLayout().getDataTable(), primaryCategoryAxis);
            }
            addElement(layoutBox);
        }
    }

    private void createLineItems() {
        // A label item needs a visible axis element and visible tick labels on the model axis; the
        // four items are added only after all four have been decided.
        if (primaryCategoryAxis != null && primaryCategoryAxis.isVisible() && primaryCategoryAxis.getAxis().getAxis().getTickLabels().isVisible()) {
            importLabelItem = new AxisLabelLayout4(primaryCategoryAxis.getAxis());
        }
        if (primaryValueAxis != null && primaryValueAxis.isVisible() && primaryValueAxis.getAxis().getAxis().getTickLabels().isVisible()) {
            whileLabelItem = new AxisLabelLayout4(primaryValueAxis.getAxis());
        }
        if (secondaryValueAxis != null && secondaryValueAxis.isVisible() && secondaryValueAxis.getAxis().getAxis().getTickLabels().isVisible()) {
            nativeLabelItem = new AxisLabelLayout4(secondaryValueAxis.getAxis());
        }
        if (secondaryAxisItem != null && secondaryAxisItem.isVisible() && secondaryAxisItem.getAxis().getAxis().getTickLabels().isVisible()) {
            doubleLabelItem = new AxisLabelLayout4(secondaryAxisItem.getAxis());
        }
        if (importLabelItem != null) {
            addElement(importLabelItem);
        }
        if (whileLabelItem != null) {
            addElement(whileLabelItem);
        }
        if (nativeLabelItem != null) {
            addElement(nativeLabelItem);
        }
        if (doubleLabelItem != null) {
            addElement(doubleLabelItem);
        }
    }

    /**
     * The children but the four axes' tick labels, which ChartLayoutManager2 draws after the
     * series (renderAxisLabels); the gridlines (ChartMarkerItem) first, so the axis lines stand
     * over them, as ChartBoxLayout draws a 3-D box's axis line after its gridlines.
     */
    @Override
    protected void renderChildren(LayoutPoint bounds) {
        for (ChartElement child : getChildren()) {
            if (child instanceof ChartMarkerItem) {
                child.render();
            }
        }
        // Second pass: every child that is neither a marker nor an axis element, which covers tick
        // renderers, titles, AxisLabelLayout4 items and the table.
        for (ChartElement child : getChildren()) {
            if (!isAxisLabels(child) && !(child instanceof ChartMarkerItem)) {
                child.render();
            }
        }
    }

    final void renderAxisLabels() {
        // Walks the children in their stored order and draws only those that isAxisLabels accepts,
        // the ones both loops of renderChildren pass over.
        for (ChartElement child : getChildren()) {
            if (isAxisLabels(child)) {
                child.render();
            }
        }
    }

    private boolean isAxisLabels(ChartElement child) {
        // (a radar's value axes stand in secondarySeriesGroup and secondaryCategoryAxis)
        return child != null && (child == primaryCategoryAxis || child == primaryValueAxis
                || child == secondaryValueAxis || child == secondaryAxisItem
                || child == secondarySeriesGroup || child == secondaryCategoryAxis);
    }

    /**
     * All titles are measured within the same inner size; layoutTitles later sets their X and Y.
     */
    private void applyInnerBounds(LayoutPoint innerBounds) {
        // Every title is given the whole inner size as its bound rather than a share of it, so
        // titles on the same side do not shrink each other's bound.
        float newX = innerBounds.getX();
        float newY = innerBounds.getY();
        if (titleItemPrimary != null) {
            titleItemPrimary.measureLayout(new LayoutPoint(newX, newY));
        }
        if (titleItemSecondary != null) {
            titleItemSecondary.measureLayout(new LayoutPoint(newX, newY));
        }
        if (titleItemQuaternary != null) {
            titleItemQuaternary.measureLayout(new LayoutPoint(newX, newY));
        }
        if (titleItemTertiary != null) {
            titleItemTertiary.measureLayout(new LayoutPoint(newX, newY));
        }
    }

    private void layoutAxisLabels(LayoutPoint targetLocation) {
        float innerWidth, innerHeight;
        // Auto placement subtracts getAxisExtent, which also counts titles and label items; manual
        // placement subtracts getMinExtent, which counts only tick overhang and tick-label size.
        // Example: target width 500 with reserves 60 on side 1 and 20 on side 2 gives innerWidth
        // 420.
        if (TypeChecker.cast(chartContext.getChartLayout().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
            innerWidth = targetLocation.getX() - getAxisExtent(1) - getAxisExtent(2);
            innerHeight = targetLocation.getY() - getAxisExtent(0) - getAxisExtent(3);
        }
        else {
            innerWidth = targetLocation.getX() - getMinExtent(1) - getMinExtent(2);
            innerHeight = targetLocation.getY() - getMinExtent(0) - getMinExtent(3);
        }
        // The table's height is taken off the axes' height whether the table is drawn inside or
        // outside the plot.
        if (layoutBox != null) {
            innerHeight -= layoutBox.getHeight();
        }
        // Axes that are not AxisLayout instances are measured first, the horizontal ones with half
        // the target height; AxisLayout axes follow with the full height. Vertical axes always get
        // the whole target width, horizontal ones only innerWidth.
        if (primaryValueAxis != null) {
            if (!TypeChecker.isInstance(primaryValueAxis, AxisLayout.class)) {
                placeVerticalAxis(primaryValueAxis, primaryValueLine, targetLocation.getX(), innerHeight);
            }
        }
        if (secondaryAxisItem != null) {
            if (!TypeChecker.isInstance(secondaryAxisItem, AxisLayout.class)) {
                placeVerticalAxis(secondaryAxisItem, primaryValueLine2, targetLocation.getX(), innerHeight);
            }
        }
        if (primaryCategoryAxis != null) {
            if (!TypeChecker.isInstance(primaryCategoryAxis, AxisLayout.class)) {
                placeHorizontalAxis(primaryCategoryAxis, primaryCategoryLine, innerWidth, targetLocation.getY() / 2);
            }
        }
        if (secondaryValueAxis != null) {
            if (!TypeChecker.isInstance(secondaryValueAxis, AxisLayout.class)) {
                placeHorizontalAxis(secondaryValueAxis, longLineItem, innerWidth, targetLocation.getY() / 2);
            }
        }
        if (TypeChecker.isInstance(primaryValueAxis, AxisLayout.class)) {
            placeVerticalAxis(primaryValueAxis, primaryValueLine, targetLocation.getX(), innerHeight);
        }
        if (TypeChecker.isInstance(secondaryAxisItem, AxisLayout.class)) {
            placeVerticalAxis(secondaryAxisItem, primaryValueLine2, targetLocation.getX(), innerHeight);
        }
        if (TypeChecker.isInstance(primaryCategoryAxis, AxisLayout.class)) {
            placeHorizontalAxis(primaryCategoryAxis, primaryCategoryLine, innerWidth, targetLocation.getY());
        }
        if (TypeChecker.isInstance(secondaryValueAxis, AxisLayout.class)) {
            placeHorizontalAxis(secondaryValueAxis, longLineItem, innerWidth, targetLocation.getY());
        }
        // Only a table outside the plot is measured within the target size here.
        if (layoutBox != null && layoutBox.isOutside()) {
            layoutBox.measureLayout(targetLocation);
        }
    }

    private void layoutCategoryAxes(LayoutPoint targetLocation) {
        // Sets X and Y of every axis element and tick renderer; titles, label items, table and
        // markers are placed from these values later in arrange.
        if (seriesGroup != null) {
            // Auto placement centres the radar group in the target: a 400 x 300 target and a 200 x
            // 200 group give X 100, Y 50. Manual placement pins the group to 0, 0.
            if (TypeChecker.cast(chartContext.getChartLayout().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
                seriesGroup.setX(targetLocation.getX() / 2 - seriesGroup.getWidth() / 2);
                seriesGroup.setY(targetLocation.getY() / 2 - seriesGroup.getHeight() / 2);
            }
            else {
                seriesGroup.setX(0);
                seriesGroup.setY(0);
            }
        }
        // A radar value axis goes with its far corner on the group's centre, so X is the centre
        // minus the full axis width, while its tick renderer is centred on that point.
        if (secondarySeriesGroup != null && seriesGroup != null) {
            secondarySeriesGroup.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2 - secondarySeriesGroup.getWidth());
            secondarySeriesGroup.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2 - secondarySeriesGroup.getHeight());
            secondaryCategoryLine.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2 - secondaryCategoryLine.getWidth() / 2);
            secondaryCategoryLine.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2 - secondaryCategoryLine.getHeight() / 2);
        }
        if (secondaryCategoryAxis != null && seriesGroup != null) {
            secondaryCategoryAxis.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2 - secondaryCategoryAxis.getWidth());
            secondaryCategoryAxis.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2 - secondaryCategoryAxis.getHeight());
            secondaryValueLine.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2 - secondaryValueLine.getWidth() / 2);
            secondaryValueLine.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2 - secondaryValueLine.getHeight() / 2);
        }
        // Each Cartesian axis has its own placer: layoutSecondaryLabels moves primaryValueAxis,
        // layoutPrimaryLabels primaryCategoryAxis, layoutSecondaryTicks secondaryValueAxis and
        // layoutSecondaryValueItems secondaryAxisItem.
        if (primaryValueAxis != null) {
            layoutSecondaryLabels(targetLocation);
        }
        if (primaryCategoryAxis != null) {
            layoutPrimaryLabels(targetLocation);
        }
        if (secondaryValueAxis != null) {
            layoutSecondaryTicks(targetLocation);
        }
        if (secondaryAxisItem != null) {
            layoutSecondaryValueItems(targetLocation);
        }
    }

    private void createTitleItems() {
        // A title item exists only when the model axis has a title; unlike the label items, axis
        // visibility is not checked here.
        if (primaryCategoryAxis != null && primaryCategoryAxis.getAxis().getAxis().hasTitle()) {
            titleItemPrimary = new ChartTitleShape(primaryCategoryAxis.getAxis());
        }
        if (primaryValueAxis != null && primaryValueAxis.getAxis().getAxis().hasTitle()) {
            titleItemSecondary = new ChartTitleShape(primaryValueAxis.getAxis());
        }
        if (secondaryValueAxis != null && secondaryValueAxis.getAxis().getAxis().hasTitle()) {
            titleItemTertiary = new ChartTitleShape(secondaryValueAxis.getAxis());
        }
        if (secondaryAxisItem != null && secondaryAxisItem.getAxis().getAxis().hasTitle()) {
            titleItemQuaternary = new ChartTitleShape(secondaryAxisItem.getAxis());
        }
        if (titleItemPrimary != null) {
            addElement(titleItemPrimary);
        }
        if (titleItemSecondary != null) {
            addElement(titleItemSecondary);
        }
        if (titleItemTertiary != null) {
            addElement(titleItemTertiary);
        }
        if (titleItemQuaternary != null) {
            addElement(titleItemQuaternary);
        }
    }

    /**
     * Label items are measured within the same available size; layoutDataLabels later moves them
     * beside their axes.
     */
    private void layoutLines(LayoutPoint targetLocation) {
        if (importLabelItem != null) {
            importLabelItem.measureLayout(targetLocation);
        }
        if (whileLabelItem != null) {
            whileLabelItem.measureLayout(targetLocation);
        }
        if (doubleLabelItem != null) {
            doubleLabelItem.measureLayout(targetLocation);
        }
        if (nativeLabelItem != null) {
            nativeLabelItem.measureLayout(targetLocation);
        }
    }

    private void layoutSecondaryTicks(LayoutPoint targetLocation) {
        // Alignment 0 puts the labels below the plot and 3 above it; any other value leaves Y as
        // it was, and X is set below in every case.
        switch (secondaryValueAxis.getTickLabelAlignment()) {
            case 0:
                // A crossing equal to the cross axis's full height puts the axis at the bottom
                // end, so labels and line share the slot just above the side-0 titles.
                if (secondaryValueAxis.getCrossAxis().getCrossingPosition() == secondaryValueAxis.getCrossAxis().getHeight()) {
                    secondaryValueAxis.setY(getHeight() - sumLabelSpacing(0) - secondaryValueAxis.getHeight());
                    longLineItem.setY(secondaryValueAxis.getY());
                }
                else {
                    // With tick label position 2 the labels start at the crossing line; otherwise
                    // they take the bottom slot and, with a table drawn inside the plot, move up
                    // by the table's height.
                    if (secondaryValueAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                        secondaryValueAxis.setY(getAxisExtent(3) + secondaryValueAxis.getCrossAxis().getCrossingPosition());
                    }
                    else {
                        secondaryValueAxis.setY(getHeight() - sumLabelSpacing(0) - secondaryValueAxis.getHeight());
                        if (layoutBox != null) {
                            if (!layoutBox.isOutside()) {
                                secondaryValueAxis.setY(secondaryValueAxis.getY() - layoutBox.getHeight());
                            }
                        }
                    }
                    // The line follows the crossing: a side-3 reserve of 30 and a crossing of 120
                    // give Y 150.
                    longLineItem.setY(getAxisExtent(3) + secondaryValueAxis.getCrossAxis().getCrossingPosition());
                }
                break;
            case 3:
                // A crossing of 0 is the top end: the labels sit below the side-3 titles and the
                // line runs along their bottom edge.
                if (secondaryValueAxis.getCrossAxis().getCrossingPosition() == 0) {
                    secondaryValueAxis.setY(sumLabelSpacing(3));
                    longLineItem.setY(secondaryValueAxis.getY() + secondaryValueAxis.getHeight());
                }
                else {
                    // Tick label position 2 puts the labels' bottom edge on the crossing line.
                    if (secondaryValueAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                        secondaryValueAxis.setY(getAxisExtent(3) + secondaryValueAxis.getCrossAxis().getCrossingPosition() - secondaryValueAxis.getHeight());
                    }
                    else {
                        secondaryValueAxis.setY(sumLabelSpacing(3));
                    }
                    longLineItem.setY(getAxisExtent(3) + secondaryValueAxis.getCrossAxis().getCrossingPosition());
                }
                break;
        }
        // X is the larger of the side-1 reserve and the side-1 overhang, which is where the inner
        // plot starts, as layoutMarkers also computes.
        if (getAxisExtent(1) > getAxisSize(1)) {
            secondaryValueAxis.setX(getAxisExtent(1));
            longLineItem.setX(getAxisExtent(1));
        }
        else {
            secondaryValueAxis.setX(getAxisSize(1));
            longLineItem.setX(getAxisSize(1));
        }
    }

    private float placeVerticalAxis(AxisElementBase axisItem, AxisTickMarksRenderer axisLine, float offsetLeft, float paddingY) {
        // The axis and its tick renderer are measured with the same bound. The result is the width
        // left after the axis: offsetLeft 400 with an axis 40 wide returns 360. Only
        // layoutInnerElements uses it.
        axisItem.measureLayout(new LayoutPoint(offsetLeft, paddingY));
        axisLine.measureLayout(new LayoutPoint(offsetLeft, paddingY));
        return offsetLeft - axisItem.getWidth();
    }

    private AxisElementBase createValueAxis(AxisLayout axisItem, boolean isVertical) {
        // Every value-role slot filled in createAxes comes through here; orientation and a
        // logarithmic model axis pick one of four element classes.
        if (isVertical) {
            if (axisItem.getAxis().isLogarithmic()) {
                return new LineChartLayout(axisItem);
            }
            else {
                return new CategoryAxisLayout(axisItem);
            }
        }
        else {
            if (axisItem.getAxis().isLogarithmic()) {
                return new SeriesAxisLayout(axisItem);
            }
            else {
                return new AxisLayout2(axisItem);
            }
        }
    }

    private void layoutTitleElement(ILayoutable titleItem, ChartElement parentItem, CenteredPoint boundsWithTitles) {
        PointF2 titlePosition = new PointF2(Float.NaN, Float.NaN);
        SizeF titleSize = new SizeF();
        PointF2[] titlePositionRef = {titlePosition};
        SizeF[] titleSizeRef = {titleSize};
        // computeLayoutBounds writes its results through the one-element arrays, and copyTo brings
        // them back into the locals. A position left NaN means the model element has no manual
        // layout, so the caller's placement stands.
        chartContext.computeLayoutBounds(titleItem, titlePositionRef, titleSizeRef);
        titlePositionRef[0].copyTo(titlePosition);
        titleSizeRef[0].copyTo(titleSize);
        if (FloatChecks.isNaN(titlePosition.getX()) || FloatChecks.isNaN(titlePosition.getY())) {
            return;
        }
        // the placement already computed, which a title's offsets start from
        float placedX = parentItem.getX();
        float placedY = parentItem.getY();
        // Auto placement: the manual position is measured from the bounds' origin, held in
        // getCenterX and getCenterY, so subtracting that origin gives a plot-local value; a title
        // at 150 with origin X 40 lands at 110.
        if (TypeChecker.cast(chartContext.getChartLayout().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
            parentItem.setX(titlePosition.getX() - boundsWithTitles.getCenterX());
            parentItem.setY(titlePosition.getY() - boundsWithTitles.getCenterY());
        }
        else {
            // Manual placement: the origin from computePlotAreaBounds is first moved back by the
            // side-1 and side-3 reserves. Example: origin X 100 and reserve 30 give 70, so a title
            // at 150 lands at 80.
            CenteredPoint minBounds = chartContext.computePlotAreaBounds(boundsWithTitles);
            float minX = minBounds.getCenterX() - getAxisExtent(1);
            float minY = minBounds.getCenterY() - getAxisExtent(3);
            parentItem.setX(titlePosition.getX() - minX);
            parentItem.setY(titlePosition.getY() - minY);
        }
        // a title's place given as an offset from that placement (c:xMode, c:yMode factor)
        if (titleItem instanceof ChartTitle && ((ChartTitle) titleItem).getLayout().isXOffset()) {
            // The offset is added to placedX, read before the conversion above, so the converted X
            // is replaced: placedX 100 and offset 15 give 115.
            parentItem.setX(placedX + titlePosition.getX());
        }
        if (titleItem instanceof ChartTitle && ((ChartTitle) titleItem).getLayout().isYOffset()) {
            parentItem.setY(placedY + titlePosition.getY());
        }
    }

    private void createAxes(ChartLayout chartLayout) {
        // One pass over the series list. Each case builds an axis slot only while it is still
        // null, so the first series needing a slot decides its element class and model axis, and
        // later series only join dataSeries lists.
        Iterator iterator = chartLayout.getSecondarySeriesList().iterator();
        try {
            while (iterator.hasNext()) {
                ChartSeriesAdapter2 currentSeries = (ChartSeriesAdapter2) iterator.next();
                // The composition code picks which slots a series needs; codes not listed build
                // nothing, but the series can still join dataSeries below.
                switch (ChartTypeCharacterizer.getCompositionType(currentSeries.getSeries().getType())) {
                    case 1:

                        // Only a vertical axis is built, with createCategoryAxis; without another
                        // series filling primaryCategoryAxis its cross axis stays null, which
                        // layoutSecondaryLabels and applyMarkerBounds handle.
                        if (primaryValueAxis == null) {
                            primaryValueAxis = createCategoryAxis(chartLayout.getPrimaryAxis(), true);
                            primaryValueLine = new AxisTickMarksRenderer(primaryValueAxis);
                        }

                        break;
                    // the 3-D columns, lines and areas with a series axis (composition 6) are drawn
                    // flat (ChartLayoutBuilder): their category and value axes as case 2's
                    case 6:
                    case 2:

                        // A series on the secondary axis fills the secondary pair from the
                        // secondary axis and cross axis, any other fills the primary pair; in
                        // both, the horizontal axis comes from createCategoryAxis and the vertical
                        // one from createValueAxis.
                        if (currentSeries.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = createCategoryAxis(chartLayout.getSecondaryAxis(), false);
                                longLineItem = new AxisTickMarksRenderer(secondaryValueAxis);
                            }
                            if (secondaryAxisItem == null) {
                                secondaryAxisItem = createValueAxis(chartLayout.getSecondaryCrossAxis(), true);
                                primaryValueLine2 = new AxisTickMarksRenderer(secondaryAxisItem);
                            }
                        }
                        else {
                            if (primaryCategoryAxis == null) {
                                primaryCategoryAxis = createCategoryAxis(chartLayout.getPrimaryAxis(), false);
                                primaryCategoryLine = new AxisTickMarksRenderer(primaryCategoryAxis);
                            }
                            if (primaryValueAxis == null) {
                                primaryValueAxis = createValueAxis(chartLayout.getPrimaryCrossAxis(), true);
                                primaryValueLine = new AxisTickMarksRenderer(primaryValueAxis);
                            }
                        }

                        break;
                    case 3: {

                        // All radar series share one RadarPlotLayout built from the primary axis.
                        // Each series also gets a radar value axis for its axis group and joins
                        // both that axis's and the group's dataSeries here.
                        if (seriesGroup == null) {
                            seriesGroup = new RadarPlotLayout(chartLayout.getPrimaryAxis());
                        }
                        List<ChartSeriesAdapter2> targetSeries;
                        if (currentSeries.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryCategoryAxis == null) {
                                secondaryCategoryAxis = createValueAxis(chartLayout.getSecondaryCrossAxis(), true);
                                secondaryValueLine = new RadarTickMarksRenderer(secondaryCategoryAxis);
                            }
                            targetSeries = secondaryCategoryAxis.dataSeries;
                        }
                        else {
                            if (secondarySeriesGroup == null) {
                                secondarySeriesGroup = createValueAxis(chartLayout.getPrimaryCrossAxis(), true);
                                secondaryCategoryLine = new RadarTickMarksRenderer(secondarySeriesGroup);
                            }
                            targetSeries = secondarySeriesGroup.dataSeries;
                        }
                        targetSeries.addItem(currentSeries);
                        seriesGroup.dataSeries.addItem(currentSeries);

                        break;
                    }
                    case 4:

                        // The builders swap relative to case 2: the horizontal axis comes from
                        // createValueAxis on the cross axis and the vertical one from
                        // createCategoryAxis on the primary axis. They still fill the same slots,
                        // so primaryCategoryAxis stays horizontal and primaryValueAxis vertical.
                        if (currentSeries.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = createValueAxis(chartLayout.getSecondaryCrossAxis(), false);
                                longLineItem = new AxisTickMarksRenderer(secondaryValueAxis);
                            }
                            if (secondaryAxisItem == null) {
                                secondaryAxisItem = createCategoryAxis(chartLayout.getSecondaryAxis(), true);
                                primaryValueLine2 = new AxisTickMarksRenderer(secondaryAxisItem);
                            }
                        }
                        else {
                            if (primaryCategoryAxis == null) {
                                primaryCategoryAxis = createValueAxis(chartLayout.getPrimaryCrossAxis(), false);
                                primaryCategoryLine = new AxisTickMarksRenderer(primaryCategoryAxis);
                            }
                            if (primaryValueAxis == null) {
                                primaryValueAxis = createCategoryAxis(chartLayout.getPrimaryAxis(), true);
                                primaryValueLine = new AxisTickMarksRenderer(primaryValueAxis);
                            }
                        }

                        break;
                    case 5:

                        // Both axes of a pair come from createValueAxis: the horizontal one from
                        // the primary or secondary axis, the vertical one from the matching cross
                        // axis.
                        if (currentSeries.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = createValueAxis(chartLayout.getSecondaryAxis(), false);
                                longLineItem = new AxisTickMarksRenderer(secondaryValueAxis);
                            }
                            if (secondaryAxisItem == null) {
                                secondaryAxisItem = createValueAxis(chartLayout.getSecondaryCrossAxis(), true);
                                primaryValueLine2 = new AxisTickMarksRenderer(secondaryAxisItem);
                            }
                        }
                        else {
                            if (primaryCategoryAxis == null) {
                                primaryCategoryAxis = createValueAxis(chartLayout.getPrimaryAxis(), false);
                                primaryCategoryLine = new AxisTickMarksRenderer(primaryCategoryAxis);
                            }
                            if (primaryValueAxis == null) {
                                primaryValueAxis = createValueAxis(chartLayout.getPrimaryCrossAxis(), true);
                                primaryValueLine = new AxisTickMarksRenderer(primaryValueAxis);
                            }
                        }

                        break;
                    case 7:

                        if (primaryCategoryAxis == null) {
                            // This is like case 2's primary pair, except that when the first
                            // series in the list, not the current one, has an extended chart type,
                            // the horizontal axis is a CategoryAxisLayout2.
                            primaryCategoryAxis = ChartTypeCharacterizer.isExtendedChartType(chartLayout.getSecondarySeriesList().get_Item(0).getSeries().getType()) ? new CategoryAxisLayout2(chartLayout.getPrimaryAxis()) : createCategoryAxis(chartLayout.getPrimaryAxis(), false);
                            primaryCategoryLine = new AxisTickMarksRenderer(primaryCategoryAxis);
                        }
                        if (primaryValueAxis == null) {
                            primaryValueAxis = createValueAxis(chartLayout.getPrimaryCrossAxis(), true);
                            primaryValueLine = new AxisTickMarksRenderer(primaryValueAxis);
                        }

                        break;
                    case 8:

                        // This builds a CategoryAxisLayout2 horizontal axis and a secondary
                        // vertical value axis from the secondary cross axis, whatever the series'
                        // plot-on-second-axis flag says.
                        if (primaryCategoryAxis == null) {
                            primaryCategoryAxis = new CategoryAxisLayout2(chartLayout.getPrimaryAxis());
                            primaryCategoryLine = new AxisTickMarksRenderer(primaryCategoryAxis);
                        }
                        if (secondaryAxisItem == null) {
                            secondaryAxisItem = createValueAxis(chartLayout.getSecondaryCrossAxis(), true);
                            primaryValueLine2 = new AxisTickMarksRenderer(secondaryAxisItem);
                        }

                        break;
                    default:
                        break;
                }

                // Only series with points or error bars join the Cartesian axes' dataSeries. A
                // series with neither still creates axes above. The first series always joins,
                // so that axes read a first series when no series has a point.
                if (currentSeries.getPoints().size() > 0 || currentSeries == chartLayout.getSecondarySeriesList().get_Item(0) ||
                        (currentSeries.getSeries().getErrorBars() != null &&
                                currentSeries.getSeries().getErrorBars().getCount() > 0)) {
                    // Type 77 series join primaryCategoryAxis and secondaryAxisItem, the pair case
                    // 8 builds, instead of following the plot-on-second-axis flag.
                    if (currentSeries.getSeries().getType() == 77) {
                        if (primaryCategoryAxis != null) {
                            primaryCategoryAxis.dataSeries.addItem(currentSeries);
                        }
                        if (secondaryAxisItem != null) {
                            secondaryAxisItem.dataSeries.addItem(currentSeries);
                        }
                    }
                    else if (currentSeries.getSeries().getPlotOnSecondAxis()) {
                        // Secondary-axis series join the secondary pair and all others the primary
                        // pair, skipping any slot that no series has built.
                        if (secondaryValueAxis != null) {
                            secondaryValueAxis.dataSeries.addItem(currentSeries);
                        }
                        if (secondaryAxisItem != null) {
                            secondaryAxisItem.dataSeries.addItem(currentSeries);
                        }
                    }
                    else {
                        if (primaryCategoryAxis != null) {
                            primaryCategoryAxis.dataSeries.addItem(currentSeries);
                        }
                        if (primaryValueAxis != null) {
                            primaryValueAxis.dataSeries.addItem(currentSeries);
                        }
                    }
                }
            }
        } finally {
            // The iterator is disposed in finally, so it is released even when a cast or a series
            // read throws inside the loop.
            if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Each axis is added together with its tick renderer and linked to its partner;
        // setCrossAxis gets null when the partner was never built.
        if (primaryCategoryAxis != null) {
            addElement(primaryCategoryAxis);
            addElement(primaryCategoryLine);
            primaryCategoryAxis.setCrossAxis(primaryValueAxis);
        }
        if (primaryValueAxis != null) {
            addElement(primaryValueAxis);
            addElement(primaryValueLine);
            primaryValueAxis.setCrossAxis(primaryCategoryAxis);
        }
        if (secondaryValueAxis != null) {
            addElement(secondaryValueAxis);
            addElement(longLineItem);
            secondaryValueAxis.setCrossAxis(secondaryAxisItem);
        }
        if (secondaryAxisItem != null) {
            addElement(secondaryAxisItem);
            addElement(primaryValueLine2);
            secondaryAxisItem.setCrossAxis(secondaryValueAxis);
            // A secondary vertical axis whose first series is type 77 is linked to the primary
            // horizontal axis instead, replacing the link set just above.
            if (secondaryAxisItem.dataSeries.size() > 0 && secondaryAxisItem.dataSeries.get_Item(0).getSeries().getType() == 77) {
                secondaryAxisItem.setCrossAxis(primaryCategoryAxis);
            }
        }
        if (seriesGroup != null) {
            addElement(seriesGroup);
        }
        if (secondarySeriesGroup != null) {
            addElement(secondarySeriesGroup);
            addElement(secondaryCategoryLine);
            // Both radar value axes cross the shared radar group.
            secondarySeriesGroup.setCrossAxis(seriesGroup);
        }
        if (secondaryCategoryAxis != null) {
            addElement(secondaryCategoryAxis);
            addElement(secondaryValueLine);
            secondaryCategoryAxis.setCrossAxis(seriesGroup);
        }
    }

    private void layoutSecondaryValueItems(LayoutPoint targetLocation) {
        // Reads the first entry of the axis's dataSeries, so the axis must hold at least one
        // series. Type 77 puts the axis at the right end, inside the side-2 titles and label
        // items, and returns before Y is set.
        if (secondaryAxisItem.dataSeries.get_Item(0).getSeries().getType() == 77) {
            secondaryAxisItem.setX(getWidth() - sumLabelSpacing(2) - sumLineWidth(2) - secondaryAxisItem.getWidth());
            primaryValueLine2.setX(secondaryAxisItem.getX());
            return;
        }
        // Alignment 1 places the axis on the left and 2 on the right; any other value leaves X as
        // it was, and Y is still set below.
        switch (secondaryAxisItem.getTickLabelAlignment()) {
            case 1:
                // A crossing of 0 puts the labels at the left edge after the side-1 titles and
                // label items, with the line on their right edge: titles 22, no label items and
                // width 30 give X 22 and the line at 52.
                if (secondaryAxisItem.getCrossAxis().getCrossingPosition() == 0) {
                    secondaryAxisItem.setX(sumLabelSpacing(1) + sumLineWidth(1));
                    primaryValueLine2.setX(secondaryAxisItem.getX() + secondaryAxisItem.getWidth());
                }
                else {
                    if (secondaryAxisItem.getAxis().getAxis().getTickLabelPosition() == 2) {
                        secondaryAxisItem.setX(getAxisExtent(1) + secondaryAxisItem.getCrossAxis().getCrossingPosition() - secondaryAxisItem.getWidth());
                    }
                    else {
                        secondaryAxisItem.setX(sumLabelSpacing(1));
                    }
                    primaryValueLine2.setX(getAxisExtent(1) + secondaryAxisItem.getCrossAxis().getCrossingPosition());
                }
                break;
            case 2:
                // A crossing equal to the cross axis's full width is the right end, so the labels
                // and the line share the slot inside the side-2 titles and label items.
                if (secondaryAxisItem.getCrossAxis().getCrossingPosition() == secondaryAxisItem.getCrossAxis().getWidth()) {
                    secondaryAxisItem.setX(getWidth() - sumLabelSpacing(2) - sumLineWidth(2) - secondaryAxisItem.getWidth());
                    primaryValueLine2.setX(secondaryAxisItem.getX());
                }
                else {
                    // Tick label position 2 starts the labels at the crossing line; any other
                    // position puts them against the right edge inside the side-2 titles.
                    if (secondaryAxisItem.getAxis().getAxis().getTickLabelPosition() != 2) {
                        secondaryAxisItem.setX(getWidth() - sumLabelSpacing(2) - secondaryAxisItem.getWidth());
                    }
                    else {
                        secondaryAxisItem.setX(getAxisExtent(1) + secondaryAxisItem.getCrossAxis().getCrossingPosition());
                    }
                    primaryValueLine2.setX(getAxisExtent(1) + secondaryAxisItem.getCrossAxis().getCrossingPosition());
                }
                break;
        }
        // Y is the larger of the side-3 reserve and the side-3 label extent, the top of the inner
        // plot.
        if (getAxisExtent(3) > getAxisSize(3)) {
            secondaryAxisItem.setY(getAxisExtent(3));
            primaryValueLine2.setY(getAxisExtent(3));
        }
        else {
            secondaryAxisItem.setY(getAxisSize(3));
            primaryValueLine2.setY(getAxisSize(3));
        }
    }

    private void adjustLayoutBox(CenteredPoint boundsWithTitles) {
        // The table goes directly under the axis the constructor tied it to, so that axis must
        // already be placed, which arrange ensures by calling layoutCategoryAxes first.
        if (layoutBox != null) {
            if (ChartTypeCharacterizer.getCompositionType(chartContext.getChartLayout().getSecondarySeriesList().get_Item(0).getSeries().getType()) == 4) {
                layoutBox.setY(primaryCategoryAxis.getY() + primaryCategoryAxis.getHeight());
            }
            else {
                layoutBox.setY(primaryValueAxis.getY() + primaryValueAxis.getHeight());
            }
            // An outside table is pulled left by its spacing when the side-1 reserve is larger: a
            // reserve of 80 and spacing 50 give X 30.
            if (getAxisExtent(1) > layoutBox.getSpacing() && layoutBox.isOutside()) {
                layoutBox.setX(getAxisExtent(1) - layoutBox.getSpacing());
            }
            if (layoutBox.isOutside()) {
                // Labels of the secondary horizontal axis drawn below the plot push an outside
                // table up by their measured height.
                if (secondaryValueAxis != null && secondaryValueAxis.getTickLabelAlignment() == 0) {
                    layoutBox.setY(layoutBox.getY() - secondaryValueAxis.measureLabelSize().getHeight());
                }
            }
        }
    }

    /**
     * Gives each Cartesian marker the plot extent: one axis's width and the other's height.
     * Markers exist only for axes that exist, see createMarkerItems. (The markers are sized here
     * and placed by layoutMarkers; these calls set their location before, which left them 0 x 0.)
     */
    private void applyMarkerBounds(LayoutPoint plotBounds) {
        if (voidMarkerItem != null) {
            voidMarkerItem.setSize(new LayoutPoint(primaryValueAxis.getCrossAxis() != null ? primaryValueAxis.getCrossAxis().getWidth() : 0, primaryValueAxis.getHeight()));
        }
        if (catchMarkerItem != null) {
            catchMarkerItem.setSize(new LayoutPoint(primaryCategoryAxis.getWidth(), primaryCategoryAxis.getCrossAxis() != null ? primaryCategoryAxis.getCrossAxis().getHeight() : 0));
        }
        if (classMarkerItem != null) {
            classMarkerItem.setSize(new LayoutPoint(secondaryValueAxis.getWidth(), secondaryValueAxis.getCrossAxis().getHeight()));
        }
        if (breakMarkerItem != null) {
            breakMarkerItem.setSize(new LayoutPoint(secondaryAxisItem.getCrossAxis().getWidth(), secondaryAxisItem.getHeight()));
        }
        // The radar markers take the whole radar group's size, each measured from the same point.
        if (seriesGroup != null) {
            LayoutPoint previousPoint = new LayoutPoint(seriesGroup.getWidth(), seriesGroup.getHeight());
            if (constMarkerItem != null) {
                constMarkerItem.setSize(previousPoint);
            }
            if (finalMarkerItem != null) {
                finalMarkerItem.setSize(previousPoint);
            }
        }
    }

    private void layoutPrimaryLabels(LayoutPoint targetLocation) {
        // Alignment 0 puts the labels below the plot, at the crossing with tick label position 2
        // and otherwise at getHeight() minus the side-0 reserve. Alignment 3 puts them above, with
        // their bottom edge at the crossing or at the side-3 reserve.
        switch (primaryCategoryAxis.getTickLabelAlignment()) {
            case 0:
                if (primaryCategoryAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                    primaryCategoryAxis.setY(getAxisExtent(3) + primaryCategoryAxis.getCrossAxis().getCrossingPosition());
                }
                else {
                    primaryCategoryAxis.setY(getHeight() - getAxisExtent(0));
                }
                primaryCategoryLine.setY(getAxisExtent(3) + primaryCategoryAxis.getCrossAxis().getCrossingPosition());
                break;
            case 3: {
                float labelBottom;
                if (primaryCategoryAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                    labelBottom = getAxisExtent(3) + primaryCategoryAxis.getCrossAxis().getCrossingPosition();
                }
                else {
                    labelBottom = getAxisExtent(3);
                }
                // Example for alignment 3: a side-3 reserve of 40 and an axis height of 25 give Y
                // 15.
                primaryCategoryAxis.setY(labelBottom - primaryCategoryAxis.getHeight());
                primaryCategoryLine.setY(getAxisExtent(3) + primaryCategoryAxis.getCrossAxis().getCrossingPosition());
                break;
            }
        }
        // X is the larger of the side-1 reserve and the side-1 overhang, the start of the inner
        // plot.
        if (getAxisExtent(1) > getAxisSize(1)) {
            primaryCategoryAxis.setX(getAxisExtent(1));
            primaryCategoryLine.setX(getAxisExtent(1));
        }
        else {
            primaryCategoryAxis.setX(getAxisSize(1));
            primaryCategoryLine.setX(getAxisSize(1));
        }
    }

    private float placeHorizontalAxis(AxisElementBase axisItem, AxisTickMarksRenderer axisLine, float offsetLeft, float paddingY) {
        // Returns the height left after the axis: paddingY 150 with an axis 20 high returns 130.
        axisItem.measureLayout(new LayoutPoint(offsetLeft, paddingY));
        axisLine.measureLayout(new LayoutPoint(offsetLeft, paddingY));
        return paddingY - axisItem.getHeight();
    }

    private AxisElementBase createCategoryAxis(AxisLayout axisItem, boolean isVertical) {
        // Category axis type 1 selects the ValueAxisLayout classes; any other type selects
        // ClusteredBarLayout when vertical and ChartAxisLabelLayout when horizontal.
        if (isVertical) {
            if (axisItem.getAxis().getCategoryAxisType() == 1) {
                return new ValueAxisLayout(axisItem);
            }
            else {
                return new ClusteredBarLayout(axisItem);
            }
        }
        else {
            if (axisItem.getAxis().getCategoryAxisType() == 1) {
                return new ValueAxisLayout2(axisItem);
            }
            else {
                return new ChartAxisLabelLayout(axisItem);
            }
        }
    }

    private void layoutInnerElements(CenteredPoint boundsWithTitles) {
        // Auto-mode measuring starts from the bounds less the title spacing on each side and gives
        // each axis the space the earlier ones left. Example: 500 wide with side-1 spacing 22 and
        // none on side 2 leaves 478, and a 40-wide vertical axis then leaves 438.
        float availableWidth = boundsWithTitles.getX() - sumLabelSpacing(1) - sumLabelSpacing(2);
        float availableHeight = boundsWithTitles.getY() - sumLabelSpacing(3) - sumLabelSpacing(0);
        // AxisLayout axes are measured first, with the full remaining height; the other axes
        // follow.
        if (TypeChecker.isInstance(primaryValueAxis, AxisLayout.class)) {
            availableWidth = placeVerticalAxis(primaryValueAxis, primaryValueLine, availableWidth, availableHeight);
        }
        if (TypeChecker.isInstance(secondaryAxisItem, AxisLayout.class)) {
            availableWidth = placeVerticalAxis(secondaryAxisItem, primaryValueLine2, availableWidth, availableHeight);
        }
        if (TypeChecker.isInstance(primaryCategoryAxis, AxisLayout.class)) {
            availableHeight = placeHorizontalAxis(primaryCategoryAxis, primaryCategoryLine, availableWidth, availableHeight);
        }
        if (TypeChecker.isInstance(secondaryValueAxis, AxisLayout.class)) {
            availableHeight = placeHorizontalAxis(secondaryValueAxis, longLineItem, availableWidth, availableHeight);
        }
        if (primaryValueAxis != null && !TypeChecker.isInstance(primaryValueAxis, AxisLayout.class)) {
            availableWidth = placeVerticalAxis(primaryValueAxis, primaryValueLine, availableWidth, availableHeight);
        }
        if (secondaryAxisItem != null && !TypeChecker.isInstance(secondaryAxisItem, AxisLayout.class)) {
            availableWidth = placeVerticalAxis(secondaryAxisItem, primaryValueLine2, availableWidth, availableHeight);
        }
        // A non-AxisLayout horizontal axis gets half the remaining height, and availableHeight
        // becomes that half less the axis height, which the secondary horizontal axis then halves
        // again: 300 gives the primary 150, a 20-high axis leaves 130, and the secondary gets 65.
        if (primaryCategoryAxis != null && !TypeChecker.isInstance(primaryCategoryAxis, AxisLayout.class)) {
            availableHeight = placeHorizontalAxis(primaryCategoryAxis, primaryCategoryLine, availableWidth, availableHeight / 2);
        }
        if (secondaryValueAxis != null && !TypeChecker.isInstance(secondaryValueAxis, AxisLayout.class)) {
            placeHorizontalAxis(secondaryValueAxis, longLineItem, availableWidth, availableHeight / 2);
        }
        // The radar group is measured with the whole bounds, not with the space the axes left.
        layoutSeriesGroups(boundsWithTitles);
    }

    private void layoutTitles(CenteredPoint boundsWithTitles) {
        // Each title goes beside its axis and centred along it, then layoutTitleElement applies
        // any manual layout of the model title; arrange places the axes first because every
        // placement here reads them.
        if (titleItemPrimary != null) {
            // Axis position 3 puts the title above the plot, ending at the side-3 spacing;
            // otherwise it starts at the bottom title slot.
            if (primaryCategoryAxis.getAxisPosition() == 3) {
                titleItemPrimary.setY(sumLabelSpacing(3) - titleItemPrimary.getHeight());
            }
            else {
                titleItemPrimary.setY(getHeight() - sumLabelSpacing(0));
            }
            titleItemPrimary.setX(primaryCategoryAxis.getX() + primaryCategoryAxis.getWidth() / 2 - titleItemPrimary.getWidth() / 2);
            layoutTitleElement(primaryCategoryAxis.getAxis().getAxis().getTitle(), titleItemPrimary, boundsWithTitles);
        }
        if (titleItemTertiary != null) {
            // The secondary horizontal axis's title goes to the very top or bottom edge of the
            // plot area.
            if (secondaryValueAxis.getAxisPosition() == 3) {
                titleItemTertiary.setY(0);
            }
            else {
                titleItemTertiary.setY(getHeight() - titleItemTertiary.getHeight());
            }
            titleItemTertiary.setX(secondaryValueAxis.getX() + secondaryValueAxis.getWidth() / 2 - titleItemTertiary.getWidth() / 2);
            layoutTitleElement(secondaryValueAxis.getAxis().getAxis().getTitle(), titleItemTertiary, boundsWithTitles);
        }
        if (titleItemSecondary != null) {
            // Axis position 1 puts the title left of the side-1 spacing; otherwise it starts at
            // the side-2 reserve from the right edge.
            if (primaryValueAxis.getAxisPosition() == 1) {
                titleItemSecondary.setX(sumLabelSpacing(1) - titleItemSecondary.getWidth());
            }
            else {
                titleItemSecondary.setX(getWidth() - getAxisExtent(2));
            }
            titleItemSecondary.setY(primaryValueAxis.getY() + primaryValueAxis.getHeight() / 2 - titleItemSecondary.getHeight() / 2);
            layoutTitleElement(primaryValueAxis.getAxis().getAxis().getTitle(), titleItemSecondary, boundsWithTitles);
        }
        if (titleItemQuaternary != null) {
            // The secondary vertical axis's title goes to the very left or right edge.
            if (secondaryAxisItem.getAxisPosition() == 1) {
                titleItemQuaternary.setX(0);
            }
            else {
                titleItemQuaternary.setX(getWidth() - titleItemQuaternary.getWidth());
            }
            titleItemQuaternary.setY(secondaryAxisItem.getY() + secondaryAxisItem.getHeight() / 2 - titleItemQuaternary.getHeight() / 2);
            layoutTitleElement(secondaryAxisItem.getAxis().getAxis().getTitle(), titleItemQuaternary, boundsWithTitles);
        }
    }

    private void layoutDataLabels(CenteredPoint boundsWithTitles) {
        // Vertical label items go to the outer side of their axis, left for alignment 1 and right
        // otherwise, at the axis's top.
        if (whileLabelItem != null) {
            whileLabelItem.setY(primaryValueAxis.getY());
            if (primaryValueAxis.getTickLabelAlignment() == 1) {
                whileLabelItem.setX(primaryValueAxis.getX() - whileLabelItem.getWidth());
            }
            else {
                whileLabelItem.setX(primaryValueAxis.getX() + primaryValueAxis.getWidth());
            }
            layoutTitleElement(primaryValueAxis.getAxis().getAxis().getTickLabels(), whileLabelItem, boundsWithTitles);
        }
        if (doubleLabelItem != null) {
            doubleLabelItem.setY(secondaryAxisItem.getY());
            if (secondaryAxisItem.getTickLabelAlignment() == 1) {
                doubleLabelItem.setX(secondaryAxisItem.getX() - doubleLabelItem.getWidth());
            }
            else {
                doubleLabelItem.setX(secondaryAxisItem.getX() + secondaryAxisItem.getWidth());
            }
            layoutTitleElement(secondaryAxisItem.getAxis().getAxis().getTickLabels(), doubleLabelItem, boundsWithTitles);
        }
        // Horizontal label items are right-aligned with their axis and go above it for alignment
        // 3, below it otherwise; any manual layout of the model tick labels then moves them.
        if (importLabelItem != null) {
            importLabelItem.setX(primaryCategoryAxis.getX() + primaryCategoryAxis.getWidth() - importLabelItem.getWidth());
            if (primaryCategoryAxis.getTickLabelAlignment() == 3) {
                importLabelItem.setY(primaryCategoryAxis.getY() - importLabelItem.getHeight());
            }
            else {
                importLabelItem.setY(primaryCategoryAxis.getY() + primaryCategoryAxis.getHeight());
            }
            layoutTitleElement(primaryCategoryAxis.getAxis().getAxis().getTickLabels(), importLabelItem, boundsWithTitles);
        }
        if (nativeLabelItem != null && secondaryValueAxis != null) {
            nativeLabelItem.setX(secondaryValueAxis.getX() + secondaryValueAxis.getWidth() - nativeLabelItem.getWidth());
            if (secondaryValueAxis.getTickLabelAlignment() == 3) {
                nativeLabelItem.setY(secondaryValueAxis.getY() - nativeLabelItem.getHeight());
            }
            else {
                nativeLabelItem.setY(secondaryValueAxis.getY() + secondaryValueAxis.getHeight());
            }
            layoutTitleElement(secondaryValueAxis.getAxis().getAxis().getTickLabels(), nativeLabelItem, boundsWithTitles);
        }
    }

    private void layoutSeriesGroups(LayoutPoint targetLocation) {
        if (seriesGroup != null) {
            // Each radar value axis is measured with the group's width and half its height, and
            // its renderer with the whole group, so the group must be measured first.
            seriesGroup.measureLayout(targetLocation);
        }
        if (secondarySeriesGroup != null && seriesGroup != null) {
            secondarySeriesGroup.measureLayout(new LayoutPoint(seriesGroup.getWidth(), seriesGroup.getHeight() / 2));
            secondaryCategoryLine.measureLayout(new LayoutPoint(seriesGroup.getWidth(), seriesGroup.getHeight()));
        }
        if (secondaryCategoryAxis != null && seriesGroup != null) {
            secondaryCategoryAxis.measureLayout(new LayoutPoint(seriesGroup.getWidth(), seriesGroup.getHeight() / 2));
            secondaryValueLine.measureLayout(new LayoutPoint(seriesGroup.getWidth(), seriesGroup.getHeight()));
        }
    }

    private void layoutSecondaryLabels(LayoutPoint targetLocation) {
        // A missing cross axis counts as crossing at 0 with a width of 0.
        AxisElementBase crossAxis = primaryValueAxis.getCrossAxis();
        float crossWidth = 0;
        float crossingPosition;
        if (crossAxis == null) {
            crossingPosition = 0;
        }
        else {
            crossingPosition = primaryValueAxis.getCrossAxis().getCrossingPosition();
        }
        if (primaryValueAxis.getCrossAxis() != null) {
            crossWidth = primaryValueAxis.getCrossAxis().getWidth();
        }
        // Alignment 1 puts the labels left of the line, ending at the side-1 reserve or at the
        // crossing with tick label position 2. Example: reserve 50, crossing 120 and width 30 give
        // X 140 with the line at 170.
        switch (primaryValueAxis.getTickLabelAlignment()) {
            case 1: {
                float labelRight;
                if (primaryValueAxis.getAxis().getAxis().getTickLabelPosition() == 2) {
                    labelRight = getAxisExtent(1) + crossingPosition;
                }
                else {
                    labelRight = getAxisExtent(1);
                }
                primaryValueAxis.setX(labelRight - primaryValueAxis.getWidth());
                primaryValueLine.setX(getAxisExtent(1) + crossingPosition);
                break;
            }
            case 2:
                // Alignment 2 puts the labels to the right: past the whole cross-axis width, or at
                // the crossing with tick label position 2.
                if (primaryValueAxis.getAxis().getAxis().getTickLabelPosition() != 2) {
                    primaryValueAxis.setX(getAxisExtent(1) + crossWidth);
                }
                else {
                    primaryValueAxis.setX(getAxisExtent(1) + crossingPosition);
                }
                primaryValueLine.setX(getAxisExtent(1) + crossingPosition);
                break;
        }
        // Y is the larger of the side-3 reserve and the side-3 label extent.
        if (getAxisExtent(3) > getAxisSize(3)) {
            primaryValueAxis.setY(getAxisExtent(3));
            primaryValueLine.setY(getAxisExtent(3));
        }
        else {
            primaryValueAxis.setY(getAxisSize(3));
            primaryValueLine.setY(getAxisSize(3));
        }
    }

    private float sumLineWidth(int position) {
        // Sums the label items on the given side: vertical axes' items add their width and
        // horizontal axes' items their height, so one sum serves both sides of each dimension.
        float totalWidth = 0;
        if (whileLabelItem != null && whileLabelItem.getPosition() == position) {
            totalWidth += whileLabelItem.getWidth();
        }
        if (doubleLabelItem != null && doubleLabelItem.getPosition() == position) {
            totalWidth += doubleLabelItem.getWidth();
        }
        if (importLabelItem != null && importLabelItem.getPosition() == position) {
            totalWidth += importLabelItem.getHeight();
        }
        if (nativeLabelItem != null && nativeLabelItem.getPosition() == position) {
            totalWidth += nativeLabelItem.getHeight();
        }
        return totalWidth;
    }

    private void applyOffsets(LayoutPoint targetLocation) {
        // Tick renderers are stretched across the plot: a vertical axis's renderer gets the full
        // width by that axis's height, a horizontal one the axis width by the full height, and
        // radar renderers the group's size.
        if (primaryValueAxis != null) {
            primaryValueLine.measureLayout(new LayoutPoint(targetLocation.getX(), primaryValueAxis.getHeight()));
        }
        if (primaryCategoryLine != null) {
            primaryCategoryLine.measureLayout(new LayoutPoint(primaryCategoryAxis.getWidth(), targetLocation.getY()));
        }
        if (secondaryAxisItem != null) {
            primaryValueLine2.measureLayout(new LayoutPoint(targetLocation.getX(), secondaryAxisItem.getHeight()));
        }
        if (longLineItem != null) {
            longLineItem.measureLayout(new LayoutPoint(secondaryValueAxis.getWidth(), targetLocation.getY()));
        }
        if (secondarySeriesGroup != null) {
            secondaryCategoryLine.measureLayout(new LayoutPoint(seriesGroup.getWidth(), seriesGroup.getHeight()));
        }
        if (secondaryCategoryAxis != null) {
            secondaryValueLine.measureLayout(new LayoutPoint(seriesGroup.getWidth(), seriesGroup.getHeight()));
        }
    }

    private void createMarkerItems() {
        // A first series of type 80 gets no gridline markers at all; otherwise each existing axis
        // gets one, added after the axes so the children keep that order.
        if (chartContext.getChartLayout().getSecondarySeriesList().get_Item(0).getSeries().getType() == 80) {
            return;
        }
        if (primaryValueAxis != null) {
            voidMarkerItem = new ChartMarkerItem(primaryValueAxis);
            addElement(voidMarkerItem);
        }
        if (secondaryAxisItem != null) {
            breakMarkerItem = new ChartMarkerItem(secondaryAxisItem);
            addElement(breakMarkerItem);
        }
        if (primaryCategoryAxis != null) {
            catchMarkerItem = new ChartMarkerItem(primaryCategoryAxis);
            addElement(catchMarkerItem);
        }
        if (secondaryValueAxis != null) {
            classMarkerItem = new ChartMarkerItem(secondaryValueAxis);
            addElement(classMarkerItem);
        }
        if (secondarySeriesGroup != null) {
            constMarkerItem = new ChartMarkerItem(secondarySeriesGroup);
            addElement(constMarkerItem);
        }
        if (secondaryCategoryAxis != null) {
            finalMarkerItem = new ChartMarkerItem(secondaryCategoryAxis);
            addElement(finalMarkerItem);
        }
    }

    private void layoutMarkers(LayoutPoint targetLocation) {
        // Every Cartesian marker starts at the inner plot's corner, taken as the larger of reserve
        // and overhang on sides 1 and 3, the same values the axis placers use.
        float markerX = MathUtil.max(getAxisSize(1), getAxisExtent(1));
        float markerY = MathUtil.max(getAxisSize(3), getAxisExtent(3));
        if (voidMarkerItem != null) {
            voidMarkerItem.setX(markerX);
            voidMarkerItem.setY(markerY);
        }
        if (catchMarkerItem != null) {
            catchMarkerItem.setX(markerX);
            catchMarkerItem.setY(markerY);
        }
        if (classMarkerItem != null) {
            classMarkerItem.setX(markerX);
            classMarkerItem.setY(markerY);
        }
        if (breakMarkerItem != null) {
            breakMarkerItem.setX(markerX);
            breakMarkerItem.setY(markerY);
        }
        if (constMarkerItem != null) {
            // Radar markers are centred on the radar group, which layoutCategoryAxes has already
            // placed.
            constMarkerItem.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2 - constMarkerItem.getWidth() / 2);
            constMarkerItem.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2 - constMarkerItem.getHeight() / 2);
        }
        if (finalMarkerItem != null) {
            finalMarkerItem.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2 - finalMarkerItem.getWidth() / 2);
            finalMarkerItem.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2 - finalMarkerItem.getHeight() / 2);
        }
    }

    final AxisElementBase getSecondaryCategoryAxis() {
        // Returns secondaryAxisItem, the secondary vertical axis.
        return secondaryAxisItem;
    }

    final AxisElementBase getSecondaryCategoryLine() {
        // Returns seriesGroup, the shared radar group.
        return seriesGroup;
    }

    final AxisElementBase getSecondaryValueLine() {
        // Returns secondarySeriesGroup, the radar value axis of the primary axis group.
        return secondarySeriesGroup;
    }

    final float getAxisSize(int position) {
        // Per side, takes the larger value from the two axes on the matching orientation: side 0
        // uses the vertical axes' tickSpacing, counted only without a table, side 1 the horizontal
        // axes' tickSpacing, side 2 their labelExtent and side 3 the vertical axes' labelExtent.
        // Missing axes count as 0.
        float horizontalExtent, verticalExtent;
        horizontalExtent = 0;
        verticalExtent = 0;
        switch (position) {
            case 0:
                horizontalExtent = primaryValueAxis != null && layoutBox == null ? primaryValueAxis.tickSpacing : 0;
                verticalExtent = secondaryAxisItem != null && layoutBox == null ? secondaryAxisItem.tickSpacing : 0;
                break;
            case 1:
                horizontalExtent = primaryCategoryAxis != null ? primaryCategoryAxis.tickSpacing : 0;
                verticalExtent = secondaryValueAxis != null ? secondaryValueAxis.tickSpacing : 0;
                break;
            case 2:
                horizontalExtent = primaryCategoryAxis != null ? primaryCategoryAxis.labelExtent : 0;
                verticalExtent = secondaryValueAxis != null ? secondaryValueAxis.labelExtent : 0;
                break;
            case 3:
                horizontalExtent = primaryValueAxis != null ? primaryValueAxis.labelExtent : 0;
                verticalExtent = secondaryAxisItem != null ? secondaryAxisItem.labelExtent : 0;
                break;
        }
        return MathUtil.max(horizontalExtent, verticalExtent);
    }

    final CenteredPoint adjustForTitles(CenteredPoint dataBounds) {
        // A CenteredPoint's first two values hold the size and its last two the origin, as
        // layoutSeries builds one from width, height, x and y, so modifiedX and modifiedY here are
        // width and height and the other two are the origin.
        float modifiedX, modifiedY, modifiedWidth, modifiedHeight;
        modifiedX = dataBounds.getX();
        modifiedY = dataBounds.getY();
        modifiedWidth = dataBounds.getCenterX();
        modifiedHeight = dataBounds.getCenterY();
        boolean leftAdjust = false;
        boolean rightAdjust = false;
        boolean bottomAdjust = false;
        boolean topAdjust = false;
        // A vertical axis with no title and no label item but with measurable labels asks for a
        // trim on its labels' side; with a table, the left trim holds only when the axis is wider
        // than the table spacing plus 6. The secondary axis's test reassigns leftAdjust when it is
        // also on side 1.
        if (primaryValueAxis != null && primaryValueAxis.getAxis().getAxis().hasTitle() == false && whileLabelItem == null && primaryValueAxis.measureLabelSize().getWidth() > 0) {
            if (primaryValueAxis.getTickLabelAlignment() == 1) {
                if (layoutBox == null) {
                    leftAdjust = true;
                }
                else {
                    leftAdjust = !(layoutBox.getSpacing() + 6 > primaryValueAxis.getWidth());
                }
            }
            if (primaryValueAxis.getTickLabelAlignment() == 2) {
                rightAdjust = true;
            }
        }
        if (secondaryAxisItem != null && secondaryAxisItem.getAxis().getAxis().hasTitle() == false && doubleLabelItem == null && secondaryAxisItem.measureLabelSize().getWidth() > 0) {
            if (secondaryAxisItem.getTickLabelAlignment() == 1) {
                if (layoutBox == null) {
                    leftAdjust = true;
                }
                else {
                    leftAdjust = !(layoutBox.getSpacing() + 6 > secondaryAxisItem.getWidth());
                }
            }
            if (secondaryAxisItem.getTickLabelAlignment() == 2) {
                rightAdjust = true;
            }
        }
        // Horizontal axes under the same conditions ask for a trim above for alignment 0 and below
        // for alignment 3.
        if (primaryCategoryAxis != null && primaryCategoryAxis.getAxis().getAxis().hasTitle() == false && importLabelItem == null && primaryCategoryAxis.measureLabelSize().getHeight() > 0) {
            if (primaryCategoryAxis.getTickLabelAlignment() == 3) {
                bottomAdjust = true;
            }
            if (primaryCategoryAxis.getTickLabelAlignment() == 0) {
                topAdjust = true;
            }
        }
        if (secondaryValueAxis != null && secondaryValueAxis.getAxis().getAxis().hasTitle() == false && nativeLabelItem == null && secondaryValueAxis.measureLabelSize().getHeight() > 0) {
            if (secondaryValueAxis.getTickLabelAlignment() == 3) {
                bottomAdjust = true;
            }
            if (secondaryValueAxis.getTickLabelAlignment() == 0) {
                topAdjust = true;
            }
        }
        // A data table always asks for the top trim.
        if (chartContext.getChartLayout().getChart().hasDataTable()) {
            topAdjust = true;
        }
        // Each trim grows the size by 6, and the bottom and left trims also move the origin back
        // by 6: 400 x 300 at (10, 20) with left and bottom trims becomes 406 x 306 at (4, 14).
        if (bottomAdjust) {
            modifiedY += 6;
            modifiedHeight -= 6;
        }
        if (topAdjust) {
            modifiedY += 6;
        }
        if (leftAdjust) {
            modifiedX += 6;
            modifiedWidth -= 6;
        }
        if (rightAdjust) {
            modifiedX += 6;
        }
        // With a table and no left trim, the width shrinks by 6 and the origin moves forward by 6.
        if (!leftAdjust && chartContext.getChartLayout().getChart().hasDataTable()) {
            modifiedX -= 6;
            modifiedWidth += 6;
        }
        return new CenteredPoint(modifiedX, modifiedY, modifiedWidth, modifiedHeight);
    }

    @Override
    protected void measure(LayoutPoint targetLocation) {
        // The targetLocation must be a CenteredPoint; it is cast below for the title and label
        // passes.
        final boolean isPlotAutoLayout = TypeChecker.cast(chartContext.getChartLayout().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
        CenteredPoint boundsWithTitles = (CenteredPoint) targetLocation;
        // Titles and label items are measured before any axis, because getAxisExtent and
        // sumLabelSpacing read their sizes.
        applyInnerBounds(boundsWithTitles);
        layoutLines(targetLocation);
        // Manual placement with a target type other than 1 lets layoutInfo set the plot first,
        // then measures the axes against getMinExtent; every other case measures the axes by the
        // shrinking-space pass in layoutInnerElements.
        if (isPlotAutoLayout == false && chartContext.getChartLayout().getChart().getPlotArea().getLayoutTargetType() != 1) {
            if (layoutBox != null) {
                layoutBox.measureLayout(targetLocation);
            }
            layoutInfo.apply(targetLocation);
            layoutAxisLabels(targetLocation);
            // the radar group takes the plot's size, as layoutInnerElements gives it the bounds
            layoutSeriesGroups(targetLocation);
            applyOffsets(targetLocation);
        }
        else {
            layoutInnerElements(boundsWithTitles);
        }
        // The table is measured within the target again whatever the mode.
        if (layoutBox != null) {
            layoutBox.measureLayout(targetLocation);
        }
        float adjustedHeight;
        // Auto placement re-measures the axes within the trimmed bounds and takes the trimmed size
        // as its own.
        if (isPlotAutoLayout) {
            boundsWithTitles = adjustForTitles(boundsWithTitles);
            layoutAxisLabels(boundsWithTitles);
            layoutAxisLabels(boundsWithTitles);
            setWidth(boundsWithTitles.getX());
            adjustedHeight = boundsWithTitles.getY();
        }
        else {
            // Target type 1 treats the target as the inner plot and adds the title spacing on
            // every side: 400 wide with 22 on side 1 gives 422.
            if (chartContext.getChartLayout().getChart().getPlotArea().getLayoutTargetType() == 1) {
                layoutAxisLabels(targetLocation);
                setWidth(targetLocation.getX() + sumLabelSpacing(1) + sumLabelSpacing(2));
                adjustedHeight = targetLocation.getY() + sumLabelSpacing(3) + sumLabelSpacing(0);
            }
            else {
                // The plot's manual layout size from computeLayoutBounds, plus the full reserves
                // on every side, becomes the element's size.
                PointF2 plotBounds = new PointF2();
                SizeF plotSize = new SizeF();
                PointF2[] plotBoundsRef = {plotBounds};
                SizeF[] plotSizeRef = {plotSize};
                chartContext.computeLayoutBounds(chartContext.getChartLayout().getChart().getPlotArea(), plotBoundsRef, plotSizeRef);
                plotBoundsRef[0].copyTo(plotBounds);
                plotSizeRef[0].copyTo(plotSize);
                setWidth(plotSize.getWidth() + getAxisExtent(1) + getAxisExtent(2));
                adjustedHeight = plotSize.getHeight() + getAxisExtent(3) + getAxisExtent(0);
            }
        }
        setHeight(adjustedHeight);
        // Markers are sized last because they read the axes' measured sizes.
        applyMarkerBounds(targetLocation);
    }

    final AxisElementBase getPrimaryCategoryLine() {
        return secondaryCategoryAxis;
    }

    final float sumPaddingOf(int position) {
        // Sums the measured tick-label sizes on the given side, using widths from the vertical
        // axes and heights from the horizontal ones, with each axis counted on the side its
        // alignment names.
        float totalPadding = 0;
        if (primaryValueAxis != null && primaryValueAxis.getTickLabelAlignment() == position) {
            totalPadding += primaryValueAxis.measureLabelSize().getWidth();
        }
        if (secondaryAxisItem != null && secondaryAxisItem.getTickLabelAlignment() == position) {
            totalPadding += secondaryAxisItem.measureLabelSize().getWidth();
        }
        if (primaryCategoryAxis != null && primaryCategoryAxis.getTickLabelAlignment() == position) {
            totalPadding += primaryCategoryAxis.measureLabelSize().getHeight();
        }
        if (secondaryValueAxis != null && secondaryValueAxis.getTickLabelAlignment() == position) {
            totalPadding += secondaryValueAxis.measureLabelSize().getHeight();
        }
        return totalPadding;
    }

    final ChartLayoutBox getLayoutBox() {
        return layoutBox;
    }

    final float sumLabelSpacing(int position) {
        // Vertical axes' titles add width and horizontal axes' titles add height, each followed by
        // markerSpacing; a matching pair on one side adds layoutPadding minus markerSpacing once
        // more.
        float totalSpacing = 0;
        if (titleItemSecondary != null && titleItemSecondary.getChartPosition() == position) {
            totalSpacing += titleItemSecondary.getWidth() + markerSpacing;
        }
        if (titleItemQuaternary != null && titleItemQuaternary.getChartPosition() == position) {
            totalSpacing += titleItemQuaternary.getWidth() + markerSpacing;
        }
        if (titleItemQuaternary != null && titleItemSecondary != null && (titleItemSecondary.getChartPosition() == position && titleItemQuaternary.getChartPosition() == titleItemSecondary.getChartPosition())) {
            totalSpacing += layoutPadding - markerSpacing;
        }
        if (titleItemPrimary != null && titleItemPrimary.getChartPosition() == position) {
            totalSpacing += titleItemPrimary.getHeight() + markerSpacing;
        }
        if (titleItemTertiary != null && titleItemTertiary.getChartPosition() == position) {
            totalSpacing += titleItemTertiary.getHeight() + markerSpacing;
        }
        if (titleItemPrimary != null && titleItemTertiary != null && (titleItemPrimary.getChartPosition() == position && titleItemPrimary.getChartPosition() == titleItemTertiary.getChartPosition())) {
            totalSpacing += layoutPadding - markerSpacing;
        }
        return totalSpacing;
    }

    /**
     * Titles and label items are placed relative to axis X and Y, so the axes go first. The table
     * and the markers also read the axes. The children then run their own layout. The trim for
     * titles applies in the same modes as in measure's auto and type-1 branches.
     */
    @Override
    protected void arrange(LayoutPoint targetLocation) {
        CenteredPoint boundsWithTitles = (CenteredPoint) targetLocation;
        if (TypeChecker.cast(chartContext.getChartLayout().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated() || chartContext.getChartLayout().getChart().getPlotArea().getLayoutTargetType() == 1) {
            boundsWithTitles = adjustForTitles(boundsWithTitles);
        }
        layoutCategoryAxes(targetLocation);
        layoutTitles(boundsWithTitles);
        layoutDataLabels(boundsWithTitles);
        adjustLayoutBox(boundsWithTitles);
        layoutMarkers(targetLocation);
        ChartElement[] children = getChildren();
        // Children arrange themselves only after every position above has been set.
        for (ChartElement element : children) {
            element.arrangeContent();
        }
    }

    // Space reserved on the given side for axes, titles and tick labels.
    final float getAxisExtent(int position) {
        // Takes the larger of the overhang and the stacked titles, labels and label items: size 5
        // against 22 + 30 + 0 gives 52, and on side 1 a table spacing of 60 would raise it to 60.
        float axisExtent = MathUtil.max(getAxisSize(position), sumLabelSpacing(position) + sumPaddingOf(position) + sumLineWidth(position));
        if (position == 1 && layoutBox != null) {
            axisExtent = MathUtil.max(axisExtent, layoutBox.getSpacing());
        }
        return axisExtent;
    }

    final AxisElementBase getValueAxis() {
        return primaryCategoryAxis;
    }

    protected void onLayoutComplete(LayoutPoint targetLocation) {
    }

    final LayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    final float getMinExtent(int position) {
        // Like getAxisExtent but without titles and label items: only the overhang, the tick-label
        // sizes and, on side 1, the table spacing.
        float minExtent = MathUtil.max(getAxisSize(position), sumPaddingOf(position));
        if (position == 1 && layoutBox != null) {
            minExtent = MathUtil.max(minExtent, layoutBox.getSpacing());
        }
        return minExtent;
    }

    /**
     * The space reserved on the given side, by which the inner plot sits inside the plot area; the
     * same as getAxisExtent.
     */
    final float getOffset(int position) {
        return getAxisExtent(position);
    }

    /**
     * The inset of a manual layout on the given side; the same as getMinExtent.
     */
    final float getInset(int position) {
        return getMinExtent(position);
    }

    final AxisElementBase getCategoryAxis() {
        return primaryValueAxis;
    }

    final LayoutPoint computeInnerBounds() {
        float adjustedLeft, adjustedTop;
        // Without a radar group, the inner size is the element's size less the reserves and the
        // table height: width 500 with reserves 60 and 10 gives 430.
        adjustedLeft = getWidth() - getAxisExtent(1) - getAxisExtent(2);
        adjustedTop = getHeight() - getAxisExtent(3) - getAxisExtent(0);
        if (layoutBox != null) {
            adjustedTop -= layoutBox.getHeight();
        }
        if (seriesGroup != null) {
            return new LayoutPoint(seriesGroup.getWidth(), seriesGroup.getHeight());
        }
        else {
            return new LayoutPoint(adjustedLeft, adjustedTop);
        }
    }

    /**
     * The primary horizontal axis, whose tick labels may reach past the start of the axis (the
     * overhang getAxisSize(1) counts); null without one.
     */
    final AxisElementBase getLeftSideElement() {
        return primaryCategoryAxis;
    }

    /**
     * The secondary horizontal axis, whose tick labels may reach past the start of the axis (the
     * overhang getAxisSize(1) counts); null without one.
     */
    final AxisElementBase getSecondaryLeftSideElement() {
        return secondaryValueAxis;
    }

    /**
     * The element laid out inside the plot area whose own size and place the plot takes, when
     * there is one: a radar group. Null otherwise.
     */
    final AxisElementBase getInnerElement() {
        return seriesGroup;
    }

    /** The same as getInnerElement: the element whose width the plot takes, or null. */
    final AxisElementBase getWidthSource() {
        return seriesGroup;
    }

    /** The same as getInnerElement: the element whose height the plot takes, or null. */
    final AxisElementBase getHeightSource() {
        return seriesGroup;
    }

    /**
     * The place of the plot area, at its measured size, within the given bounds: centred in them.
     */
    final CenteredPoint fitBounds(CenteredPoint bounds) {
        return bounds.recenter(getWidth(), getHeight());
    }

    final AxisElementBase getPrimaryLabelAxis() {
        return secondaryValueAxis;
    }

    /**
     * Lays out the series of a 3-D pie chart (type codes 27 and 30) as its flat front view. The
     * engine's 3-D renderer draws a scene flat (front faces projected, no lighting or
     * perspective), so the pie takes no thickness and no tilt here: it is the pie the 2-D layouts
     * give, cut from the chart's one series by PieSlice and PieRing. It fills the largest square
     * of the plot area, made smaller by the series' explosion so that every slice, moved out by
     * that percentage of the radius along its middle, still fits. The slices run clockwise from the
     * first slice angle (counted from twelve o'clock, as the doughnut rings count it; PieRing's own
     * angles face a second plot, so they are set here). Each slice becomes the front face of its
     * point, and the point's label is centred in its slice two thirds of the way out, as PieRing
     * places labels. Empty points take no slice.
     */
    static void layoutSeries(ChartLayout chartLayout) {
        // Only the first series is read, so the chart needs at least one series; the pie's slices
        // come from its points alone.
        ChartSeriesAdapter2 series = chartLayout.getSecondarySeriesList().get_Item(0);
        List<DataPoint2> points = series.getPoints();
        List<PieSlice> slices = new List<PieSlice>();
        List<Integer> pointIndices = new List<Integer>();
        double total = 0;
        for (int i = 0; i < points.size(); i++) {
            DataPoint2 point = points.get_Item(i);
            // Empty points are skipped, but pointIndices keeps each kept slice's original point
            // index for its label.
            if (point.isEmpty()) {
                continue;
            }
            // Negative values count by their size, and every kept slice is marked exploded, so the
            // ring can shift any of them by the series' explosion.
            PieSlice slice = new PieSlice(series, point, Math.abs(point.getValue()));
            slice.setExploded(true);
            slices.addItem(slice);
            pointIndices.addItem(i);
            total += slice.getValue();
        }

        com.aspose.slides.internal.graphics.RectangleConverter area = chartLayout.plotAreaElement.bounds;
        // The CenteredPoint is built as size first and origin second, and toSquare reduces it to
        // the square the ring fills.
        CenteredPoint box = new CenteredPoint(area.getWidth(), area.getHeight(), area.getX(), area.getY()).toSquare();
        PieRing ring = new PieRing(box, series.getSeries().getExplosion(), slices.toArray(new PieSlice[0]));
        // The ring takes the square's origin as read through getCenterX and getCenterY.
        ring.setX(box.getCenterX());
        ring.setY(box.getCenterY());
        PointF2 center = ring.getCenter();
        float radius = ring.getRadius();

        // Angles of the drawing surface count clockwise from three o'clock, those of the chart
        // from twelve o'clock.
        float angle = series.getSeries().getFirstSliceAngle() - 90f;
        List<ElementBounds> labels = new List<ElementBounds>();
        PieSlice[] ringSlices = ring.getSlices();
        for (int i = 0; i < ringSlices.length; i++) {
            PieSlice slice = ringSlices[i];
            // The sweep is the slice's share of 360: values 1 and 3 give 90 and 270. A total of 0
            // or less gives every slice a sweep of 0.
            float sweep = total <= 0 ? 0f : (float) (360.0 * slice.getValue() / total);
            slice.setAngles(angle, sweep);
            angle += sweep;
            double middle = Math.toRadians(slice.getStartAngle() + sweep / 2f);
            // Each slice is drawn and labelled pushed out along its middle direction by the shift
            // the ring computes for it.
            float shift = ring.getExplosionShift(slice);
            // A slice with no sweep gets no face, but its label is still placed.
            if (sweep > 0) {
                slice.getPoint().addFace(PieSegment.createSector(center.getX() + (float) (shift * Math.cos(middle)),
                        center.getY() + (float) (shift * Math.sin(middle)), 0f, radius, slice.getStartAngle(), sweep));
            }
            // Two thirds of the radius plus the slice's shift: radius 90 with no shift puts the
            // label 60 from the centre.
            float distance = radius * 2f / 3f + shift;
            labels.addItem(new ElementBounds(0, pointIndices.get_Item(i),
                    new PointF2(center.getX() + (float) (distance * Math.cos(middle)), center.getY() + (float) (distance * Math.sin(middle)))));
        }
        // The labels carry point indices rather than slice positions, so the label placement
        // resolves each one to the right point even when empty points were skipped.
        BarChartLayout.applyLabelPlacements(labels, chartLayout);
    }
}
