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
            DataPoint point = new DataPoint();
            initPoint(point);

            points.addItem(point);
            double x = getPointX(i);
            point.setYValue(getCoefficients()[0] * x + getCoefficients()[1]);
            point.setXValue(x);

            // With between-categories placement the point moves half a category to the right, to
            // the category's centre.
            if (getChart().getAxes().horizontalAxis.getAxisFormat().isBetweenCategories())
            {
                point.setXValue(point.getXValue() + 0.5);
            }
        }
    }
}
