package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

/**
 * An exponential trendline: one point per series point at y = c1 * e^(c0 * x), fitted as a line
 * through log(y).
 */
class ExponentialTrendline extends Trendline2
{
    ExponentialTrendline(ChartAxisHost axisHost, AxisElement axis)
    {
        super(axisHost, axis);
        computeTrendline();

        for (int i = 0; i < getChart().seriesPoints.size(); i++)
        {
            double x = getPointX(i);
            addFittedPoint(x, getCoefficients()[1] * MathUtil.exp(getCoefficients()[0] * x));
        }
    }

    /**
     * Replaces each y with log(y) in the caller's array before the linear fit, then turns the
     * fitted intercept back into the factor c1 = e^intercept.
     */
    @Override
    protected void computeRegression(double[] x, double[] y)
    {
        for (int i = 0; i < y.length; i++)
        {
            y[i] = MathUtil.log(y[i]);
        }

        super.computeRegression(x, y);

        getCoefficients()[1] = MathUtil.exp(getCoefficients()[1]);
    }
}
