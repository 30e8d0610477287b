package com.aspose.slides.internal.helpers;

/**
 * Comparisons and range limits for the setters of format properties, which notify a change only
 * when the new value differs from the stored one.
 */
public final class ValueHelper {
    private ValueHelper() {
    }

    /** Null-safe equals: two nulls are equal, and so are two values whose equals says so. */
    public static boolean areEqual(Object a, Object b) {
        return com.aspose.slides.internal.equality.EqualityHelper.equalsObject(a, b);
    }

    public static boolean areEqualShort(short a, short b) {
        return a == b;
    }

    /** The value moved into min..max. */
    public static int clamp(int value, int min, int max) {
        return com.aspose.slides.internal.images.NumberUtil.clampInt(value, min, max);
    }
}
