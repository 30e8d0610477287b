package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * Lays out the series of the 3-D area charts (type codes 50, 51 and 52) as solids on the base
 * wall: each area is the band between its value line and its base line, pushed back by the row
 * depth. A plain 3-D area (layoutSurface) gives each series a row of its own, its base line at
 * the crossing value; the stacked kinds (layoutSurfaceVariant) put all series in one row, each
 * standing on the sum of the series before it, as values or, for the percent kind, as shares of
 * the category total. The vertices come from BarChartLayout.createPolyhedronBarShape, as the 3-D
 * line ribbons do; a run of points stops at an empty point. Faces are added back to front: the
 * back face, the end caps and the top steps (the caps darkened as the ribbon side faces are), then
 * the front face.
 */
final class SurfaceSeriesLayout
{
    /** The darkening of the faces that turn away from the light, as the ribbon side faces use. */
    private static final float SIDE_SHADE = 0.6666667f;

    private SurfaceSeriesLayout()
    {
    }

    /**
     * The plain 3-D area (type 50): one row for each series, the nearest series built last.
     */
    static void layoutSurface(float baseY, double crossValue, int categoryCount, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        int[] order = getSeriesOrder(seriesList.size(), chartLayout);
        for (int j = 0; j < order.length; j++)
        {
            ChartSeriesAdapter2 series = seriesList.get_Item(order[j]);
            double[] bottoms = new double[categoryCount];
            double[] tops = new double[categoryCount];
            boolean[] present = new boolean[categoryCount];
            for (int category = 0; category < categoryCount; category++)
            {
                DataPoint2 point = getPoint(series, category);
                present[category] = point != null && !point.isEmpty();
                bottoms[category] = crossValue;
                tops[category] = present[category] ? point.getValue() : crossValue;
            }
            buildArea(series, bottoms, tops, present, baseY, crossValue, series.getIndex() + 1, seriesList.size(), chartLayout);
        }
    }

    /**
     * The stacked 3-D areas: type 51 (percent false) stacks the values, type 52 (percent true)
     * stacks the shares of each category's total on a scale of 100. All series share one row; the
     * lowest series is built first. An empty point adds nothing to the stack and breaks its own
     * series' run.
     */
    static void layoutSurfaceVariant(float baseY, double crossValue, int categoryCount, boolean percent, ChartLayout chartLayout)
    {
        List<ChartSeriesAdapter2> seriesList = chartLayout.getSecondarySeriesList();
        double[] totals = new double[categoryCount];
        if (percent)
        {
            for (int s = 0; s < seriesList.size(); s++)
            {
                for (int category = 0; category < categoryCount; category++)
                {
                    DataPoint2 point = getPoint(seriesList.get_Item(s), category);
                    if (point != null && !point.isEmpty())
                        totals[category] += Math.abs(point.getValue());
                }
            }
        }

        double[] sums = new double[categoryCount];
        for (int s = 0; s < seriesList.size(); s++)
        {
            ChartSeriesAdapter2 series = seriesList.get_Item(s);
            double[] bottoms = new double[categoryCount];
            double[] tops = new double[categoryCount];
            boolean[] present = new boolean[categoryCount];
            for (int category = 0; category < categoryCount; category++)
            {
                DataPoint2 point = getPoint(series, category);
                present[category] = point != null && !point.isEmpty();
                double value = present[category] ? point.getValue() : 0;
                // A category whose total is 0 adds nothing, as a share of it is not defined.
                if (percent)
                    value = totals[category] == 0 ? 0 : value / totals[category] * 100.0;
                bottoms[category] = sums[category];
                sums[category] += value;
                tops[category] = sums[category];
            }
            buildArea(series, bottoms, tops, present, baseY, crossValue, 1, 1, chartLayout);
        }
    }

    /**
     * The series in the order they are built, the farthest first, as the 3-D line ribbons are
     * ordered: in Y rotations 0..90 and 180..270 from the last series, else from the first; a
     * reversed series axis flips the order.
     */
    private static int[] getSeriesOrder(int count, ChartLayout chartLayout)
    {
        int rotationY = chartLayout.getClampedRotationY();
        boolean fromLast = rotationY >= 0 && rotationY < 90 || rotationY >= 180 && rotationY < 270;
        if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
            fromLast = !fromLast;
        int[] order = new int[count];
        for (int j = 0; j < count; j++)
            order[j] = fromLast ? count - 1 - j : j;
        return order;
    }

    /**
     * The point of the series in the category, read from the mirrored category when the category
     * axis is reversed; null past the series' last point.
     */
    private static DataPoint2 getPoint(ChartSeriesAdapter2 series, int category)
    {
        List<DataPoint2> points = series.getPoints();
        int count = points.size();
        AxisLayout catAxis = series.getChart().getPrimaryAxis();
        int index = catAxis.getAxis().isPlotOrderReversed() ? count - 1 - category : category;
        if (index < 0 || index >= count)
            return null;
        return points.get_Item(index);
    }

    /**
     * Builds the faces of one series' area, run by run, and places its labels at the front top
     * vertex of each present point (the back one for Y rotations 90..270).
     */
    private static void buildArea(ChartSeriesAdapter2 series, double[] bottoms, double[] tops, boolean[] present, float baseY,
        double crossValue, int seriesNum, int seriesCount, ChartLayout chartLayout)
    {
        int categoryCount = tops.length;
        AxisLayout catAxis = chartLayout.getPrimaryAxis();
        AxisLayout valAxis = chartLayout.getPrimaryCrossAxis();
        boolean crossesBetween = catAxis.isBetweenCategories() || chartLayout.getChart().hasDataTable();
        // On ticks n categories span n - 1 slots; a single category still gets one slot.
        int slotCount = crossesBetween ? categoryCount : Math.max(1, categoryCount - 1);
        float slotWidth = chartLayout.getBaseWall().getWidth() / slotCount;
        float depthRatio = chartLayout.getBaseScale() / 100.0f;
        float gapDepth = (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f;
        float depth = depthRatio * slotWidth / (gapDepth + 1.0f);
        double scaledMax = valAxis.getScaledMaxValue();
        double scaledMin = valAxis.getScaledMinValue();
        double cross = valAxis.getAxis().isLogarithmic() ? valAxis.toLogValue(crossValue) : crossValue;
        int labelVertex = chartLayout.getClampedRotationY() >= 90 && chartLayout.getClampedRotationY() < 270 ? 1 : 0;

        PointF2[][] topShapes = new PointF2[categoryCount][];
        PointF2[][] bottomShapes = new PointF2[categoryCount][];
        for (int category = 0; category < categoryCount; category++)
        {
            if (!present[category])
                continue;
            float xPos = chartLayout.getBaseWall().getX() + category * slotWidth;
            if (crossesBetween)
                xPos += slotWidth / 2.0f;
            topShapes[category] = BarChartLayout.createPolyhedronBarShape(baseY,
                toHeight(cross, tops[category], scaledMax, scaledMin, valAxis, chartLayout), xPos, depth, seriesNum, seriesCount, chartLayout);
            bottomShapes[category] = BarChartLayout.createPolyhedronBarShape(baseY,
                toHeight(cross, bottoms[category], scaledMax, scaledMin, valAxis, chartLayout), xPos, depth, seriesNum, seriesCount, chartLayout);
        }

        List<ElementBounds> labels = new List<ElementBounds>();
        int start = 0;
        while (start < categoryCount)
        {
            if (!present[start])
            {
                start++;
                continue;
            }
            int end = start;
            while (end + 1 < categoryCount && present[end + 1])
                end++;
            buildRun(series, topShapes, bottomShapes, start, end, chartLayout);
            for (int category = start; category <= end; category++)
            {
                int pointIndex = catAxis.getAxis().isPlotOrderReversed() ? series.getPoints().size() - 1 - category : category;
                labels.addItem(new ElementBounds(series.getIndex(), pointIndex, topShapes[category][labelVertex].copy()));
            }
            start = end + 1;
        }
        BarChartLayout.applyLabelPlacements(labels, chartLayout);
    }

    /**
     * The height above baseY of a value, as the 3-D line ribbons measure it: the value's share of
     * the scaled axis range times the wall scale, from the crossing value; negated on a reversed
     * value axis.
     */
    private static float toHeight(double cross, double value, double scaledMax, double scaledMin, AxisLayout valAxis, ChartLayout chartLayout)
    {
        double v = valAxis.getAxis().isLogarithmic() ? valAxis.toLogValue(value) : value;
        float height = (float)(cross - valAxis.clampToRange(v)) / (float)(scaledMax - scaledMin) * chartLayout.getBaseWall().getScale();
        return valAxis.getAxis().isPlotOrderReversed() ? -height : height;
    }

    /**
     * The faces of one run of present points, start to end: the back face, the two end caps, the
     * top step between each two neighbours, the front face. Vertex 0 of a shape is the front one,
     * vertex 1 the back one.
     */
    private static void buildRun(ChartSeriesAdapter2 series, PointF2[][] tops, PointF2[][] bottoms, int start, int end,
        ChartLayout chartLayout)
    {
        DataPoint2 first = getPoint(series, start);

        first.addFace(outline(tops, bottoms, start, end, 1));

        addQuad(first, bottoms[start][0], tops[start][0], tops[start][1], bottoms[start][1], true);
        if (end != start)
            addQuad(getPoint(series, end), bottoms[end][0], tops[end][0], tops[end][1], bottoms[end][1], true);

        for (int category = start + 1; category <= end; category++)
        {
            addQuad(getPoint(series, category), tops[category - 1][0], tops[category][0], tops[category][1], tops[category - 1][1], false);
        }

        first.addFace(outline(tops, bottoms, start, end, 0));
        for (int category = start + 1; category <= end; category++)
        {
            first.addEdge(tops[category - 1][0].copy(), tops[category][0].copy());
            first.addEdge(bottoms[category - 1][0].copy(), bottoms[category][0].copy());
        }
    }

    /**
     * The outline of the area on the front (vertex 0) or back (vertex 1) plane: along the tops
     * from start to end, then back along the bottoms.
     */
    private static LineGeometry outline(PointF2[][] tops, PointF2[][] bottoms, int start, int end, int vertex)
    {
        int count = end - start + 1;
        PointF2[] points = new PointF2[count * 2];
        for (int i = 0; i < count; i++)
        {
            points[i] = tops[start + i][vertex].copy();
            points[count * 2 - 1 - i] = bottoms[start + i][vertex].copy();
        }
        LineGeometry face = new LineGeometry();
        face.setPoints(points);
        face.closeFigure();
        return face;
    }

    /** Adds a four-cornered face to the point, darkened as a side face when shaded, with its edges. */
    private static void addQuad(DataPoint2 point, PointF2 a, PointF2 b, PointF2 c, PointF2 d, boolean shaded)
    {
        LineGeometry face = new LineGeometry();
        face.setPoints(new PointF2[] { a.copy(), b.copy(), c.copy(), d.copy() });
        face.closeFigure();
        if (shaded)
            point.addShadedFace(face, SIDE_SHADE);
        else
            point.addFace(face);
        point.addEdge(a.copy(), b.copy());
        point.addEdge(b.copy(), c.copy());
        point.addEdge(c.copy(), d.copy());
        point.addEdge(d.copy(), a.copy());
    }
}
