package com.aspose.slides.ms.System;

import com.aspose.slides.internal.globalization.StringUtils;

/**
 * Text of 64-bit integer values that callers use: toInvariantText the invariant
 * text, toCultureText the text for a culture (integers print alike in every culture: digits with a
 * leading minus).
 */
public final class Int64Formatter {
    private Int64Formatter() {
    }

    public static String toInvariantText(long value) {
        return Long.toString(value);
    }

    public static String toCultureText(long value, StringUtils culture) {
        return Long.toString(value);
    }
}
