package com.aspose.slides.internal.calendar;

import com.aspose.slides.ms.System.ConvertTarget;

/** Gregorian months and days with years counted by the Korean Dangi year count (Gregorian year + 2333). */
public class KoreanCalendar extends Calendar {
    public static final int YEAR_OFFSET = 2333;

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
