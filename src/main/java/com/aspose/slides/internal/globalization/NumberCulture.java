package com.aspose.slides.internal.globalization;

/** The name under which some callers reach the cultures of {@link StringUtils}. */
public final class NumberCulture {
    private NumberCulture() {
    }

    public static StringUtils getCurrent() {
        return StringUtils.getCurrentCulture();
    }

    public static StringUtils getInvariantCulture() {
        return StringUtils.getInvariantCulture();
    }
}
