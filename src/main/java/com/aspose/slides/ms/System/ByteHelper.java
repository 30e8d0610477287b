/*
 * Parses text into a Byte value held in an int by passing the range 0 to 255 to the shared
 * IntegerUtil integer parser, and turns values into text and hash codes through other helpers.
 */
package com.aspose.slides.ms.System;

/** Parsing and text of .NET Byte values. */
public final class ByteHelper {
    private ByteHelper() {
    }

    public static int parse(String s, int styles, NumberStyles provider) {
        return (int) IntegerUtil.parseInteger(s, styles, provider, 0, 255, "a Byte");
    }

    public static int parse(String s, NumberStyles provider) {
        return parse(s, IntegerUtil.INTEGER_STYLE, provider);
    }

    public static int parse(String s, int styles) {
        return parse(s, styles, null);
    }

    /**
     * The NumberStyles argument is not read; the text is the plain decimal form from
     * Long.toString.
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
