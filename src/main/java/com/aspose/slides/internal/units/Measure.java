package com.aspose.slides.internal.units;

/**
 * A length as a value with its unit code (see SlideContext.convertToPoints for the codes).
 */
public final class Measure
{
    private final float value;
    private final int unit;

    public Measure(float value, int unit)
    {
        this.value = value;
        this.unit = unit;
    }

    public float getValue()
    {
        return value;
    }

    public int getUnit()
    {
        return unit;
    }
}
