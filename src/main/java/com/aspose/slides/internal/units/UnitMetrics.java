package com.aspose.slides.internal.units;

/**
 * A resolution in dots per inch together with the code of the unit that page values use.
 */
public final class UnitMetrics
{
    private final float resolution;
    private final int unit;

    public UnitMetrics(float resolution, int unit)
    {
        this.resolution = resolution;
        this.unit = unit;
    }

    public float getResolution()
    {
        return resolution;
    }

    public int getUnit()
    {
        return unit;
    }
}
