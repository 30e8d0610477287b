/*
 * Int16 limits and parsing of decimal text with the default integer style.
 */
package com.aspose.slides.ms.System;

/** Range and parsing of .NET Int16 values. */
public final class Int16 {
    public static final short MaxValue = Short.MAX_VALUE;
    public static final short MinValue = Short.MIN_VALUE;

    private Int16() {
    }

    public static short parse(String s) {
        // Passes the short bounds -32768 and 32767 and the name "Int16" to
        // IntegerUtil.parseInteger, then narrows the long result to short.
        return (short) IntegerUtil.parseInteger(s, IntegerUtil.INTEGER_STYLE, null, MinValue, MaxValue, "Int16");
    }

    public static int getHashCode(long value) {
        return IntegerUtil.getHashCode(value);
    }

    /**
     * Wraps a Java array as an Array.
     */
    public static Array boxArray(Object javaArray) {
        return Array.wrap(javaArray);
    }
}
