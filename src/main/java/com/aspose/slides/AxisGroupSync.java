package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Brings the axes of one axis group in line with the group's series before layout: the value
 * axis (the cross axis) takes the range of the series' values wherever its minimum or maximum is
 * automatic (fixed bounds stay), and its crossing is clamped into that range. A group without
 * series or without a value axis is left as it is.
 */
final class AxisGroupSync
{
    private AxisGroupSync()
    {
    }

    static void syncAxisGroup(List<ChartSeriesAdapter2> seriesList, ChartSeriesAdapter2 firstSeries, AxisLayout axis,
            AxisLayout crossAxis)
    {
        // computeValueRange reads the first series; firstSeries is null for an empty group.
        if (firstSeries == null || seriesList.size() == 0 || crossAxis.getAxis() == null)
        {
            return;
        }
        double[] min = {0.0};
        double[] max = {0.0};
        AxisScaleCalculator.computeValueRange(seriesList, min, max, crossAxis);
        // A 100% stacked group's range comes in percent (the 3-D renderers' units); the axis
        // layouts (ValueAxisScaling) and the points take shares of the stack, 0 to 1
        if (ChartTypeCharacterizer.isStacked(firstSeries.getSeries().getType()))
        {
            min[0] /= 100.0;
            max[0] /= 100.0;
        }
        // A logarithmic axis cannot place values at or below zero (their log is NaN or -Infinity,
        // which left the axis without ticks and the series without points): it takes the range
        // of the positive values alone, and a fixed bound at or below zero counts as automatic
        // (AxisTickCalculator). Without positive values the range is 1 to the base.
        if (crossAxis.getAxis().isLogarithmic() && !ChartTypeCharacterizer.isStacked(firstSeries.getSeries().getType()))
        {
            // (a fixed bound comes in log units here, NaN for a negative one)
            keepPositive(min, max, getPositiveRange(seriesList, false), crossAxis);
            if (!crossAxis.getAxis().isAutomaticMinValue() && crossAxis.getAxis().getMinValue() <= 0.0)
            {
                crossAxis.setMinValue(min[0]);
            }
            if (!crossAxis.getAxis().isAutomaticMaxValue() && crossAxis.getAxis().getMaxValue() <= 0.0)
            {
                crossAxis.setMaxValue(max[0]);
            }
        }
        takeRange(crossAxis, min[0], max[0]);
        // The pixel position is not needed here; the call stores the clamped crossing.
        AxisScaleCalculator.computeCrossPosition(0, 0, false, crossAxis);
        // Scatter and bubble series: the other axis is a value axis too, of their x values
        // (computeXRange, as computeCategoryTicks has it), and takes their range in the same way;
        // else its range stayed 0 to 0 and ValueAxisScaling stepped by a unit of 0 for ever.
        if (axis != null && axis.getAxis() != null
            && ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(firstSeries.getSeries().getType()))
        {
            AxisScaleCalculator.computeXRange(seriesList, min, max, axis);
            // no point with an x value leaves the range empty (min above max)
            if (min[0] > max[0])
            {
                min[0] = 0.0;
                max[0] = 0.0;
            }
            // a logarithmic x axis takes the range of the positive x values alone, as the value
            // axis does (an x value of 0 has no log)
            if (axis.getAxis().isLogarithmic())
            {
                keepPositive(min, max, getPositiveRange(seriesList, true), axis);
            }
            takeRange(axis, min[0], max[0]);
        }
    }

    /**
     * A logarithmic axis takes the range of the positive values (positive: their least and
     * greatest, 0 when there is none) where the range's own bound is at or below zero; without
     * positive values the range is 1 to the base.
     */
    private static void keepPositive(double[] min, double[] max, double[] positive, AxisLayout axis)
    {
        if (!(min[0] > 0.0))
        {
            min[0] = positive[0] > 0.0 ? positive[0] : 1.0;
        }
        if (!(max[0] > 0.0))
        {
            max[0] = positive[1] > 0.0 ? positive[1] : axis.getAxis().getLogBase();
        }
    }

    /** The axis takes the range's minimum and maximum wherever its own are automatic. */
    private static void takeRange(AxisLayout axis, double min, double max)
    {
        if (axis.getAxis().isAutomaticMinValue())
        {
            axis.setMinValue(min);
            // Mirrored for a fixed maximum at or below the data's minimum (all-zero data under a
            // maximum of 0 stepped by a unit of 0 for ever): the minimum is the maximum less 1.
            // The fixed bound is the axis's own, which ValueAxisScaling scales from
            // (getDataMaximum); computeValueRange puts 0 to 1 in the layout when no series has
            // a value.
            if (!axis.getAxis().isAutomaticMaxValue() && axis.getMinValue() >= axis.getAxis().getMaxValue())
            {
                axis.setMinValue(axis.getAxis().getMaxValue() - 1.0);
            }
        }
        if (axis.getAxis().isAutomaticMaxValue())
        {
            // All-zero values (or none) leave no unit to scale by (computeNiceUnit of 0 is 0,
            // and ValueAxisScaling would step by it for ever): the automatic maximum is 1, as
            // fillTickValuesFull gives all-zero data a range of 0 to 1 on the other layout path.
            axis.setMaxValue(min == 0.0 && max == 0.0 ? 1.0 : max);
            // A fixed minimum at or above the data's maximum leaves the automatic maximum no room
            // (ValueAxisScaling refined the unit for ever to fit the data above the minimum): the
            // maximum is the minimum plus 1, as fillTickValuesFull has it on the other layout path.
            if (!axis.getAxis().isAutomaticMinValue() && axis.getMaxValue() <= axis.getAxis().getMinValue())
            {
                axis.setMaxValue(axis.getAxis().getMinValue() + 1.0);
            }
        }
    }

    /**
     * The least and the greatest of the values above zero of the series' points (their x values,
     * else their y values); 0 and 0 when there is none.
     */
    private static double[] getPositiveRange(List<ChartSeriesAdapter2> seriesList, boolean xValues)
    {
        double[] range = {0.0, 0.0};
        for (int i = 0; i < seriesList.size(); i++)
        {
            List<DataPoint2> points = seriesList.get_Item(i).getPoints();
            for (int j = 0; j < points.size(); j++)
            {
                DataPoint2 point = points.get_Item(j);
                if (point == null || point.isEmpty())
                {
                    continue;
                }
                double value = !xValues ? point.getYValue() : point.getXValue() != null ? point.getXValue().doubleValue() : 0.0;
                if (value > 0.0)
                {
                    if (range[0] == 0.0 || value < range[0])
                    {
                        range[0] = value;
                    }
                    if (value > range[1])
                    {
                        range[1] = value;
                    }
                }
            }
        }
        return range;
    }

    /** The same as syncAxisGroup. */
    static void prepareAxes(List<ChartSeriesAdapter2> seriesList, ChartSeriesAdapter2 firstSeries, AxisLayout axis,
            AxisLayout crossAxis)
    {
        syncAxisGroup(seriesList, firstSeries, axis, crossAxis);
    }
}
