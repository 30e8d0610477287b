package com.aspose.slides.internal.calendar;

import com.aspose.slides.ms.System.ConvertTarget;

/**
 * A calendar's view of a date: year, month, day of month, day of week and era. Subclasses map
 * the proleptic Gregorian day number of the date into their own reckoning.
 */
public abstract class Calendar {
    /** The Rata Die day number of the date: 0001-01-01 is day 1. */
    protected static long fixedDay(ConvertTarget time) {
        return time.getTicks() / com.aspose.slides.ms.System.TimeSpan.TICKS_PER_DAY + 1;
    }

    protected static java.time.LocalDate localDate(ConvertTarget time) {
        return java.time.LocalDate.of(time.getYear(), time.getMonth(), time.getDay());
    }

    public abstract int getYear(ConvertTarget time);

    public abstract int getMonth(ConvertTarget time);

    public abstract int getDayOfMonth(ConvertTarget time);

    public int getEra(ConvertTarget time) {
        return 1;
    }

    /** 0 Sunday .. 6 Saturday, the same in every calendar. */
    public int getDayOfWeek(ConvertTarget time) {
        return time.getDayOfWeek();
    }
}
