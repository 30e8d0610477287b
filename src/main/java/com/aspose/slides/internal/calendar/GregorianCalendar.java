package com.aspose.slides.internal.calendar;

import com.aspose.slides.ms.System.ConvertTarget;

/**
 * The Gregorian calendar. The type (GregorianCalendarTypes: 1 localized, 2 US English, 9 Middle
 * East French, 10 Arabic, 11/12 transliterated) only chooses the language of names.
 */
public class GregorianCalendar extends Calendar {
    public static final int LOCALIZED = 1;

    private final int calendarType;

    public GregorianCalendar() {
        this(LOCALIZED);
    }

    public GregorianCalendar(int calendarType) {
        this.calendarType = calendarType;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public int getYear(ConvertTarget time) {
        return time.getYear();
    }

    public int getMonth(ConvertTarget time) {
        return time.getMonth();
    }

    public int getDayOfMonth(ConvertTarget time) {
        return time.getDay();
    }
}
