/*
 * Turns numbers and dates into text, and text into doubles. Most methods format under the culture
 * from StringUtils.getCulture, while formatInteger and formatDate use invariant forms. parseDouble
 * builds on tryParseDouble, which marks a failed parse with NaN.
 */
package com.aspose.slides.internal.convert;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IntegerFormatter;

public class NumberFormatter
{
    public static double parseDouble(String value)
    {
        // A string that parses to NaN itself ends up as 0 here, the same as one that fails to
        // parse.
        double result = tryParseDouble(value);

        if (FloatingPointChecks.isNaN(result))
            result = 0;

        return result;
    }

    public static String toDecimalString(double value)
    {
        // The pattern gives up to nine fraction digits and drops trailing zeros, so 1.5 gives
        // "1.5" and 2.0 gives "2". The decimal separator comes from the culture.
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
        // "X4" writes uppercase hex of at least four digits, so 255 gives "00FF".
        return IntegerFormatter.format(value, "X4", StringUtils.getCulture());
    }

    public static double tryParseDouble(String value)
    {
        // The one-element array receives tryParse's result, and it keeps 0.0 until tryParse writes
        // to it.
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
        // "D10" pads to ten digits, so 42 gives "0000000042".
        return IntegerFormatter.format(value, "D10", StringUtils.getCulture());
    }

    public static String toCompactDateTimeString(ConvertTarget value)
    {
        return value.format("yyyyMMddHHmmssZ", StringUtils.getCulture());
    }

    public static String toHex8(final int value)
    {
        // Eight-digit uppercase hex, so 255 gives "000000FF".
        return IntegerFormatter.format(value, "X8", StringUtils.getCulture());
    }

    /** An integer in invariant decimal form, as written in font dictionaries ("-12", "300"). */
    public static String formatInteger(int value)
    {
        return Integer.toString(value);
    }

    /**
     * A date in PDF form without the "D:" prefix: yyyyMMddHHmmss followed by "Z" for a UTC date,
     * or by the offset of the local time zone at that moment, such as "+02'00'".
     */
    public static String formatDate(ConvertTarget value)
    {
        StringBuilder sb = new StringBuilder(24);
        // Locale.ROOT keeps the digits ASCII whatever the default locale is. The six fields fill
        // 14 digits, and at most seven offset characters follow, which fits the capacity of 24.
        sb.append(String.format(java.util.Locale.ROOT, "%04d%02d%02d%02d%02d%02d", value.getYear(), value.getMonth(),
                value.getDay(), value.getHour(), value.getMinute(), value.getSecond()));
        if (value.getKind() == ConvertTarget.KIND_UTC)
        {
            return sb.append('Z').toString();
        }
        // The division by 10000 turns the tick distance from the Unix epoch into the milliseconds
        // that TimeZone.getOffset takes. The offset is that of this instant, so daylight saving
        // time is counted.
        long millis = (value.getTicks() - ConvertTarget.UNIX_EPOCH_TICKS) / 10000L;
        // The offset in milliseconds becomes minutes, so 7200000 gives 120, written as "+02'00'".
        int offsetMinutes = java.util.TimeZone.getDefault().getOffset(millis) / 60000;
        sb.append(offsetMinutes < 0 ? '-' : '+');
        // The sign is written first and the absolute value is split into hours and minutes, so
        // -330 gives "-05'30'".
        int abs = Math.abs(offsetMinutes);
        sb.append(String.format(java.util.Locale.ROOT, "%02d'%02d'", abs / 60, abs % 60));
        return sb.toString();
    }
}
