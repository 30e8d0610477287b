/*
 * Parses UInt64 text through IntegerUtil.parseInteger and formats values as unsigned decimal text,
 * storing each value in a signed long.
 */
package com.aspose.slides.ms.System;

/** Parsing and text of .NET UInt64 values. */
public final class UInt64Helper {
    private UInt64Helper() {
    }

    public static long parse(String s, int styles, NumberStyles provider) {
        // -1L has the bit pattern of the unsigned maximum 18446744073709551615.
        return IntegerUtil.parseInteger(s, styles, provider, 0, -1L, "a UInt64");
    }

    public static long parse(String s, NumberStyles provider) {
        return parse(s, IntegerUtil.INTEGER_STYLE, provider);
    }

    public static long parse(String s, int styles) {
        return parse(s, styles, null);
    }

    public static String format(long value, NumberStyles provider) {
        // Written unsigned, so a long holding -1 prints as 18446744073709551615 rather than -1.
        return Long.toUnsignedString(value);
    }

    public static String format(long value, String format) {
        return StringUtil.formatValue(value, format);
    }

    public static int getHashCode(long value) {
        return IntegerUtil.getHashCode(value);
    }
}
