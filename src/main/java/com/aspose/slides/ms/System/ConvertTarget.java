/*
 * Builds a date from its fields by turning a java.time LocalDate into days since year 1 and adding
 * the time of day as ticks. Reading it back reverses that through toLocalDateTime, while the hour,
 * minute, second and day of week are computed straight from the ticks. Arithmetic returns new
 * instances through the validating constructor, so a result outside year 1 to 9999 throws.
 * Conversions between kinds use the system default time zone. Text is read with two regular
 * expressions and written through DateTimeFormat. CloneTo is the only member that overwrites an
 * existing instance.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.globalization.DateTimeFormatInfo;
import com.aspose.slides.internal.runtime.Struct;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A date and time (the .NET DateTime): ticks of 100 ns since 0001-01-01 00:00 plus a kind
 * (0 unspecified, 1 UTC, 2 local). Comparisons look at the ticks only.
 */
public class ConvertTarget extends Struct<ConvertTarget> implements Comparable<ConvertTarget> {
    public static final int KIND_UNSPECIFIED = 0;
    public static final int KIND_UTC = 1;
    public static final int KIND_LOCAL = 2;

    private static final long TICKS_PER_DAY = TimeSpan.TICKS_PER_DAY;
    /**
     * This is the epoch day of 0001-01-01, which is -719162; subtracting it turns a LocalDate
     * epoch day into a count of days since year 1.
     */
    private static final long EPOCH_DAY_OF_YEAR_1 = LocalDate.of(1, 1, 1).toEpochDay();
    /**
     * This is one tick before 10000-01-01, the last instant of 9999-12-31; the constructor rejects
     * anything larger.
     */
    private static final long MAX_TICKS = 3155378975999999999L;
    /** Ticks at 1970-01-01 00:00. */
    public static final long UNIX_EPOCH_TICKS = 621355968000000000L;

    /**
     * The aliases below all refer to DEFAULT, whose ticks and kind are both 0, so under equals it
     * matches MIN_VALUE.
     */
    public static final ConvertTarget MIN_VALUE = new ConvertTarget(0L);
    public static final ConvertTarget minValue = MIN_VALUE;
    public static final ConvertTarget MAX_VALUE = new ConvertTarget(MAX_TICKS);
    public static final ConvertTarget DEFAULT = new ConvertTarget();
    public static final ConvertTarget Default = DEFAULT;
    public static final ConvertTarget DEFAULT_VALUE = DEFAULT;
    public static final ConvertTarget EMPTY = DEFAULT;
    public static final ConvertTarget unset = DEFAULT;

    /**
     * These fields are not final so that CloneTo can overwrite a target in place.
     */
    private long ticks;
    private int kind;

    public ConvertTarget() {
    }

    public ConvertTarget(long ticks) {
        this(ticks, KIND_UNSPECIFIED);
    }

    public ConvertTarget(long ticks, int kind) {
        // Only the ticks are range-checked; the kind is stored as given.
        if (ticks < 0 || ticks > MAX_TICKS) {
            throw new ArgumentOutOfRangeException("ticks", "Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
        }
        this.ticks = ticks;
        this.kind = kind;
    }

    public ConvertTarget(int year, int month, int day) {
        this(year, month, day, 0, 0, 0, 0, KIND_UNSPECIFIED);
    }

    public ConvertTarget(int year, int month, int day, int hour, int minute, int second) {
        this(year, month, day, hour, minute, second, 0, KIND_UNSPECIFIED);
    }

    public ConvertTarget(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        this(year, month, day, hour, minute, second, millisecond, KIND_UNSPECIFIED);
    }

    public ConvertTarget(int year, int month, int day, int hour, int minute, int second, int millisecond, int kind) {
        // Year and month are tested before daysInMonth runs, because LocalDate.of would throw its
        // own exception for a month outside 1 to 12. Second 60 is rejected, so leap seconds cannot
        // be expressed.
        if (year < 1 || year > 9999 || month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)
                || hour < 0 || hour > 23 || minute < 0 || minute > 59 || second < 0 || second > 59
                || millisecond < 0 || millisecond > 999) {
            throw new ArgumentOutOfRangeException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
        }
        // Example: 1970-01-01 has epoch day 0, so this gives 0 - (-719162) = 719162 days since
        // year 1.
        long days = LocalDate.of(year, month, day).toEpochDay() - EPOCH_DAY_OF_YEAR_1;
        this.ticks = days * TICKS_PER_DAY + hour * TimeSpan.TICKS_PER_HOUR + minute * TimeSpan.TICKS_PER_MINUTE
                + second * TimeSpan.TICKS_PER_SECOND + millisecond * TimeSpan.TICKS_PER_MILLISECOND;
        this.kind = kind;
    }

    public static boolean isLeapYear(int year) {
        // This is the Gregorian rule: 1900 is not a leap year, 2000 is.
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    public static int daysInMonth(int year, int month) {
        return LocalDate.of(year, month, 1).lengthOfMonth();
    }

    private LocalDateTime toLocalDateTime() {
        // Ticks are never negative, so plain division and remainder split them into whole days and
        // ticks within the day; multiplying by 100 turns ticks into nanoseconds.
        long days = ticks / TICKS_PER_DAY;
        long nanosOfDay = ticks % TICKS_PER_DAY * 100;
        return LocalDate.ofEpochDay(days + EPOCH_DAY_OF_YEAR_1).atStartOfDay().plusNanos(nanosOfDay);
    }

    private static ConvertTarget fromLocalDateTime(LocalDateTime t, int kind) {
        long days = t.toLocalDate().toEpochDay() - EPOCH_DAY_OF_YEAR_1;
        // Dividing the nanoseconds by 100 drops any part smaller than a tick; the constructor then
        // rejects results past the end of year 9999.
        return new ConvertTarget(days * TICKS_PER_DAY + t.toLocalTime().toNanoOfDay() / 100, kind);
    }

    // ---- parts ----

    public long getTicks() {
        return ticks;
    }

    public int getKind() {
        return kind;
    }

    public int getYear() {
        return toLocalDateTime().getYear();
    }

    public int getMonth() {
        return toLocalDateTime().getMonthValue();
    }

    public int getDay() {
        return toLocalDateTime().getDayOfMonth();
    }

    public int getHour() {
        // Whole days are a multiple of every unit below a day, so the time parts can come from the
        // ticks alone, with no LocalDateTime needed.
        return (int) (ticks / TimeSpan.TICKS_PER_HOUR % 24);
    }

    public int getMinute() {
        return (int) (ticks / TimeSpan.TICKS_PER_MINUTE % 60);
    }

    public int getSecond() {
        return (int) (ticks / TimeSpan.TICKS_PER_SECOND % 60);
    }

    public int getMillisecond() {
        return (int) (ticks / TimeSpan.TICKS_PER_MILLISECOND % 1000);
    }

    /** 0 Sunday .. 6 Saturday. */
    public int getDayOfWeek() {
        // Day 0 (0001-01-01) was a Monday, so the + 1 makes it come out as 1; day 6 gives 0,
        // Sunday.
        return (int) ((ticks / TICKS_PER_DAY + 1) % 7);
    }

    public int getDayOfYear() {
        return toLocalDateTime().getDayOfYear();
    }

    public ConvertTarget getDate() {
        // Removing the remainder truncates to midnight of the same day and keeps the kind.
        return new ConvertTarget(ticks - ticks % TICKS_PER_DAY, kind);
    }

    public TimeSpan getTimeOfDay() {
        return new TimeSpan(ticks % TICKS_PER_DAY);
    }

    // ---- now ----

    public static ConvertTarget getNow() {
        // LocalDateTime.now reads the system default time zone.
        return fromLocalDateTime(LocalDateTime.now(), KIND_LOCAL);
    }

    public static ConvertTarget getUtcNow() {
        return fromLocalDateTime(LocalDateTime.now(ZoneOffset.UTC), KIND_UTC);
    }

    public static ConvertTarget getToday() {
        return getNow().getDate();
    }

    /** A monotonic clock reading, good for measuring elapsed ticks. */
    public static ConvertTarget getClock() {
        // System.nanoTime has an arbitrary origin and may be negative; floorMod keeps the value
        // within the constructor's range. Only differences between two readings mean anything.
        return new ConvertTarget(Math.floorMod(System.nanoTime() / 100, MAX_TICKS));
    }

    public static ConvertTarget getDefault() {
        return DEFAULT;
    }

    // ---- arithmetic ----

    public ConvertTarget addTicks(long value) {
        return new ConvertTarget(ticks + value, kind);
    }

    private ConvertTarget addScaled(double value, long scale) {
        // The value is converted to whole milliseconds, rounding half away from zero, and then
        // back to ticks, so sub-millisecond parts are lost: addMilliseconds(2.5) adds 3 ms and
        // -2.5 adds -3 ms.
        long millis = (long) (value * (scale / TimeSpan.TICKS_PER_MILLISECOND) + (value >= 0 ? 0.5 : -0.5));
        return addTicks(millis * TimeSpan.TICKS_PER_MILLISECOND);
    }

    public ConvertTarget addMilliseconds(double value) {
        return addScaled(value, TimeSpan.TICKS_PER_MILLISECOND);
    }

    public ConvertTarget addSeconds(double value) {
        return addScaled(value, TimeSpan.TICKS_PER_SECOND);
    }

    public ConvertTarget addMinutes(double value) {
        return addScaled(value, TimeSpan.TICKS_PER_MINUTE);
    }

    public ConvertTarget addHours(double value) {
        return addScaled(value, TimeSpan.TICKS_PER_HOUR);
    }

    public ConvertTarget addDays(double value) {
        return addScaled(value, TICKS_PER_DAY);
    }

    public ConvertTarget addMonths(int months) {
        // plusMonths clamps the day to the end of the target month, so January 31 plus one month
        // becomes February 28 or 29.
        LocalDateTime t = toLocalDateTime().plusMonths(months);
        return fromLocalDateTime(t, kind);
    }

    public ConvertTarget addYears(int years) {
        return addMonths(years * 12);
    }

    public ConvertTarget add(TimeSpan value) {
        return addTicks(value.getTicks());
    }

    public static ConvertTarget add(ConvertTarget d, TimeSpan t) {
        return d.add(t);
    }

    public static TimeSpan subtract(ConvertTarget a, ConvertTarget b) {
        // The kinds of the two values are ignored; only their ticks are subtracted.
        return new TimeSpan(a.ticks - b.ticks);
    }

    public static ConvertTarget subtract(ConvertTarget d, TimeSpan t) {
        return d.addTicks(-t.getTicks());
    }

    // ---- comparison ----

    public static int compare(ConvertTarget a, ConvertTarget b) {
        return Long.compare(a.ticks, b.ticks);
    }

    public int compareTo(ConvertTarget other) {
        return Long.compare(ticks, other.ticks);
    }

    public static boolean areEqual(ConvertTarget a, ConvertTarget b) {
        return a.ticks == b.ticks;
    }

    public static boolean matches(ConvertTarget a, ConvertTarget b) {
        return a.ticks == b.ticks;
    }

    public static boolean notEquals(ConvertTarget a, ConvertTarget b) {
        return a.ticks != b.ticks;
    }

    public static boolean notEqual(ConvertTarget a, ConvertTarget b) {
        return a.ticks != b.ticks;
    }

    @Override
    public boolean equals(Object obj) {
        // The kind is ignored, so a UTC value and a local value with the same ticks are equal;
        // hashCode also uses the ticks only, which keeps the two consistent.
        return obj instanceof ConvertTarget && ((ConvertTarget) obj).ticks == ticks;
    }

    @Override
    public int hashCode() {
        // The high and low 32 bits are folded together, the same scheme Long.hashCode uses.
        return (int) ticks ^ (int) (ticks >> 32);
    }

    // ---- copies ----

    public ConvertTarget copy() {
        return new ConvertTarget(ticks, kind);
    }

    public ConvertTarget cloneValue() {
        return copy();
    }

    @Override
    public ConvertTarget Clone() {
        return copy();
    }

    @Override
    public void CloneTo(ConvertTarget target) {
        target.ticks = ticks;
        target.kind = kind;
    }

    public void copyTo(ConvertTarget target) {
        CloneTo(target);
    }

    public void cloneTo(ConvertTarget target) {
        CloneTo(target);
    }

    public void assignTo(ConvertTarget target) {
        CloneTo(target);
    }

    public void assign(ConvertTarget target) {
        CloneTo(target);
    }

    /** Copies this value into the target. */
    public void appendTo(ConvertTarget target) {
        CloneTo(target);
    }

    /** Whether a value differs from the value that means "not set". */
    public static boolean isSet(ConvertTarget value, ConvertTarget unsetValue) {
        return value.ticks != unsetValue.ticks;
    }

    /** The value in UTC, the form dates are written in. */
    public ConvertTarget normalized() {
        return toUniversalTime();
    }

    /** Copies this value into the target (used to reset a field to the default). */
    public void setDefault(ConvertTarget target) {
        CloneTo(target);
    }

    // ---- conversions ----

    public ConvertTarget toUniversalTime() {
        // Both unspecified and local values are treated as local time here.
        if (kind == KIND_UTC) {
            return this;
        }
        LocalDateTime t = toLocalDateTime();
        // The offset is looked up for the local date-time. In a daylight-saving gap or overlap,
        // ZoneRules returns the offset in force before the transition. Example: at +02:00, 12:00
        // local becomes 10:00 UTC.
        ZoneOffset offset = ZoneId.systemDefault().getRules().getOffset(t);
        return fromLocalDateTime(t.minusSeconds(offset.getTotalSeconds()), KIND_UTC);
    }

    public ConvertTarget toLocalTime() {
        if (kind == KIND_LOCAL) {
            return this;
        }
        LocalDateTime t = toLocalDateTime();
        // The stored value is read as a UTC instant to find the offset, so an unspecified value is
        // treated as UTC.
        ZoneOffset offset = ZoneId.systemDefault().getRules().getOffset(t.toInstant(ZoneOffset.UTC));
        return fromLocalDateTime(t.plusSeconds(offset.getTotalSeconds()), KIND_LOCAL);
    }

    /** An OLE Automation date: days since 1899-12-30, the fraction being the time of day. */
    public double toOADate() {
        // These are the ticks at the OLE Automation epoch, 1899-12-30 midnight.
        long oaEpoch = new ConvertTarget(1899, 12, 30).ticks;
        long delta = ticks - oaEpoch;
        double days = (double) Math.floorDiv(delta, TICKS_PER_DAY);
        double fraction = (double) Math.floorMod(delta, TICKS_PER_DAY) / TICKS_PER_DAY;
        // Before the epoch, the day count is negative but the time of day still counts forward.
        // Example: 1899-12-29 06:00 has delta -0.75 days; floorDiv gives -1 and the fraction is
        // 0.25, so the result is -1.25.
        return delta >= 0 ? days + fraction : days - fraction;
    }

    public static ConvertTarget fromOADate(double d) {
        long oaEpoch = new ConvertTarget(1899, 12, 30).ticks;
        // The value is rounded to whole milliseconds, half away from zero.
        long millis = (long) (d * 86400000.0 + (d >= 0 ? 0.5 : -0.5));
        if (millis < 0) {
            // This undoes the sign convention of toOADate. Example: -1.25 gives -108,000,000 ms;
            // the remainder -21,600,000 times 2 is subtracted, leaving -64,800,000 ms, which is
            // 1899-12-29 06:00.
            millis -= millis % 86400000L * 2;
        }
        return new ConvertTarget(oaEpoch + millis * TimeSpan.TICKS_PER_MILLISECOND);
    }

    public static ConvertTarget fromDate(java.util.Date date) {
        // Date.getTime counts milliseconds since 1970 UTC; the result is then moved to local time.
        return new ConvertTarget(UNIX_EPOCH_TICKS + date.getTime() * TimeSpan.TICKS_PER_MILLISECOND, KIND_UTC).toLocalTime();
    }

    public static java.util.Date toDate(ConvertTarget value) {
        ConvertTarget utc = value.kind == KIND_UTC ? value : value.toUniversalTime();
        // Integer division truncates toward zero, dropping any sub-millisecond ticks.
        return new java.util.Date((utc.ticks - UNIX_EPOCH_TICKS) / TimeSpan.TICKS_PER_MILLISECOND);
    }

    /** The value itself (for callers that read a date through a value holder). */
    public ConvertTarget getValue() {
        return this;
    }

    public ConvertTarget getDateTime() {
        return this;
    }

    public ConvertTarget toDateTime() {
        return this;
    }

    public ConvertTarget getDatePart() {
        return getDate();
    }

    public java.util.Date toJava() {
        return toDate(this);
    }

    // ---- text ----

    private static final Pattern ISO = Pattern.compile(
            "(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,7}))?)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?");
    /**
     * The groups are month, day, year, hour, minute, second and the AM/PM marker.
     */
    private static final Pattern US = Pattern.compile(
            "(\\d{1,2})/(\\d{1,2})/(\\d{4})(?:\\s+(\\d{1,2}):(\\d{2})(?::(\\d{2}))?\\s*([AaPp][Mm])?)?");

    public static ConvertTarget parse(String s) {
        return parse(s, null, 0);
    }

    public static ConvertTarget parse(String s, NumberStyles provider) {
        return parse(s, provider, 0);
    }

    /**
     * Parses ISO 8601 text (2020-01-31T13:45:00.5Z) or the invariant M/d/yyyy [H:mm[:ss] [AM|PM]]
     * form. With style 16 (AdjustToUniversal) a value with an offset becomes UTC; otherwise it is
     * converted to local time, as .NET does.
     */
    public static ConvertTarget parse(String s, NumberStyles provider, int styles) {
        if (s == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("s");
        }
        // Only leading and trailing white space is removed; both patterns must match the whole of
        // what remains.
        String t = s.trim();
        Matcher m = ISO.matcher(t);
        if (m.matches()) {
            int fraction = 0;
            if (m.group(7) != null) {
                // The fraction is padded to seven digits so that it reads directly as ticks: ".5"
                // becomes 5000000 ticks, half a second.
                String f = (m.group(7) + "000000").substring(0, 7);
                fraction = Integer.parseInt(f);
            }
            // The six-argument constructor checks each field, so a month of 13 throws
            // ArgumentOutOfRangeException, not FormatException.
            ConvertTarget local = new ConvertTarget(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6))).addTicks(fraction);
            String zone = m.group(8);
            if (zone == null) {
                return local;
            }
            long offsetTicks = 0;
            if (!zone.equals("Z")) {
                // "+05:30" and "+0530" both become "+0530": sign +, hours "05", minutes "30".
                String digits = zone.replace(":", "");
                int sign = digits.charAt(0) == '-' ? -1 : 1;
                offsetTicks = sign * (Integer.parseInt(digits.substring(1, 3)) * TimeSpan.TICKS_PER_HOUR
                        + Integer.parseInt(digits.substring(3, 5)) * TimeSpan.TICKS_PER_MINUTE);
            }
            // Subtracting the offset gives UTC: 12:00+05:30 becomes 06:30 UTC.
            ConvertTarget utc = new ConvertTarget(local.ticks - offsetTicks, KIND_UTC);
            // Bit 16 in styles keeps the UTC result; without it the value is returned as local
            // time.
            return (styles & 16) != 0 ? utc : utc.toLocalTime();
        }
        m = US.matcher(t);
        if (m.matches()) {
            int hour = m.group(4) == null ? 0 : Integer.parseInt(m.group(4));
            if (m.group(7) != null) {
                boolean pm = Character.toUpperCase(m.group(7).charAt(0)) == 'P';
                // 12 AM becomes hour 0, 12 PM stays 12, and 1 PM becomes 13.
                hour = hour % 12 + (pm ? 12 : 0);
            }
            // The groups are reordered here because the text gives the month first and the year
            // last.
            return new ConvertTarget(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    hour, m.group(5) == null ? 0 : Integer.parseInt(m.group(5)), m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        }
        throw new FormatException("String '" + s + "' was not recognized as a valid DateTime.");
    }

    public static boolean tryParse(String s, NumberStyles provider, int styles, ConvertTarget[] result) {
        try {
            // Any RuntimeException, including an out-of-range field, returns false and stores
            // MIN_VALUE; result must have at least one element.
            result[0] = parse(s, provider, styles);
            return true;
        } catch (RuntimeException e) {
            result[0] = MIN_VALUE;
            return false;
        }
    }

    public String toString(String format) {
        return toString(format, null);
    }

    /** The text of the date in a .NET standard or custom format, with the provider's patterns. */
    public String toString(String format, NumberStyles provider) {
        // The provider's format object is used only if it really is a DateTimeFormatInfo;
        // otherwise the current culture's patterns apply.
        DateTimeFormatInfo info = provider == null ? DateTimeFormatInfo.getCurrentInfo()
                : provider.getFormat(DateTimeFormatInfo.class) instanceof DateTimeFormatInfo
                ? (DateTimeFormatInfo) provider.getFormat(DateTimeFormatInfo.class) : DateTimeFormatInfo.getCurrentInfo();
        // A null or empty format falls back to the general pattern "G".
        return DateTimeFormat.formatDateTime(this, format == null || format.length() == 0 ? "G" : format, info, false);
    }

    public String format(String format, NumberStyles provider) {
        return toString(format, provider);
    }

    /** The text in a format, with invariant culture patterns. */
    public String formatAs(String format) {
        return toString(format, com.aspose.slides.internal.globalization.StringUtils.getInvariantCulture());
    }

    /** The date part in the invariant short form MM/dd/yyyy. */
    public String toDateString() {
        // Locale.ROOT keeps ASCII digits whatever the default locale is.
        return String.format(java.util.Locale.ROOT, "%02d/%02d/%04d", getMonth(), getDay(), getYear());
    }

    /** The invariant general form MM/dd/yyyy HH:mm:ss. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%02d/%02d/%04d %02d:%02d:%02d", getMonth(), getDay(), getYear(), getHour(),
                getMinute(), getSecond());
    }

    /** The OLE Automation date of this instant (days since 1899-12-30), as axis date serials use. */
    public double getFirstDay() {
        // The same number as toOADate under another name.
        return toOADate();
    }
}
