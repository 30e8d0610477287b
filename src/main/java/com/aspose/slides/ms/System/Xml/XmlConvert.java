/*
 * Converts XML text to Java values and back. Every parser except toChar and toGuid trims space,
 * tab, line feed and carriage return first. Text must then match an exact lexical pattern before
 * it reaches a Java parser. All integer types share one BigInteger path that checks the target
 * range before narrowing. Most remaining methods are aliases that forward to a few core
 * conversions, so a change to a core method reaches all its aliases.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.StringUtil;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * XML Schema text of values, as .NET XmlConvert: booleans are true/false/1/0, numbers are
 * invariant with white space around them allowed, doubles use INF/-INF/NaN, integer overflow
 * throws OverflowException and bad text FormatException. Other converter classes of this package
 * reach the same methods by extending this one.
 */
public class XmlConvert {
    /**
     * Protected so converter subclasses can extend the class; every method is static and needs no
     * instance.
     */
    protected XmlConvert() {
    }

    /**
     * Only these four chars are trimmed, not all Unicode white space. A null argument raises
     * ArgumentNullException rather than FormatException.
     */
    private static String trimmed(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        return StringUtil.trim(s, ' ', '\t', '\n', '\r');
    }

    // ---- parsing ----

    public static boolean toBoolean(String s) {
        // Compared after trimming and case-sensitively: " 1 " is true, while "True" throws, and
        // the message quotes the untrimmed text.
        String t = trimmed(s);
        if (t.equals("true") || t.equals("1")) {
            return true;
        }
        if (t.equals("false") || t.equals("0")) {
            return false;
        }
        throw new FormatException("The string '" + s + "' is not a valid Boolean value.");
    }

    public static boolean parseBoolean(String s) {
        return toBoolean(s);
    }

    /**
     * One leading plus is allowed and dropped, then only an optional minus and ASCII digits
     * remain. "+42" gives 42 and "0042" gives 42. "+-4", "++4", "" and "4.0" throw
     * FormatException.
     */
    private static BigInteger integer(String s, String typeName) {
        String t = trimmed(s);
        if (t.startsWith("+")) {
            t = t.substring(1);
            if (t.startsWith("-") || t.startsWith("+")) {
                throw new FormatException("The string '" + s + "' is not a valid " + typeName + " value.");
            }
        }
        if (t.length() == 0 || !t.matches("-?[0-9]+")) {
            throw new FormatException("The string '" + s + "' is not a valid " + typeName + " value.");
        }
        // BigInteger holds any length, so a too-large value is caught in ranged, not here.
        return new BigInteger(t);
    }

    private static long ranged(String s, String typeName, long min, long max) {
        BigInteger v = integer(s, typeName);
        // The check runs on the exact value before narrowing, so longValue and the callers' casts
        // never wrap. toInt32("2147483648") is one above Integer.MAX_VALUE and throws
        // OverflowException, while "2147483647" returns.
        if (v.compareTo(BigInteger.valueOf(min)) < 0 || v.compareTo(BigInteger.valueOf(max)) > 0) {
            throw new OverflowException("Value was either too large or too small for " + typeName + ".");
        }
        return v.longValue();
    }

    public static int toInt32(String s) {
        return (int) ranged(s, "Int32", Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public static int toInt(String s) {
        return toInt32(s);
    }

    public static int parseInt(String s) {
        return toInt32(s);
    }

    public static int parseInt32(String s) {
        return toInt32(s);
    }

    public static int parseInteger(String s) {
        return toInt32(s);
    }

    public static long toInt64(String s) {
        return ranged(s, "Int64", Long.MIN_VALUE, Long.MAX_VALUE);
    }

    public static long toLong(String s) {
        return toInt64(s);
    }

    public static long parseLong(String s) {
        return toInt64(s);
    }

    public static long parseInt64(String s) {
        return toInt64(s);
    }

    /**
     * This and parseNumber and parseCoordinate are Int64 aliases, so fractional text such as "1.5"
     * throws FormatException.
     */
    public static long toNumber(String s) {
        return toInt64(s);
    }

    public static long parseNumber(String s) {
        return toInt64(s);
    }

    public static long parseCoordinate(String s) {
        return toInt64(s);
    }

    /** An unsigned 32-bit value, held in a long. */
    public static long toUInt32(String s) {
        // The range 0 to 4294967295 needs a long to hold it; "-1" throws OverflowException.
        return ranged(s, "UInt32", 0, 0xFFFFFFFFL);
    }

    public static long parseUInt32(String s) {
        return toUInt32(s);
    }

    public static long parseUInt(String s) {
        return toUInt32(s);
    }

    public static long parseUnsignedInt(String s) {
        return toUInt32(s);
    }

    public static long toUnsignedInt(String s) {
        return toUInt32(s);
    }

    public static short toInt16(String s) {
        return (short) ranged(s, "Int16", Short.MIN_VALUE, Short.MAX_VALUE);
    }

    public static int toUInt16(String s) {
        // The range 0 to 65535 is returned in an int, so no value turns negative.
        return (int) ranged(s, "UInt16", 0, 0xFFFF);
    }

    /** An unsigned byte 0..255 in a Java byte. */
    public static byte toByte(String s) {
        // Values 128 to 255 wrap to negative Java bytes, so "200" gives -56; byteToString masks it
        // back to 200.
        return (byte) ranged(s, "Byte", 0, 255);
    }

    public static byte parseByte(String s) {
        return toByte(s);
    }

    public static byte toSByte(String s) {
        // Signed range -128 to 127; "128" throws OverflowException.
        return (byte) ranged(s, "SByte", Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    public static char toChar(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        // Not trimmed, unlike the other parsers, so " a" has two chars and throws.
        if (s.length() != 1) {
            throw new FormatException("String must be exactly one character long.");
        }
        return s.charAt(0);
    }

    /** An xs:double: INF, -INF, NaN or a decimal/exponent number. */
    public static double toDouble(String s) {
        // Special values must match case exactly after trimming; "inf" or "Infinity" fall to the
        // pattern and throw FormatException.
        String t = trimmed(s);
        if (t.equals("INF")) {
            return Double.POSITIVE_INFINITY;
        }
        if (t.equals("-INF")) {
            return Double.NEGATIVE_INFINITY;
        }
        if (t.equals("NaN")) {
            return Double.NaN;
        }
        // Accepts forms like "1.", ".5" and "-2E+3". Hex forms and the d or f suffixes that
        // Double.parseDouble would also take are rejected.
        if (!t.matches("[+-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)([eE][+-]?[0-9]+)?")) {
            throw new FormatException("The string '" + s + "' is not a valid Double value.");
        }
        // Range is not checked: "1e400" gives positive infinity and "1e-400" gives zero.
        return Double.parseDouble(t);
    }

    public static double parseDouble(String s) {
        return toDouble(s);
    }

    public static float toSingle(String s) {
        double d = toDouble(s);
        float f = (float) d;
        // Only a finite double that becomes infinite as a float counts as overflow. "1e39" throws,
        // while "INF" passes as infinity and "1e-50" becomes zero.
        if (Float.isInfinite(f) && !Double.isInfinite(d)) {
            throw new OverflowException("Value was either too large or too small for a Single.");
        }
        return f;
    }

    public static float toFloat(String s) {
        return toSingle(s);
    }

    public static float parseFloat(String s) {
        return toSingle(s);
    }

    public static Decimal toDecimal(String s) {
        String t = trimmed(s);
        // No exponent and no special values are allowed, so "1e3" and "NaN" throw FormatException.
        if (!t.matches("[+-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)")) {
            throw new FormatException("The string '" + s + "' is not a valid Decimal value.");
        }
        return new Decimal(new BigDecimal(t.startsWith("+") ? t.substring(1) : t));
    }

    public static Decimal parseDecimal(String s) {
        return toDecimal(s);
    }

    public static Decimal parseDecimalAlt(String s) {
        return toDecimal(s);
    }

    /** Parses a decimal into result[0]; returns null, or the error (result[0] is then zero). */
    public static com.aspose.slides.exceptions.Exception tryToDecimal(String s, Decimal[] result) {
        // Only FormatException becomes a return value; the ArgumentNullException from a null
        // string still propagates.
        try {
            result[0] = toDecimal(s);
            return null;
        } catch (FormatException e) {
            result[0] = Decimal.Zero;
            return e;
        }
    }

    /**
     * Parses an xs:anyURI: surrounding white space is dropped, an absolute or relative reference
     * is accepted.
     */
    public static com.aspose.slides.ms.System.XmlValue parseDocument(String s) {
        if (s == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("s");
        }
        String t = trimmed(s);
        try {
            // Any RuntimeException from the XmlValue constructor becomes a FormatException quoting
            // the untrimmed text, without the cause attached.
            return new com.aspose.slides.ms.System.XmlValue(t);
        } catch (RuntimeException e) {
            throw new FormatException("The string '" + s + "' is not a valid Uri value.");
        }
    }

    /**
     * Group 1 is the sign, groups 2 to 7 are years, months, days, hours, minutes and whole
     * seconds, and group 8 is the fraction of seconds. Every field is optional, so the pattern
     * alone also matches a bare P or a trailing T.
     */
    private static final java.util.regex.Pattern DURATION = java.util.regex.Pattern.compile(
            "(-)?P(?:([0-9]+)Y)?(?:([0-9]+)M)?(?:([0-9]+)D)?(?:T(?:([0-9]+)H)?(?:([0-9]+)M)?(?:([0-9]+)(?:\\.([0-9]+))?S)?)?");

    /**
     * Parses an xs:duration (PnYnMnDTnHnMnS, optionally negative) into result[0], counting a year
     * as 365 days and a month as 30; returns null, or the error.
     */
    public static RuntimeException tryToStructValue(String s, com.aspose.slides.ms.System.StructValue[] result) {
        // Null is treated as empty text, which fails the match, so a FormatException is returned
        // instead of thrown.
        String t = s == null ? "" : trimmed(s);
        java.util.regex.Matcher m = DURATION.matcher(t);
        // The endsWith checks reject "P", "-P", "PT" and "P1DT", where a designator has no field
        // after it.
        if (!m.matches() || t.endsWith("T") || t.endsWith("P")) {
            // On failure result[0] gets a default StructValue and the error is returned, not
            // thrown.
            result[0] = new com.aspose.slides.ms.System.StructValue();
            return new FormatException("The string '" + s + "' is not a valid TimeSpan value.");
        }
        try {
            // BigDecimal adds the fields without overflow, so a value too large is caught once, by
            // longValueExact.
            BigDecimal ticks = BigDecimal.ZERO;
            // Ticks per unit in the order of groups 2 to 7, with fixed lengths for year and month;
            // P1Y2M is 365 + 2 * 30 = 425 days of ticks.
            long[] scale = { 365 * TimeSpanTicks.DAY, 30 * TimeSpanTicks.DAY, TimeSpanTicks.DAY,
                    TimeSpanTicks.HOUR, TimeSpanTicks.MINUTE, TimeSpanTicks.SECOND };
            for (int i = 0; i < 6; i++) {
                String g = m.group(i + 2);
                if (g != null) {
                    ticks = ticks.add(new BigDecimal(g).multiply(BigDecimal.valueOf(scale[i])));
                }
            }
            if (m.group(8) != null) {
                // The fraction is turned into ticks and truncated toward zero, so digits finer
                // than one tick are dropped rather than rounded.
                ticks = ticks.add(new BigDecimal("0." + m.group(8)).multiply(BigDecimal.valueOf(TimeSpanTicks.SECOND))
                        .setScale(0, java.math.RoundingMode.DOWN));
            }
            // The sign is applied once, to the total of all fields.
            if (m.group(1) != null) {
                ticks = ticks.negate();
            }
            // Every term is a whole number of ticks here, so longValueExact throws only when the
            // total is outside long, which the catch reports as OverflowException.
            result[0] = new com.aspose.slides.ms.System.StructValue(ticks.longValueExact());
            return null;
        } catch (ArithmeticException e) {
            result[0] = new com.aspose.slides.ms.System.StructValue();
            return new com.aspose.slides.exceptions.OverflowException("The duration '" + s + "' is too large for a TimeSpan.");
        }
    }

    /**
     * Tick lengths read from TimeSpan, grouped for the duration scale table.
     */
    private static final class TimeSpanTicks {
        static final long SECOND = com.aspose.slides.ms.System.TimeSpan.TICKS_PER_SECOND;
        static final long MINUTE = com.aspose.slides.ms.System.TimeSpan.TICKS_PER_MINUTE;
        static final long HOUR = com.aspose.slides.ms.System.TimeSpan.TICKS_PER_HOUR;
        static final long DAY = com.aspose.slides.ms.System.TimeSpan.TICKS_PER_DAY;
    }

    // ---- text of values ----

    public static String toString(boolean value) {
        // Lower-case words, the forms toBoolean accepts back.
        return value ? "true" : "false";
    }

    public static String toString(int value) {
        return Integer.toString(value);
    }

    public static String toString(long value) {
        return Long.toString(value);
    }

    public static String toString(short value) {
        return Short.toString(value);
    }

    public static String toString(char value) {
        return String.valueOf(value);
    }

    /** An xs:double text: INF, -INF, NaN or the shortest round-trip form. */
    public static String toString(double value) {
        if (Double.isInfinite(value)) {
            return value > 0 ? "INF" : "-INF";
        }
        return StringUtil.doubleToString(value);
    }

    public static String toString(float value) {
        // Same INF handling as the double form, so toSingle reads the result back.
        if (Float.isInfinite(value)) {
            return value > 0 ? "INF" : "-INF";
        }
        return StringUtil.floatToString(value);
    }

    public static String toString(Decimal value) {
        return value.toString();
    }

    public static String toString(String value) {
        return value;
    }

    /** The unsigned text of a byte. */
    public static String byteToString(byte value) {
        // The mask maps the negative bytes made by toByte back to 0 to 255: -56 prints 200.
        return Integer.toString(value & 0xFF);
    }

    public static String formatByte(byte value) {
        return byteToString(value);
    }

    public static String boolToString(boolean value) {
        return toString(value);
    }

    public static String formatBoolean(boolean value) {
        return toString(value);
    }

    public static String formatChar(char value) {
        return String.valueOf(value);
    }

    public static String shortToString(short value) {
        return Short.toString(value);
    }

    /**
     * The format, formatValue, formatNumber and toXmlString overloads forward to Integer.toString,
     * Long.toString or the toString overloads above. Their double and float forms therefore keep
     * the INF handling.
     */
    public static String format(int value) {
        return Integer.toString(value);
    }

    public static String format(long value) {
        return Long.toString(value);
    }

    public static String format(double value) {
        return toString(value);
    }

    public static String format(float value) {
        return toString(value);
    }

    public static String format(boolean value) {
        return toString(value);
    }

    public static String formatValue(int value) {
        return Integer.toString(value);
    }

    public static String formatValue(long value) {
        return Long.toString(value);
    }

    public static String formatValue(double value) {
        return toString(value);
    }

    public static String formatNumber(int value) {
        return Integer.toString(value);
    }

    public static String formatNumber(long value) {
        return Long.toString(value);
    }

    public static String formatNumber(double value) {
        return toString(value);
    }

    public static String toXmlString(int value) {
        return Integer.toString(value);
    }

    public static String toXmlString(long value) {
        return Long.toString(value);
    }

    public static String toXmlString(double value) {
        return toString(value);
    }

    public static String toText(int value) {
        return Integer.toString(value);
    }

    public static String toText(long value) {
        return Long.toString(value);
    }

    public static String toStringValue(String value) {
        return value;
    }

    public static String formatInt(int value) {
        return Integer.toString(value);
    }

    public static String formatInt32(int value) {
        return Integer.toString(value);
    }

    public static String formatInteger(int value) {
        return Integer.toString(value);
    }

    public static String intToString(int value) {
        return Integer.toString(value);
    }

    public static String int32ToString(int value) {
        return Integer.toString(value);
    }

    public static String integerToString(int value) {
        return Integer.toString(value);
    }

    public static String intToText(int value) {
        return Integer.toString(value);
    }

    public static String toStringInt32(int value) {
        return Integer.toString(value);
    }

    public static String fromInt(int value) {
        return Integer.toString(value);
    }

    public static String fromInt32(int value) {
        return Integer.toString(value);
    }

    public static String formatLong(long value) {
        return Long.toString(value);
    }

    public static String formatInt64(long value) {
        return Long.toString(value);
    }

    public static String longToString(long value) {
        return Long.toString(value);
    }

    public static String int64ToString(long value) {
        return Long.toString(value);
    }

    public static String fromLong(long value) {
        return Long.toString(value);
    }

    public static String fromInt64(long value) {
        return Long.toString(value);
    }

    /** The text of an unsigned 32-bit value held in a long (or in an int's bits). */
    public static String formatUInt32(long value) {
        // Keeps the low 32 bits: -1 prints 4294967295, and bits above 32 are dropped, so
        // 4294967296 prints 0.
        return Long.toString(value & 0xFFFFFFFFL);
    }

    public static String formatUInt(long value) {
        return formatUInt32(value);
    }

    public static String formatUnsigned(long value) {
        return formatUInt32(value);
    }

    public static String formatUnsignedInt(long value) {
        return formatUInt32(value);
    }

    public static String uint32ToString(long value) {
        return formatUInt32(value);
    }

    public static String uintToString(long value) {
        return formatUInt32(value);
    }

    public static String toStringUInt32(long value) {
        return formatUInt32(value);
    }

    public static String fromUInt32(long value) {
        return formatUInt32(value);
    }

    public static String formatDouble(double value) {
        return toString(value);
    }

    public static String doubleToString(double value) {
        return toString(value);
    }

    public static String toStringDouble(double value) {
        return toString(value);
    }

    public static String fromDouble(double value) {
        return toString(value);
    }

    public static String formatFloat(float value) {
        return toString(value);
    }

    public static String formatSingle(float value) {
        return toString(value);
    }

    public static String floatToString(float value) {
        return toString(value);
    }

    public static String floatToText(float value) {
        return toString(value);
    }

    public static String singleToString(float value) {
        return toString(value);
    }

    public static String fromFloat(float value) {
        return toString(value);
    }

    public static String formatDecimal(Decimal value) {
        return value.toString();
    }

    /** A date in a .NET custom format with invariant culture, e.g. yyyy-MM-ddTHH:mm:ss.fffffffK. */
    public static String toString(com.aspose.slides.ms.System.ConvertTarget value, String format) {
        // The invariant culture is passed so the text does not follow the default culture.
        return value.toString(format, com.aspose.slides.internal.globalization.StringUtils.getInvariantCulture());
    }

    public static String format(com.aspose.slides.ms.System.ConvertTarget value, String format) {
        return toString(value, format);
    }

    public static String formatDateTime(com.aspose.slides.ms.System.ConvertTarget value, String format) {
        return toString(value, format);
    }

    public static String fromDateTime(com.aspose.slides.ms.System.ConvertTarget value, String format) {
        return toString(value, format);
    }

    public static String formatDate(com.aspose.slides.ms.System.ConvertTarget value, String format) {
        return toString(value, format);
    }

    public static String toString(com.aspose.slides.ms.System.Guid value) {
        return value.toString();
    }

    public static String fromGuid(com.aspose.slides.ms.System.Guid value) {
        return value.toString();
    }

    public static String guidToString(com.aspose.slides.ms.System.Guid value) {
        return value.toString();
    }

    public static String toText(com.aspose.slides.ms.System.Guid value) {
        return value.toString();
    }

    public static String toXmlString(com.aspose.slides.ms.System.Guid value) {
        return value.toString();
    }

    public static com.aspose.slides.ms.System.Guid toGuid(String s) {
        // No trimming and no FormatException mapping here; whatever the Guid constructor throws
        // reaches the caller.
        return new com.aspose.slides.ms.System.Guid(s);
    }

    public static String encodeBase64(byte[] bytes) {
        // java.util.Base64's basic encoder: standard alphabet, padding, no line breaks.
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    /** The items of a white-space separated list (xs:list). */
    public static String[] splitList(String s) {
        // Empty entries are dropped, so runs of separators count as one. " a\t b " gives the two
        // items a and b, and all-white-space text gives none.
        return StringUtil.split(StringUtil.trim(s), new char[] {' ', '\t', '\n', '\r'}, StringUtil.REMOVE_EMPTY_ENTRIES);
    }
}
