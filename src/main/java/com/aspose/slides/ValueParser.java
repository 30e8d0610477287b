package com.aspose.slides;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

/**
 * Reads the text of a worksheet cell value by the cell's type: booleans ("1", "0", "true",
 * "false"), numbers in the invariant XML form, and dates as ISO 8601 text, which become serial
 * day numbers. Text that does not parse gives null, so the caller can leave the value unset.
 */
final class ValueParser
{
    /**
     * Days from 1899-12-30 to 1904-01-01, the start of the 1904 date system (as on date axes).
     */
    private static final int DATE1904_OFFSET = 1462;

    private ValueParser()
    {
    }

    /**
     * 1 for true, 0 for false, null for other text.
     */
    static Integer parseBoolean(String text)
    {
        if (text == null)
            return null;
        try
        {
            return XmlConvert.toBoolean(text) ? 1 : 0;
        }
        catch (FormatException ex)
        {
            return null;
        }
    }

    /**
     * The same as parseBoolean, as a number.
     */
    static Number parseBooleanValue(String text)
    {
        return parseBoolean(text);
    }

    /**
     * The number as a Double, or null.
     */
    static Object parseNumber(String text)
    {
        if (text == null)
            return null;
        try
        {
            return XmlConvert.toDouble(text);
        }
        catch (FormatException ex)
        {
            return null;
        }
    }

    /**
     * The same as parseNumber, as a number.
     */
    static Number parseNumberValue(String text)
    {
        return (Number) parseNumber(text);
    }

    /**
     * The serial day number of an ISO 8601 date or date and time (an offset, when given, is
     * dropped): days since 1899-12-30, or since 1904-01-01 when dateSystem is 1; the fraction is
     * the time of day. Null for other text.
     */
    static Double parseDate(String text, int dateSystem)
    {
        if (text == null)
            return null;
        LocalDateTime value = parseIsoDateTime(text.trim());
        if (value == null)
            return null;
        double serial = new ConvertTarget(value.getYear(), value.getMonthValue(), value.getDayOfMonth(),
            value.getHour(), value.getMinute(), value.getSecond(), value.getNano() / 1000000).toOADate();
        return dateSystem == 1 ? serial - DATE1904_OFFSET : serial;
    }

    /**
     * The same as parseDate, as a number.
     */
    static Number parseDateTimeValue(String text, int dateSystem)
    {
        return parseDate(text, dateSystem);
    }

    private static LocalDateTime parseIsoDateTime(String text)
    {
        try
        {
            return LocalDateTime.parse(text);
        }
        catch (DateTimeParseException ex)
        {
            // not a local date and time; an offset or a date alone are tried next
        }
        try
        {
            return OffsetDateTime.parse(text).toLocalDateTime();
        }
        catch (DateTimeParseException ex)
        {
            // no offset form either
        }
        try
        {
            return LocalDate.parse(text).atStartOfDay();
        }
        catch (DateTimeParseException ex)
        {
            return null;
        }
    }
}
