/*
 * Maps a date onto java.time's Hijrah (Umm al-Qura) chronology through a Gregorian LocalDate,
 * rebuilt for each getter; year, month and day come from year of era, month of year and day of
 * month.
 */
package com.aspose.slides.internal.calendar;

import com.aspose.slides.ms.System.ConvertTarget;

import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

/** The Umm al-Qura Hijri calendar of Saudi Arabia (java.time's Hijrah chronology). */
public class UmAlQuraCalendar extends Calendar {
    /**
     * HijrahDate.from throws DateTimeException for dates outside the chronology's supported range.
     */
    private static HijrahDate date(ConvertTarget time) {
        return HijrahDate.from(localDate(time));
    }

    public int getYear(ConvertTarget time) {
        return date(time).get(ChronoField.YEAR_OF_ERA);
    }

    public int getMonth(ConvertTarget time) {
        return date(time).get(ChronoField.MONTH_OF_YEAR);
    }

    public int getDayOfMonth(ConvertTarget time) {
        return date(time).get(ChronoField.DAY_OF_MONTH);
    }
}
