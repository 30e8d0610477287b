/*
 * Parses and prints signed-byte values, passing parsing, format strings and hashing on to
 * IntegerUtil and StringUtil.
 */
package com.aspose.slides.ms.System;

/** Parsing and text of .NET SByte values. */
public final class SByteHelper {
    private SByteHelper() {
    }

    public static byte parse(String s, int styles, NumberStyles provider) {
        // Passes the signed-byte bounds -128 and 127, then narrows the int result to byte.
        return (byte) IntegerUtil.parseInteger(s, styles, provider, Byte.MIN_VALUE, Byte.MAX_VALUE, "an SByte");
    }

    public static byte parse(String s, NumberStyles provider) {
        // Uses IntegerUtil's default integer styles.
        return parse(s, IntegerUtil.INTEGER_STYLE, provider);
    }

    public static byte parse(String s, int styles) {
        return parse(s, styles, null);
    }

    public static String format(long value, NumberStyles provider) {
        return Long.toString(value);
    }

    public static String format(long value, String format) {
        // Goes through StringUtil.formatValue, so 5 with "D3" gives "005".
        return StringUtil.formatValue(value, format);
    }

    public static int getHashCode(long value) {
        return IntegerUtil.getHashCode(value);
    }
}
