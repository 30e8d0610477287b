/*
 * Converts a date to the Hebrew calendar. fixedDay gives its Rata Die number, and hebrewFromFixed
 * finds the year from newYear. It then finds the month by comparing the date with month ends from
 * fixedFromHebrew, and renumbers the month from Tishri. Year starts come from elapsedDays plus the
 * postponement in yearLengthCorrection.
 */
package com.aspose.slides.internal.calendar;

import com.aspose.slides.ms.System.ConvertTarget;

/**
 * The Hebrew calendar (arithmetic rules of the molad and the postponements). Months are numbered
 * from Tishri = 1; in a leap year Adar I is 6, Adar II 7 and Nisan 8.
 */
public class HebrewCalendar extends Calendar {
    /** Rata Die of 1 Tishri AM 1. */
    private static final long EPOCH = -1373427;

    /**
     * Seven of every 19 years are leap: year 3 gives 22 mod 19 = 3, so it is leap; year 1 gives 8,
     * so it is not.
     */
    static boolean isLeapYear(long year) {
        return Math.floorMod(7 * year + 1, 19) < 7;
    }

    private static long lastMonthOfYear(long year) {
        return isLeapYear(year) ? 13 : 12;
    }

    /**
     * Counts months since the epoch and parts of a day (25920 per day) to find the new year's day,
     * then moves it on by one when 3(days + 1) mod 7 < 3.
     */
    private static long elapsedDays(long year) {
        long monthsElapsed = Math.floorDiv(235 * year - 234, 19);
        long partsElapsed = 12084 + 13753 * monthsElapsed;
        long days = 29 * monthsElapsed + Math.floorDiv(partsElapsed, 25920);
        return Math.floorMod(3 * (days + 1), 7) < 3 ? days + 1 : days;
    }

    /**
     * Adds 2 days when the next year would otherwise be 356 days long, and 1 when the year before
     * would be 382, keeping year lengths in range.
     */
    private static long yearLengthCorrection(long year) {
        long ny0 = elapsedDays(year - 1);
        long ny1 = elapsedDays(year);
        long ny2 = elapsedDays(year + 1);
        if (ny2 - ny1 == 356) {
            return 2;
        }
        return ny1 - ny0 == 382 ? 1 : 0;
    }

    private static long newYear(long year) {
        return EPOCH + elapsedDays(year) + yearLengthCorrection(year);
    }

    private static long daysInYear(long year) {
        return newYear(year + 1) - newYear(year);
    }

    /** Days in a month numbered from Nisan = 1 (Tishri = 7, Adar II = 13). */
    private static long lastDayOfMonth(long month, long year) {
        // A year length ending in 5 (355 or 385) gives month 8 thirty days; a length ending in 3
        // (353 or 383) gives month 9 twenty-nine.
        if (month == 2 || month == 4 || month == 6 || month == 10 || month == 13) {
            return 29;
        }
        if (month == 12 && !isLeapYear(year)) {
            return 29;
        }
        if (month == 8 && daysInYear(year) % 10 != 5) {
            return 29;
        }
        if (month == 9 && daysInYear(year) % 10 == 3) {
            return 29;
        }
        return 30;
    }

    private static long fixedFromHebrew(long year, long month, long day) {
        long date = newYear(year) + day - 1;
        // Months 1 to 6 come after Tishri through the last month in the same year, so those months
        // are added first.
        if (month < 7) {
            for (long m = 7; m <= lastMonthOfYear(year); m++) {
                date += lastDayOfMonth(m, year);
            }
            for (long m = 1; m < month; m++) {
                date += lastDayOfMonth(m, year);
            }
        } else {
            for (long m = 7; m < month; m++) {
                date += lastDayOfMonth(m, year);
            }
        }
        return date;
    }

    /** year, month (Tishri = 1), day of a Rata Die date. */
    static long[] hebrewFromFixed(long date) {
        // A mean-year estimate, stepped up until the next new year lies after the date.
        long year = Math.floorDiv((date - EPOCH) * 98496, 35975351);
        while (newYear(year + 1) <= date) {
            year++;
        }
        long month = date < fixedFromHebrew(year, 1, 1) ? 7 : 1;
        while (date > fixedFromHebrew(year, month, lastDayOfMonth(month, year))) {
            month++;
        }
        long day = date - fixedFromHebrew(year, month, 1) + 1;
        // Tishri (7) becomes 1; Nisan becomes 8 in a leap year and 7 otherwise.
        long civilMonth = month >= 7 ? month - 6 : month + (isLeapYear(year) ? 7 : 6);
        return new long[] {year, civilMonth, day};
    }

    public int getYear(ConvertTarget time) {
        return (int) hebrewFromFixed(fixedDay(time))[0];
    }

    public int getMonth(ConvertTarget time) {
        return (int) hebrewFromFixed(fixedDay(time))[1];
    }

    public int getDayOfMonth(ConvertTarget time) {
        return (int) hebrewFromFixed(fixedDay(time))[2];
    }
}
