package com.aspose.slides.internal.calendar;

import com.aspose.slides.ms.System.ConvertTarget;

import java.time.chrono.JapaneseDate;
import java.time.temporal.ChronoField;

/** Gregorian months and days with years counted within the Japanese imperial eras (Meiji = 1). */
public class JapaneseCalendar extends Calendar {
    private static JapaneseDate date(ConvertTarget time) {
        return JapaneseDate.from(localDate(time));
    }

    public int getYear(ConvertTarget time) {
        return date(time).get(ChronoField.YEAR_OF_ERA);
    }

    public int getMonth(ConvertTarget time) {
        return time.getMonth();
    }

    public int getDayOfMonth(ConvertTarget time) {
        return time.getDay();
    }

    /** Meiji 1, Taisho 2, Showa 3, Heisei 4, Reiwa 5 (java.time numbers Meiji as -1). */
    @Override
    public int getEra(ConvertTarget time) {
        return date(time).getEra().getValue() + 2;
    }
}
