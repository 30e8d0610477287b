package com.aspose.slides.internal.jpegcommon;

/**
 * Integer helpers for block and MCU arithmetic.
 */
public final class BlockMath
{
    private BlockMath()
    {
    }

    /** Smallest integer not below value / divisor, for non-negative value and positive divisor. */
    public static int ceilDiv(int value, int divisor)
    {
        return (value + divisor - 1) / divisor;
    }

    /** Rounds value up to the next multiple of step. */
    public static int roundUp(int value, int step)
    {
        return ceilDiv(value, step) * step;
    }
}
