/*
 * Supplies date and time patterns for a locale in .NET custom-format notation. The short date
 * pattern and date separator come from the JDK's short DateFormat for the locale, while most other
 * patterns, designators and separators are fixed strings. Month and day names come from
 * DateFormatSymbols, with the root locale read as US. Instances are built inside the package and
 * reached through the invariant or current culture of StringUtils.
 */
package com.aspose.slides.internal.globalization;

import com.aspose.slides.ms.System.NumberStyles;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date and time patterns of a culture, in .NET custom-format notation. */
public class DateTimeFormatInfo implements NumberStyles {
    private final Locale locale;
    private final String shortDatePattern;
    private final String dateSeparator;

    DateTimeFormatInfo(Locale locale) {
        this.locale = locale;
        // The root locale gets fixed invariant values instead of a JDK pattern.
        if (locale == Locale.ROOT) {
            shortDatePattern = "MM/dd/yyyy";
            dateSeparator = "/";
        } else {
            DateFormat f = DateFormat.getDateInstance(DateFormat.SHORT, locale);
            // A DateFormat that is not a SimpleDateFormat exposes no pattern, so M/d/yyyy is used;
            // a JDK pattern is kept exactly as the JDK returns it.
            String pattern = f instanceof SimpleDateFormat ? ((SimpleDateFormat) f).toPattern() : "M/d/yyyy";
            shortDatePattern = pattern;
            String sep = "/";
            // The separator is the first character that is neither a letter nor a quote: dd.MM.yy
            // gives '.', and a pattern made only of letters keeps '/'.
            for (int i = 0; i < pattern.length(); i++) {
                char c = pattern.charAt(i);
                if (!Character.isLetter(c) && c != '\'') {
                    sep = String.valueOf(c);
                    break;
                }
            }
            dateSeparator = sep;
        }
    }

    public static DateTimeFormatInfo getInvariantInfo() {
        return StringUtils.getInvariantCulture().getDateTimeFormat();
    }

    public static DateTimeFormatInfo getCurrentInfo() {
        return StringUtils.getCurrentCulture().getDateTimeFormat();
    }

    public Object getFormat(Class<?> formatType) {
        // Only a request for DateTimeFormatInfo is answered with this object; any other type gives
        // null.
        return formatType == DateTimeFormatInfo.class ? this : null;
    }

    public String getShortDatePattern() {
        return shortDatePattern;
    }

    public String getDateSeparator() {
        return dateSeparator;
    }

    public String getLongDatePattern() {
        // The root locale gets a day-first long date, and every other locale gets the same
        // month-first pattern.
        return locale == Locale.ROOT ? "dddd, dd MMMM yyyy" : "dddd, MMMM d, yyyy";
    }

    public String getShortTimePattern() {
        return "HH:mm";
    }

    public String getLongTimePattern() {
        return "HH:mm:ss";
    }

    public String getFullDateTimePattern() {
        // Joined with a space, e.g. "dddd, MMMM d, yyyy HH:mm:ss" for a non-root locale.
        return getLongDatePattern() + " " + getLongTimePattern();
    }

    public String getMonthDayPattern() {
        return "MMMM dd";
    }

    public String getYearMonthPattern() {
        return "yyyy MMMM";
    }

    public String getRfc1123Pattern() {
        return "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
    }

    public String getSortableDateTimePattern() {
        return "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
    }

    public String getUniversalSortableDateTimePattern() {
        return "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
    }

    public String getRoundtripPattern() {
        return "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffK";
    }

    public String getAMDesignator() {
        return "AM";
    }

    public String getPMDesignator() {
        return "PM";
    }

    private java.text.DateFormatSymbols symbols() {
        // Root-locale symbols are replaced by US symbols, so invariant month and day names are
        // English.
        return java.text.DateFormatSymbols.getInstance(locale == Locale.ROOT ? Locale.US : locale);
    }

    /** The name of a month 1..12. */
    public String getMonthName(int month) {
        // The 1-based month is shifted to the 0-based array, so 1 reads January and 0 throws an
        // index exception.
        return symbols().getMonths()[month - 1];
    }

    public String getAbbreviatedMonthName(int month) {
        return symbols().getShortMonths()[month - 1];
    }

    /** Genitive month names; none are distinguished here. */
    public String[] getMonthGenitiveNames() {
        // Callers receive null, not an empty array.
        return null;
    }

    /** The name of a day of the week, 0 Sunday .. 6 Saturday. */
    public String getDayName(int dayOfWeek) {
        // getWeekdays is indexed by Calendar constants, with Sunday at 1 and an empty entry at 0,
        // so the +1 maps 0 to Sunday and 6 to Saturday.
        return symbols().getWeekdays()[dayOfWeek + 1];
    }

    public String getAbbreviatedDayName(int dayOfWeek) {
        return symbols().getShortWeekdays()[dayOfWeek + 1];
    }

    public String getEraName(int era) {
        // Every era number gives the same name.
        return "A.D.";
    }

    public com.aspose.slides.internal.calendar.Calendar getCalendar() {
        // Each call builds a new calendar object.
        return new com.aspose.slides.internal.calendar.GregorianCalendar();
    }

    public String getTimeSeparator() {
        return ":";
    }

    public Locale getLocale() {
        return locale;
    }
}
