/*
 * Parses Int64 text through IntegerUtil.parseInteger over the whole long range, with styles
 * defaulting to INTEGER_STYLE and provider to null, and prints values either as plain digits or in
 * a .NET format string.
 */
package com.aspose.slides.ms.System;

/** Parsing and text of .NET Int64 values. */
public final class Int64Helper {
    private Int64Helper() {
    }

    public static long parse(String s, int styles, NumberStyles provider) {
        // Only the type name differs from Int64.parse, and it appears only in the overflow
        // message.
        return IntegerUtil.parseInteger(s, styles, provider, Long.MIN_VALUE, Long.MAX_VALUE, "an Int64");
    }

    public static long parse(String s, NumberStyles provider) {
        return parse(s, IntegerUtil.INTEGER_STYLE, provider);
    }

    public static long parse(String s, int styles) {
        return parse(s, styles, null);
    }

    public static String format(long value, NumberStyles provider) {
        // The provider is ignored, so the output is always plain invariant digits.
        return Long.toString(value);
    }

    public static String format(long value, String format) {
        return StringUtil.formatValue(value, format);
    }

    public static int getHashCode(long value) {
        return IntegerUtil.getHashCode(value);
    }
}
