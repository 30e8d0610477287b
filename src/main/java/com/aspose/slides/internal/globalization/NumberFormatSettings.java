package com.aspose.slides.internal.globalization;

/** The name under which some callers reach the cultures of {@link StringUtils}. */
public final class NumberFormatSettings {
    private NumberFormatSettings() {
    }

    public static StringUtils getCurrent() {
        return StringUtils.getCurrentCulture();
    }

    public static StringUtils getInvariantCulture() {
        return StringUtils.getInvariantCulture();
    }
}
