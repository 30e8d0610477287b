/*
 * Lays out and draws one series as an outline. Each data point gets a top point in dataSeries and
 * a partner in reversedPoints, and the outline runs along the tops and then back along the
 * partners. The constructor builds both lists with one entry per point, plus a leader-line label
 * and optionally a connector shape for each visible label. applyLayout runs the steps in a fixed
 * order: layoutPoints, arrangeLabels, updateLeaderLines, then the base arrangement. layoutSeries
 * sizes the elements beforehand, and draw renders the outline inside the clip area.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ItemComparison;

import java.util.Iterator;

class ClusteredColumnLayout extends AxisElement
{
    ClusteredColumnLayout(AxisElementGroup chartGroup, ChartSeriesAdapter2 seria)
    {
        super(chartGroup, seria);
        reversedPoints = new List<ChartLabelDefinition>();
        // Computed once before the loop. When the labels show only the series name, only point 0
        // may get a leader-line label, so the series has at most one.
        boolean showsOnlySeriesName = this.showsOnlySeriesName(getSeriesAdapter());
        for (int i = 0; i < getSeriesAdapter().getPoints().size(); i++)
        {
            DataPoint2 point = getSeriesAdapter().getPoints().get_Item(i);
            ChartLabelDefinition chartLabelGraphics = new BlockStyleFactory(point);
            dataSeries.addItem(chartLabelGraphics);
            addElement(chartLabelGraphics);
            // A label is made only when the point's label info is present and visible. Example:
            // four visible points showing only the series name get a label for point 0 alone.
            if ((!showsOnlySeriesName || i <= 0) && point.getLabelInfo() != null && point.getLabelInfo().isVisible())
            {
                LeaderLine leaderLine = new LeaderLine(chartLabelGraphics);
                chartLabelGraphics.setLeaderLine(leaderLine);
                labelBases.addItem(leaderLine);
                addElement(leaderLine);
                // A connector shape is added when either the point's own format or the series
                // default format shows leader lines. chartShapes and shapeLabels always grow
                // together, so index k of one pairs with index k of the other.
                if (point.getLabelInfo().getDataLabel().getDataLabelFormat().getShowLeaderLines() ||
                        seria.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines())
                {
                    ChartShape shape = new ChartShape(point);
                    chartLabelGraphics.setShape(shape);
                    chartShapes.addItem(shape);
                    shapeLabels.addItem(leaderLine);
                    addElement(shape);
                }
            }
        }

        // The second pass makes a separate definition for each data point, in the same order as
        // the first pass. layoutPoints later uses these as the baseline partners.
        Iterator iterator = getSeriesAdapter().getPoints().iterator();
        try
        {
            while (iterator.hasNext())
            {
                DataPoint2 point = (DataPoint2) iterator.next();
                BlockStyleFactory chartLabelGraphics = new BlockStyleFactory(point);
                reversedPoints.addItem(chartLabelGraphics);
                addElement(chartLabelGraphics);
            }
        }
        finally
        {
            if (TypeChecker.implementsType(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * Returns copies of every dataSeries location, then every reversedPoints location, in list
     * order. layoutPoints gives reversedPoints entry n-1-i the X of point i, so the second half
     * walks back across the categories. Example: three points at X 10, 20 and 30, with tops at Y
     * 5, 8 and 3 and a baseline of 50, give (10,5) (20,8) (30,3) (30,50) (20,50) (10,50).
     */
    private PointF2[] collectPointValues()
    {
        List<PointF2> points = new List<PointF2>();
        Iterator iterator = dataSeries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                PointF2 graphicsPrivateField = ((ChartLabelDefinition) iterator.next()).getLocation().copy();
                // Y is clamped to the range -1e6 to 1e6 on a copy, so the definition's own
                // location is untouched; a Y of 3e7 becomes 1e6. A NaN Y fails both comparisons
                // and passes through unchanged.
                if (graphicsPrivateField.getY() < -1e6f)
                    graphicsPrivateField.setY(-1e6f);
                if (graphicsPrivateField.getY() > 1e6f)
                    graphicsPrivateField.setY(1e6f);
                points.addItem(graphicsPrivateField.copy());
            }
        }
        finally
        {
            if (TypeChecker.implementsType(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        Iterator reversedIterator = reversedPoints.iterator();
        try
        {
            while (reversedIterator.hasNext())
            {
                PointF2 graphicsPrivateField = ((ChartLabelDefinition) reversedIterator.next()).getLocation().copy();
                if (graphicsPrivateField.getY() < -1e6f)
                    graphicsPrivateField.setY(-1e6f);
                if (graphicsPrivateField.getY() > 1e6f)
                    graphicsPrivateField.setY(1e6f);
                points.addItem(graphicsPrivateField.copy());
            }
        }
        finally
        {
            if (TypeChecker.implementsType(reversedIterator, IDisposable.class))
                ((IDisposable) reversedIterator).dispose();
        }

        return points.toArray(new PointF2[] { });
    }

    /**
     * True only when the series default format shows the series name and none of category name,
     * cell value or value. In addition, every point from index 1 on must have a visible label
     * whose own format shows that same combination. Point 0 is never checked, so a series with
     * zero or one point passes on the default format alone.
     */
    private boolean showsOnlySeriesName(ChartSeriesAdapter2 seria)
    {
        if (seria.getSeries().getLabels().getDefaultDataLabelFormat().getShowSeriesName()
                && (!seria.getSeries().getLabels().getDefaultDataLabelFormat().getShowCategoryName())
                && (!seria.getSeries().getLabels().getDefaultDataLabelFormat().getShowLabelValueFromCell())
                && (!seria.getSeries().getLabels().getDefaultDataLabelFormat().getShowValue()))
        {
            if (getSeriesAdapter().getPoints().size() > 1)
            {
                for (int i = 1; i < getSeriesAdapter().getPoints().size(); i++)
                {
                    DataLabel dLab = getSeriesAdapter().getPoints().get_Item(i).getLabelInfo().getDataLabel();
                    if (!getSeriesAdapter().getPoints().get_Item(i).getLabelInfo().isVisible())
                        return false;
                    if (dLab.getDataLabelFormat().getShowSeriesName() &&
                            (!dLab.getDataLabelFormat().getShowCategoryName()) &&
                            (!dLab.getDataLabelFormat().getShowLabelValueFromCell()) &&
                            (!dLab.getDataLabelFormat().getShowValue()))
                        continue;
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Places each leader-line label. It picks a target centre, turns it into a top-left corner and
     * fits it inside the layout area. It then records how far the fit moved the label and the
     * offset back to its point. It reads the positions that layoutPoints has just set.
     */
    private void arrangeLabels(LayoutPoint preferredSize)
    {
        for (int i = 0; i < labelBases.size(); i++)
        {
            // Each entry in labelBases is a LeaderLine made in the constructor, and its owner is
            // the point it labels. pointIndex is that point's place in dataSeries, which can
            // change after the sort in layoutPoints.
            BlockStyleFactory chartLabelGraphics = (BlockStyleFactory) TypeChecker.castOrNull(labelBases.get_Item(i),
                    LeaderLine.class).getOwner();
            ChartLabelBase labelBase = labelBases.get_Item(i);
            int pointIndex = dataSeries.indexOf(chartLabelGraphics);
            PointF2 labelLocation = new PointF2();
            // With series-name-only labels there is a single label. It is centred horizontally in
            // preferredSize and placed at a value-axis value derived from the middle point or the
            // two middle points.
            if (showsOnlySeriesName(getSeriesAdapter()))
            {
                if (getSeriesAdapter().getPoints().size() % 2 > 0)
                {
                    // Odd count: the middle index is n/2, for example index 2 of 5. With a
                    // dataSeries value of 10 and a reversedPoints value of 4, value is 10/2 +
                    // (10-4)/2 = 8.
                    double smallestValue = dataSeries.get_Item((dataSeries.size()) / 2).getValue();
                    double biggestValue = reversedPoints.get_Item((dataSeries.size()) / 2).getValue();
                    double value = smallestValue / 2f + (smallestValue - biggestValue) / 2f;
                    labelLocation = new PointF2(preferredSize.getWidth() / 2f, getChartGroup().valueAxis.getCoordinate(value));
                }
                else
                {
                    // Even count: the two middle indexes n/2-1 and n/2 are used, for example 1 and
                    // 2 of 4. The result is the mean of the odd-count formula applied to each.
                    double smallestValue = dataSeries.get_Item((dataSeries.size()) / 2 - 1).getValue();
                    double biggestValue = reversedPoints.get_Item((dataSeries.size()) / 2 - 1).getValue();
                    double smallestValue2 = dataSeries.get_Item((dataSeries.size()) / 2).getValue();
                    double biggestValue2 = reversedPoints.get_Item((dataSeries.size()) / 2).getValue();

                    double value = (smallestValue + smallestValue2) / 4f +
                            (smallestValue - biggestValue + smallestValue2 - biggestValue2) / 4f;
                    labelLocation = new PointF2(preferredSize.getWidth() / 2f, getChartGroup().valueAxis.getCoordinate(value));
                }
            }
            else
            {
                // Otherwise the label sits at the point's X. Vertically it sits halfway between
                // the point's top and its base, which is the mirrored partner for marker or
                // stacked types and the axis crossing for the rest. Example: a top of 20 and a
                // crossing of 100 give 60.
                if (ChartTypeCharacterizer.hasDataMarkers(getSeriesAdapter().getSeries()
                        .getType()) || ChartTypeCharacterizer.isStacked(getSeriesAdapter().getSeries().getType()))
                    labelLocation = (new PointF2(chartLabelGraphics.getX(),
                            (reversedPoints.get_Item(dataSeries.size() - 1 - pointIndex).getY() +
                                    chartLabelGraphics.getY()) / 2f));
                else
                    labelLocation =
                            (new PointF2(chartLabelGraphics.getX(),
                                    (getChartGroup().valueAxis.getCrossingPosition() + chartLabelGraphics.getY()) /
                                            2f));
            }

            // Converts the centre to a top-left corner: a centre of (50,60) with a 20 by 10 label
            // gives (40,55).
            labelLocation.setX(labelLocation.getX() - labelBase.getWidth() / 2f);
            labelLocation.setY(labelLocation.getY() - labelBase.getHeight() / 2f);

            // The label's coordinates are the layout area's own (its points start at 0, 0), so the
            // rectangle starts at its origin, as DataLabelLayout4 keeps column labels.
            RectangleF rect = new RectangleF(
                    0,
                    0,
                    getLayoutArea().getWidth(),
                    getLayoutArea().getHeight()
            );
            PointF2 fittedLocation = labelBase.fitLocation(labelLocation.copy(), rect.toRectangle()).copy();

            int shapeIndex = shapeLabels.indexOf(labelBase);
            // Only labels that own a connector shape are found in shapeLabels. That shape is
            // shifted by the fit adjustment, for example fitted (40,50) minus requested (40,55)
            // gives (0,-5).
            if (shapeIndex >= 0)
                chartShapes.get_Item(shapeIndex).setOffset((PointF2.subtract(fittedLocation, labelLocation)));
            labelBase.setX(fittedLocation.getX());
            labelBase.setY(fittedLocation.getY());
            labelBase.update();
            float dx, dy;
            // For series type codes 48 and 49, the offset is measured to the midpoint between the
            // point's top and its mirrored partner. For every other type it is measured to the
            // point's own location.
            if (getSeriesAdapter().getSeries().getType() == 48 || getSeriesAdapter()
                    .getSeries().getType() == 49)
            {
                PointF2 chartLabelIfLocation = new PointF2(chartLabelGraphics.getX(),
                        (reversedPoints.get_Item(dataSeries.size() - 1 - pointIndex)
                                .getY() + chartLabelGraphics.getY()) / 2f);
                dx = chartLabelIfLocation.getX() - labelBase.getX();
                dy = chartLabelIfLocation.getY() - labelBase.getY();
            }
            else
            {
                dx = chartLabelGraphics.getX() - labelBase.getX();
                dy = chartLabelGraphics.getY() - labelBase.getY();
            }

            labelBase.setOffset(new PointF2(dx, dy));
        }
    }

    /**
     * Decides where each connector shape's line goes and whether it shows. It reads the label
     * bounds fixed by arrangeLabels. A shape is visible only when tryConnect succeeds, the label
     * does not intersect the point's bounds, and the shape is valid.
     */
    private void updateLeaderLines()
    {
        for (int i = 0; i < chartShapes.size(); i++)
        {
            ChartShape shape = chartShapes.get_Item(i);
            LeaderLine cll = (LeaderLine) shapeLabels.get_Item(i);
            BlockStyleFactory chartLabelGraphics = (BlockStyleFactory) cll.getOwner();
            PointF2 position = new PointF2();
            // For types with neither markers nor stacking, the target is the point's own anchor
            // for this label. Otherwise it is the same top-to-partner midpoint that arrangeLabels
            // uses.
            boolean isSimpleChart = !ChartTypeCharacterizer.hasDataMarkers(getSeriesAdapter().getSeries()
                    .getType()) && !ChartTypeCharacterizer.isStacked(getSeriesAdapter().getSeries().getType());
            if (isSimpleChart)
                chartLabelGraphics.getAnchor(cll).copyTo(position);
            else
                position = new PointF2(chartLabelGraphics.getX(),
                        (reversedPoints.get_Item(dataSeries.size() - 1 - dataSeries.indexOf(chartLabelGraphics)).getY() +
                                chartLabelGraphics.getY()) / 2f);

            // The inner anchor points are used while the target lies within the label's horizontal extent.
            PointF2[] pnts;
            // Example: a label with left 40 and width 20 uses the inner points for a target X of
            // 50 and the outer points for 30 or 65.
            if ((cll.getLeft() > position.getX()) ||
                    (cll.getLeft() + cll.getWidth() < position.getX()))
                pnts = cll.getOuterAnchorPoints();
            else
                pnts = cll.getInnerAnchorPoints();

            boolean visible =
                    shape.tryConnect(cll.getBounds().toRectangle(),
                            new PointF2[] { position }, pnts)
                            && !cll.getBounds()
                            .intersectsWith(chartLabelGraphics.getBounds().toRectangle())
                            && shape.isValid();

            shape.setVisible(visible);
        }
    }

    /**
     * Positions every point. dataSeries entry i gets X from the category step and Y from its
     * value. reversedPoints entry n-1-i gets the same X and a baseline Y.
     */
    protected final void layoutPoints()
    {
        boolean onTick = getChartGroup().categoryAxis.getAxisData().isBetweenCategories();
        float step = getChartGroup().categoryAxis.getWidth();

        // When isBetweenCategories is true, the width is split into one slot per category and each
        // point moves to its slot centre below; otherwise the points span edge to edge. Example
        // with width 300 and 3 categories: step 100 gives X 50, 150 and 250, while step 150 gives
        // X 0, 150 and 300.
        step /= onTick ? getChartGroup().categoryAxis.categories.size() : getChartGroup().categoryAxis.categories.size() - 1;

        ValueAxisBase valueAxisBase = TypeChecker.castOrNull(getChartGroup().valueAxis, ValueAxisBase.class);

        // For category axis type code 1, both lists are sorted with the same X-value comparison.
        // Index order then follows X value rather than creation order.
        if (getChartGroup().categoryAxis.getAxisData().getAxis().getCategoryAxisType() == 1)
        {
            dataSeries.sort(new ItemComparison<ChartLabelDefinition>()
            {
                @Override
                public int compare(ChartLabelDefinition x, ChartLabelDefinition y)
                {
                    return FloatingPointChecks.compare(x.getPoint().getXValue(), y.getPoint().getXValue());
                }
            });
        }

        if (getChartGroup().categoryAxis.getAxisData().getAxis().getCategoryAxisType() == 1)
        {
            reversedPoints.sort(new ItemComparison<ChartLabelDefinition>()
            {
                @Override
                public int compare(ChartLabelDefinition x, ChartLabelDefinition y)
                {
                    return FloatingPointChecks.compare(x.getPoint().getXValue(), y.getPoint().getXValue());
                }
            });
        }

        int index = getChartGroup().elements.indexOf(this);

        for (int i = 0; i < dataSeries.size(); i++)
        {

            if (valueAxisBase.getAxisData().getAxis().isLogarithmic())
                if (FloatingPointChecks.isNaN(dataSeries.get_Item(i).getValue()))
                {
                    dataSeries.get_Item(i).setValue(0.0);
                }

            dataSeries.get_Item(i).setX((step * i));

            if (onTick || getSeriesAdapter().getChart().getChart().hasDataTable())
            {
                dataSeries.get_Item(i).setX(dataSeries.get_Item(i).getX() +
                        (float)(0.5d * step));
            }

            if (getChartGroup().categoryAxis.getAxisData().getAxis().isPlotOrderReversed())
            {
                dataSeries.get_Item(i).setX(
                        getChartGroup().categoryAxis.getWidth() - dataSeries.get_Item(i).getX());
            }

            // On an AxisTickLayout axis, X comes from the axis coordinate of the point's X value.
            // A point whose X value is NaN hits continue, so it keeps the step-based X and neither
            // its Y nor its partner is updated.
            if (TypeChecker.isInstance(getChartGroup().categoryAxis, AxisTickLayout.class))
            {
                if (!FloatingPointChecks.isNaN(dataSeries.get_Item(i).getPoint().getXValue()))
                    dataSeries.get_Item(i).setX(
                            getChartGroup().categoryAxis.getCoordinate(dataSeries.get_Item(i).getPoint().getXValue()));
                else
                    continue;
            }

            // a stacked series ends at the top of its stack (getValuePosition), 100% as a share;
            // on a logarithmic axis a value at or below zero (no log) stays at the crossing
            double top = dataSeries.get_Item(i).getValuePosition();
            dataSeries.get_Item(i).setY(getChartGroup().valueAxis.isLogarithmicScale() && !(top > 0)
                    ? getChartGroup().valueAxis.getCrossingPosition()
                    : getChartGroup().valueAxis.dataValueToPosition(top));
            // Pairs by mirrored index: with 3 points, point 0 pairs with reversedPoints entry 2,
            // which makes the outline run back across the categories.
            reversedPoints.get_Item(dataSeries.size() - 1 - i).setX(dataSeries.get_Item(i).getX());

            // Stacked or marker series start from the matching point of the previous series.
            ChartLabelDefinition point;
            float baseline;

            if (index > 0)
            {
                List<AxisElement> elements = getChartGroup().elements;
                int previousIndex = index - 1;
                // The previous series' Y is used only while that series has a point at index i.
                // Past its end, for types without markers or stacking, and for the first series,
                // the baseline is the crossing position.
                if (i < elements.get_Item(previousIndex).dataSeries.size() &&
                        (ChartTypeCharacterizer.hasDataMarkers(getSeriesAdapter().getSeries()
                                .getType()) ||
                                ChartTypeCharacterizer.isStacked(getSeriesAdapter().getSeries().getType())))
                {
                    point = reversedPoints.get_Item(dataSeries.size() - 1 - i);
                    baseline = getChartGroup().elements.get_Item(previousIndex).dataSeries.get_Item(i).getY();
                }
                else
                {
                    point = reversedPoints.get_Item(dataSeries.size() - 1 - i);
                    baseline = getChartGroup().valueAxis.getCrossingPosition();
                }
            }
            else
            {
                point = reversedPoints.get_Item(dataSeries.size() - 1 - i);
                baseline = getChartGroup().valueAxis.getCrossingPosition();
            }

            point.setY(baseline);
        }
    }


    /**
     * Zero-sizes both point lists, gives each label its preferred size and makes each connector
     * shape span the whole layoutPoint. It then calls resetElements with the same size.
     */
    @Override
    protected void layoutSeries(LayoutPoint layoutPoint)
    {
        Iterator iterator = dataSeries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((ChartLabelDefinition) iterator.next()).setSize(new LayoutPoint(0, 0));
            }
        }
        finally
        {
            if (TypeChecker.implementsType(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        Iterator reversedIterator = reversedPoints.iterator();
        try
        {
            while (reversedIterator.hasNext())
            {
                ((ChartLabelDefinition) reversedIterator.next()).setSize(new LayoutPoint(0, 0));
            }
        }
        finally
        {
            if (TypeChecker.implementsType(reversedIterator, IDisposable.class))
                ((IDisposable) reversedIterator).dispose();
        }

        Iterator labelIterator = labelBases.iterator();
        try
        {
            while (labelIterator.hasNext())
            {
                ChartLabelBase chartLabelBase = (ChartLabelBase) labelIterator.next();
                chartLabelBase.setSize(chartLabelBase.getPreferredSize());
            }
        }
        finally
        {
            if (TypeChecker.implementsType(labelIterator, IDisposable.class))
                ((IDisposable) labelIterator).dispose();
        }

        Iterator shapeIterator = chartShapes.iterator();
        try
        {
            while (shapeIterator.hasNext())
            {
                ((ChartShape) shapeIterator.next()).setSize(layoutPoint);
            }
        }
        finally
        {
            if (TypeChecker.implementsType(shapeIterator, IDisposable.class))
                ((IDisposable) shapeIterator).dispose();
        }

        resetElements(layoutPoint);
    }

    @Override
    protected void draw()
    {
        PointF2[] pnts = collectPointValues();
        // the points are placed relative to this series layout; the outline is drawn in chart
        // space, at its absolute place (as the clip below and the line layouts)
        for (PointF2 pnt : pnts)
        {
            pnt.setX(pnt.getX() + getAbsoluteX());
            pnt.setY(pnt.getY() + getAbsoluteY());
        }
        LineGeometry lineGeometry = new LineGeometry();
        ChartLayout parentChart = getSeriesAdapter().getChart();
        RectangleF rect = new RectangleF(getClipArea().getLeft(),
                getClipArea().getTop(), getClipArea().getWidth(),
                getClipArea().getHeight());
        // The clip is set on the parent chart and restored in finally, so it is undone even when
        // drawing throws.
        ProtectedStateHolder renderLock = new ProtectedStateHolder(parentChart);
        renderLock.applyClip(rect.toRectangle());

        try
        {
            lineGeometry.addLines(pnts);
            getSeriesAdapter().drawShadow(lineGeometry);
            getSeriesAdapter().draw(lineGeometry);
        }
        finally
        {
            renderLock.restore();
        }
    }

    /**
     * The order matters: layoutPoints sets the positions that arrangeLabels reads, and
     * arrangeLabels fixes the label bounds that updateLeaderLines tests. Only after that are the
     * elements and their content arranged.
     */
    @Override
    protected void applyLayout(LayoutPoint preferredSize)
    {
        layoutPoints();
        arrangeLabels(preferredSize);
        updateLeaderLines();
        arrangeElements();
        for (ChartElement chartElement : getElements())
        {
            chartElement.arrangeContent();
        }
    }


    // Fields
    private List<ChartLabelDefinition> reversedPoints;
    // The leader line for each entry of chartShapes, at the same index.
    private List<ChartLabelBase> shapeLabels = new List<ChartLabelBase>();
}
