package com.aspose.slides.internal.invariantculture;

import java.util.Locale;

/** Culture settings for culture-independent text: number and date formats that never vary. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The invariant culture: Java's root locale. */
    public static Locale getInvariantCulture() {
        return Locale.ROOT;
    }

    /** The format provider for stored values, the invariant culture. */
    public static Locale getFormatProvider() {
        return Locale.ROOT;
    }
}
