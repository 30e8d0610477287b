package com.aspose.slides.internal.calendar;

import com.aspose.slides.ms.System.ConvertTarget;

/** Gregorian months and days with years counted by the Taiwan (Minguo) calendar (Gregorian year - 1911). */
public class ExtLstHolder extends Calendar {
    public static final int YEAR_OFFSET = -1911;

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
