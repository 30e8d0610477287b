/*
 * Fits y = a·log(x) + b by taking the log of each x before the inherited regression, then builds
 * one trendline point per series point from the fitted coefficients.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

// Description: Class representing scaled axis trendline

class ScaledAxisTicks extends Trendline2
{
    ScaledAxisTicks( ChartAxisHost chartGroup, AxisElement axis )
    {
        super( chartGroup, axis );
        computeTrendline();

        for ( int i = 0; i < getChart().seriesPoints.size(); i++ )
        {
            DataPoint point = new DataPoint();
            initPoint( point );

            points.addItem( point );
            // Coefficient 0 scales log(x) and coefficient 1 is the intercept, matching the fit in
            // computeRegression; at x = 1 the log is 0, so y equals coefficient 1.
            point.setYValue( ( getCoefficients()[0] * MathUtil.log( getPointX( i ) ) + getCoefficients()[1] ) );
            point.setXValue( getPointX( i ) );

            if ( getChart().getAxes().horizontalAxis.getAxisFormat().isBetweenCategories() )
            {
                // When the horizontal axis is set to between-categories, the point moves half a
                // unit to the right.
                point.setXValue( point.getXValue() + 0.5 );
            }
        }
    }

    @Override
    protected void computeRegression( double[] x, double[] y )
    {
        for ( int i = 0; i < x.length; i++ )
        {
            // Overwrites the caller's array in place, so after this call x holds the logs.
            x[i] = MathUtil.log( x[i] );
        }

        super.computeRegression( x, y );
    }
}
