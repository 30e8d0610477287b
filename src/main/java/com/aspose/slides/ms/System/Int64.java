/*
 * Exposes the full 64-bit range as MaxValue and MinValue and hands parsing and hashing to
 * IntegerUtil with that range.
 */
package com.aspose.slides.ms.System;

/** Range and parsing of .NET Int64 values. */
public final class Int64 {
    public static final long MaxValue = Long.MAX_VALUE;
    public static final long MinValue = Long.MIN_VALUE;

    private Int64() {
    }

    public static long parse(String s) {
        // Text beyond the long range raises OverflowException instead of wrapping.
        return IntegerUtil.parseInteger(s, IntegerUtil.INTEGER_STYLE, null, MinValue, MaxValue, "Int64");
    }

    public static int getHashCode(long value) {
        return IntegerUtil.getHashCode(value);
    }

    public static Array boxArray(Object javaArray) {
        return Array.wrap(javaArray);
    }
}
