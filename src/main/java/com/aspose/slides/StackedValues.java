package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The stacking sums of stacked and 100% stacked bar, column and 3-D charts. A segment of a
 * stack is given back through two one-element arrays: the first holds its size (on the way in,
 * the point value), the second the stack's running total at its far end; the segment so spans
 * from total - size to total. Positive and negative values stack separately, each from zero.
 */
final class StackedValues
{
    private StackedValues()
    {
    }

    /**
     * The sum of the magnitudes of the non-empty points at pointIndex over all series: the 100%
     * of a 100% stacked category.
     */
    static double sumStack(List<ChartSeriesAdapter2> seriesList, int pointIndex)
    {
        double total = 0;
        for (int i = 0; i < seriesList.size(); i++)
        {
            DataPoint2 point = pointAt(seriesList.get_Item(i), pointIndex);
            if (point != null)
            {
                total += Math.abs(point.getValue());
            }
        }
        return total;
    }

    /** The same as sumStack. */
    static double getSeriesSum(List<ChartSeriesAdapter2> seriesList, int pointIndex)
    {
        return sumStack(seriesList, pointIndex);
    }

    /** The same as sumStack. */
    static double getCategoryTotal(List<ChartSeriesAdapter2> seriesList, int pointIndex)
    {
        return sumStack(seriesList, pointIndex);
    }

    /**
     * Stacks the value in size[0] on those of series 0 to seriesIndex - 1 of the same sign at
     * pointIndex, and clips the segment's far end to the axis range. size[0] gets the clipped
     * size, end[0] the stack total at the far end. False when the segment lies wholly beyond the
     * axis, for example a positive segment from 120 to 150 on a 0..100 axis.
     */
    static boolean fillStackedRange(double[] size, double[] end, List<ChartSeriesAdapter2> seriesList,
            int seriesIndex, int pointIndex, double maxValue, double minValue)
    {
        double value = size[0];
        double total = 0;
        for (int i = 0; i <= seriesIndex && i < seriesList.size(); i++)
        {
            DataPoint2 point = i == seriesIndex ? null : pointAt(seriesList.get_Item(i), pointIndex);
            double v = i == seriesIndex ? value : (point != null ? point.getValue() : 0);
            if (value >= 0 ? v >= 0 : v < 0)
            {
                total += v;
            }
        }
        double start = total - value;
        if (value >= 0)
        {
            if (start >= maxValue)
            {
                return false;
            }
            if (total > maxValue)
            {
                total = maxValue;
            }
        }
        else
        {
            if (start <= minValue)
            {
                return false;
            }
            if (total < minValue)
            {
                total = minValue;
            }
        }
        size[0] = total - start;
        end[0] = total;
        return true;
    }

    /** The same as fillStackedRange. */
    static boolean adjustBarRange(double[] size, double[] end, List<ChartSeriesAdapter2> seriesList,
            int seriesIndex, int pointIndex, double maxValue, double minValue)
    {
        return fillStackedRange(size, end, seriesList, seriesIndex, pointIndex, maxValue, minValue);
    }

    /** The same as fillStackedRange. */
    static boolean clipSegment(double[] size, double[] end, List<ChartSeriesAdapter2> seriesList,
            int seriesIndex, int pointIndex, double maxValue, double minValue)
    {
        return fillStackedRange(size, end, seriesList, seriesIndex, pointIndex, maxValue, minValue);
    }

    /**
     * fillStackedRange for a 100% stacked chart: the axis range is in percent of total (see
     * sumStack), so its bounds are turned into values of the stack before stacking; the results
     * stay values, which the callers turn into percent.
     */
    static boolean fillPercentRange(double[] size, double[] end, List<ChartSeriesAdapter2> seriesList,
            int seriesIndex, int pointIndex, double total, AxisLayout valueAxis)
    {
        end[0] = 0;
        return fillStackedRange(size, end, seriesList, seriesIndex, pointIndex,
                valueAxis.getMaxValue() * total / 100.0, valueAxis.getMinValue() * total / 100.0);
    }

    /** The same as fillPercentRange. */
    static boolean adjustPercentBarRange(double[] size, double[] end, List<ChartSeriesAdapter2> seriesList,
            int seriesIndex, int pointIndex, double total, AxisLayout valueAxis)
    {
        return fillPercentRange(size, end, seriesList, seriesIndex, pointIndex, total, valueAxis);
    }

    /** The same as fillPercentRange. */
    static boolean clipPercentSegment(double[] size, double[] end, List<ChartSeriesAdapter2> seriesList,
            int seriesIndex, int pointIndex, double total, AxisLayout valueAxis)
    {
        return fillPercentRange(size, end, seriesList, seriesIndex, pointIndex, total, valueAxis);
    }

    private static DataPoint2 pointAt(ChartSeriesAdapter2 series, int pointIndex)
    {
        List<DataPoint2> points = series.getPoints();
        if (pointIndex >= points.size())
        {
            return null;
        }
        DataPoint2 point = points.get_Item(pointIndex);
        return point == null || point.isEmpty() ? null : point;
    }
}
