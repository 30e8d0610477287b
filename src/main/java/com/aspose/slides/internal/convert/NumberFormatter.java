package com.aspose.slides.internal.convert;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IntegerFormatter;

public class NumberFormatter
{
    public static double parseDouble(String value)
    {
        double result = tryParseDouble(value);

        if (FloatingPointChecks.isNaN(result))
            result = 0;

        return result;
    }

    public static String toDecimalString(double value)
    {
        return FloatingPointChecks.format(value, "0.#########", StringUtils.getCulture());
    }

    public static String toFloatString(float value)
    {
        return FloatingPointChecks.format(value, "0.#########", StringUtils.getCulture());
    }

    public static String toIntString(int value)
    {
        return IntegerFormatter.toCultureString(value, StringUtils.getCulture());
    }

    public static String toDateTimeString(ConvertTarget value)
    {
        return value.format("yyyy-MM-ddTHH:mm:ssZ", StringUtils.getCulture());
    }

    public static String toHex4(final int value)
    {
        return IntegerFormatter.format(value, "X4", StringUtils.getCulture());
    }

    public static double tryParseDouble(String value)
    {
        double[] result = new double[] { 0.0 };

        if (!FloatingPointChecks.tryParse(value, 167, StringUtils.getCulture(), result))
            result[0] = Double.NaN;

        return result[0];
    }
    public static String toFloatDecimalString(float value)
    {
        return FloatingPointChecks.format(value, "0.############", StringUtils.getCulture());
    }

    public static String toPaddedIntString(int value)
    {
        return IntegerFormatter.format(value, "D10", StringUtils.getCulture());
    }

    public static String toCompactDateTimeString(ConvertTarget value)
    {
        return value.format("yyyyMMddHHmmssZ", StringUtils.getCulture());
    }

    public static String toHex8(final int value)
    {
        return IntegerFormatter.format(value, "X8", StringUtils.getCulture());
    }
}
