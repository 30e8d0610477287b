/*
 * Abstract chart element that holds a double value which can change after construction and an
 * origin that the constructor fixes for good.
 */
package com.aspose.slides;

abstract class DoubleInterval extends ChartElement
{
    private double value;
    private final double origin;

    protected DoubleInterval(double value, double origin)
    {
        this.value = value;
        this.origin = origin;
    }

    public final double getValue()
    {
        return this.value;
    }
    public final void setValue(double value)
    {
        this.value = value;
    }

    public final double getOrigin()
    {
        return this.origin;
    }
}
