package com.aspose.slides.ms.System;

/**
 * Helpers on single-precision values: the NaN test that marks an unset size or position, and the
 * hash code of a float (its bit pattern, with all NaNs hashing alike).
 */
public final class SingleHelper {
    private SingleHelper() {
    }

    /** Whether the value is NaN (used as "not set"). */
    public static boolean isNaN(float value) {
        return Float.isNaN(value);
    }

    /** The hash code of the value. */
    public static int floatHash(float value) {
        return Float.floatToIntBits(value);
    }
}
