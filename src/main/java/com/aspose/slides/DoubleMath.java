package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;

import java.math.BigDecimal;

/**
 * Number helpers of the chart layout: conversions of lengths to whole pixels, rounding, and the
 * sums and differences of axis values, which are worked out in decimal so that stepping an axis
 * by 0.1 gives 0.3 and not 0.30000000000000004.
 */
final class DoubleMath
{
    private DoubleMath()
    {
    }

    public static int ceilToInt(double value)
    {
        return (int) Math.ceil(value);
    }

    /**
     * Rounds half to even, as the conversion of a number to an integer does: 2.5 gives 2 and 3.5
     * gives 4.
     */
    public static int roundToInt(double value)
    {
        return (int) Math.rint(value);
    }

    public static int round(double value)
    {
        return (int) Math.rint(value);
    }

    public static int toIntValue(double value)
    {
        return (int) Math.rint(value);
    }

    public static int truncateToInt(double value)
    {
        return (int) value;
    }

    /**
     * A coordinate becomes the pixel it lies in: 2.7 gives 2 and -0.5 gives -1.
     */
    public static int coordinateToInt(double value)
    {
        return (int) Math.floor(value);
    }

    /**
     * An extent becomes the whole number of pixels that covers it: 2.1 gives 3.
     */
    public static int extentToInt(double value)
    {
        return (int) Math.ceil(value);
    }

    public static float roundUp(double value)
    {
        return (float) Math.ceil(value);
    }

    public static int floor(double value)
    {
        return (int) Math.floor(value);
    }

    /**
     * The decimal places the axis scales round values of this size to (MathUtil.roundToScale
     * takes 0 to 15; computeNiceUnit scales a unit under 1 up by 10 to this power): under 1, the
     * places down to the leading digit (0.05 gives 2, 0.1 gives 1); from 1 on, the exponent of the
     * leading digit (250 gives 2). Zero, negative and non-finite values give 0.
     */
    public static int floorLog10(double value)
    {
        if (!(value > 0) || Double.isInfinite(value))
            return 0;
        return Math.abs((int) Math.floor(Math.log10(value)));
    }

    /**
     * The number of digits after the decimal point of the shortest form of value: 0.25 gives 2,
     * 10 gives 0.
     */
    public static int decimalDigits(double value)
    {
        if (Double.isNaN(value) || Double.isInfinite(value))
            return 0;
        int scale = BigDecimal.valueOf(value).stripTrailingZeros().scale();
        return scale > 0 ? scale : 0;
    }

    public static double add(double first, double second)
    {
        if (!isFinite(first) || !isFinite(second))
            return first + second;
        return BigDecimal.valueOf(first).add(BigDecimal.valueOf(second)).doubleValue();
    }

    /**
     * first - second.
     */
    public static double difference(double first, double second)
    {
        if (!isFinite(first) || !isFinite(second))
            return first - second;
        return BigDecimal.valueOf(first).subtract(BigDecimal.valueOf(second)).doubleValue();
    }

    /**
     * first - second; the same as difference.
     */
    public static double subtract(double first, double second)
    {
        return difference(first, second);
    }

    /**
     * The remainder of first divided by second, with the sign of first: 0.7 and 0.2 give 0.1.
     */
    public static double remainder(double first, double second)
    {
        if (!isFinite(first) || !isFinite(second) || second == 0)
            return first % second;
        return BigDecimal.valueOf(first).remainder(BigDecimal.valueOf(second)).doubleValue();
    }

    public static boolean isEmpty(RectangleF rect)
    {
        return rect.isEmpty();
    }

    public static boolean isEmpty(RectangleConverter rect)
    {
        return rect.isEmpty();
    }

    private static boolean isFinite(double value)
    {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }
}
