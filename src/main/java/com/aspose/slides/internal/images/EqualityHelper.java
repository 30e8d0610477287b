package com.aspose.slides.internal.images;

/** Equality of fields, for the equals methods of effect classes. */
public final class EqualityHelper {
    private EqualityHelper() {
    }

    /** Null-safe equals. */
    public static boolean equalsObject(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Bitwise equality, so NaN equals NaN as in Double.equals. */
    public static boolean equalsDouble(double a, double b) {
        return Double.compare(a, b) == 0 || a == b;
    }

    /** Same as equalsObject. */
    public static boolean objectsEqual(Object a, Object b) {
        return equalsObject(a, b);
    }

    /** Same as equalsObject. */
    public static boolean valuesEqual(Object a, Object b) {
        return equalsObject(a, b);
    }

    public static boolean valuesEqual(float a, float b) {
        return a == b || Float.compare(a, b) == 0;
    }

    /** Same as valuesEqual(float, float). */
    public static boolean floatsEqual(float a, float b) {
        return valuesEqual(a, b);
    }

    public static boolean valuesEqual(int a, int b) {
        return a == b;
    }

    /** Same as equalsDouble. */
    public static boolean doublesEqual(double a, double b) {
        return equalsDouble(a, b);
    }

    /** Element-wise, as valuesEqual(float, float); two nulls are equal. */
    public static boolean arraysEqual(float[] a, float[] b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!valuesEqual(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }
}
