package com.aspose.slides.internal.util;

/** Value comparisons for equality checks of property sets; floats compare as .NET does (NaN equals NaN). */
public final class BooleanComparer {
    private BooleanComparer() {
    }

    public static boolean equalsInt(int a, int b) {
        return a == b;
    }

    public static boolean equalsFloat(float a, float b) {
        return Float.compare(a, b) == 0 || a == b;
    }

    public static boolean equalsBoolean(boolean a, boolean b) {
        return a == b;
    }
}
