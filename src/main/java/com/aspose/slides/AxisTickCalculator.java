package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

/**
 * Base for a value axis drawn on a logarithmic scale. After updateScaleRange, scaleMin,
 * scaleMax and majorUnit are in log units, since they come from toLogValue.
 */
abstract class AxisTickCalculator extends ValueAxisBase
{
    AxisTickCalculator( AxisLayout axis )
    {
        super( axis );
    }

    /**
     * Rounds toward negative infinity whatever the sign: 2.7 gives 2, -2.3 gives -3, -2.0 stays
     * -2, 0 stays 0.
     */
    private double floorSigned( double value )
    {
        int signum = value >= 0 ? 1 : 0;
        double val = MathUtil.abs( value );
        if ( signum == 0 )
        {
            double temp = MathHelper.floor( val );
            return -( ( temp != val ) ? temp + 1 : temp );
        }
        else
        {
            return MathHelper.floor( val );
        }
    }

    /**
     * Rounds toward positive infinity whatever the sign: 2.3 gives 3, -2.7 gives -2, 2.0 stays 2.
     */
    private double ceilSigned( double value )
    {
        int signum = value >= 0 ? 1 : 0;
        double val = MathUtil.abs( value );
        if ( signum != 0 )
        {
            double temp = MathHelper.floor( val );
            return ( ( temp != val ) ? temp + 1 : temp );
        }
        else
        {
            return -MathHelper.floor( val );
        }
    }

    /**
     * True as soon as any series has a stacked chart type. The finally block disposes the iterator
     * even on that early return.
     */
    private boolean hasMatchingSeries()
    {
        Iterator iterator = seriesList.iterator();
        try
        {
            while ( iterator.hasNext() )
            {
                ChartSeriesAdapter2 chartSerie = (ChartSeriesAdapter2) iterator.next();
                if ( ChartTypeCharacterizer.isStacked( chartSerie.getSeries().getType() ) )
                {
                    return true;
                }
            }
        }
        finally
        {
            if ( TypeChecker.isInstance( iterator, IDisposable.class ) )
            {
                ( (IDisposable) iterator ).dispose();
            }
        }
        return false;
    }

    /**
     * Maps each visible tick to an offset along the axis. Hidden ticks are skipped, so the result
     * can be shorter than tickItems. minLogValue holds the log of the scale maximum. On a base-10
     * scale from 1 to 100 (logs 0 and 2), tick 10 (log 1) maps to (2 - 1) / (2 - 0) * length,
     * which is half the length.
     */
    @Override
    public List<Float> getTickPositions()
    {
        List<Float> positions = new List<Float>();
        double minLogValue = getLayout().toLogValue( getAxisMaximum() );
        double maxLogValue = getLayout().toLogValue( getAxisMinimum() );

        float axisLength;
        if ( isBarChartType() )
        {
            axisLength = getHeight();
        }
        else
        {
            axisLength = getWidth();
        }

        for ( int i = 0; i < this.tickItems.size(); i++ )
        {
            if ( this.tickItems.get_Item( i ).isVisible() )
            {
                double tickValue = getLayout().toLogValue( TypeChecker.unbox(
                        tickItems.get_Item( i ).getValue(), double.class ).doubleValue() );

                // A forward horizontal axis or a reversed vertical axis measures from the opposite
                // end, so the offset is subtracted from the length.
                if ( ( !getLayout().getAxis().isPlotOrderReversed() && !isBarChartType() ) ||
                        ( getLayout().getAxis().isPlotOrderReversed() && isBarChartType() ) )
                {
                    positions.addItem( axisLength - (float) ( ( minLogValue - tickValue ) / ( minLogValue - maxLogValue ) * axisLength ) );
                }
                else
                {
                    positions.addItem( (float) ( ( minLogValue - tickValue ) / ( minLogValue - maxLogValue ) * axisLength ) );
                }
            }
        }

        return positions;
    }

    /**
     * Emits minor ticks at each multiple of a decade start, up to the next decade. With minimum 1,
     * base 10 and maximum 100, that gives 2..9 and then 20..90; 1, 10 and 100 get none.
     */
    @Override
    public List<Float> getLabelValues()
    {
        List<Float> res = new List<Float>();
        double mapMin = getLayout().toLogValue( getAxisMaximum() );
        double mapMax = getLayout().toLogValue( getAxisMinimum() );

        float axisLength;
        if ( isBarChartType() )
        {
            axisLength = getHeight();
        }
        else
        {
            axisLength = getWidth();
        }

        double step = getAxisMinimum();

        // Start from the decade of the scale minimum
        double decadeStart = step;

        // Starting at twice the decade start leaves the decade start itself without a minor tick.
        for ( double start = decadeStart * 2; start < getAxisMaximum(); )
        {
            // For each decade, add every multiple of the decade start below the next decade
            for ( double decadeVal = start; decadeVal < getLayout().getAxis().getLogBase() * decadeStart &&
                    decadeVal < getAxisMaximum(); decadeVal += decadeStart )
            {
                double mapVal = getLayout().toLogValue( decadeVal );

                if ( ( !getLayout().getAxis().isPlotOrderReversed() && !isBarChartType() ) ||
                        ( getLayout().getAxis().isPlotOrderReversed() && isBarChartType() ) )
                {
                    res.addItem( axisLength - (float) ( ( mapMin - mapVal ) / ( mapMin - mapMax ) * axisLength ) );
                }
                else
                {
                    res.addItem( (float) ( ( mapMin - mapVal ) / ( mapMin - mapMax ) * axisLength ) );
                }
            }

            // One decade done, so increment it
            decadeStart *= getLayout().getAxis().getLogBase();
            // The next decade again starts its minor ticks at twice its start.
            start = decadeStart * 2;
        }

        return res;
    }

    /**
     * Places ticks at scaleMin, scaleMin + majorUnit, and so on below scaleMax, then always adds
     * one at scaleMax. With range 0..3 and unit 2, the ticks fall at 0, 2 and 3. The stepping ends
     * at 4, which is past 3, so the last tick is hidden.
     */
    @Override
    protected void computeTicks()
    {
        tickItems.clear();
        resetTicks();
        double currValue = this.scaleMin;
        while ( currValue < this.scaleMax )
        {
            addTickValue( getLayout().getLogScaledValue( currValue ) );
            currValue += majorUnit;
        }
        // Under 1 the 10 places count from the leading digit, so that a power under 1E-10 is not
        // rounded to a tick of 0, whose log is not a number.
        double roundedMin = getLayout().getLogScaledValue( this.scaleMax );
        roundedMin = MathUtil.round( roundedMin, roundedMin < 1 ? 10 + DoubleMath.floorLog10( roundedMin ) : 10 );
        addTickValue( roundedMin );

        // Rounding both values to 4 places lets a sum like 2.9999999 match 3. Without it, an exact
        // fit would hide the final tick.
        roundedMin = MathUtil.round( currValue, 4 );
        double roundedMax = MathUtil.round( this.scaleMax, 4 );
        if ( roundedMin > roundedMax )
        {
            tickItems.get_Item( tickItems.size() - 1 ).setVisible( false );
        }
    }

    @Override
    public float getOffsetPosition()
    {
        return toScaledFloat( getCrossValue() );
    }

    /**
     * Sets the range in log units. majorUnit defaults to one log step, and a manual unit is
     * converted to log units but never drops below 1.
     */
    @Override
    protected void updateScaleRange()
    {
        minAuto = getLayout().getAxis().isAutomaticMinValue();
        maxAuto = getLayout().getAxis().isAutomaticMaxValue();

        tickMode = 1;
        majorUnit = 1;
        if ( !getLayout().getAxis().isAutomaticMajorUnit() )
        {
            majorUnit = MathUtil.max( getLayout().toLogValue( getLayout().getAxis().getMajorUnit() ), 1 );
        }

        // Widens the automatic range outward to whole log units before any manual bound overrides
        // it.
        scaleMin = floorSigned( scaleMin );
        scaleMax = ceilSigned( scaleMax );
        // Values all at one power of the base (each 100) leave a range of zero length: the range
        // reaches one power of the base further up.
        if ( scaleMax == scaleMin )
        {
            scaleMax = scaleMin + 1;
        }

        // A fixed bound at or below zero has no log (NaN or -Infinity left the axis without ticks
        // and the series without points): it counts as automatic, and the range AxisGroupSync
        // took from the positive values stands.
        boolean automaticMax = getLayout().getAxis().isAutomaticMaxValue() || !( getLayout().getAxis().getMaxValue() > 0.0 );
        boolean automaticMin = getLayout().getAxis().isAutomaticMinValue() || !( getLayout().getAxis().getMinValue() > 0.0 );
        if ( automaticMax && automaticMin )
        {
            tickMode = 1;
        }
        else if ( !automaticMax && automaticMin )
        {
            tickMode = 1;
            scaleMax = MathUtil.round( getLayout().toLogValue( getLayout().getAxis().getMaxValue() ), 10 );
        }
        else if ( automaticMax && !automaticMin )
        {
            tickMode = 1;
            scaleMin = MathUtil.round( getLayout().toLogValue( getLayout().getAxis().getMinValue() ), 10 );
        }
        else
        {
            scaleMin = getLayout().toLogValue( getLayout().getAxis().getMinValue() );
            scaleMax = getLayout().toLogValue( getLayout().getAxis().getMaxValue() );
        }

        // Caps the range at 1000 major steps so the loop in calculateTicks stays bounded. A range
        // of 3000 with unit 1 becomes unit 4 (750 steps).
        while ( ( scaleMax - scaleMin ) / majorUnit > 1000.0 )
        {
            majorUnit *= 2;
        }
    }

    /**
     * Returns the crossing point in log units, clamped to the scale range. A cross type of 1
     * forces the maximum. A cross type of 0 also uses the maximum when any series is stacked.
     */
    @Override
    public double getCrossValue()
    {
        double crossAt;
        // A cross-at of 0 with scaleMin strictly between 0 and 1 crosses at value 1 instead.
        if ( getLayout().getAxis().getCrossAt() == 0.0f && scaleMin > 0 && scaleMin < 1 )
        {
            crossAt = getLayout().toLogValue( 1.0f );
        }
        else
        {
            crossAt = getLayout().toLogValue( getLayout().getAxis().getCrossAt() );
        }

        double maxValue = getLayout().toLogValue( this.scaleMax );
        double minValue = getLayout().toLogValue( this.scaleMin );

        if ( getLayout().getAxis().getCrossType() == 1 )
        {
            crossAt = maxValue;
        }

        if ( crossAt > maxValue )
        {
            crossAt = maxValue;
        }

        if ( crossAt < minValue )
        {
            crossAt = minValue;
        }

        if ( getLayout().getAxis().getCrossType() == 0 )
        {
            return hasMatchingSeries() ? maxValue : crossAt;
        }

        return crossAt;
    }
}
