/*
 * Static equality tests; isEqual forwards to objectsEqual.
 */
package com.aspose.slides.internal.util;

/** Null-safe equality of field values. */
public final class EqualityHelper {
    private EqualityHelper() {
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls count as equal; otherwise the first argument's equals method decides.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqual(Object a, Object b) {
        return objectsEqual(a, b);
    }

    public static boolean intsEqual(int a, int b) {
        return a == b;
    }
}
