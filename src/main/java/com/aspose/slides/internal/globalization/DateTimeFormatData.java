/*
 * Holds a culture's date and time formatting data as public fields that a reader fills from the
 * culture patterns. Nothing here computes, defaults or checks them, so each field stays null or
 * zero until assigned. The name arrays and patterns are kept as given, without any ordering or
 * format rule enforced.
 */
package com.aspose.slides.internal.globalization;

import java.util.HashMap;

/** Date and time formatting data of a culture, as read from its patterns. */
public class DateTimeFormatData {
    public int firstDayOfWeek;
    public int calendarWeekRule;
    public String[] eraNames;
    public String[] abbreviatedEraNames;
    public String[] abbreviatedDayNames;
    public String[] abbreviatedMonthGenitiveNames;
    public String[] abbreviatedMonthNames;
    public String[] dayNames;
    public String[] monthGenitiveNames;
    public String[] monthNames;
    public String[] shortestDayNames;
    public String amDesignator;
    public String pmDesignator;
    public String dateSeparator;
    public String timeSeparator;
    public String fullDateTimePattern;
    public String longDatePattern;
    public String longTimePattern;
    public String shortDatePattern;
    public String shortTimePattern;
    public String rfc1123Pattern;
    public String sortableDateTimePattern;
    public String universalSortableDateTimePattern;
    public String monthDayPattern;
    public String yearMonthPattern;
    public String[] allDateTimePatterns;
    /** The patterns of each standard format character (d, D, t, ...). */
    public HashMap<Character, String[]> allStandardDateTimePatterns;
}
