package com.aspose.slides.ms.System;

/** Range and parsing of .NET Int32 values. */
public final class Int32 {
    public static final int MaxValue = Integer.MAX_VALUE;
    public static final int MinValue = Integer.MIN_VALUE;

    private Int32() {
    }

    public static int parse(String s) {
        return (int) IntegerUtil.parseInteger(s, IntegerUtil.INTEGER_STYLE, null, MinValue, MaxValue, "Int32");
    }

    public static int getHashCode(long value) {
        return IntegerUtil.getHashCode(value);
    }

    public static Array boxArray(Object javaArray) {
        return Array.wrap(javaArray);
    }
}
