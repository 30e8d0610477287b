package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * One box of a box-and-whisker series: the data points of one category and their statistics, the
 * quartiles (by the series' quartile method), median, mean and whiskers, the points between the
 * whiskers and those beyond them, and the labels of the statistics.
 */
class NativeChartSeries implements IChartElement
{
    private final ChartSeries chartSeries;
    private final String labelValue;
    private final List<ChartDataPoint> points = new List<ChartDataPoint>();

    private DataLabel meanLabel;
    private DataLabel maxLabel;
    private DataLabel q3Label;
    private DataLabel medianLabel;
    private DataLabel q1Label;
    private DataLabel minLabel;

    NativeChartSeries(ChartSeries chartSeries, String labelValue)
    {
        this.chartSeries = chartSeries;
        this.labelValue = labelValue;
    }

    final void addPoint(ChartDataPoint point)
    {
        points.addItem(point);
    }

    final ChartSeries getChartSeries()
    {
        return chartSeries;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return chartSeries;
    }

    /**
     * The category of the box; null when the points have none.
     */
    final String getLabelValue()
    {
        return labelValue;
    }

    /**
     * The value of a data point: its value, NaN when it has none.
     */
    static double valueOf(IChartDataPoint point)
    {
        return point.getValue().toDouble();
    }

    /**
     * The values of the box's points that are numbers, in ascending order.
     */
    private double[] sortedValues()
    {
        List<Double> values = new List<Double>();
        for (int i = 0; i < points.size(); i++)
        {
            double value = valueOf(points.get_Item(i));
            if (!Double.isNaN(value))
            {
                values.addItem(value);
            }
        }
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = values.get_Item(i);
        }
        java.util.Arrays.sort(result);
        return result;
    }

    /**
     * The quartile at fraction p (0.25, 0.5, 0.75) of the sorted values, interpolated between the
     * nearest two. Inclusive (quartile method 1) places it at p * (n - 1) from the first value,
     * exclusive at p * (n + 1) - 1, held within the values.
     */
    private double quartile(double p)
    {
        double[] values = sortedValues();
        int n = values.length;
        if (n == 0)
        {
            return Double.NaN;
        }
        if (n == 1)
        {
            return values[0];
        }

        double position = chartSeries.getQuartileMethod() == 1 ? p * (n - 1) : p * (n + 1) - 1;
        if (position <= 0)
        {
            return values[0];
        }
        if (position >= n - 1)
        {
            return values[n - 1];
        }
        int lower = (int) Math.floor(position);
        double fraction = position - lower;
        return values[lower] + fraction * (values[lower + 1] - values[lower]);
    }

    final double getQ1()
    {
        return quartile(0.25);
    }

    final double getMedian()
    {
        return quartile(0.5);
    }

    final double getQ3()
    {
        return quartile(0.75);
    }

    final double getMean()
    {
        double[] values = sortedValues();
        if (values.length == 0)
        {
            return Double.NaN;
        }
        double sum = 0;
        for (double value : values)
        {
            sum += value;
        }
        return sum / values.length;
    }

    final double getMinimum()
    {
        double[] values = sortedValues();
        return values.length == 0 ? Double.NaN : values[0];
    }

    final double getMaximum()
    {
        double[] values = sortedValues();
        return values.length == 0 ? Double.NaN : values[values.length - 1];
    }

    /**
     * The largest value within 1.5 interquartile ranges above the third quartile.
     */
    final double getUpperWhisker()
    {
        double q3 = getQ3();
        double limit = q3 + 1.5 * (q3 - getQ1());
        double[] values = sortedValues();
        double whisker = q3;
        for (double value : values)
        {
            if (value <= limit && value > whisker)
            {
                whisker = value;
            }
        }
        return whisker;
    }

    /**
     * The smallest value within 1.5 interquartile ranges below the first quartile.
     */
    final double getLowerWhisker()
    {
        double q1 = getQ1();
        double limit = q1 - 1.5 * (getQ3() - q1);
        double[] values = sortedValues();
        double whisker = q1;
        for (double value : values)
        {
            if (value >= limit && value < whisker)
            {
                whisker = value;
            }
        }
        return whisker;
    }

    /**
     * The points between the whiskers, when the series shows inner points; else none.
     */
    final List<ChartDataPoint> getInnerPoints()
    {
        List<ChartDataPoint> result = new List<ChartDataPoint>();
        if (!chartSeries.getShowInnerPoints())
        {
            return result;
        }
        double lower = getLowerWhisker();
        double upper = getUpperWhisker();
        for (int i = 0; i < points.size(); i++)
        {
            double value = valueOf(points.get_Item(i));
            if (value >= lower && value <= upper)
            {
                result.addItem(points.get_Item(i));
            }
        }
        return result;
    }

    /**
     * The points beyond the whiskers, when the series shows outliers; else none.
     */
    final List<ChartDataPoint> getOutlierPoints()
    {
        List<ChartDataPoint> result = new List<ChartDataPoint>();
        if (!chartSeries.getShowOutlierPoints())
        {
            return result;
        }
        double lower = getLowerWhisker();
        double upper = getUpperWhisker();
        for (int i = 0; i < points.size(); i++)
        {
            double value = valueOf(points.get_Item(i));
            if (value < lower || value > upper)
            {
                result.addItem(points.get_Item(i));
            }
        }
        return result;
    }

    final IDataLabel getMeanLabel()
    {
        if (meanLabel == null)
        {
            meanLabel = new DataLabel(this);
        }
        return meanLabel;
    }

    final IDataLabel getMaxLabel()
    {
        if (maxLabel == null)
        {
            maxLabel = new DataLabel(this);
        }
        return maxLabel;
    }

    final IDataLabel getQ3Label()
    {
        if (q3Label == null)
        {
            q3Label = new DataLabel(this);
        }
        return q3Label;
    }

    final IDataLabel getMedianLabel()
    {
        if (medianLabel == null)
        {
            medianLabel = new DataLabel(this);
        }
        return medianLabel;
    }

    final IDataLabel getQ1Label()
    {
        if (q1Label == null)
        {
            q1Label = new DataLabel(this);
        }
        return q1Label;
    }

    final IDataLabel getMinLabel()
    {
        if (minLabel == null)
        {
            minLabel = new DataLabel(this);
        }
        return minLabel;
    }
}
