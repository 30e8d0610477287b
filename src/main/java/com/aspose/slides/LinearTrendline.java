package com.aspose.slides;

/**
 * A linear trendline: one point per series point at y = c0 * x + c1, using the fitted
 * coefficients (the base fit is linear already).
 */
class LinearTrendline extends Trendline2
{
    LinearTrendline(ChartAxisHost axisHost, AxisElement axis)
    {
        super(axisHost, axis);
        computeTrendline();

        for (int i = 0; i < getChart().seriesPoints.size(); i++)
        {
            double x = getPointX(i);
            addFittedPoint(x, getCoefficients()[0] * x + getCoefficients()[1]);
        }
    }
}
