package com.aspose.slides.ms.System;

import com.aspose.slides.internal.globalization.StringUtils;

/**
 * Int32 helpers that callers use: toInvariantText the invariant text, toCultureText the
 * text for a culture (a plain integer prints alike in every culture), intEquals value equality.
 */
public final class Int32Ops {
    private Int32Ops() {
    }

    public static String toInvariantText(int value) {
        return Integer.toString(value);
    }

    public static String toCultureText(int value, StringUtils culture) {
        return Integer.toString(value);
    }

    public static boolean intEquals(int a, int b) {
        return a == b;
    }
}
