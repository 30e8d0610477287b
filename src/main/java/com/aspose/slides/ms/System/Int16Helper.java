/*
 * Int16 parsing under explicit styles and providers, with text output.
 */
package com.aspose.slides.ms.System;

/** Parsing and text of .NET Int16 values. */
public final class Int16Helper {
    private Int16Helper() {
    }

    public static short parse(String s, int styles, NumberStyles provider) {
        // Every parse overload ends here: IntegerUtil.parseInteger gets the short bounds, then the
        // long result is narrowed.
        return (short) IntegerUtil.parseInteger(s, styles, provider, Short.MIN_VALUE, Short.MAX_VALUE, "an Int16");
    }

    /**
     * With a provider only, the default integer style applies.
     */
    public static short parse(String s, NumberStyles provider) {
        return parse(s, IntegerUtil.INTEGER_STYLE, provider);
    }

    /**
     * With styles only, no provider is passed.
     */
    public static short parse(String s, int styles) {
        return parse(s, styles, null);
    }

    /**
     * The provider is ignored; Long.toString gives plain digits with a leading '-' for negative
     * values.
     */
    public static String format(long value, NumberStyles provider) {
        return Long.toString(value);
    }

    public static String format(long value, String format) {
        return StringUtil.formatValue(value, format);
    }

    public static int getHashCode(long value) {
        return IntegerUtil.getHashCode(value);
    }
}
