/*
 * Lays out the columns and data labels of one bar series. The constructor makes a ColumnPoint per
 * data point, a LeaderLine label for each shown point with a visible label, and a ChartShape
 * connector when the point or the series default shows leader lines. layoutSeries gives each
 * column its width and height from the bar width, the series count and the overlap and gap ratios.
 * applyLayout then places columns along both axes, positions and aligns labels around them,
 * updates visibility, labels and connectors, and arranges every child.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class DataLabelLayout4 extends BarChartBase {
    DataLabelLayout4(AxisElementGroup axisGroup, ChartSeriesAdapter2 seriesAdapter) {
        super(axisGroup, seriesAdapter);
        Iterator iterator = getSeriesAdapter().getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint2 dataPoint2 = (DataPoint2) iterator.next();
                ColumnPoint point = new ColumnPoint(dataPoint2);
                this.points.addItem(point);
                addElement(point);
                // Labels exist only for shown points with a visible label, so leaderLines and
                // points do not share indices; positionLabels reaches each label's column through
                // getEndPoint instead.
                if (!dataPoint2.isHidden() && dataPoint2.getLabel() != null && dataPoint2.getLabel().isVisible()) {
                    LeaderLine leaderLine = new LeaderLine(point);
                    this.leaderLines.addItem(leaderLine);
                    addElement(leaderLine);
                    if (dataPoint2.getLabel().getSettings().getDataLabelFormat().getShowLeaderLines()
                            || seriesAdapter.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        ChartShape connector = new ChartShape(dataPoint2);
                        this.connectorShapes.addItem(connector);
                        addElement(connector);
                    }
                }
            }
        } finally {
            // Runs even when building a point throws, and disposes the iterator only when it
            // implements IDisposable.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Called after the loop so that every connector shape already exists.
        this.createConnectorLines();
    }

    private void layoutLabels() {
        final float unitWidth = this.getBarWidth();
        for (int i = 0; i < this.points.size(); ++i) {
            final ColumnPoint columnPoint = (ColumnPoint) this.points.get_Item(i);
            // Columns visible on the axis sit at the value's position; the others are shifted back
            // from it by their own height.
            columnPoint.setPosition(columnPoint.isVisibleOnAxis()
                    ? this.getAxisGroup().valueAxis.dataValueToPosition(columnPoint.getValue())
                    : (this.getAxisGroup().valueAxis.dataValueToPosition(columnPoint.getValue()) - this.points.get_Item(i).getHeight()));

            final float columnWidth = columnPoint.getWidth() * this.getOverlapRatio();
            final float columnGap = columnPoint.getWidth() * this.getGapWidthRatio();
            // Example: width 20, overlap ratio 0.25 and gap ratio 0.5 give columnWidth 5 and
            // columnGap 10. The third series (index 2) is shifted 2 * (20 - 5) = 30, so with unit
            // 60, point 1 lands at 60 + 5 + 30 = 95.
            float finalX = this.getAxisGroup().elements.indexOf(this) * (columnPoint.getWidth() - columnWidth);
            final float positionX = i * unitWidth + columnGap / 2.0f + finalX;

            if (TypeChecker.isOfType(this.getAxisGroup().categoryAxis, AxisTickLayout.class)) {
                // Points with a NaN category value on such an axis are skipped and keep whatever X
                // they had.
                if (FloatingPointChecks.isNaN(this.points.get_Item(i).getDataPoint().getCategoryValue())) continue;
                finalX = this.getAxisGroup().categoryAxis.valueToPosition(this.points.get_Item(i).getDataPoint().getCategoryValue()) + columnGap / 2.0f + finalX;
            } else {
                finalX = positionX;
            }

            // When not between tick marks, the column moves back half a unit, for example 30 for a
            // unit of 60.
            if (!this.getAxisGroup().categoryAxis.getAxis().isBetweenTickMarks())
                finalX -= unitWidth / 2.0f;

            // Reversed order mirrors the column within the plot: with plot length 600, X 95 and
            // width 20, it becomes 485.
            if (this.getAxisGroup().categoryAxis.getAxis().getScaling().isPlotOrderReversed())
                finalX = this.getPlotLength() - finalX - columnPoint.getWidth();

            columnPoint.setPositionX(finalX);
        }
    }

    /**
     * Only a ValueAxisBase axis can report out of range; a NaN value fails both comparisons and
     * never does.
     */
    private boolean isOutOfRange(ChartLabelDefinition point) {
        if (TypeChecker.isOfType(this.getAxisGroup().valueAxis, ValueAxisBase.class)) {
            final double maxValue = TypeChecker.castTo(this.getAxisGroup().valueAxis, ValueAxisBase.class).getMaximum();
            final double minValue = TypeChecker.castTo(this.getAxisGroup().valueAxis, ValueAxisBase.class).getMinimum();
            if (point.getDataPoint().getValue() < minValue || point.getDataPoint().getValue() > maxValue) {
                return true;
            }
        }
        return false;
    }

    private void positionLabels(LayoutPoint areaLayout) {
        for (int i = 0; i < this.leaderLines.size(); i++) {
            final ColumnPoint point = (ColumnPoint) TypeChecker.castTo( this.leaderLines.get_Item(i), LeaderLine.class).getEndPoint();

            final ChartLabelBase label = this.leaderLines.get_Item(i);

            // Position codes other than 2, 3, 4 and 6 leave the label's Y as it was.
            switch (point.getDataPoint().getLabel().getPosition()) {
                case 6: {
                    // Example: a column at Y 100 with height 50 and a label 12 high gives 154 when
                    // not visible on the axis and 84 when visible, 4 units clear of the column.
                    label.setPosition(!point.isVisibleOnAxis()
                            ? (point.getPositionY() + point.getHeight() + 4)
                            : (point.getPositionY() - label.getHeight() - 4));
                    break;
                }
                case 4: {
                    label.setPosition(!point.isVisibleOnAxis()
                            ? (point.getPositionY() + point.getHeight() - label.getHeight())
                            : (point.getPositionY()));
                    break;
                }
                case 3: {
                    label.setPosition(point.isVisibleOnAxis()
                            ? (point.getPositionY() + point.getHeight() - label.getHeight())
                            : (point.getPositionY()));
                    break;
                }
                case 2: {
                    label.setPosition(point.getPositionY() + point.getHeight() / 2 - label.getHeight() / 2);
                    break;
                }
            }

            if (this.getSeriesAdapter().getSeries().getType() == 0) {
                // For series type 0, a label taller than its column is pinned to one end of it
                // unless its position code is 6.
                if (label.getHeight() > point.getHeight()
                        && point.getDataPoint().getLabel().getPosition() != 6) {
                    label.setPosition(point.isVisibleOnAxis()
                            ? (point.getPositionY() + point.getHeight() - label.getHeight())
                            : (point.getPositionY()));
                }
            }

            label.setPositionX(point.getPositionX() + point.getWidth() / 2 - label.getWidth() / 2);
            final CenteredPoint layout = (CenteredPoint) areaLayout;
            // The label's coordinates are the plot area's own (its points start at 0, 0), so
            // alignment keeps the label inside the plot area from its origin; the layout offset
            // (its place in the chart) is not subtracted again.
            final RectangleF rect = new RectangleF(0
                    , 0, this.getPlotArea().getWidth(), this.getPlotArea().getHeight());

            if (!point.isVisibleOnAxis()) {
                label.setOffset(-label.getOffset());
            }

            if (this.getAxisGroup().categoryAxis.getAxis().getScaling().isPlotOrderReversed()) {
                label.setVerticalOffset(-label.getVerticalOffset());
            }

            // alignLabel receives the centered position and the plot area bounds, and the location
            // of its result becomes the label's final X and Y.
            final PointF2 point2 = label.alignLabel( new PointF2(label.getPositionX(), label.getPositionY()), rect.getBounds()).getLocation();

            label.setPositionX(point2.getX());
            label.setPosition(point2.getY());

            // Series type 0 hides the label when its value is outside the value axis range, unless
            // the position code is 3 or the chart shows labels over the maximum.
            if (this.getSeriesAdapter().getSeries().getType() == 0
                    && point.getDataPoint().getLabel().getPosition() != 3
                    && !this.getSeriesAdapter().getSeries().getChart().getShowDataLabelsOverMaximum()
                    && isOutOfRange(TypeChecker.castTo(this.leaderLines.get_Item(i), LeaderLine.class).getEndPoint())) {
                this.hideLabel(label);
            }

            switch (this.getSeriesAdapter().getSeries().getType()) {
                case 1:
                case 2:
                    // Types 1 and 2 attach the connector at half height, relative to the label's
                    // position. It goes to the column's right edge when the label's anchor lies to
                    // the right of the column's anchor, and otherwise to the left edge.
                    label.setLocation(new PointF2(((label.getAnchorPoint().getX() > point.getAnchorPoint().getX())
                            ? point.getPositionX() + point.getWidth() : point.getPositionX()) - label.getPositionX(),
                            point.getPositionY() + point.getHeight() / 2 - label.getPositionY()));
                    break;
                default:
                    // Other types attach at the column's center X, with 10 added to the Y when the
                    // column is at least 10 high; for example, a column 8 high uses its Y as it
                    // is.
                    label.setLocation(new PointF2(point.getPositionX() + point.getWidth() / 2 - label.getPositionX(),
                            (point.getHeight() >= 10.0f)
                                    ? (point.getPositionY() - label.getPositionY() + 10)
                                    : (point.getPositionY() - label.getPositionY())));
                    break;
            }
        }
    }

    @Override
    protected void layoutSeries(LayoutPoint parentLayout) {
        this.setAvailableWidth(parentLayout.getWidth());
        this.setAvailableHeight(parentLayout.getHeight());
        final ValueAxisBase valueAxis = TypeChecker.castTo(this.getAxisGroup().valueAxis, ValueAxisBase.class);

        for (int j = 0; j < this.points.size(); ++j) {
            final ColumnPoint point = (ColumnPoint) this.points.get_Item(j);
            // Hidden points, and NaN values and values at or below zero (which have no log) on a
            // logarithmic axis, get the parent layout and are made invisible.
            if (point.getDataPoint().isHidden()
                    || (valueAxis.getAxis().getScaling().isLogarithmic()
                    && !(point.getValue() > 0))) {
                this.points.get_Item(j).setLayout(parentLayout);
                this.points.get_Item(j).setVisible(false);
            } else {
                // Example: bar width 60, two series, overlap 0.25 and gap 0.5 give 60 / (2 - 0.25
                // * 1 + 0.5) = 60 / 2.25, about 26.7.
                float calculatedWidth = this.getBarWidth()
                        / (this.getAxisGroup().elements.size()
                        - this.getOverlapRatio() * (this.getAxisGroup().elements.size() - 1) + this.getGapWidthRatio());

                // With a PortionRenderer context, the column stays at least 1.5 narrower than the
                // bar width; for example, bar 2 and computed 1 give 0.5.
                if (TypeChecker.isOfType(this.getSeriesAdapter().getChart().getRenderContext(), PortionRenderer.class)
                        && getBarWidth() - calculatedWidth < 1.5) {
                    calculatedWidth = this.getBarWidth() - 1.5f;
                }

                // The 0.5 floor also catches the negative width the previous step gives when the
                // bar width is under 2, for example -0.5 for a bar width of 1.
                if (calculatedWidth < 0.5) {
                    calculatedWidth = 0.5f;
                }

                // the column is drawn at where it ends: the top of its stack in stacked series
                // (getPixelHeight takes its own value from the data point)
                point.setValue(point.getValuePosition());
                point.setLayout(new LayoutPoint(calculatedWidth, point.getPixelHeight(parentLayout)));
            }
        }
        this.applyRenderOptions(parentLayout);
    }

    @Override
    protected void applyLayout(LayoutPoint areaLayout) {
        // Columns are placed first because positionLabels reads their X, Y, width and height.
        this.layoutLabels();
        this.positionLabels(areaLayout);
        this.updateDataPointVisibility();
        this.updateLabels();
        this.finalizeConnectorLines();
        for (ChartElement element : this.getChildren()) element.arrangeContent();
    }

    protected final float getBarWidth() {
        if (TypeChecker.isOfType(this.getAxisGroup().categoryAxis, AxisTickLayout.class)) {
            return TypeChecker.castTo(this.getAxisGroup().categoryAxis, ValueAxisLayout2.class).getUnitLength();
        }

        if (TypeChecker.isOfType(this.getAxisGroup().categoryAxis, ChartAxisLabelLayout.class)) {
            return TypeChecker.castTo(this.getAxisGroup().categoryAxis, ChartAxisLabelLayout.class).getItemSpacing();
        }

        // Fallback: the plot length split evenly, for example 600 over 10 points gives 60.
        return this.getPlotLength() / this.points.size();
    }
}
