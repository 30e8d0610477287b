package com.aspose.slides.internal.equality;

/**
 * Field equality for the equals methods of formats, comparers and tracked values. Doubles and
 * floats compare as their boxed forms do (NaN equals NaN) and also by ==, so 0.0 equals -0.0.
 */
public final class EqualityHelper {
    private EqualityHelper() {
    }

    /** Null-safe equals. */
    public static boolean equalsObject(Object a, Object b) {
        return com.aspose.slides.internal.images.EqualityHelper.equalsObject(a, b);
    }

    /** Same as equalsObject. */
    public static boolean objectsEqual(Object a, Object b) {
        return equalsObject(a, b);
    }

    public static boolean equalsDouble(double a, double b) {
        return com.aspose.slides.internal.images.EqualityHelper.equalsDouble(a, b);
    }

    /** Same as equalsDouble. */
    public static boolean doublesEqual(double a, double b) {
        return equalsDouble(a, b);
    }

    public static boolean equalsFloat(float a, float b) {
        return com.aspose.slides.internal.images.EqualityHelper.valuesEqual(a, b);
    }

    /** Same as equalsFloat. */
    public static boolean floatsEqual(float a, float b) {
        return equalsFloat(a, b);
    }

    /** Element by element with equalsObject; two nulls are equal, null and an array are not. */
    public static <T> boolean equalsArray(T[] a, T[] b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!equalsObject(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }
}
