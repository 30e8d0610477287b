package com.aspose.slides.internal.equality;

/**
 * Equality of the values a format compares field by field: enumeration values and counts
 * (integers), floats, doubles and objects, as {@link EqualityHelper} compares them.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean valueEquals(long a, long b) {
        return a == b;
    }

    public static boolean valueEquals(float a, float b) {
        return EqualityHelper.equalsFloat(a, b);
    }

    public static boolean valueEquals(double a, double b) {
        return EqualityHelper.equalsDouble(a, b);
    }

    public static boolean valueEquals(Object a, Object b) {
        return EqualityHelper.equalsObject(a, b);
    }

    public static boolean doubleEquals(double a, double b) {
        return EqualityHelper.equalsDouble(a, b);
    }

    public static boolean objectEquals(Object a, Object b) {
        return EqualityHelper.equalsObject(a, b);
    }

    /** Two values, structures included, are equal when their equals says so; two nulls are equal. */
    public static boolean areEqual(Object a, Object b) {
        return EqualityHelper.equalsObject(a, b);
    }
}
