package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

/**
 * A polynomial trendline of the trendline's order n: one point per series point at
 * y = c0 * x + c1 * x^2 + ... + c(n-1) * x^n + cn, fitted with one column per power of x.
 */
class PolynomialTrendline extends Trendline2
{
    PolynomialTrendline(ChartAxisHost axisHost, AxisElement axis)
    {
        super(axisHost, axis);
        computeTrendline();

        double[] coefficients = getCoefficients();
        int order = coefficients.length - 1;
        for (int i = 0; i < getChart().seriesPoints.size(); i++)
        {
            double x = getPointX(i);
            double y = coefficients[order];
            for (int k = 1; k <= order; k++)
            {
                y += coefficients[k - 1] * MathUtil.pow(x, k);
            }
            addFittedPoint(x, y);
        }
    }

    /**
     * Fits y against x, x^2, ... x^n (n the trendline's order). With a fixed intercept y is shifted
     * by it and fitted through the origin, and the last coefficient is set back to it, as the
     * linear fit does.
     */
    @Override
    protected void computeRegression(double[] xValues, double[] yValues)
    {
        int order = getTrendlineModel().getTrendline().getOrder();
        double[][] pX = new double[yValues.length][];
        for (int i = 0; i < yValues.length; i++)
        {
            pX[i] = new double[order];
            for (int k = 1; k <= order; k++)
            {
                pX[i][k - 1] = MathUtil.pow(xValues[i], k);
            }
        }

        double[][] coeff;
        if (hasIntercept())
        {
            for (int i = 0; i < yValues.length; i++)
            {
                yValues[i] -= getIntercept2();
            }
            coeff = RegressionSolver.fitThroughOrigin(yValues, pX);
        }
        else
        {
            coeff = RegressionSolver.fit(yValues, pX);
        }

        double[] array = new double[coeff[0].length];
        for (int i = 0; i < array.length; i++)
        {
            array[i] = coeff[0][i];
            if (i == array.length - 1 && hasIntercept())
            {
                array[i] = getIntercept2();
            }
        }

        setSlope(coeff[2][0]);
        setCoefficients(array);
    }
}
