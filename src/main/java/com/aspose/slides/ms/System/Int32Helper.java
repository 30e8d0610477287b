/*
 * Int32 parsing under explicit styles and providers, with text output.
 */
package com.aspose.slides.ms.System;

/** Parsing and text of .NET Int32 values. */
public final class Int32Helper {
    private Int32Helper() {
    }

    public static int parse(String s, int styles, NumberStyles provider) {
        // Every parse overload ends here: IntegerUtil.parseInteger gets the int bounds, then the
        // long result is narrowed.
        return (int) IntegerUtil.parseInteger(s, styles, provider, Integer.MIN_VALUE, Integer.MAX_VALUE, "an Int32");
    }

    public static int parse(String s, NumberStyles provider) {
        // With a provider only, the default integer style applies.
        return parse(s, IntegerUtil.INTEGER_STYLE, provider);
    }

    public static int parse(String s, int styles) {
        // With styles only, no provider is passed.
        return parse(s, styles, null);
    }

    public static String format(long value, NumberStyles provider) {
        // The provider is ignored; Long.toString gives plain digits with a leading '-' for
        // negative values.
        return Long.toString(value);
    }

    public static String format(int value, String format) {
        // A format string such as "D5" goes to StringUtil.formatValue.
        return StringUtil.formatValue(value, format);
    }

    public static int getHashCode(long value) {
        return IntegerUtil.getHashCode(value);
    }
}
