/*
 * Lays out and draws the three kinds of 3-D bar chart: clustered, stacked and 100% stacked. Each
 * layout method derives band sizes from the base wall, the depth percentage and the first series
 * group's gap width and gap depth. It then walks categories and series, builds a flat rectangle
 * per point in a LineGeometry and hands it to the point's draw call with the scaled depth and a z
 * offset. The stacked variants first gather each category's segments in a list ordered by
 * insertSortedSegment and draw them in a second pass. Label positions are recorded while bars are
 * laid out and passed to drawSegments at the end, so labels are measured and drawn after all bars.
 * A category axis whose type is 1 is rejected with NotImplementedException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

class Bar3DRenderer {
    // Keeps segments ordered by their end position; on equal ends the sign of the value decides.
    private static void insertSortedSegment(double value, SeriesSegment segment, List<SeriesSegment> sortedSegments, AxisLayout valueAxis) {
        // Walks the list from the front and inserts before the first segment that ends further
        // along, so ends stay ascending; for example, with ends 10 and 30, a new end of 20 lands
        // at index 1.
        float newSegmentEnd = segment.getStart() + segment.getLength();
        if (sortedSegments.size() != 0) {
            for (int i = 0; i < sortedSegments.size(); i++) {
                SeriesSegment current = sortedSegments.get_Item(i);
                float currentSegmentEnd = current.getStart() + current.getLength();
                if (newSegmentEnd < currentSegmentEnd) {
                    sortedSegments.insertItem(i, segment);
                    return;
                } else if (newSegmentEnd == currentSegmentEnd) {
                    // On a tie, a negative value on a normal axis, or a positive one on a reversed
                    // axis, goes before the tied segment and anything else goes right after it;
                    // only the first tied entry is compared.
                    if (valueAxis.getAxis().isPlotOrderReversed() ? value > 0D : value < 0D) {
                        sortedSegments.insertItem(i, segment);
                        return;
                    }

                    sortedSegments.insertItem(i + 1, segment);
                    return;
                }

                // Reaching the last entry without a larger or equal end means the new segment ends
                // furthest, so it is appended; an empty list takes the else branch because this
                // loop would not run.
                if (i == sortedSegments.size() - 1) {
                    sortedSegments.addItem(segment);
                    return;
                }
            }
        } else {
            sortedSegments.addItem(segment);
        }
    }

    /**
     * Measures and draws one data label per recorded entry, reading the series index from getStart
     * and the point index from getEnd as the layout methods store them, and placing the measured
     * label size at the recorded corner; offset is the z offset the bars were drawn with.
     */
    private static void drawSegments(List<IndexedBounds> segmentsInfo, ChartLayout layout, float offset) {
        List<ChartSeriesAdapter2> seriesList = layout.getSecondarySeriesList();

        for (int i = 0; i < segmentsInfo.size(); i++) {
            IndexedBounds segmentInfo = segmentsInfo.get_Item(i);
            int seriesIndex = segmentInfo.getStart();
            int pointIndex = segmentInfo.getEnd();
            com.aspose.slides.internal.drawing.PointF2 labelLocation = segmentInfo.getBounds().getLocation();
            com.aspose.slides.internal.graphics.SizeF textAreaModel = DataLabelHelper.measureDataLabel(seriesList, seriesIndex, pointIndex, TypeChecker.convert(layout.getBaseWall().getHeight(), 13), layout, layout.getPrimaryAxis());
            com.aspose.slides.internal.graphics.SizeF labelSize = textAreaModel.getSize();
            ChartDataLabelLayout.drawDataLabel(seriesList, seriesIndex, pointIndex, new com.aspose.slides.internal.graphics.RectangleF(labelLocation.getX(), labelLocation.getY(), labelSize.getWidth(), labelSize.getHeight()).normalize(), layout, layout.getPrimaryAxis(), offset);
        }
    }

    //region Clustered bar
    static void layoutClusteredBar(ChartLayout layout, float baseXLocation, double baseValue, int seriesCount) {
        // Draws each category as a band of side-by-side bars, one per series, all starting at
        // baseXLocation and running for the value's distance from baseValue; seriesCount is used
        // as the number of categories visited.
        if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            throw new NotImplementedException("Not Implemented rendering date or time for 3-D Clustered Bar");
        }

        List<ChartSeriesAdapter2> seriesList = layout.getSecondarySeriesList();
        int seriesNumber = seriesList.size();
        AxisLayout categoryAxis = layout.getPrimaryAxis();
        AxisLayout valueAxis = layout.getPrimaryCrossAxis();
        List<IndexedBounds> labelMetadata = new List<IndexedBounds>();
        float backWallWidth = layout.getBaseWall().getWidth();
        // maxSize is the wall width split evenly among the categories, while categorySize is the
        // thickness of a single bar.
        float maxSize = backWallWidth / (float) seriesCount;
        float categorySize = layout.getBaseWall().getCategoryWidth(true, seriesCount, seriesNumber);
        IRotation3D rotation3D = layout.getChart().getRotation3D();
        float backWallDepth = layout.getBaseWall().getDepth();
        // Depth percents, masked to an unsigned 16-bit value, scale the wall depth: a depth of 200
        // at 50 percent gives 100.
        float backWallDepthNew = backWallDepth * ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);
        // Gap width and gap depth are read from the group of the chart's first series, so the
        // chart data needs at least one series; gap width is a percentage of one bar's thickness.
        float gapWidth = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF;
        float actualGapWidth = gapWidth * categorySize / 100f;
        float gapDepth = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF;
        float actualGapDepth = (gapDepth / 100f) * backWallDepthNew;
        // Without right-angle axes the bars sit at minus half the depth gap, otherwise half the
        // gap past the scaled depth: a scaled depth of 100 with gap depth 150 gives -75 or 75 +
        // 100 = 175.
        float depthZ = !rotation3D.getRightAngleAxes() ? -(actualGapDepth / 2f) : actualGapDepth / 2f + backWallDepthNew;

        for (int categoryIndex = 0; categoryIndex < seriesCount; categoryIndex++) {
            // A fresh copy of the series list is made per category and reversed for a reversed
            // category axis, so seriesIndex below counts positions within the band while getIndex
            // keeps the series' own index.
            List<ChartSeriesAdapter2> seriesLayouts = new List<ChartSeriesAdapter2>();
            for (int i = 0; i < seriesList.size(); i++) {
                seriesLayouts.addItem(seriesList.get_Item(i));
            }

            if (categoryAxis.getAxis().isPlotOrderReversed()) {
                seriesLayouts.reverse();
            }

            for (int seriesIndex = 0; seriesIndex < seriesLayouts.size(); seriesIndex++) {
                ChartSeriesAdapter2 sLayout = seriesLayouts.get_Item(seriesIndex);
                int pointIndex;
                DataPoint2 point = null;
                int actualindex = sLayout.getIndex();

                // Bars step toward smaller Y from the wall's Y: the band starts half a gap into
                // the category and each bar moves one categorySize further; Y 400, maxSize 100,
                // gap 30 and bar 20 give 400 - (100 + 15 + 20) = 265 for category 1, series 0.
                float currentPositionY = (layout.getBaseWall().getY() - (categoryIndex * maxSize + actualGapWidth / 2f + (seriesIndex + 1) * categorySize));
                List<DataPoint2> points = sLayout.getPoints();
                // A reversed category axis reads points from the other end: with 4 categories,
                // category 0 uses point 3. Missing or empty points are skipped and get no label.
                pointIndex = categoryAxis.getAxis().isPlotOrderReversed() ? seriesCount - 1 - categoryIndex : categoryIndex;
                point = (pointIndex < points.size()) ? points.get_Item(pointIndex) : null;
                if (point == null || point.isEmpty()) {
                    continue;
                }

                double clampedValue = valueAxis.clampToRange(point.getValue());
                // The length is the clamped value's share of the axis range times the wall height:
                // value 50, base 0, axis 0 to 100 and height 300 give 150. A reversed value axis
                // flips its sign.
                float barSizeDim0 = (float) (clampedValue - baseValue) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * layout.getBaseWall().getHeight();
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    barSizeDim0 = -barSizeDim0;
                }

                LineGeometry baseGeometry = new LineGeometry();
                try {
                    // A negative length becomes a rectangle shifted left by its magnitude, so the
                    // width passed on stays positive.
                    if (barSizeDim0 >= 0) {
                        baseGeometry.addRectangle(new com.aspose.slides.internal.graphics.RectangleF(baseXLocation, currentPositionY, barSizeDim0, categorySize));
                    } else {
                        baseGeometry.addRectangle(new com.aspose.slides.internal.graphics.RectangleF(baseXLocation + barSizeDim0, currentPositionY, -barSizeDim0, categorySize));
                    }

                    point.draw(baseGeometry, backWallDepthNew, depthZ, new com.aspose.slides.internal.drawing.PointF2(1f, 0f));
                } finally {
                    // Runs even when draw throws, so the geometry is always disposed.
                    baseGeometry.dispose();
                }

                com.aspose.slides.internal.graphics.SizeF textAreaModel = DataLabelHelper.measureDataLabel(seriesLayouts, actualindex, pointIndex, TypeChecker.convert(layout.getBaseWall().getHeight(), 13), layout, layout.getPrimaryAxis());
                com.aspose.slides.internal.graphics.SizeF labelSize = textAreaModel.getSize();
                // The label sits past the bar's far end by half the label height and is centred
                // across the bar's thickness.
                com.aspose.slides.internal.drawing.PointF2 labelLocation = new com.aspose.slides.internal.drawing.PointF2(baseXLocation + barSizeDim0 + labelSize.getHeight() / 2f, currentPositionY + (categorySize - labelSize.getHeight()) / 2f);
                // Only the position is stored here; measuring and drawing happen in drawSegments
                // once every bar is done.
                labelMetadata.addItem(new IndexedBounds(actualindex, pointIndex, labelLocation.getLocation()));
            }
        }

        drawSegments(labelMetadata, layout, depthZ);
    }
    //endregion

    //region Stacked bar
    static void layoutStackedBar(ChartLayout layout, int seriesCount) {
        // Draws each category as one bar made of per-series segments laid end to end along the
        // value axis from the zero position; segments are collected first, then drawn in a second
        // loop.
        if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            throw new NotImplementedException("Not Implemented rendering date or time for 3-D Stacked Bar");
        }

        List<ChartSeriesAdapter2> seriesList = layout.getSecondarySeriesList();
        AxisLayout categoryAxis = layout.getPrimaryAxis();
        AxisLayout valueAxis = layout.getPrimaryCrossAxis();
        float baseXLocation = layout.getBaseWall().getX();
        float baseYLocation = layout.getBaseWall().getY();
        float backWallWidth = layout.getBaseWall().getWidth();
        float backWallHeight = layout.getBaseWall().getHeight();
        double maxValue = valueAxis.getMaxValue();
        double minValue = valueAxis.getMinValue();
        // crossAxisPos is where zero falls on the wall: X 50, height 300 and an axis from -50 to
        // 100 give 50 + 300 - 200 = 150, or 50 + 200 = 250 when the value axis is reversed.
        float crossAxisPos = (float) (valueAxis.getAxis().isPlotOrderReversed() ? baseXLocation + (backWallHeight * MathUtil.abs(maxValue / (maxValue - minValue))) : baseXLocation + backWallHeight - (backWallHeight * (maxValue / (maxValue - minValue))));
        List<IndexedBounds> labelMetadata = new List<IndexedBounds>();
        float maxSize = backWallWidth / (float) seriesCount;
        float categorySize = layout.getBaseWall().getCategoryWidth(true, seriesCount, 1);
        IRotation3D rotation3D = layout.getChart().getRotation3D();
        // Rotation Y, masked to 16 bits, later decides the order in which the segments are
        // painted.
        float roty = rotation3D.getRotationY() & 0xFFFF;
        float backWallDepth = layout.getBaseWall().getDepth();
        float backWallDepthNew = backWallDepth * ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);
        float gapWidth = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF;
        float actualGapWidth = gapWidth * categorySize / 100f;
        float gapDepth = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF;
        float actualGapDepth = (gapDepth / 100f) * backWallDepthNew;
        float depthZ = !rotation3D.getRightAngleAxes() ? -(actualGapDepth / 2f) : actualGapDepth / 2f + backWallDepthNew;

        for (int categoryIndex = 0; categoryIndex < seriesCount; categoryIndex++) {
            List<SeriesSegment> sortedSegments = new List<SeriesSegment>();
            // The bar's top edge lies half a gap inside the category's share: category 0 with Y
            // 400, maxSize 100 and gap 30 gives 400 - (100 - 15) = 315.
            float barPositionY = baseYLocation - ((categoryIndex + 1) * maxSize - actualGapWidth / 2f);
            for (int seriesIndex = 0; seriesIndex < seriesList.size(); seriesIndex++) {
                ChartSeriesAdapter2 sLayout = seriesList.get_Item(seriesIndex);
                int actualindex = sLayout.getIndex();
                List<DataPoint2> points = sLayout.getPoints();
                int pointIndex = categoryAxis.getAxis().isPlotOrderReversed() ? seriesCount - 1 - categoryIndex : categoryIndex;
                DataPoint2 point = pointIndex < points.size() ? points.get_Item(pointIndex) : null;
                if (point == null || point.isEmpty()) {
                    continue;
                }

                // One-element arrays act as out parameters: fillStackedRange rewrites the value
                // and the stack's cumulative end, and a false result skips the point, label
                // included.
                double[] value = new double[]{point.getValue()};
                double[] cumulativeValue = new double[]{0};
                if (!StackedValues.fillStackedRange(value, cumulativeValue, seriesList, seriesIndex, pointIndex, maxValue, minValue)) {
                    continue;
                }

                double valueCat = value[0];
                double cumulativeValueCat = cumulativeValue[0];
                float barSizeDim0 = ((float) valueCat / (float) (maxValue - minValue)) * backWallHeight;
                // A segment starts where the stack below it ends: cumulative 60 and value 20 on a
                // range of 150 and height 300 give a length of 40 and a start of 120 - 40 = 80
                // past the crossing.
                float barStartX = (float) cumulativeValueCat / (float) (maxValue - minValue) * backWallHeight - barSizeDim0;
                float barPositionX;
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    barPositionX = crossAxisPos - barStartX;
                    barSizeDim0 = -barSizeDim0;
                } else {
                    barPositionX = crossAxisPos + barStartX;
                    // On a normal axis a segment starting left of the wall is cut at the wall
                    // edge, and its length loses the overshoot.
                    if (barPositionX < baseXLocation) {
                        barSizeDim0 = barSizeDim0 - (baseXLocation - barPositionX);
                        barPositionX = baseXLocation;
                    }
                }

                insertSortedSegment(valueCat, new SeriesSegment(point, barPositionY, barPositionX, barSizeDim0, (float) cumulativeValueCat), sortedSegments, valueAxis);
                com.aspose.slides.internal.graphics.SizeF textAreaModel = DataLabelHelper.measureDataLabel(seriesList, actualindex, pointIndex, TypeChecker.convert(backWallHeight, 13), layout, layout.getPrimaryAxis());
                com.aspose.slides.internal.graphics.SizeF labelSize = textAreaModel.getSize();
                com.aspose.slides.internal.drawing.PointF2 labelLocation = new com.aspose.slides.internal.drawing.PointF2(barPositionX + (barSizeDim0 - labelSize.getHeight()) / 2f, barPositionY + (categorySize - labelSize.getWidth()) / 2f);
                labelMetadata.addItem(new IndexedBounds(actualindex, pointIndex, labelLocation.getLocation()));
            }

            for (int segmentIndex = 0; segmentIndex < sortedSegments.size(); segmentIndex++) {
                // With rotation Y up to 180 the segments are drawn in ascending end order,
                // otherwise in reverse, which changes which neighbouring segment is painted over
                // the other.
                SeriesSegment segment = roty <= 180 ? sortedSegments.get_Item(segmentIndex) : sortedSegments.get_Item(sortedSegments.size() - 1 - segmentIndex);

                LineGeometry baseGeometry = new LineGeometry();
                try {
                    baseGeometry.addRectangle(new com.aspose.slides.internal.graphics.RectangleF(segment.getStart(), segment.getTop(), segment.getLength(), categorySize));
                    DataPoint2 point = segment.getPoint();
                    double value = segment.getValue();
                    // PointLocation turns the point and its stored cumulative value into the
                    // coordinates handed to draw.
                    PointLocation datapPointLoc = new PointLocation(point, layout, value);
                    float posX = (float) datapPointLoc.getX();
                    float posY = (float) datapPointLoc.getY();
                    com.aspose.slides.internal.drawing.PointF2 pointCoordinates = new com.aspose.slides.internal.drawing.PointF2(posX, posY);
                    segment.getPoint().draw(baseGeometry, backWallDepthNew, depthZ, pointCoordinates);
                } finally {
                    baseGeometry.dispose();
                }
            }

            sortedSegments.clear();
        }

        drawSegments(labelMetadata, layout, depthZ);
    }
    //endregion

    //region 100% Stacked bar
    static void layoutPercentStackedBar(ChartLayout layout, int seriesCount) {
        // Uses the same two-pass scheme as layoutStackedBar, but each segment's length and start
        // are percentages of the category's total, mapped onto the axis range.
        if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            throw new NotImplementedException("Not Implemented rendering date or time for 3-D 100% Stacked Bar");
        }

        List<ChartSeriesAdapter2> seriesList = layout.getSecondarySeriesList();
        AxisLayout categoryAxis = layout.getPrimaryAxis();
        AxisLayout valueAxis = layout.getPrimaryCrossAxis();
        float baseXLocation = layout.getBaseWall().getX();
        float baseYLocation = layout.getBaseWall().getY();
        float backWallWidth = layout.getBaseWall().getWidth();
        float backWallHeight = layout.getBaseWall().getHeight();
        double maxValue = valueAxis.getMaxValue();
        double minValue = valueAxis.getMinValue();
        // colX is the crossing position: X 50, height 300 and an axis from -50 to 100 give 50 +
        // |-50 / 150| * 300 = 150; a reversed axis uses the maximum instead of the minimum.
        float colX = baseXLocation + (float) MathUtil.abs(valueAxis.getAxis().isPlotOrderReversed() ? maxValue / (maxValue - minValue) : minValue / (maxValue - minValue)) * backWallHeight;
        List<IndexedBounds> labelMetadata = new List<IndexedBounds>();
        float maxSize = backWallWidth / (float) seriesCount;
        float categorySize = layout.getBaseWall().getCategoryWidth(true, seriesCount, 1);
        IRotation3D rotation3D = layout.getChart().getRotation3D();
        float roty = rotation3D.getRotationY() & 0xFFFF;
        float backWallDepth = layout.getBaseWall().getDepth();
        float backWallDepthNew = backWallDepth * ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);
        float gapWidth = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF;
        float actualGapWidth = gapWidth * categorySize / 100f;
        float gapDepth = layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF;
        float actualGapDepth = (gapDepth / 100f) * backWallDepthNew;
        float depthZ = !rotation3D.getRightAngleAxes() ? -(actualGapDepth / 2f) : actualGapDepth / 2f + backWallDepthNew;

        for (int categoryIndex = 0; categoryIndex < seriesCount; categoryIndex++) {
            List<SeriesSegment> sortedSegments = new List<SeriesSegment>();
            float barPositionY = baseYLocation - ((categoryIndex + 1) * maxSize - actualGapWidth / 2f);
            for (int seriesIndex = 0; seriesIndex < seriesList.size(); seriesIndex++) {
                ChartSeriesAdapter2 sLayout = seriesList.get_Item(seriesIndex);
                int actualindex = sLayout.getIndex();
                List<DataPoint2> points = sLayout.getPoints();

                int pointIndex = categoryAxis.getAxis().isPlotOrderReversed() ? seriesCount - 1 - categoryIndex : categoryIndex;
                DataPoint2 point = pointIndex < points.size() ? points.get_Item(pointIndex) : null;
                if (point == null || point.isEmpty()) {
                    continue;
                }

                // A category whose stack sums to zero is skipped for every series, which keeps the
                // percentage division below from dividing by zero.
                double denominator = StackedValues.sumStack(seriesList, pointIndex);
                if (denominator == 0.0) {
                    continue;
                }

                double value = point.getValue();
                double[] valueCat = new double[]{value};
                double[] cumulativeValueCat = new double[]{value};
                // Both arrays start at the raw value; fillPercentRange rewrites them to the
                // segment value and its cumulative end, and a false result skips the point.
                if (!StackedValues.fillPercentRange(valueCat, cumulativeValueCat, seriesList, seriesIndex, pointIndex, denominator, valueAxis)) {
                    continue;
                }

                float denominatorF = (float) denominator;
                // Value 25 of a total of 100 is 25 percent; on an axis from 0 to 100 with height
                // 300 it scales to 75, and the cumulative end is scaled the same way.
                float nominator = (float) valueCat[0] * 100 / denominatorF;
                float shift = (float) cumulativeValueCat[0] * 100 / denominatorF;
                float scaledValue = nominator / (float) (maxValue - minValue) * backWallHeight;
                float scaledShift = shift / (float) (maxValue - minValue) * backWallHeight;

                float barSizeDim0 = scaledValue;
                // The start is the cumulative end minus the length, so a segment ending at 60
                // percent with a length of 25 percent starts at 35 percent.
                float barStartX = scaledShift - scaledValue;

                float barPositionX;
                // Unlike the stacked layout, segments are not cut at the wall's left edge on a
                // normal axis.
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    barSizeDim0 = -barSizeDim0;
                    barPositionX = colX - barStartX;
                } else {
                    barPositionX = colX + barStartX;
                }

                insertSortedSegment(valueCat[0], new SeriesSegment(point, barPositionY, barPositionX, barSizeDim0, (float) cumulativeValueCat[0]), sortedSegments, valueAxis);
                com.aspose.slides.internal.graphics.SizeF textAreaModel = DataLabelHelper.measureDataLabel(seriesList, actualindex, pointIndex, TypeChecker.convert(layout.getBaseWall().getHeight(), 13), layout, layout.getPrimaryAxis());
                com.aspose.slides.internal.graphics.SizeF labelSize = textAreaModel.getSize();
                com.aspose.slides.internal.drawing.PointF2 labelLocation = new com.aspose.slides.internal.drawing.PointF2(barPositionX + (barSizeDim0 - labelSize.getHeight()) / 2f, barPositionY + (categorySize - labelSize.getWidth()) / 2f);
                labelMetadata.addItem(new IndexedBounds(actualindex, pointIndex, labelLocation.getLocation()));
            }

            for (int segmentIndex = 0; segmentIndex < sortedSegments.size(); segmentIndex++) {
                // Paint order flips when rotation Y exceeds 180, as in layoutStackedBar.
                SeriesSegment segment = roty <= 180 ? sortedSegments.get_Item(segmentIndex) : sortedSegments.get_Item(sortedSegments.size() - 1 - segmentIndex);

                LineGeometry baseGeometry = new LineGeometry();
                try {
                    baseGeometry.addRectangle(new com.aspose.slides.internal.graphics.RectangleF(segment.getStart(), segment.getTop(), segment.getLength(), categorySize));
                    PointLocation pointLocation = new PointLocation(segment.getPoint(), layout, segment.getValue());
                    float posX = (float) pointLocation.getX();
                    float posY = (float) pointLocation.getY();
                    segment.getPoint().draw(baseGeometry, backWallDepthNew, depthZ, new com.aspose.slides.internal.drawing.PointF2(posX, posY));
                } finally {
                    baseGeometry.dispose();
                }
            }

            sortedSegments.clear();
        }

        drawSegments(labelMetadata, layout, depthZ);
    }
    //endregion
}
