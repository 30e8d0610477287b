/*
 * Lays out the bars and data labels of one bar-chart series along a horizontal value axis and a
 * vertical category axis. The constructor makes one bar layout per data point, and for each point
 * whose label is shown it adds a leader-line label and, when leader lines are enabled, a chart
 * shape. layoutSeries gives each bar its length from the value and its thickness from the category
 * width. applyLayout then places each bar, puts each label relative to its bar, runs the remaining
 * adjustment steps, and finally lets every chart element arrange its content.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DoubleUtils;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/*
 * A unidirectional bar chart (bar or column).
 */
class DataLabelLayout extends BarChartBase {

    /**
     * Builds every child element up front, in point order, so index i of dataLabels always matches
     * point i of the series.
     */
    DataLabelLayout(AxisElementGroup chartGroup, ChartSeriesAdapter2 series) {
        super(chartGroup, series);

        // The points of this layout's own series (the group's list of series layouts does not
        // hold this one yet while it is being made).
        Iterator iterator = getSeriesAdapter().getPoints().iterator();
        // The finally block disposes the iterator even if building an element throws.
        try {
            while (iterator.hasNext()) {
                DataPoint2 dataPoint = (DataPoint2) iterator.next();
                BarDataLabelLayout labelLayout = new BarDataLabelLayout(dataPoint);
                dataLabels.addItem(labelLayout);
                registerItem(labelLayout);

                // Create chart elements
                if (!dataPoint.isDeleted() && dataPoint.getLabel() != null && dataPoint.getLabel().isShown()) {
                    LeaderLine leaderLine = new LeaderLine(labelLayout);
                    leaderLines.addItem(leaderLine);
                    registerItem(leaderLine);

                    // Either the series' own label format or the series' default label format is
                    // enough to add the chart shape.
                    if (dataPoint.getLabel().getSeries().getDataLabelFormat().getShowLeaderLines() ||
                        series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        ChartShape chartShape = new ChartShape(dataPoint);
                        chartShapes.addItem(chartShape);
                        registerItem(chartShape);
                    }
                }
            }
        } finally {
            // Only iterators that implement IDisposable are disposed.
            if (TypeChecker.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Runs after every label and shape is registered.
        createConnectorLines();
    }

    /**
     * Sets each bar's X from its value and its Y from its category slot and series index. Example:
     * category width 50, bar height 20, gap ratio 0.5, overlap 0.25, series index 1, plot size
     * 300, i = 2: 100 + 5 = 105, plus 1 * (20 - 5) = 120, then 95 if the axis does not sit between
     * categories, then 300 - 95 - 20 = 185 if the order is not reversed.
     */
    private void arrangeLabelPositions() {
        float categoryWidth = getCategoryWidth();
        for (int i = 0; i < dataLabels.size(); i++) {
            BarDataLabelLayout barLayout = (BarDataLabelLayout) dataLabels.get_Item(i);
            // Outside the axis the bar starts at the value position; within it the bar ends there,
            // so its width is subtracted.
            if (!barLayout.isWithinAxis()) {
                (dataLabels.get_Item(i)).setX(getLayoutContext().valueAxis.dataValueToPosition(barLayout.getValuePosition()));
            }
            else {
                (dataLabels.get_Item(i)).setX(getLayoutContext().valueAxis.dataValueToPosition(barLayout.getValuePosition()) - (dataLabels.get_Item(i)).getWidth());
            }
            // The overlapped part of one bar's height; each later series is shifted down by the
            // height minus this part.
            float slot = barLayout.getHeight() * getOverlapRatio();
            float position = i * categoryWidth + (barLayout.getHeight() * getGapWidthRatio() / 2);

            position += (getLayoutContext().axisElements.indexOf(this) * (barLayout.getHeight() - slot));

            // When the axis crosses on categories rather than between them, each category's bars
            // move back by half a category.
            if (!getLayoutContext().axisLayout.getAxis().isAxisBetweenCategories()) {
                position -= categoryWidth / 2;
            }
            if (!getLayoutContext().axisLayout.getAxis().getAxisProperties().isPlotOrderReversed()) {
                // Mirrors the position inside the plot, so the bar's far edge lands where its near
                // edge was.
                position = (getPlotSize() - position - barLayout.getHeight());
            }

            barLayout.setY(position);
        }
    }

    /**
     * Places each leader-line label next to the bar it belongs to, keeps it inside the plot, may
     * hide it against the axis maximum, and sets its offset back to the bar.
     */
    private void positionLabels(LayoutPoint point) {
        int axisIndex = getLayoutContext().axisElements.indexOf(this);

        for (int i = 0; i < leaderLines.size(); i++) {
            BarDataLabelLayout barLayout = (BarDataLabelLayout) TypeChecker.castTo(leaderLines.get_Item(i), LeaderLine.class).getBarLayout();
            ChartLabelBase label = leaderLines.get_Item(i);

            // Horizontal placement depends on the data label position
            switch (barLayout.getDataPoint().getLabel().getPosition()) {
                // Position code 2 centers the label horizontally on the bar.
                case 2:
                    label.setX(barLayout.getX() + barLayout.getWidth()/2 - label.getWidth()/2);
                    break;
                // Position code 4 aligns the label with the bar's left edge outside the axis, and
                // with its right edge within it.
                case 4:
                    if(!barLayout.isWithinAxis()) {
                        label.setX(barLayout.getX());
                    }
                    else {
                        label.setX(barLayout.getX() + barLayout.getWidth() - label.getWidth());
                    }
                    break;
                // Position code 3 is the mirror of code 4: the left edge within the axis, the
                // right edge outside it.
                case 3:
                    if(barLayout.isWithinAxis())
                    {
                        label.setX(barLayout.getX());
                    }
                    else
                    {
                        label.setX(barLayout.getX() + barLayout.getWidth() - label.getWidth());
                    }
                    break;
                // Position code 6 puts the label fully beside the bar, on its left outside the
                // axis and on its right within it.
                case 6:
                    if(!barLayout.isWithinAxis())
                    {
                        label.setX(barLayout.getX() - label.getWidth());
                    }
                    else
                    {
                        label.setX(barLayout.getX() + barLayout.getWidth());
                    }
                    break;
                // Any other position code keeps the label's current X.
                default:
                    break;
            }

            // Every label is centered vertically on its bar.
            label.setY(barLayout.getY() + barLayout.getHeight() / 2 - label.getHeight() / 2);

            CenteredPoint centeredPoint = (CenteredPoint)point;
            // The label's coordinates are the plot area's own (its bars start at 0, 0), so the
            // bounds start at its origin, as DataLabelLayout4 keeps column labels.
            RectangleF bounds =  new RectangleF(
                    0,
                    0,
                    getPlotArea().getWidth(),
                    getPlotArea().getHeight());

            // A reversed value axis flips the horizontal offset sign.
            if (getLayoutContext().valueAxis.getAxis().getAxisProperties().isPlotOrderReversed()) {
                label.setOffsetX(-label.getOffsetX());
            }

            // A reversed category axis flips the vertical offset sign; the marker check below can
            // flip it back.
            if (getLayoutContext().axisLayout.getAxis().getAxisProperties().isPlotOrderReversed()) {
                label.setOffsetY(-label.getOffsetY());
            }

            if (ChartTypeCharacterizer.hasDataMarkers(getChartGroup().getSeries().getType()) && !barLayout.isWithinAxis()) {
                label.setOffsetY(-label.getOffsetY());
            }

            // Moves the label so it lies within the plot bounds and copies the resulting location
            // back.
            PointF2 newLocation = label.moveInto(new PointF2(label.getX(), label.getY()), bounds.getLimits()).getLocation();
            label.setX(newLocation.getX());
            label.setY(newLocation.getY());

            // Hides labels whose anchor value is past the value axis upper limit, unless the chart
            // shows labels over the maximum.
            if (!getChartGroup().getSeries().getChart().getShowDataLabelsOverMaximum()) {
                // The first series stacks from the axis base value. Later series start at the
                // previous series' label value for the same index. (Any value axis layout has the
                // base value and the upper limit: the one of a logarithmic axis is no
                // ValueAxisScaling.)
                double previousTop = TypeChecker.castTo(getLayoutContext().valueAxis, ValueAxisBase.class).getBaseValue();

                // If the previous series has fewer labels than i + 1, the axis base value is kept.
                if (axisIndex > 0) {
                    AxisElement previousElement = getLayoutContext().axisElements.get_Item(axisIndex - 1);
                    if (previousElement.dataLabels.size() - 1 >= i) {
                        previousTop = previousElement.dataLabels.get_Item(i).getValuePosition();
                    }
                }
                double currentBottom = barLayout.getValuePosition();
                double max = TypeChecker.castTo(getLayoutContext().valueAxis, ValueAxisBase.class).getUpperLimit();
                switch (label.getPosition()) {
                    case 2:
                        // Code 2 falls through into the code 4 test using the midpoint. Example:
                        // previous top 10, value 30 gives 20, which stays visible against a
                        // maximum of 25; a value of 50 gives 30 and is hidden.
                        currentBottom = previousTop + (currentBottom - previousTop) / 2;
                    case 4:
                        if (currentBottom > max) {
                            label.setVisible(false);
                        }
                        break;
                    case 3:
                        // Code 3 hides the label only when its starting value is already past the
                        // maximum.
                        if (previousTop > max) {
                            label.setVisible(false);
                        }
                        break;
                    default:
                        break;
                }
            }

            // For series types 35 and 32 the offset points at the bar's horizontal center: at its
            // top edge when the label's bottom is above the bar's bottom, and otherwise at its
            // bottom edge.
            if (getChartGroup().getSeries().getType() == 35 || getChartGroup().getSeries().getType() == 32)
            {
                if (label.getBounds().getBottom() < barLayout.getBounds().getBottom())
                {
                    label.setOffset(new PointF2(
                            barLayout.getX() + barLayout.getWidth() / 2 - label.getX(),
                            barLayout.getY() - label.getY()));
                }
                else
                {
                    label.setOffset(new PointF2(
                            barLayout.getX() + barLayout.getWidth() / 2 - label.getX(),
                            barLayout.getY() + barLayout.getHeight() - label.getY()));
                }
            }
            else
            {
                // Otherwise the offset points 10 units inside the bar's right end, or at the end
                // itself if the bar is narrower than 10, at its vertical middle.
                label.setOffset(new PointF2(
                        barLayout.getWidth() < 10.0F
                                ? barLayout.getX() + barLayout.getWidth() - label.getX()
                                : barLayout.getX() + barLayout.getWidth() - label.getX() - 10.0F,
                        barLayout.getY() + barLayout.getHeight() / 2 - label.getY()));
            }
        }
    }

    /*
     * Performs the layout of the series.
     */
    @Override
    protected void layoutSeries(LayoutPoint point) {
        // The series takes the group's size, at the group's place (the group stands where the plot
        // is), as a column series does (DataLabelLayout4).
        setSize(point.getSize());

        ValueAxisBase valueAxisScaling = TypeChecker.castTo(getLayoutContext().valueAxis, ValueAxisBase.class);

        // Index i of dataLabels matches point i of the series, as built by the constructor.
        for (int i = 0; i < dataLabels.size(); i++) {
            BarDataLabelLayout barLayout = (BarDataLabelLayout) dataLabels.get_Item(i);
            // Deleted points, and NaN values and values at or below zero (which have no log) on a
            // logarithmic axis, still receive the layout point but are hidden.
            if (barLayout.getDataPoint().isDeleted() ||
                    (valueAxisScaling.getAxis().getAxisProperties().isLogarithmic()
                            && !(barLayout.getValuePosition() > 0))) {
                // Hidden bars still get the group's layout point, so they have a defined size.
                dataLabels.get_Item(i).setLayoutPoint(point);
                dataLabels.get_Item(i).setShown(false);
            } else {
                // Splits the category among the series, less their overlaps, plus the gap.
                // Example: category 60, 2 series, overlap 0.5, gap 1.5 gives 2 - 0.5 + 1.5 = 3, so
                // the width is 20.
                float width = getCategoryWidth() /
                        (getLayoutContext().axisElements.size() -
                                getOverlapRatio() * (getLayoutContext().axisElements.size() - 1) +
                                getGapWidthRatio());

                // The bar's length comes from its value and the axis, and its thickness is the
                // width just computed.
                barLayout.setLayoutPoint(new LayoutPoint(barLayout.getValueLength(point), width));
            }
        }

        applyRenderOptions(point);
    }

    /*
     * Handles clearing the layout of the chart element.
     */
    @Override
    protected void renderChildren(LayoutPoint bounds) {
        // Renders each chart element in order; the bounds argument is not used.
        for (ChartElement element : getChartElements()) {
            element.render();
        }
    }

    @Override
    protected void applyLayout(LayoutPoint point) {
        // Bars must be placed first, because positionLabels reads each bar's X, Y, width and
        // height.
        arrangeLabelPositions();

        positionLabels(point);

        updateDataPointVisibility();

        adjustLabelOffsets();

        finalizeConnectorLines();

        // Each element arranges its content only after every position and offset has been set.
        for(ChartElement element: getChartElements()) {
            element.arrangeContent();
        }
    }

    /**
     * Uses the axis layout's unit width or slot size when one of those layouts is present, and
     * otherwise divides the plot size evenly by the number of bars.
     */
    protected final float getCategoryWidth() {
        if (TypeChecker.isInstance(getLayoutContext().axisLayout, ValueAxisLayout.class)) {
            return TypeChecker.castTo(getLayoutContext().axisLayout, ValueAxisLayout.class).getUnitWidth();
        }

        if (TypeChecker.isInstance(getLayoutContext().axisLayout, ClusteredBarLayout.class)) {
            return TypeChecker.castTo(getLayoutContext().axisLayout, ClusteredBarLayout.class).getSlotSize();
        }

        return getPlotSize() /dataLabels.size();
    }
}
