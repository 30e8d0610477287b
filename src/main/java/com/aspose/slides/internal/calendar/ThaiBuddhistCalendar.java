package com.aspose.slides.internal.calendar;

import com.aspose.slides.ms.System.ConvertTarget;

/** Gregorian months and days with years counted by the Thai solar calendar (Buddhist era: Gregorian year + 543). */
public class ThaiBuddhistCalendar extends Calendar {
    public static final int YEAR_OFFSET = 543;

    public int getYear(ConvertTarget time) {
        return time.getYear() + YEAR_OFFSET;
    }

    public int getMonth(ConvertTarget time) {
        return time.getMonth();
    }

    public int getDayOfMonth(ConvertTarget time) {
        return time.getDay();
    }
}
