/*
 * Formats date-time values from format patterns and culture data in DateTimeFormatInfo.
 * formatSpecifierCore and formatSpecifierComposed map a single standard specifier letter to a full
 * pattern, reporting through one-element boolean arrays whether the invariant culture and UTC
 * apply. formatDateTimeCore then walks a pattern, using countRepeatedChars to measure each run of
 * a token letter, readQuoted for literal text and appendPadded for zero-padded numbers. The pre_20
 * flag makes ':' and '/' literal characters and changes how the 'r', 'u' and 'U' specifiers
 * behave.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendar.Calendar;
import com.aspose.slides.internal.globalization.DateTimeFormatInfo;

import java.util.TimeZone;

public class DateTimeFormat
{
    // Returns the length of the run of the given character in str that starts
    // at str[pos]. You can use it to determine the number of digits for a format
    // specifier.
    public static int countRepeatedChars(String str, int pos, char ch)
    {
        // The count starts at 1 because str[pos] is the character itself; e.g. "yyyy-MM" with pos
        // 0 and 'y' returns 4, and with pos 5 and 'M' returns 2.
        int len = str.length(), count = 1;

        for (pos++; pos < len; pos++)
        {
            if (str.charAt(pos) != ch)
                break;

            count++;
        }

        return count;
    }

    // Interpret next characters in format as quoted text, and appends it to
    // result. Quoted text starts at str[pos] and ends with the same character.
    // A backslash (\) escapes the character that follows it.
    // Returns how many characters extracted from str.
    public static int readQuoted(String str, int pos, StringBuilder result)
    {
        int initial_pos = pos;

        int len = str.length();

        pos++;

        // The opening quote character, ' or ", is also the one that closes the section.
        char ch = str.charAt(pos-1);

        while (pos < len)
        {
            char next = str.charAt(pos++);

            // The returned length counts both quotes, so "'ab'" at pos 0 appends "ab" and returns
            // 4.
            if (next == ch)
                return (pos - initial_pos);

            if (next == '\\')
            {
                // A backslash as the last character leaves nothing to escape, so the quote can
                // never close.
                if (pos >= len)
                    throw new FormatException("Un-ended quote");

                result.append(str.charAt(pos++));
            }
            else
            {
                result.append(next);
            }
        }

        throw new FormatException("Un-ended quote");
    }

    public static String formatSpecifier(char specifier, DateTimeFormatInfo dtf, boolean[] use_invariant, boolean[] is_utc)
    {
        // Uses the current rules (pre_20 false), where 'r' and 'u' leave use_invariant false and
        // 'U' returns the full date-time pattern.
        return formatSpecifierCore(specifier, dtf, use_invariant, is_utc, false);
    }

    public static String formatSpecifierCore(char specifier, DateTimeFormatInfo dtf, boolean[] use_invariant, boolean[] is_utc, boolean pre_20)
    {
        // Both flags are one-element arrays used as out-parameters; resetting them first means
        // every specifier that doesn't set a flag reports false.
        use_invariant[0] = false;
        is_utc[0] = false;

        switch (specifier)
        {
            case 'd': return dtf.getShortDatePattern();
            case 'D': return dtf.getLongDatePattern();
            case 't': return dtf.getShortTimePattern();
            case 'T': return dtf.getLongTimePattern();
            case 'f': return StringUtil.concat(dtf.getLongDatePattern(), " ", dtf.getShortTimePattern());
            case 'F': return dtf.getFullDateTimePattern();
            case 'g': return StringUtil.concat(dtf.getShortDatePattern(), " ", dtf.getShortTimePattern());
            case 'G': return StringUtil.concat(dtf.getShortDatePattern(), " ", dtf.getLongTimePattern());
            case 'm':
            case 'M': return dtf.getMonthDayPattern();
            case 'y':
            case 'Y': return dtf.getYearMonthPattern();
            // RFC 1123, sortable, universal and round-trip patterns all mark the value as UTC;
            // under pre_20, 'r' and 'u' also request the invariant culture.
            case 'R':
            case 'r':
                if (pre_20) { use_invariant[0] = true; }
                is_utc[0] = true;
                return dtf.getRfc1123Pattern();
            case 's':
                is_utc[0] = true;
                return dtf.getSortableDateTimePattern();
            case 'u':
                if (pre_20) { use_invariant[0] = true; }
                is_utc[0] = true;
                return dtf.getUniversalSortableDateTimePattern();
            case 'U':
                // Under pre_20, 'U' yields null, the same as a letter outside this switch.
                if (pre_20) { return null; }
                use_invariant[0] = true;
                return dtf.getFullDateTimePattern();
            case 'o':
            case 'O':
                is_utc[0] = true;
                return dtf.getRoundtripPattern();
        }

        // A null result means the letter has no standard pattern here.
        return null;
    }

    public static String formatDateTimeCore(ConvertTarget ct, TimeSpan o, String format, DateTimeFormatInfo dtf, boolean pre_20)
    {
        // Each case sets repeat to how many format characters it consumed, and pos advances by
        // that count at the end of the loop, so a run like "dddd" is handled once rather than four
        // times.
        int pos = 0;
        int len = format.length();

        char ch;
        int value;
        int repeat;
        StringBuilder result = new StringBuilder(len + 10);

        while (pos < len)
        {
            switch (ch = format.charAt(pos))
            {
                case 'm':
                    repeat = countRepeatedChars(format, pos, ch);
                    value = ct.getMinute();
                    // 'm' gives the minute unpadded for one letter and as two digits for longer
                    // runs: minute 5 gives "5" for "m" and "05" for both "mm" and "mmm".
                    appendPadded(result, value, repeat == 1 ? 1 : 2);
                    break;
                case 'M':
                {
                    repeat = countRepeatedChars(format, pos, ch);
                    // The 1-based month number comes from the DateTimeFormatInfo's calendar rather
                    // than from ct directly.
                    value = dtf.getCalendar().getMonth(ct.copy());
                    // "M" and "MM" pad the number to one or two digits, "MMM" uses the abbreviated
                    // name, and four or more letters use the full name.
                    if (repeat <= 2)
                    {
                        appendPadded(result, value, repeat);
                    }
                    else if (repeat == 3)
                    {
                        result.append(dtf.getAbbreviatedMonthName(value));
                    }
                    else
                    {
                        // The genitive name is used only when the pattern also has a day token
                        // outside single quotes and the culture supplies genitive names; that
                        // array is indexed from 0, hence value - 1.
                        if (containsDayToken(format) && dtf.getMonthGenitiveNames() != null && dtf.getMonthGenitiveNames().length > 0)
                        {
                            result.append(dtf.getMonthGenitiveNames()[value - 1]);
                        }
                        else
                        {
                            result.append(dtf.getMonthName(value));
                        }
                    }

                    break;
                }
                case 'd':
                {
                    repeat = countRepeatedChars(format, pos, ch);
                    Calendar cal = dtf.getCalendar();
                    ConvertTarget lt = ct.copy();
                    int day;
                    // "d" and "dd" give the day of the month, padded to two digits for "dd"; "ddd"
                    // gives the abbreviated day name and four or more letters the full name, both
                    // looked up from the calendar's day of the week.
                    if (repeat <= 2)
                    {
                        day = cal.getDayOfMonth(lt);
                        appendPadded(result, day, repeat == 1 ? 1 : 2);
                    }
                    else
                    {
                        day = cal.getDayOfWeek(lt);
                        if (repeat == 3)
                        {
                            result.append(dtf.getAbbreviatedDayName(day));
                        }
                        else
                        {
                            result.append(dtf.getDayName(day));
                        }
                    }
                    break;
                }
                case 'y':
                {
                    repeat = countRepeatedChars(format, pos, ch);
                    value = dtf.getCalendar().getYear(ct.copy());
                    if (repeat <= 2)
                    {
                        // One or two letters keep only the last two digits, so 2005 gives "5" for
                        // "y" and "05" for "yy"; longer runs keep the whole year padded to the run
                        // length, so year 987 with "yyyy" gives "0987".
                        value = value % 100;
                    }
                    appendPadded(result, value, repeat);
                    break;
                }
                case 'g':
                {
                    // Any run of 'g' appends the era name once.
                    repeat = countRepeatedChars(format, pos, ch);
                    result.append(dtf.getEraName(dtf.getCalendar().getEra(ct.copy())));
                    break;
                }
                case 'h':
                    repeat = countRepeatedChars(format, pos, ch);
                    // 12-hour clock: hours 0 and 12 both show as 12, and 13 shows as 1.
                    int hour = ct.getHour() % 12;
                    if (hour == 0)
                    {
                        hour = 12;
                    }
                    appendPadded(result, hour, repeat == 1 ? 1 : 2);
                    break;
                case 'H':
                    repeat = countRepeatedChars(format, pos, ch);
                    appendPadded(result, ct.getHour(), repeat == 1 ? 1 : 2);
                    break;
                case 's':
                    repeat = countRepeatedChars(format, pos, ch);
                    appendPadded(result, ct.getSecond(), repeat == 1 ? 1 : 2);
                    break;
                case 't':
                    repeat = countRepeatedChars(format, pos, ch);
                    String str;
                    if (ct.getHour() < 12)
                    {
                        str = dtf.getAMDesignator();
                    }
                    else
                    {
                        str = dtf.getPMDesignator();
                    }
                    // "t" appends only the designator's first character, or nothing when the
                    // designator is empty; "tt" or longer appends the whole designator.
                    if (repeat == 1)
                    {
                        if (str.length() >= 1)
                        {
                            result.append(str.charAt(0));
                        }
                    }
                    else
                    {
                        result.append(str);
                    }
                    break;
                case 'K':
                    repeat = 1;
                    // 'K' consumes one character. An explicit offset o, or a kind of 2, gives the
                    // offset as ±hh:mm, and with kind 2 the offset is taken from the JVM default
                    // time zone; a kind of 1 gives "Z"; any other kind appends nothing.
                    if (o != null || ct.getKind() == 2)
                    {
                        TimeSpan offset;
                        if (o != null)
                        {
                            offset = o;
                        }
                        else
                        {
                            TimeZone tz = TimeZone.getDefault();
                            offset = TimeZoneConverter.toDateTimeOffset(tz, ct.copy()).getOffset();
                        }

                        // A zero offset is written with '+'. The sign is written here, so hours
                        // and minutes use their absolute values; e.g. an offset of -5:30 gives
                        // "-05:30".
                        if (offset.getTicks() >= 0)
                            result.append('+');
                        else
                            result.append('-');

                        result.append(IntegerFormat.format(Math.abs(offset.getHours()), "D2"));
                        result.append(':');
                        result.append(IntegerFormat.format(Math.abs(offset.getMinutes()), "D2"));
                    }
                    else if (ct.getKind() == 1)
                    {
                        result.append('Z');
                    }
                    break;
                case 'z':
                    repeat = countRepeatedChars(format, pos, ch);
                    TimeSpan offset;
                    if (o != null)
                    {
                        offset = o;
                    }
                    else
                    {
                        TimeZone tz = TimeZone.getDefault();
                        offset = TimeZoneConverter.toDateTimeOffset(tz, ct.copy()).getOffset();
                    }
                    if (offset.getTicks() >= 0)
                        result.append('+');
                    else
                        result.append('-');

                    // "z" gives the hour unpadded, "zz" gives two digits, and three or more
                    // letters give ±hh:mm, so +3 hours gives "+3", "+03" or "+03:00"; without an
                    // explicit offset the JVM default time zone is used.
                    switch (repeat)
                    {
                        case 1:
                            result.append(Math.abs(offset.getHours()));
                            break;
                        case 2:
                            result.append(IntegerFormat.format(Math.abs(offset.getHours()), "D2"));
                            break;
                        default:
                            result.append(IntegerFormat.format(Math.abs(offset.getHours()), "D2"));
                            result.append(':');
                            result.append(IntegerFormat.format(Math.abs(offset.getMinutes()), "D2"));
                            break;
                    }
                    break;
                case ':':
                    repeat = 1;
                    // Under pre_20, ':' is copied literally; otherwise the culture's time
                    // separator replaces it. The '/' case below works the same way with the date
                    // separator.
                    if (pre_20)
                    {
                        result.append(ch);
                    }
                    else
                    {
                        result.append(dtf.getTimeSeparator());
                    }
                    break;
                case '/':
                    repeat = 1;
                    if (pre_20)
                    {
                        result.append(ch);
                    }
                    else
                    {
                        result.append(dtf.getDateSeparator());
                    }
                    break;
                case '\'':
                case '"':
                    // readQuoted returns the number of characters consumed, both quotes included,
                    // so pos skips the whole quoted section.
                    repeat = readQuoted(format, pos, result);
                    break;
                case '%':
                    // '%' consumes only itself, so the next character is read as a single-letter
                    // token; e.g. "%d" gives the day without padding. A trailing '%' or "%%" is
                    // rejected.
                    if (pos >= len - 1)
                        throw new FormatException("% at end of date time string");
                    if (format.charAt(pos + 1) == '%')
                        throw new FormatException("%% in date string");
                    repeat = 1;
                    break;
                case '\\':
                    if (pos >= len - 1)
                        throw new FormatException("\\ at end of date time string");
                    result.append(format.charAt(pos + 1));
                    // Consumes the backslash and the escaped character together.
                    repeat = 2;
                    break;
                case 'f':
                case 'F':
                {
                    boolean zeros = (ch == 'F');
                    repeat = countRepeatedChars(format, pos, ch);
                    // The fraction has at most seven digits, so longer runs are rejected.
                    if (repeat > 7)
                        throw new FormatException("Invalid Format String");
                    // With 10,000,000 ticks per second, ticks % 10^7 is the fraction of a second
                    // as seven digits; dividing by 10^(7 - repeat) keeps the first repeat digits,
                    // e.g. a fraction of 1234567 with "fff" gives 123.
                    int f = (int) ((ct.getTicks() % 10000000L) / (long) Math.pow(10.0, 7 - repeat));
                    int idx = result.length();
                    appendPadded(result, f, repeat);
                    // 'F' drops trailing zeros: a fraction of 1200000 with "FFF" gives 120, padded
                    // to "120" and then trimmed to "12".
                    if (zeros)
                    {
                        while (result.length() > idx)
                        {
                            if (result.charAt(result.length() - 1) == '0')
                            {
                                result.setLength(result.length() - 1);
                            }
                            else
                            {
                                break;
                            }
                        }

                        // When the fraction is zero every digit is removed, and a '.' just before
                        // the digits is removed too, so "ss.FFF" at a whole second gives only the
                        // seconds.
                        if (f == 0)
                        {
                            if (idx > 0)
                            {
                                if (result.charAt(idx - 1) == '.')
                                {
                                    result.setLength(result.length() - 1);
                                }
                            }
                        }
                    }
                    break;
                }
                case 'E':
                {
                    repeat = countRepeatedChars(format, pos, ch);
                    // Only a run of exactly four 'E's appends the full day name; other lengths
                    // consume the run and append nothing.
                    if (repeat == 4)
                    {
                        String era = dtf.getDayName(dtf.getCalendar().getDayOfWeek(ct.copy()));
                        result.append(era);
                    }
                    break;
                }
                case 'a':
                {
                    String ampm;

                    // Any run of 'a' appends the whole AM or PM designator, chosen by whether the
                    // hour is before 12.
                    repeat = countRepeatedChars(format, pos, ch);
                    if (ct.getHour() < 12)
                    {
                        ampm = dtf.getAMDesignator();
                    }
                    else
                    {
                        ampm = dtf.getPMDesignator();
                    }
                    result.append(ampm);
                    break;
                }
                default:
                {
                    // Any other character is copied as a literal.
                    result.append(ch);
                    repeat = 1;
                    break;
                }
            }

            pos += repeat;
        }

        return result.toString();
    }

    public static String formatDateTime(ConvertTarget ct, String format, DateTimeFormatInfo dtf, boolean pre_20)
    {
        // Passes ct.copy() with no explicit offset, so 'K' and 'z' fall back to the kind and the
        // JVM default time zone.
        return formatDateTimeCore(ct.copy(), null, format, dtf, pre_20);
    }

    public static void appendPadded(StringBuilder result, int value, int digits)
    {
        // Digits are built right to left in a 16-char buffer. The do-while writes at least one
        // digit, so 0 gives "0", and digits tracks how many leading zeros remain: 7 with digits 3
        // gives "007". A value longer than digits is never cut, so 1234 with digits 2 gives
        // "1234".
        char[] backup = new char[16];
        int i = 16;
        do
        {
            backup[--i] = (char) ('0' + (value % 10));
            value /= 10;
            digits--;
        }
        while (value > 0);

        while (digits-- > 0)
        {
            backup[--i] = '0';
        }

        result.append(new String(backup, i, backup.length - i));
    }

    private static boolean containsDayToken(String format)
    {
        // Only single quotes toggle the quoted state, so "d MMMM" has a day token while "'d' MMMM"
        // does not.
        boolean insideQuotes = false;
        for (char c : StringUtil.toCharArray(format))
        {
            if (c == '\'')
            {
                insideQuotes = !insideQuotes;
            }
            if (!insideQuotes && c == 'd')
            {
                return true;
            }
        }

        return false;
    }

    // Like formatSpecifierCore, but 'F' and 'U' are built from the long date
    // and long time patterns.
    public static String formatSpecifierComposed(char specifier, DateTimeFormatInfo dtf, boolean[] use_invariant, boolean[] is_utc, boolean pre_20)
    {
        // Flags are reset as in formatSpecifierCore, so unset flags report false.
        use_invariant[0] = false;
        is_utc[0] = false;

        switch (specifier)
        {
            case 'd': return dtf.getShortDatePattern();
            case 'D': return dtf.getLongDatePattern();
            case 't': return dtf.getShortTimePattern();
            case 'T': return dtf.getLongTimePattern();
            case 'f': return StringUtil.concat(dtf.getLongDatePattern(), " ", dtf.getShortTimePattern());
            case 'F': return StringUtil.concat(dtf.getLongDatePattern(), " ", dtf.getLongTimePattern());
            case 'g': return StringUtil.concat(dtf.getShortDatePattern(), " ", dtf.getShortTimePattern());
            case 'G': return StringUtil.concat(dtf.getShortDatePattern(), " ", dtf.getLongTimePattern());
            case 'm':
            case 'M': return dtf.getMonthDayPattern();
            case 'y':
            case 'Y': return dtf.getYearMonthPattern();
            case 'R':
            case 'r':
                if (pre_20) { use_invariant[0] = true; }
                is_utc[0] = true;
                return dtf.getRfc1123Pattern();
            case 's':
                is_utc[0] = true;
                return dtf.getSortableDateTimePattern();
            case 'u':
                if (pre_20) { use_invariant[0] = true; }
                is_utc[0] = true;
                return dtf.getUniversalSortableDateTimePattern();
            case 'U':
                if (pre_20) { return null; }
                use_invariant[0] = true;
                // Under current rules, 'U' joins the long date and long time patterns and requests
                // the invariant culture.
                return StringUtil.concat(dtf.getLongDatePattern(), " ", dtf.getLongTimePattern());
            case 'o':
            case 'O':
                is_utc[0] = true;
                return dtf.getRoundtripPattern();
        }

        return null;
    }
}
