package com.aspose.slides.internal.calendar;

import com.aspose.slides.ms.System.ConvertTarget;

/**
 * The tabular (arithmetic) Hijri calendar: 30-year cycles with 11 leap years, months alternating
 * 30 and 29 days, epoch 16 July 622 (Julian).
 */
public class HijriCalendar extends Calendar {
    /** Rata Die of 1 Muharram 1 AH. */
    private static final long EPOCH = 227015;

    static long fixedFromHijri(long year, long month, long day) {
        return day + 29 * (month - 1) + Math.floorDiv(6 * month - 1, 11) + (year - 1) * 354
                + Math.floorDiv(3 + 11 * year, 30) + EPOCH - 1;
    }

    /** year, month, day of a Rata Die date. */
    static long[] hijriFromFixed(long date) {
        long year = Math.floorDiv(30 * (date - EPOCH) + 10646, 10631);
        long priorDays = date - fixedFromHijri(year, 1, 1);
        long month = Math.floorDiv(11 * priorDays + 330, 325);
        long day = date - fixedFromHijri(year, month, 1) + 1;
        return new long[] {year, month, day};
    }

    public int getYear(ConvertTarget time) {
        return (int) hijriFromFixed(fixedDay(time))[0];
    }

    public int getMonth(ConvertTarget time) {
        return (int) hijriFromFixed(fixedDay(time))[1];
    }

    public int getDayOfMonth(ConvertTarget time) {
        return (int) hijriFromFixed(fixedDay(time))[2];
    }
}
