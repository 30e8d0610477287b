package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ConvertTarget;

/**
 * Turns a calendar date into the serial day number a worksheet stores: days since 1899-12-30, or
 * since 1904-01-01 when the workbook's date system is 1 (the same numbers the cell value reader
 * gives).
 */
final class DateSerialConverter
{
    /**
     * Days from 1899-12-30 to 1904-01-01, the start of the 1904 date system.
     */
    private static final int DATE1904_OFFSET = 1462;

    private DateSerialConverter()
    {
    }

    /**
     * The serial number of the date; null when the year, month and day make no date (such as a
     * year past 9999), so the caller can report the value error.
     */
    static Double toSerial(int year, int month, int day, int dateSystem)
    {
        double serial;
        try
        {
            serial = new ConvertTarget(year, month, day).toOADate();
        }
        catch (ArgumentOutOfRangeException ex)
        {
            return null;
        }
        return dateSystem == 1 ? serial - DATE1904_OFFSET : serial;
    }
}
