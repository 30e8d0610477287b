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
        return (int) value;
    }

    public static Array boxArray(Object javaArray) {
        return Array.wrap(javaArray);
    }

    /** The items of an array as a fixed-size list backed by it, for building collections. */
    @SafeVarargs
    public static <T> java.util.List<T> to_array(T... items) {
        return java.util.Arrays.asList(items);
    }
}
