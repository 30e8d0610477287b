package com.aspose.slides.internal.globalization;

import com.aspose.slides.ms.System.ConvertTarget;

/** The Gregorian calendar's view of a date: year, month, day, day of week and era. */
public class Calendar {
    public static final Calendar GREGORIAN = new Calendar();

    public int getYear(ConvertTarget time) {
        return time.getYear();
    }

    public int getMonth(ConvertTarget time) {
        return time.getMonth();
    }

    public int getDayOfMonth(ConvertTarget time) {
        return time.getDay();
    }

    /** 0 Sunday .. 6 Saturday. */
    public int getDayOfWeek(ConvertTarget time) {
        return time.getDayOfWeek();
    }

    public int getEra(ConvertTarget time) {
        return 1;
    }
}
